/*
 * Drives the memo screen for each way of adding a note: sending typed text (short and long),
 * holding the talk button to record, and taking a camera photo. Each case waits for the row to
 * appear in the list and for the local row to reach sysState 1. It then compares the
 * StandInServer's copy with what was entered. For voice and photo notes this includes the uploaded
 * bytes and their object key.
 */
package cn.mc.module.memo.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.mc.module.memo.MemoTestSupport;
import cn.mc.module.memo.R;
import cn.mc.module.memo.ShortHandApp;
import cn.mc.stub.server.MemoHandlers;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShortHandApp.class)
public class ShMainActivityTest {
    static {
        StandInServer.ensureStarted();
    }

    @After
    public void signOut() {
        MemoTestSupport.signOut();
    }

    @Test
    public void textNoteIsListedStoredAndSynced() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        // A note owned by another member and dated a minute ahead would sort first if it were
        // shown.
        TabShortHand later = new TabShortHand("别人的", String.valueOf(System.currentTimeMillis() + 60_000), 0);
        later.memberId = "someone-else";
        DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.save(later);
        ShMainActivity activity = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.etContent);
        input.setText("买牛奶");
        // IME_ACTION_SEND submits the note as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = activity.findViewById(R.id.lv_sh);
        // A count of 1 shows that the other member's note is left out of this user's list.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("买牛奶", ((TabShortHand) list.getAdapter().getItem(0)).content);
        List<TabShortHand> local = MemoTestSupport.localNotes(login.getUser().getId());
        assertEquals("买牛奶", local.get(0).content);
        // sysState moves to 1 once the server has accepted the note.
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).get(0).sysState == 1);
        JsonArray server = MemoTestSupport.serverNotes(login);
        assertEquals(1, server.size());
        // The server nests text notes under "shorthandAutotext".
        assertEquals("买牛奶", server.get(0).getAsJsonObject().getAsJsonObject("shorthandAutotext").get("content").getAsString());
        // Sending clears the input field.
        assertTrue(input.getText().toString().isEmpty());
    }

    @Test
    public void noteLongerThanABufferSegmentIsSynced() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        ShMainActivity activity = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        // 1 500 copies of a three-character string give 4 500 characters; in UTF-8 that is 13 500
        // bytes.
        String text = String.join("", java.util.Collections.nCopies(1500, "买牛奶"));
        EditText input = activity.findViewById(R.id.etContent);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = activity.findViewById(R.id.lv_sh);
        await(() -> list.getAdapter().getCount() == 1);
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).get(0).sysState == 1);
        // The full text must arrive unchanged, so the content is not cut at a buffer boundary.
        assertEquals(text, MemoTestSupport.serverNotes(login).get(0).getAsJsonObject().getAsJsonObject("shorthandAutotext").get("content").getAsString());
    }

    @Test
    public void heldVoiceNoteIsRecordedListedAndUploaded() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        // Granting storage and audio up front lets recording start without a permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShMainActivity activity = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        Button talk = activity.findViewById(R.id.btnAudio);
        // Pressing at time 0 starts recording and switches the label to btn_voice_press.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(activity.getString(R.string.btn_voice_press), talk.getText().toString());
        // Advancing the main looper 3 s makes the recording last three seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // the shadow recorder writes nothing: the test puts in the sound the microphone gives
        File[] files = new File(ShMainActivity.AUDIO_SAVE_DIR).listFiles();
        // Sorting newest first picks the file that recording just created.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        byte[] sound = new byte[2048];
        Arrays.fill(sound, (byte) 7);
        // Writes 2 048 bytes of value 7 so the upload has known content to compare.
        Files.write(files[0].toPath(), sound);
        // Releasing at event time 3 000 ms stops recording and restores the please_to_talk label.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(activity.getString(R.string.please_to_talk), talk.getText().toString());
        ListView list = activity.findViewById(R.id.lv_sh);
        await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // The length label reads the whole seconds followed by a double-quote mark and a space.
        assertEquals("3\" ", ((android.widget.TextView) row.findViewById(R.id.tv_voice_length)).getText().toString());
        // the speech stand-in answers with an error: the row offers a retry
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).get(0).soundFile.changeState == 3);
        // The upload is awaited separately from the transcription state, since the two finish
        // independently.
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).get(0).sysState == 1);
        JsonObject voice = MemoTestSupport.serverNotes(login).get(0).getAsJsonObject().getAsJsonObject("shorthandSound");
        // The key is built from the user id divided by 10 000 with integer division (123456 gives
        // 12), the Voice folder, today's date, the note's client id and ".wav".
        String key = "Documents/" + Long.parseLong(login.getUser().getId()) / 10000 + "/MedioData/Voice/"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/" + MemoTestSupport.localNotes(login.getUser().getId()).get(0).clientUuid + ".wav";
        assertEquals(key, voice.get("objectKey").getAsString());
        // The server's duration matches the three-second hold.
        assertEquals(3, voice.get("time").getAsInt());
        // The stored object must hold exactly the bytes written above.
        assertTrue(Arrays.equals(sound, MemoHandlers.object(key)));
        // After upload, the local sound record keeps the same object key.
        assertEquals(key, MemoTestSupport.localNotes(login.getUser().getId()).get(0).soundFile.getObjectKey());
    }

    @Test
    public void photoFromTheCameraIsListedAndUploaded() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShMainActivity activity = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        // The camera click starts an activity, which Robolectric records instead of running.
        activity.findViewById(R.id.ll_camera).performClick();
        android.content.Intent camera = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A 40×30 JPEG in the cache directory serves as the camera's photo.
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(photo));
        // The result is returned with request code 110 and the file path in the "path" extra.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(camera, 110, new android.content.Intent().putExtra("path", photo.getPath()));
        ListView list = activity.findViewById(R.id.lv_sh);
        await(() -> list.getAdapter().getCount() == 1);
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).get(0).sysState == 1);
        TabShortHand note = MemoTestSupport.localNotes(login.getUser().getId()).get(0);
        // fileType 2 is the type that SynDataTest maps to the Image folder and ".jpg".
        assertEquals(2, note.fileType);
        String key = "Documents/" + Long.parseLong(login.getUser().getId()) / 10000 + "/MedioData/Image/"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/" + note.clientUuid + ".jpg";
        assertEquals(key, MemoTestSupport.serverNotes(login).get(0).getAsJsonObject().getAsJsonObject("shorthandImg").get("objectKey").getAsString());
        // The uploaded object must equal the photo file byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), MemoHandlers.object(key)));
    }
}
