/*
 * Checks that the memo tab pulls a signed-in user's notes from the local StandInServer into the
 * local database, and that the memo screen shows them page by page. Twelve notes are posted as if
 * from another device, and the tab fragment is attached to a bare host activity. Clicking the
 * tab's entry must start ShMainActivity, which shows ten notes first and the rest after a
 * pull-to-refresh. A thirteenth note posted later must arrive alone when the tab is shown again.
 */
package cn.mc.module.memo.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.mc.module.memo.MemoTestSupport;
import cn.mc.module.memo.R;
import cn.mc.module.memo.ShortHandApp;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.table.TabShortHand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShortHandApp.class)
public class FrShortandMainTest {
    static {
        // Runs once when the class loads, so the server is up before any test signs in.
        StandInServer.ensureStarted();
    }

    @After
    public void signOut() {
        // Signs out after each test so the next test's sign-in starts with no user.
        MemoTestSupport.signOut();
    }

    /** The screen that holds the memo tab (MainActivity in the app). */
    public static class Host extends com.elrolia.basic.base.BaseActivity {
    }

    @Test
    public void memoTabPullsTheUsersNotesPageByPageAndOpensTheMemoScreen() throws Exception {
        LoginBean login = MemoTestSupport.signIn();
        // Timestamps start 100 s in the past and step 1 s per note, so note 11 is the newest and
        // even note 12 (t0 + 12 000 ms) is still before now.
        long t0 = System.currentTimeMillis() - 100_000;
        // The client id embeds the user id and the index, so every posted note has a distinct id
        // for this user.
        for (int i = 0; i < 12; i++) MemoTestSupport.postNote(login, "other-device-" + login.getUser().getId() + "-" + i, "note " + i, t0 + i * 1000);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FrShortandMain tab = new FrShortandMain();
        // commitNow attaches the fragment synchronously, so its lifecycle has run before the await
        // begins polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).size() == 12);
        List<TabShortHand> local = MemoTestSupport.localNotes(login.getUser().getId());
        // The first local row is expected to be note 11, the newest.
        assertEquals("note 11", local.get(0).content);
        // Each pulled row must carry sysState 1, the value the other tests wait for once a note is
        // synced.
        for (TabShortHand n : local) assertEquals(1, n.sysState);

        // Robolectric records the started intent instead of launching the activity.
        host.findViewById(R.id.sh_layout).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ShMainActivity.class.getName(), open.getComponent().getClassName());
        ShMainActivity memo = Robolectric.buildActivity(ShMainActivity.class, open).setup().get();
        ListView list = memo.findViewById(R.id.lv_sh);
        // The first page holds the ten newest notes, 2 to 11, with the oldest of them at the top.
        await(() -> list.getAdapter().getCount() == 10);
        assertEquals("note 2", ((TabShortHand) list.getAdapter().getItem(0)).content);
        ((SmartRefreshLayout) memo.findViewById(R.id.refresh_layout)).autoRefresh();
        await(() -> list.getAdapter().getCount() == 12);
        // The refresh prepends the two remaining older notes, so the rows run from note 0 at index
        // 0 to note 11 at index 11.
        assertEquals("note 0", ((TabShortHand) list.getAdapter().getItem(0)).content);
        assertEquals("note 11", ((TabShortHand) list.getAdapter().getItem(11)).content);

        // a note written later on the other device comes with the next pull, only that one
        MemoTestSupport.postNote(login, "other-device-" + login.getUser().getId() + "-12", "note 12", t0 + 12_000);
        // Showing the tab again triggers another pull; the local count must go from 12 to 13, not
        // to 25, so already-stored notes are not added twice.
        tab.onHiddenChanged(false);
        await(() -> MemoTestSupport.localNotes(login.getUser().getId()).size() == 13);
        assertTrue(MemoTestSupport.serverNotes(login).size() == 13);
    }
}
