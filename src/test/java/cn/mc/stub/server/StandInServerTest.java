/*
 * Runs the app's own HTTP code against StandInServer: HttpManager's Retrofit clients, with their
 * request handling, and AliOssManager's uploads. The tests cover device registration, SMS sign-up
 * and password login with its captcha after failures, the RSA body round trip, and OSS upload and
 * exists checks. Requests are built by body as small JSON objects and answered through blocking
 * calls. The server is started once for the class before any test.
 */
package cn.mc.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.mc.mcxt.api.HttpApi;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.elrolia.basic.alioss.AliFileCallBack;
import com.elrolia.basic.alioss.AliOssManager;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.RegisterResultBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.RSAEncrypt;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.google.gson.Gson;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Flowable;

/** The app's own request code (HttpManager's Retrofit with McInterceptor) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInServerTest {

    /** The sign-in calls as the login module's LoginApi declares them. */
    interface Login {
        /**
         * Paths are relative to the user client's base URL, since the Login proxy comes from
         * getUserHttpApi.
         */
        @POST("userInfo/viewBaseInfo")
        Flowable<BaseResultBean<UserBean>> UserInfoV2Set(@Body String body);

        @POST("login/loginByPassword")
        Flowable<BaseResultBean<LoginBean>> loginByPhAndPwdSet(@Body String body);

        @POST("login/register")
        Flowable<BaseResultBean<LoginBean>> registerSet(@Body String body);
    }

    @BeforeClass
    public static void startServer() {
        StandInServer.ensureStarted();
    }

    /**
     * Takes key, value pairs in turn and keeps their order in the JSON; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    static String body(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return new Gson().toJson(m);
    }

    Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerDevice_givesUidKeptPerIdfa() {
        HttpApi api = HttpManager.getHttpApi(ctx()).create(HttpApi.class);
        RegisterResultBean first = api.registerDevice(body("idfa", "idfa-a", "deviceToken", "dt-a")).blockingFirst();
        assertEquals(0, first.getCode());
        // Registering the same idfa again gives back the same uid, even without a deviceToken.
        assertEquals(first.getData().getUid(), api.registerDevice(body("idfa", "idfa-a")).blockingFirst().getData().getUid());
        assertNotEquals(first.getData().getUid(), api.registerDevice(body("idfa", "idfa-b")).blockingFirst().getData().getUid());
        // The server answers this token refresh with code 1.
        assertEquals(1, api.refreshDeviceTokenByMember(body("deviceToken", "dt-c")).blockingFirst().getCode());
    }

    @Test
    public void passwordLogin_rightWrongAndKaptchaAfterFailures() throws Exception {
        String mobile = "13912345678";
        BasicApi basic = HttpManager.getUserHttpApi(ctx()).create(BasicApi.class);
        Login login = HttpManager.getUserHttpApi(ctx()).create(Login.class);
        assertEquals(0, basic.sendPhoneCodeSet(body("mobile", mobile, "type", "1")).blockingFirst().getCode());
        // Accounts.smsCode gives the code the server sent for this number.
        BaseResultBean<LoginBean> reg = login.registerSet(body("mobile", mobile, "code", Accounts.smsCode(mobile),
                "password", "secret123", "confirmPassword", "secret123")).blockingFirst();
        assertEquals(0, reg.getCode());

        BaseResultBean<LoginBean> ok = login.loginByPhAndPwdSet(body("mobile", mobile, "password", "secret123")).blockingFirst();
        assertEquals(0, ok.getCode());
        // The token from a good login must fetch the same account's details.
        assertTrue(ok.getData().getHasLogin());
        assertEquals(mobile, login.UserInfoV2Set(body("token", ok.getData().getToken())).blockingFirst().getData().getMobile());

        // Three wrong passwords in a row, each refused with code 1.
        for (int i = 0; i < 3; i++)
            assertEquals(1, login.loginByPhAndPwdSet(body("mobile", mobile, "password", "wrong-pass")).blockingFirst().getCode());
        // After those failures even the right password gets code 11 while no kaptcha is sent.
        assertEquals(11, login.loginByPhAndPwdSet(body("mobile", mobile, "password", "secret123")).blockingFirst().getCode());
        // A wrong kaptcha is refused with -2 even when the password is right.
        assertEquals(-2, login.loginByPhAndPwdSet(body("mobile", mobile, "password", "secret123", "kaptcha", "ZZZZZ")).blockingFirst().getCode());
        // The captcha image endpoint for the number must answer HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(ApiConstant.userBaseUrl + "kaptcha?mobile=" + mobile).openConnection()).getResponseCode());
        assertEquals(0, login.loginByPhAndPwdSet(body("mobile", mobile, "password", "secret123", "kaptcha", Accounts.kaptcha(mobile))).blockingFirst().getCode());
    }

    @Test
    public void encryptedBody_roundTrip() throws Exception {
        StringBuilder text = new StringBuilder();
        // Sixty repeats give a body of about a thousand UTF-8 bytes, so the round trip covers long
        // content.
        for (int i = 0; i < 60; i++) text.append("备忘录内容").append(i);
        String json = body("mobile", "13800000000", "content", text.toString());
        assertEquals(json, StandInServer.decrypt(RSAEncrypt.encryption(json)));
    }

    @Test
    public void ossStore_putAndResumableUploadThenExists() throws Exception {
        // Utils.init gets the Context before AliOssManager is used.
        Utils.init(ctx());
        // One count per upload; onFailure does nothing, so a failed upload shows up as the
        // 30-second wait timing out.
        CountDownLatch done = new CountDownLatch(2);
        AliFileCallBack callBack = new AliFileCallBack() {
            public void onSuccess(OSSRequest request, OSSResult result) {
                done.countDown();
            }

            public void onFailure(OSSRequest request, ClientException e, ServiceException s) {
            }

            public void onProgress(Object request, long current, long total) {
            }
        };
        // 50 KB and 300 KB files; above 100 KB the upload is sent as VIDEO, otherwise as IMAGE.
        for (int size : new int[]{50 * 1024, 300 * 1024}) {
            File file = File.createTempFile("media", ".bin");
            Files.write(file.toPath(), new byte[size]);
            AliOssManager.getInstance().ansyUploadFile(size > 100 * 1024 ? AliOssManager.UpFileType.VIDEO : AliOssManager.UpFileType.IMAGE, "m" + size, file.getPath(), callBack);
        }
        assertTrue(done.await(30, TimeUnit.SECONDS));
        String day = DateUtil.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd");
        // Object keys hold the type's folder, the day and the given name with the type's
        // extension, so m51200 becomes m51200.jpg.
        assertTrue(AliOssManager.getInstance().isExitInOss("Documents/0/MedioData/Image/" + day + "/m51200.jpg"));
        assertTrue(AliOssManager.getInstance().isExitInOss("Documents/0/MedioData/Video/" + day + "/m307200.mp4"));
        // A key never uploaded must not be found.
        assertFalse(AliOssManager.getInstance().isExitInOss("Documents/0/MedioData/Voice/" + day + "/none.wav"));
    }
}
