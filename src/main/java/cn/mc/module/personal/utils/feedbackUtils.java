/*
 * Validates feedback input; on the first problem it shows a short toast and returns false, and
 * true means both fields passed.
 */
package cn.mc.module.personal.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.mc.module.personal.R;

import com.elrolia.basic.utils.ToastUtils;

/**
 * 意见反馈的输入检查：内容必填；联系方式可不填，填了须是手机号、邮箱或QQ号
 */
public class feedbackUtils {
    private static final feedbackUtils INSTANCE = new feedbackUtils();

    public static feedbackUtils getInstance() {
        return INSTANCE;
    }

    public boolean check(Context context, String content, String contactWay) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(context.getString(R.string.feedback_content_null));
            return false;
        }
        if (!TextUtils.isEmpty(contactWay) && !contactWay.matches("1\\d{10}|[1-9]\\d{4,10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ToastUtils.showShort(context.getString(R.string.feedback_contact_wrong));
            return false;
        }
        return true;
    }
}
