// Stand-in for Umeng push's UmengNotificationClickHandler: told when a message with a custom action is opened.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    /** Messages whose action is the app's own; the app overrides this to route them. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
