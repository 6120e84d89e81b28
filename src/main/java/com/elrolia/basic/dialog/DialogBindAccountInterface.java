/*
 * Groups five single-method listener types, one per dialog row, so a caller can register a handler
 * for just the rows it cares about.
 */
package com.elrolia.basic.dialog;

/**
 * Callbacks of the bind-account dialog, one per row.
 */
public interface DialogBindAccountInterface {
    interface OnClickPhoneListener {
        void onClickPhone();
    }

    interface OnClickWechatListener {
        void onClickWechat();
    }

    interface OnClickQQListener {
        void onClickQQ();
    }

    interface OnClickWeiboListener {
        void onClickWeibo();
    }

    interface OnClickCancelListener {
        void onClickCancel();
    }
}
