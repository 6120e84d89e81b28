/*
 * Groups the callback contracts used by dialogs: yes and no click listeners, plus a listener for
 * WeChat and email binding status changes.
 */
package com.mc.module.customcard.utils;

public interface DialogInterface {

    interface ChangeListener {
        int ZERO = 0;
        int ONE = 1;

        void changeWechatStaus(boolean status, int one, String unionId);

        void changeEmailStaus(boolean status, String bindEmail);
    }

    interface OnClickNoListener {
        void onClickNo();
    }

    interface OnClickYesListener {
        void onClickYes();
    }
}
