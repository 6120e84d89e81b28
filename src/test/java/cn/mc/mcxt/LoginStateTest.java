/*
 * Exercises sign-in end to end. A memo saved locally while signed out, with memberId "0", must be
 * rekeyed to the member as soon as LoginSuccess is posted. It is then uploaded to the server, and
 * a later location event must be saved under the member's id. The rekey is asserted right after
 * the post with no wait, so the LoginSuccess handling has to update the row on the posting thread.
 * The upload and the location save are awaited.
 */
package cn.mc.mcxt;

import static cn.mc.module.login.AccountFixture.await;
import static org.junit.Assert.assertEquals;

import cn.mc.mcxt.main.MainActivity;
import cn.mc.module.memo.MemoTestSupport;
import cn.mc.stub.server.Shell;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.litesuits.orm.LiteOrm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in hands the memos written signed-out to the member and syncs them; a located city is saved for the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
public class LoginStateTest {
    static {
        StandInServer.ensureStarted();
    }

    @Test
    public void loginRekeysLocalMemosAndSyncsThemAndLocatedCityIsSaved() throws Exception {
        Host.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        LiteOrm db = DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance;
        TabShortHand note = new TabShortHand("written signed out", String.valueOf(System.currentTimeMillis()), 0);
        assertEquals("0", note.memberId);
        db.save(note);

        // signIn yields the LoginBean whose user id the memo's memberId must take.
        LoginBean login = MemoTestSupport.signIn();
        String member = login.getUser().getId();
        EventBus.getDefault().post(new RxEvent.LoginSuccess());
        // Read back by clientUuid, so this is the same row, not a copy saved under the new owner.
        assertEquals(member, db.queryById(note.clientUuid, TabShortHand.class).memberId);
        // serverNotes throws checked exceptions, which the wait's condition cannot, so they are
        // rethrown unchecked.
        await(() -> {
            try {
                return MemoTestSupport.serverNotes(login).size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("written signed out", MemoTestSupport.serverNotes(login).get(0).getAsJsonObject()
                .getAsJsonObject("shorthandAutotext").get("content").getAsString());

        // Unlike the cold-start case, these names arrive with their suffix and are stored as
        // given, and the latitude 30.25 must reach the server as the text "30.25".
        EventBus.getDefault().post(new RxEvent.Lcation("浙江省", "杭州市", "杭州市西湖区", 30.25, 120.16));
        await(() -> Shell.LOCATIONS.containsKey(member));
        assertEquals("杭州市", Shell.LOCATIONS.get(member).get("city").getAsString());
        assertEquals("30.25", Shell.LOCATIONS.get(member).get("lat").getAsString());
    }
}
