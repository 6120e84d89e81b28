// Stand-in for Umeng push's UmengNotifyClickActivity: the screen a vendor-channel notification opens; its intent
// is handed to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    /** The app reads the message from the intent's extras. */
    public void onMessage(Intent intent) {
    }
}
