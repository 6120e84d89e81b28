/*
 * Creates accounts on StandInServer over plain HTTP and waits for the app's asynchronous work to
 * finish under Robolectric. newMobile makes a random number, post sends a JSON body built from
 * key/value pairs, and register chains an SMS request with a register call that uses the code
 * Accounts holds for that number. await drives the main looper until a condition holds or fifteen
 * seconds pass.
 */
package cn.mc.module.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.mc.stub.server.Accounts;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Test fixture: accounts made on the stand-in server, and waiting for the app's requests. */
public final class AccountFixture {
    private static final Random RANDOM = new Random();

    public static String newMobile() {
        // nextInt(90000000) yields 0 to 89999999, so the suffix runs from 10000000 to 99999999 and
        // is always eight digits, giving an eleven-digit number.
        return "139" + (10000000 + RANDOM.nextInt(90000000));
    }

    public static JsonObject post(String path, String... kv) throws Exception {
        JsonObject body = new JsonObject();
        // kv alternates key and value, so an odd count throws on the last key; a null value is
        // added as JSON null, which is how register sends no password.
        for (int i = 0; i < kv.length; i += 2) body.addProperty(kv[i], kv[i + 1]);
        // The value from ensureStarted is used as a base URL that ends in a slash, since "api/" is
        // appended directly.
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.ensureStarted() + "api/" + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST instead of a GET.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so a failing call fails the test rather
        // than returning a body.
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Registers mobile with password (when not null) and returns the server's login. */
    public static LoginBean register(String mobile, String password) throws Exception {
        // The SMS request must come first so that Accounts.smsCode has a code for this number when
        // the register call reads it.
        post("sms", "mobile", mobile, "type", "1");
        JsonObject r = post("login/register", "mobile", mobile, "code", Accounts.smsCode(mobile),
                "password", password, "confirmPassword", password);
        return new Gson().fromJson(r.get("data"), LoginBean.class);
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Idling the main looper runs callbacks posted to it, such as response handlers, so
            // the condition has a chance to change between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle runs work posted during the same pass that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AccountFixture() {
    }
}
