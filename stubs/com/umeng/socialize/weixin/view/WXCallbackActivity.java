// Stand-in for Umeng share's WXCallbackActivity: the activity WeChat answers to (the subclass handles the intent).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
