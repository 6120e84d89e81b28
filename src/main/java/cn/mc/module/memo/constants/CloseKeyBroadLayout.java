/*
 * A RelativeLayout that hides the current activity's soft keyboard whenever a touch passes through
 * it. The parent's interception result is returned unchanged, so children still get their events.
 */
package cn.mc.module.memo.constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.utils.Utils;

public class CloseKeyBroadLayout extends RelativeLayout {


    public CloseKeyBroadLayout(Context context) {
        super(context);
    }

    public CloseKeyBroadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseKeyBroadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs for every event that reaches interception (down, move and up), not only for taps.
        Utils.hideSoftInput(AppManager.getAppManager().getCurrentActivity());

        return super.onInterceptTouchEvent(ev);
    }
}
