package com.elrolia.basic.dialog;

/**
 * dialog的回调接口
 */
public interface DialogInterface {

    /**
     * 邮箱和微信状态变更的回调
     */
    interface ChangeListener {
        /**
         * ZERO and ONE are the status values passed to changeWechatStaus. This interface shares
         * its name with android.content.DialogInterface.
         */
        int ZERO = 0;
        int ONE = 1;

        /**
         * @param isSuccess            操作是否成功
         * @param email                邮箱
         */
        void changeEmailStaus(boolean isSuccess, String email);

        /**
         * @param isSuccess            操作是否成功
         * @param status               状态（ZERO 或 ONE）
         */
        void changeWechatStaus(boolean isSuccess, int status, String excelUrl);

    }


    /**
     * 确定按钮的回调
     */
    interface OnClickYesListener {
        void onClickYes();
    }

    /**
     * 取消按钮的回调
     */
    interface OnClickNoListener {
        void onClickNo();
    }

}
