/*
 * Feeds WXEntryActivity three sign-in answers in turn, a cancel and then two successes. It checks
 * the application's recorded broadcasts to see that only the first success went out as
 * WX_CODE_BROADCAST, carrying its code. PlatStatusConstants.isWeChatSuccess is static and outlives
 * any one activity, so it is reset before the answers.
 */
package cn.mc.mcxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.mc.mcxt.wxapi.WXEntryActivity;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.PlatStatusConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A WeChat sign-in answer becomes the WX_CODE broadcast, once; a cancel sends nothing; each closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
public class WXEntryActivityTest {
    static {
        StandInServer.ensureStarted();
    }

    /**
     * Builds the answer handed to onResp, with only errCode and code set.
     */
    private static SendAuth.Resp answer(int err, String code) {
        SendAuth.Resp r = new SendAuth.Resp();
        r.errCode = err;
        r.code = code;
        return r;
    }

    @Test
    public void signInAnswerBroadcastsCodeOnce() {
        Application app = RuntimeEnvironment.getApplication();
        PlatStatusConstants.isWeChatSuccess = false;
        String[] answers = {"c1", "c2"};
        // Answer i gets code c0 for the cancel, then c1 and c2, so the expected broadcast carries
        // c1.
        int[] errs = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_OK};
        for (int i = 0; i < errs.length; i++) {
            // A fresh activity per answer, since each answer is expected to finish its screen.
            WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
            a.onResp(answer(errs[i], i == 0 ? "c0" : answers[i - 1]));
            assertTrue(a.isFinishing());
        }
        List<Intent> sent = new ArrayList<>();
        // Other broadcasts the app sends are filtered out by action.
        for (Intent b : shadowOf(app).getBroadcastIntents()) if (KeyConstant.WX_CODE_BROADCAST.equals(b.getAction())) sent.add(b);
        assertEquals(1, sent.size());
        assertEquals("c1", sent.get(0).getStringExtra(KeyConstant.WX_CODE));
    }
}
