package cn.mc.module.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elrolia.basic.utils.CopyDb;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting (the looper's clock runs along) for answers of the stand-in server on the main looper, and direct calls to it. */
public class HomeTestSupport {

    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * CopyDb copies the almanac to /data/data/<package>/databases, which the host has not: the
     * test puts the copy in the app's own database folder and points CopyDb there.
     */
    public static void almanac(Context context) throws Exception {
        File db = context.getDatabasePath("etouch_ecalendar.db");
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("etouch_ecalendar.db")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        CopyDb.getInstance(context);
        CopyDb.file1 = db;
    }

    /** The text of a page the stand-in serves (what the app's web view would show). */
    public static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** POSTs plain JSON to api/path of the stand-in server and returns its answer. */
    public static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mc.server") + "api/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
