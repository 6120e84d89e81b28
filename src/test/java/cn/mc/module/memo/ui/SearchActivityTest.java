/*
 * Checks that a search finds notes case-insensitively and that picking an old result makes the
 * memo list load down to it. Twenty-five synced notes are saved straight into the local database;
 * note 2 reads "Buy milk" and note 20 reads "buy bread". The memo screen loads its first page.
 * SearchActivity then searches "BUY", and clicking the milk result closes the search.
 */
package cn.mc.module.memo.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.memo.MemoTestSupport;
import cn.mc.module.memo.R;
import cn.mc.module.memo.ShortHandApp;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShortHandApp.class)
public class SearchActivityTest {
    static {
        StandInServer.ensureStarted();
    }

    @After
    public void signOut() {
        MemoTestSupport.signOut();
    }

    @Test
    public void searchFindsOlderNoteAndTheListJumpsToIt() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        long t0 = System.currentTimeMillis() - 100_000;
        for (int i = 0; i < 25; i++) {
            // Timestamps rise with the index, so the first page of ten (notes 15 to 24) includes
            // note 20 but not note 2.
            TabShortHand note = new TabShortHand(i == 2 ? "Buy milk" : i == 20 ? "buy bread" : "note " + i, String.valueOf(t0 + i * 1000), 0);
            // Saved as already synced, matching rows that came from a pull.
            note.sysState = 1;
            DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.save(note);
        }
        ShMainActivity memo = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        ListView notes = memo.findViewById(R.id.lv_sh);
        await(() -> notes.getAdapter().getCount() == 10);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("BUY");
        ListView found = search.findViewById(R.id.lv_sh);
        // The upper-case query matches both "Buy milk" and "buy bread", so matching ignores case.
        await(() -> found.getAdapter().getCount() == 2);
        // The result label is the sh_search string formatted with the count as text, here "2".
        assertEquals(search.getString(R.string.sh_search, "2"), ((TextView) search.findViewById(R.id.tv_search)).getText().toString());
        TabShortHand milk = (TabShortHand) found.getAdapter().getItem(0);
        // The order of the results is not assumed; the row holding "Buy milk" is picked.
        int row = "Buy milk".equals(milk.content) ? 0 : 1;
        found.performItemClick(found.getChildAt(row), row, row);
        assertTrue(search.isFinishing());
        // the note is older than the loaded page: the list loads down to it
        await(() -> notes.getAdapter().getCount() == 25);
        assertEquals("Buy milk", ((TabShortHand) notes.getAdapter().getItem(2)).content);
    }
}
