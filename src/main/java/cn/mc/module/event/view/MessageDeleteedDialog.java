/*
 * A confirm-only dialog, 80% of screen width, whose message can be set before or after its views
 * exist. setTitleContent stores the text and, once onCreateView has created the views, also writes
 * it to the view. setUiBeforShow writes the stored text again just before display and makes the
 * confirm button dismiss the dialog.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 提醒已被删除等服务端提示：显示一行说明和“知道了”。
 */
public class MessageDeleteedDialog extends BaseDialog<MessageDeleteedDialog> {
    private TextView tvTitle;
    private TextView tvSure;
    private String titleContent;

    public MessageDeleteedDialog(Context context) {
        super(context);
        widthScale(0.8f);
    }

    public MessageDeleteedDialog setTitleContent(String titleContent) {
        this.titleContent = titleContent;
        // tvTitle is null until onCreateView runs, so an early call only stores the text for
        // setUiBeforShow.
        if (tvTitle != null) tvTitle.setText(titleContent);
        return this;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_message_deleteed, null);
        tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tvTitle.setText(titleContent);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
