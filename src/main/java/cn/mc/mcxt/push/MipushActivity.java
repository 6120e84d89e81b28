/*
 * Handles a tap on a notification delivered through the vendor push channel. It reads the "body"
 * extra as JSON into a PushBean and, when that yields extras, opens MainActivity and passes
 * msgType, msgParam and isMipush=true to UmengNotificationListener.notification for routing. An
 * empty body or a failed parse sends a null bundle instead, which only opens the main screen. The
 * activity finishes itself in every branch.
 */
package cn.mc.mcxt.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.mc.mcxt.main.MainActivity;
import cn.mc.mcxt.push.bean.PushBean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        if (!StringUtils.isEmpty(body)) {
            Gson gson = new Gson();
            PushBean mipushBean = null;
            try {
                mipushBean = gson.fromJson(body, PushBean.class);
            } catch (JsonParseException e) {
                Log.e(TAG, "parse push body failed", e);
            }
            Log.e("PushBean离线", body);
            // A null bean covers both a parse failure and JSON without content; a missing extra
            // object falls back the same way.
            if (mipushBean == null || mipushBean.extra == null) {
                UmengNotificationListener.notification(this, null);
                LogUtils.e(body);
                finish();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("msgType", mipushBean.extra.msgType);
            bundle.putString("msgParam", mipushBean.extra.msgParam);
            // With isMipush set, notification() skips its early return for event-type pushes while
            // MessageListActivity is on top.
            bundle.putBoolean("isMipush", true);//来自小米推送
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MainActivity is started first, then notification() starts the screen chosen by
            // msgType.
            startActivity(intent1);
            UmengNotificationListener.notification(this, bundle);
        } else {
            UmengNotificationListener.notification(this, null);
        }
        LogUtils.e(body);
        finish();
    }


}
