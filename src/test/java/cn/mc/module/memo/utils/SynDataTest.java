/*
 * Tests SynData. getHttpUrlByType must build object keys from the user id, the media type, today's
 * date and the note id. Notes passed to addQueen must be uploaded once and then marked synced. A
 * second queued copy of the same note must not produce a second server note, and a stale copy must
 * not replace the accepted content. A note queued after sign-out, which the server refuses, must
 * stay unsynced.
 */
package cn.mc.module.memo.utils;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.mc.module.memo.MemoTestSupport;
import cn.mc.module.memo.ShortHandApp;
import cn.mc.module.memo.ui.FrShortandMainTest;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShortHandApp.class)
public class SynDataTest {
    static {
        StandInServer.ensureStarted();
    }

    @After
    public void signOut() {
        MemoTestSupport.signOut();
    }

    /**
     * The same LiteOrm instance the app's sync code reads and writes.
     */
    private final LiteOrm db = DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance;

    @Test
    public void objectKeyHasUserFolderTypeDayAndNote() {
        // Signs in locally as user 123456 without contacting the server.
        LoginInfo.getInstance(Utils.getContext()).login(new Gson().fromJson("{\"token\":\"t\",\"user\":{\"id\":\"123456\"}}", LoginBean.class));
        LoginInfo.getInstance(Utils.getContext()).isLogin();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SynData sync = SynData.getInstance();
        // 123456 / 10 000 gives folder 12; type 1 maps to Voice and ".wav".
        assertEquals("Documents/12/MedioData/Voice/" + day + "/n1.wav", sync.getHttpUrlByType(1, "n1"));
        // Type 2 maps to Image and ".jpg".
        assertEquals("Documents/12/MedioData/Image/" + day + "/n1.jpg", sync.getHttpUrlByType(2, "n1"));
        // Type 3 maps to Video and ".mp4".
        assertEquals("Documents/12/MedioData/Video/" + day + "/n1.mp4", sync.getHttpUrlByType(3, "n1"));
        // Any other type, here 4, yields an empty string.
        assertEquals("", sync.getHttpUrlByType(4, "n1"));
    }

    @Test
    public void noteIsMarkedSyncedOnceAcceptedAndStaleOrRefusedCopiesAreNot() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        Robolectric.buildActivity(FrShortandMainTest.Host.class).setup(); // the app's screen the sync runs under
        TabShortHand note = new TabShortHand("v1", String.valueOf(System.currentTimeMillis()), 0);
        db.save(note);
        // Read before the sync, this copy keeps sysState 0 and the old content.
        TabShortHand stale = db.queryById(note.clientUuid, TabShortHand.class);
        SynData.getInstance().addQueen(note);
        SynData.getInstance().addQueen(db.queryById(note.clientUuid, TabShortHand.class)); // a second copy, queued once
        // The awaited row is re-read from the database on every poll, not the in-memory note.
        await(() -> db.queryById(note.clientUuid, TabShortHand.class).sysState == 1);
        stale.content = "stale";
        // Queued after the sync, the stale copy must not upload "stale" over "v1".
        SynData.getInstance().addQueen(stale); // a row on screen from before the sync
        // The server count is checked after a fixed wait, because a note that is never sent gives
        // nothing to await.
        settle();
        // Only one server note exists, although the same note was queued three times.
        assertEquals(1, MemoTestSupport.serverNotes(login).size());
        assertEquals("v1", MemoTestSupport.serverNotes(login).get(0).getAsJsonObject().getAsJsonObject("shorthandAutotext").get("content").getAsString());

        LoginInfo.getInstance(Utils.getContext()).exitLogin(); // the server refuses notes of no one
        TabShortHand refused = new TabShortHand("v2", String.valueOf(System.currentTimeMillis()), 0);
        db.save(refused);
        SynData.getInstance().addQueen(refused);
        settle();
        // The refused note keeps sysState 0, so it counts as unsynced.
        assertEquals(0, db.queryById(refused.clientUuid, TabShortHand.class).sysState);
    }

    /**
     * Runs 30 rounds of 50 ms each, advancing the main looper's clock and also sleeping in real
     * time, so both background work and main-thread callbacks get about 1.5 s to finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
