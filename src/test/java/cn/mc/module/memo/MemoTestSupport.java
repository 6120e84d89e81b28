/*
 * Memo tests use these helpers to prepare and inspect notes on both sides of sync. signIn
 * registers a new account on StandInServer, logs it in through LoginInfo and empties SynData's
 * static state, so notes queued by an earlier test cannot leak in. serverNotes pages through the
 * server's copy as another device would, postNote writes a note as another device, and localNotes
 * reads the local table for comparison.
 */
package cn.mc.module.memo;

import cn.mc.module.home.HomeTestSupport;
import cn.mc.module.memo.utils.SynData;
import cn.mc.stub.server.Accounts;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Field;
import java.util.List;

/** Sign-in, the server's copy of a user's notes (as another device pulls them) and the local store. */
public class MemoTestSupport {

    /** A new account on the stand-in server, signed in on the app; an empty sync queue. */
    public static LoginBean signIn() throws Exception {
        // Math.random() times 89999999, cast to int, gives 0 to 89999998, so the suffix is always
        // eight digits.
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        HomeTestSupport.post("sms", "{\"mobile\":\"" + mobile + "\",\"type\":\"1\"}");
        JsonObject r = HomeTestSupport.post("login/register", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + Accounts.smsCode(mobile)
                + "\",\"password\":\"abc12345\",\"confirmPassword\":\"abc12345\"}");
        LoginBean login = new Gson().fromJson(r.get("data"), LoginBean.class);
        LoginInfo.getInstance(Utils.getContext()).login(login);
        LoginInfo.getInstance(Utils.getContext()).isLogin();
        // Reflection resets SynData's static fields: synData becomes null and tabShortHands is
        // cleared, so no work queued by an earlier test carries over.
        for (String f : new String[]{"synData", "tabShortHands"}) {
            Field field = SynData.class.getDeclaredField(f);
            field.setAccessible(true);
            if (f.equals("synData")) field.set(null, null);
            else ((List<?>) field.get(null)).clear();
        }
        return login;
    }

    /** Leaves no one signed in for the tests that follow. */
    public static void signOut() {
        LoginInfo.getInstance(Utils.getContext()).exitLogin();
    }

    /** The user's notes on the server, all pages, as another device pulls them. */
    public static JsonArray serverNotes(LoginBean login) throws Exception {
        JsonArray all = new JsonArray();
        String cursor = "";
        // The first request has no cursor; each later one sends the previous page's maxId and
        // maxLastTime, and the loop stops when isLastPage is true.
        for (boolean last = false; !last; ) {
            JsonObject data = HomeTestSupport.post("shortHandAutoText/list", "{\"token\":\"" + login.getToken() + "\"" + cursor + "}").getAsJsonObject("data");
            all.addAll(data.getAsJsonArray("list"));
            // The cursor begins with a comma because it is appended right after the token field.
            cursor = ",\"maxId\":\"" + data.get("maxId").getAsString() + "\",\"maxLastTime\":\"" + data.get("maxLastTime").getAsString() + "\"";
            last = data.get("isLastPage").getAsBoolean();
        }
        return all;
    }

    /** A text note posted by another device of the user. */
    public static void postNote(LoginBean login, String uuid, String content, long createTime) throws Exception {
        // content is spliced into the JSON as is, so it must not contain quotes or backslashes;
        // one timestamp serves as both createTime and updateTime.
        String note = "{\"clientUuid\":\"" + uuid + "\",\"content\":\"" + content + "\",\"contentJson\":\"" + content
                + "\",\"createTime\":\"" + createTime + "\",\"updateTime\":\"" + createTime + "\",\"fileType\":0,\"status\":0}";
        JsonObject r = HomeTestSupport.post("shortHandAutoText/saveOrUpdate", "{\"token\":\"" + login.getToken() + "\",\"list\":[{\"shorthandAutotext\":" + note + "}]}");
        // A nonzero code fails the test, and the whole response becomes the message.
        if (r.get("code").getAsInt() != 0) throw new AssertionError(r);
    }

    public static List<TabShortHand> localNotes(String memberId) {
        // Notes for one member, newest first by creation time.
        return DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.query(new QueryBuilder<>(TabShortHand.class)
                .where(TabShortHand.MEMBERID + " = ?", memberId).appendOrderDescBy(TabShortHand.CREATETIME));
    }

    private MemoTestSupport() {
    }
}
