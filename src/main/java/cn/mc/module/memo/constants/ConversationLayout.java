/*
 * A RelativeLayout that closes both the keyboard and the switch panel on any touch inside it. It
 * finds the panel through the panel_root view of the fragment's activity. setKeyBoardListener must
 * be called before the first touch reaches this layout, because the stored fragment is
 * dereferenced on every intercepted event.
 */
package cn.mc.module.memo.constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.mc.module.memo.R;
import cn.mc.module.memo.ui.FrShorthandList;

import com.elrolia.basic.kpswitch.util.KPSwitchConflictUtil;
import com.elrolia.basic.kpswitch.widget.KPSwitchFSPanelLinearLayout;

public class ConversationLayout extends RelativeLayout {

    private FrShorthandList frShorthandList;

    public ConversationLayout(Context context) {
        super(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        KPSwitchConflictUtil.hidePanelAndKeyboard((KPSwitchFSPanelLinearLayout) frShorthandList.getActivity().findViewById(R.id.panel_root));
        // Returning false never intercepts, so children still receive the whole gesture after the
        // panel is closed.
        return false;
    }

    public void setKeyBoardListener(FrShorthandList frShorthandList) {

        this.frShorthandList = frShorthandList;
    }
}
