/*
 * Follows one text note through its edit dialog. The user toggles the check style and the red
 * colour and saves. The local row must then carry colorType 1, and the server copy must hold the
 * marked-up contentJson as well as the plain text. Reopening the dialog, the reminder action must
 * start the event editor with the note's text. Deleting with confirmation must empty the list,
 * while the row stays stored and synced with status 1.
 */
package cn.mc.module.memo.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import cn.mc.module.memo.MemoTestSupport;
import cn.mc.module.memo.R;
import cn.mc.module.memo.ShortHandApp;
import cn.mc.module.memo.custome.SuperEditText;
import cn.mc.module.memo.custome.XEditTextDialog;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShortHandApp.class)
public class XEditTextDialogTest {
    static {
        StandInServer.ensureStarted();
    }

    @After
    public void signOut() {
        MemoTestSupport.signOut();
    }

    @Test
    public void editedNoteIsStoredAndResentThenDeletedSoftly() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        String me = login.getUser().getId();
        ShMainActivity memo = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        EditText input = memo.findViewById(R.id.etContent);
        input.setText("周五交报告");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = memo.findViewById(R.id.lv_sh);
        // Waits for both the row view and the first sync, so the edit below updates a note the
        // server already has.
        await(() -> list.getChildCount() == 1 && MemoTestSupport.localNotes(me).get(0).sysState == 1);
        // The list fragment in fragment_container owns the adapter whose dialog the row opens.
        FrShorthandList fragment = (FrShorthandList) memo.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Clicking the row's sh_view shows the dialog, which the adapter keeps in xEditTextDialog.
        list.getChildAt(0).findViewById(R.id.sh_view).performClick();
        XEditTextDialog dialog = fragment.apSh.xEditTextDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.edit_content).requestFocus(); // the user taps into the text
        dialog.findViewById(R.id.iv_check).performClick();
        // Red is stored as colorType 1.
        dialog.findViewById(R.id.iv_color_type_red).performClick();
        // tv_ok saves and closes the dialog.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        // Waits until the colour is saved and the edited note has been synced again.
        await(() -> MemoTestSupport.localNotes(me).get(0).colorType == 1 && MemoTestSupport.localNotes(me).get(0).sysState == 1);
        JsonObject server = MemoTestSupport.serverNotes(login).get(0).getAsJsonObject().getAsJsonObject("shorthandAutotext");
        assertEquals(1, server.get("colorType").getAsInt());
        // contentJson is the kSelectKeywordFalse marker followed by the text, while content stays
        // plain text.
        assertEquals(SuperEditText.kSelectKeywordFalse + "周五交报告", server.get("contentJson").getAsString());
        assertEquals("周五交报告", server.get("content").getAsString());

        // a reminder made from the note: the event editor gets its text
        list.getChildAt(0).findViewById(R.id.sh_view).performClick();
        // iv_create opens a confirmation dialog; its btn_sure starts the reminder editor.
        fragment.apSh.xEditTextDialog.findViewById(R.id.iv_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent remind = shadowOf(memo).getNextStartedActivity();
        // The editor is matched by class name as a string, so no event-module class is referenced.
        assertEquals("cn.mc.module.event.ui.important.ImportantEventEditActivity", remind.getComponent().getClassName());
        // The note text travels in the "isShortHand" extra.
        assertEquals("周五交报告", remind.getStringExtra("isShortHand"));

        fragment.apSh.xEditTextDialog.findViewById(R.id.iv_detele).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        // The row leaves the list but stays in the database and is synced again.
        await(() -> list.getAdapter().getCount() == 0 && MemoTestSupport.localNotes(me).get(0).sysState == 1);
        // status 1 marks the note deleted, both locally and on the server.
        assertEquals(1, MemoTestSupport.localNotes(me).get(0).status);
        assertEquals(1, MemoTestSupport.serverNotes(login).get(0).getAsJsonObject().getAsJsonObject("shorthandAutotext").get("status").getAsInt());
    }
}
