/*
 * Robolectric tests that run the whole pick-and-crop flow against the StandInServer. A JPEG is
 * placed in the media store, and the screen under test starts the album library. pickInAlbum ticks
 * the photo, and cropInDurban confirms the crop and hands the result back to the caller. One test
 * checks the uploaded head icon on the server and in the view; the other checks the Base64 icon
 * saved with a birthday event and shown in the list. blueSquare reads each picture back, and the
 * square shape is what shows the crop ran.
 */
package cn.mc.mcxt;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.event.ui.EventMainActivity;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.login.AccountFixture;
import cn.mc.module.personal.ui.UserInfoActivity;
import cn.mc.stub.server.EventHandlers;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.ui.AlbumActivity;
import com.yanzhenjie.durban.DurbanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A picture picked in the album library and cropped by durban, for the screens that ask for one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumPickTest {
    static {
        // Runs in a static block so the server is up before Robolectric starts McApp for any test
        // here. ensureStarted also returns the prefix that upload URLs are checked against.
        StandInServer.ensureStarted();
    }

    /**
     * Fill colour of the test photo. JPEG compression shifts the channels slightly, which is why
     * blueSquare allows a tolerance.
     */
    private static final int BLUE = 0xff3366cc;

    /** A photo the camera leaves in DCIM/Camera: its row in the media store, then the file. */
    private static void photo(Application app) throws Exception {
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, "IMG_0001.jpg");
        values.put(Media.MIME_TYPE, "image/jpeg");
        values.put(Media.RELATIVE_PATH, "DCIM/Camera");
        // Inserting the row lets the media store choose the file path. Its DATA column is read
        // back so the JPEG is written where the album library will look for it.
        Uri uri = app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor row = app.getContentResolver().query(uri, new String[]{Media.DATA}, null, null, null)) {
            file = new File(row.moveToFirst() ? row.getString(0) : null);
        }
        // The DCIM/Camera directories may not exist in the test file system, so they are created
        // before writing.
        file.getParentFile().mkdirs();
        // At 800 by 600 the photo is landscape, so a square result can only come from the crop
        // step.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Opens the album the caller started, ticks the photo (after the camera cell) and taps Done. */
    private static void pickInAlbum(Application app) {
        // Takes the intent the caller just fired; the assertion fails at once if the caller opened
        // something other than the album.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
        RecyclerView grid = album.findViewById(com.yanzhenjie.album.R.id.rv_content_list);
        // Expects two items: the camera cell at position 0 and the single photo at 1. The count is
        // reached once the album has finished scanning the store.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // No real window lays out the grid, so it is measured and laid out by hand. This creates
        // the view holders that findViewHolderForAdapterPosition needs.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(com.yanzhenjie.album.R.id.layout_album_check).performClick();
        Toolbar toolbar = album.findViewById(com.yanzhenjie.album.R.id.toolbar);
        // Fires the finish menu action directly, as a tap on it would, and then waits for the
        // album to finish.
        toolbar.getMenu().performIdentifierAction(com.yanzhenjie.album.R.id.album_menu_finish, 0);
        await(album::isFinishing);
    }

    /** Opens the crop the caller started, crops with OK once the photo shows, and hands the answer back. */
    private static void cropInDurban(Application app, Activity caller) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DurbanActivity.class.getName(), started.getComponent().getClassName());
        DurbanActivity durban = Robolectric.buildActivity(DurbanActivity.class, started).setup().get();
        ImageView picture = durban.findViewById(com.yanzhenjie.durban.R.id.image_view_crop);
        // OK is pressed only after the crop view has a drawable, since the photo loads after the
        // activity is set up.
        await(() -> picture.getDrawable() != null);
        shadowOf(durban).clickMenuItem(com.yanzhenjie.durban.R.id.menu_action_ok);
        await(durban::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(durban).getResultCode());
        // The crop's result and data are delivered to the caller's onActivityResult under the
        // intent that started the crop.
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(durban).getResultIntent());
    }

    private static boolean blueSquare(Bitmap b) {
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Width equal to height proves the crop. The centre pixel must lie within 8 of the photo's
        // red and blue channels. For example, red 0x35 and blue 0xcb pass against 0x33 and 0xcc.
        return b.getWidth() == b.getHeight() && Math.abs(Color.blue(c) - Color.blue(BLUE)) < 8 && Math.abs(Color.red(c) - Color.red(BLUE)) < 8;
    }

    @Test
    public void headIconPickedFromTheAlbumIsCroppedUploadedAndShown() throws Exception {
        Application app = Host.start();
        // A freshly registered account is logged in, so the upload runs under a session.
        LoginInfo.getInstance(app).login(AccountFixture.register(AccountFixture.newMobile(), null));
        photo(app);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.iv_icon).performClick();
        // The icon tap opens a choice dialog; the text in its third row is the album entry.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.linear_layout)).getChildAt(2)
                .findViewById(com.elrolia.basic.R.id.text).performClick(); // 从相册选择
        pickInAlbum(app);
        cropInDurban(app, info);

        // The head URL is set only after the upload answers, so the test waits for it before
        // inspecting the stored file.
        await(() -> UserInfo.getInstance().getUserInfo().getHeadPicUrl() != null);
        String url = UserInfo.getInstance().getUserInfo().getHeadPicUrl();
        // The URL must lie under the server's head-picture path, and downloading it must give back
        // the cropped blue square.
        assertTrue(url, url.startsWith(StandInServer.ensureStarted() + "oss/mc-head/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(blueSquare(BitmapFactory.decodeStream(in)));
        }
        ImageView icon = info.findViewById(R.id.iv_icon);
        await(() -> icon.getDrawable() instanceof TransitionDrawable); // Glide fades from the placeholder to the picture
        assertTrue(blueSquare(shown(icon)));
    }

    /** What the view shows, the picture Glide fades to where it fades. */
    private static Bitmap shown(ImageView view) {
        // Layer 1 of a TransitionDrawable is the target of the fade; layer 0 would be the
        // placeholder.
        Drawable picture = view.getDrawable() instanceof TransitionDrawable ? ((TransitionDrawable) view.getDrawable()).getDrawable(1) : view.getDrawable();
        // Renders into 100 by 100 whatever the drawable's own size, so blueSquare's shape check
        // passes here and only the colour is tested. A missing drawable leaves a blank bitmap,
        // which fails the colour check.
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        if (picture == null) return shown;
        picture.setBounds(0, 0, 100, 100);
        picture.draw(new Canvas(shown));
        return shown;
    }

    /** The event the server keeps under introduce, whoever's box holds it. */
    private static JsonObject saved(String introduce) {
        // Every box is searched, since the test does not know under which box the server filed the
        // event. Each box is locked while its events are iterated.
        for (EventHandlers.Box box : EventHandlers.BOXES.values()) {
            synchronized (box) {
                for (JsonObject e : box.events) if (introduce.equals(e.get("introduce").getAsString())) return e;
            }
        }
        return null;
    }

    @Test
    public void eventIconPickedFromTheAlbumIsCroppedAndSavedWithTheBirthday() throws Exception {
        Application app = Host.start();
        photo(app);
        Intent intent = new Intent(app, AddBirthdayAnniversaryActivity.class).putExtra("fromType", 2);
        AddBirthdayAnniversaryActivity add = Robolectric.buildActivity(AddBirthdayAnniversaryActivity.class, intent).setup().get();
        ((EditText) add.findViewById(cn.mc.module.event.R.id.edt_introduce)).setText("外婆");
        // Tapping the icon item starts the icon list, and that list's photo row then starts the
        // album.
        add.findViewById(cn.mc.module.event.R.id.ei_icon).performClick();
        Intent icons = shadowOf(app).getNextStartedActivity();
        IconListActivity list = Robolectric.buildActivity(IconListActivity.class, icons).setup().get();
        list.findViewById(cn.mc.module.event.R.id.rl_photo).performClick();
        pickInAlbum(app);
        cropInDurban(app, list);
        // The icon list has to finish by itself once the crop result reaches it.
        assertTrue(list.isFinishing());

        // The title bar's right button saves the event. The server records it asynchronously, so
        // the test polls until it appears.
        add.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        await(() -> saved("外婆") != null);
        JsonObject saved = saved("外婆");
        // The saved event must carry iconType 2 and the crop as a Base64 JPEG that decodes to the
        // blue square.
        assertEquals(2, saved.get("iconType").getAsInt());
        byte[] jpeg = Base64.decode(saved.get("iconBase64").getAsString(), Base64.DEFAULT);
        assertTrue(blueSquare(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)));

        // the birthdays' list shows the icon from the Base64 JPEG (which begins with "/9j/")
        EventMainActivity birthdays = Robolectric.buildActivity(EventMainActivity.class, new Intent(app, EventMainActivity.class).putExtra("position", 1)).setup().get();
        ListView rows = birthdays.findViewById(cn.mc.module.event.R.id.rv_fragment_remind_event);
        // The list fills after loading, so the visible rows are polled until the one titled with
        // the introduce shows the blue icon.
        await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                TextView title = row.findViewById(cn.mc.module.event.R.id.tv_title);
                if (title != null && "外婆".equals(title.getText().toString())) return blueSquare(shown(row.findViewById(cn.mc.module.event.R.id.img_type)));
            }
            return false;
        });
    }
}
