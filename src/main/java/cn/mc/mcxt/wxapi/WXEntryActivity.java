/*
 * Receives WeChat SDK callbacks. The SDK's intents go through IWXAPI.handleIntent to onResp. For a
 * successful login authorization, onResp broadcasts the returned code once, guarded by a static
 * flag in PlatStatusConstants. Every response finishes the activity.
 */
package cn.mc.mcxt.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.PlatStatusConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that onNewIntent can reuse the same instance.
        api = WXAPIFactory.createWXAPI(this, KeyConstant.WECHAT_APP_ID);
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the one that started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // While the flag is true, the code is not broadcast again.
                if (!PlatStatusConstants.isWeChatSuccess) {
                    if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                        Intent intent = new Intent(KeyConstant.WX_CODE_BROADCAST);
                        // The cast holds because of the COMMAND_SENDAUTH check above; receivers
                        // registered for WX_CODE_BROADCAST get the code.
                        intent.putExtra(KeyConstant.WX_CODE, ((SendAuth.Resp) baseResp).code);
                        sendBroadcast(intent);
                        PlatStatusConstants.isWeChatSuccess=true;
                    }
                }
                finish();
                //分享成功
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //分享取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //分享拒绝
                finish();
                break;

            // Any other error code also just closes the activity, with no broadcast.
            default:
                finish();
                break;
        }
    }

}
