/*
 * Popup built on the flyco BasePopup whose content is the view_warnning layout inflated with no
 * parent; nothing is prepared before it is shown.
 */
package cn.mc.mcxt.view;

import android.content.Context;
import android.view.View;

import cn.mc.mcxt.R;

import com.flyco.dialog.widget.popup.base.BasePopup;

public class WarnningPopWindow extends BasePopup<WarnningPopWindow> {
    public WarnningPopWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return getLayoutInflater().inflate(R.layout.view_warnning, null);
    }

    @Override
    public void setUiBeforShow() {

    }
}
