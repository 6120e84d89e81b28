package cn.mc.module.memo.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import cn.mc.module.memo.MemoTestSupport;
import cn.mc.module.memo.R;
import cn.mc.module.memo.ShortHandApp;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.table.TabShortHand;
import com.google.gson.JsonArray;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShortHandApp.class)
public class ShMainActivityTest {
    static {
        StandInServer.ensureStarted();
    }

    @Test
    public void textNoteIsListedStoredAndSynced() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        ShMainActivity activity = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.etContent);
        input.setText("买牛奶");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = activity.findViewById(R.id.lv_sh);
        await(() -> list.getAdapter().getCount() == 1);
        List<TabShortHand> local = MemoTestSupport.localNotes(login.getUser().getId());
        assertEquals("买牛奶", local.get(0).content);
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).get(0).sysState == 1);
        JsonArray server = MemoTestSupport.serverNotes(login);
        assertEquals(1, server.size());
        assertEquals("买牛奶", server.get(0).getAsJsonObject().getAsJsonObject("shorthandAutotext").get("content").getAsString());
        assertTrue(input.getText().toString().isEmpty());
    }
}
