package cn.mc.module.event;

import cn.mc.module.home.HomeTestSupport;
import cn.mc.stub.server.EventHandlers;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

/** Waiting for the stand-in server's answers on the main looper, and the events it keeps. */
public final class EventTestSupport {

    public static void await(BooleanSupplier done) {
        HomeTestSupport.await(done);
    }

    /** The events this device (signed out) keeps on the server. */
    public static EventHandlers.Box box() {
        return EventHandlers.BOXES.computeIfAbsent("uid:" + com.elrolia.basic.utils.SharedPreferencesUtil.getUID(com.elrolia.basic.utils.Utils.getContext()), k -> new EventHandlers.Box());
    }

    public static JsonObject event(String introduce) {
        synchronized (box()) {
            for (JsonObject e : box().events) if (introduce.equals(e.get("introduce").getAsString())) return e;
        }
        return null;
    }

    /** POSTs plain JSON as this device to api/path of the stand-in server. */
    public static JsonObject post(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("mc.server") + "api/" + path).openConnection();
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(json.replaceFirst("\\{", "{\"uid\":\"event-test-device\",").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Registers a new account on the server and signs the app in with it; returns the login. */
    public static com.elrolia.basic.bean.LoginBean signIn(boolean bindPhone) throws Exception {
        String mobile = "137" + (10000000 + (int) (Math.random() * 89999999));
        post("sms", "{\"mobile\":\"" + mobile + "\",\"type\":\"1\"}");
        JsonObject r = post("login/register", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + cn.mc.stub.server.Accounts.smsCode(mobile)
                + "\",\"password\":\"abc12345\",\"confirmPassword\":\"abc12345\"}");
        com.elrolia.basic.bean.LoginBean login = new com.google.gson.Gson().fromJson(r.get("data"), com.elrolia.basic.bean.LoginBean.class);
        com.elrolia.basic.bean.LoginInfo.getInstance(com.elrolia.basic.utils.Utils.getContext()).login(login);
        com.elrolia.basic.bean.UserInfo.getInstance().saveUserInfo(new com.google.gson.Gson().fromJson(
                "{\"bindPhone\":" + bindPhone + ",\"mobile\":\"" + mobile + "\"}", com.elrolia.basic.bean.UserBean.class));
        return login;
    }

    private EventTestSupport() {
    }
}
