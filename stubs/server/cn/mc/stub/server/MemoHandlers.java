package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Memos (shortHandAutoText/*) kept per user: saveOrUpdate stores each posted note by its
 * clientUuid (a deleted note stays, with its status), stamping it with a server id and a change
 * time; list hands out, 10 at a time, the notes changed after the caller's cursor (maxLastTime,
 * then maxId), with the cursor of the last one. A note whose uploaded sound or picture is not in
 * the object store is refused.
 */
public class MemoHandlers {
    static final int PAGE = 10;
    static final String BUCKET = "mc-client-file";
    static final String[] MEDIA = {"shorthandSound", "shorthandImg", "shorthandVideo"};
    static final Map<String, Map<String, JsonObject>> BY_USER = new ConcurrentHashMap<>();
    static final AtomicLong IDS = new AtomicLong(), CLOCK = new AtomicLong();

    static void register() {
        Accounts.onUser("shortHandAutoText/saveOrUpdate", (req, user) -> {
            JsonElement list = req.json().get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return fail(1, "没有速记");
            Map<String, JsonObject> notes = notes(user);
            synchronized (notes) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject(), text = obj(item, "shorthandAutotext");
                    String uuid = text == null ? null : str(text, "clientUuid");
                    if (uuid == null) return fail(1, "速记缺少clientUuid");
                    for (String m : new String[]{"shorthandSound", "shorthandImg"}) {
                        JsonObject media = obj(item, m);
                        if (media != null && media.has("isUpload") && media.get("isUpload").getAsInt() == 1
                                && object(str(media, "objectKey")) == null) {
                            return fail(1, "附件未上传: " + str(media, "objectKey"));
                        }
                    }
                }
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject().deepCopy(), text = obj(item, "shorthandAutotext");
                    // media travel beside the note; the sender's row ids mean nothing elsewhere
                    for (String f : new String[]{"imgFile", "soundFile", "videoFile"}) text.remove(f);
                    for (String m : MEDIA) if (obj(item, m) != null) obj(item, m).remove("fileId");
                    JsonObject old = notes.remove(str(text, "clientUuid"));
                    text.addProperty("id", old == null ? String.valueOf(IDS.incrementAndGet()) : str(obj(old, "shorthandAutotext"), "id"));
                    text.addProperty("memberId", user.id);
                    item.addProperty("lastTime", CLOCK.updateAndGet(t -> Math.max(t + 1, System.currentTimeMillis())));
                    notes.put(str(text, "clientUuid"), item);
                }
            }
            return ok(null);
        });
        Accounts.onUser("shortHandAutoText/list", (req, user) -> {
            long maxTime = num(req.str("maxLastTime")), maxId = num(req.str("maxId"));
            Map<String, JsonObject> notes = notes(user);
            List<JsonObject> page = new ArrayList<>();
            boolean last = true;
            synchronized (notes) {
                for (JsonObject n : notes.values()) { // in change order
                    long t = n.get("lastTime").getAsLong(), id = num(str(obj(n, "shorthandAutotext"), "id"));
                    if (t < maxTime || t == maxTime && id <= maxId) continue;
                    if (page.size() == PAGE) {
                        last = false;
                        break;
                    }
                    page.add(n);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : page) {
                JsonObject c = n.deepCopy();
                c.remove("lastTime");
                out.add(c);
            }
            JsonObject end = page.isEmpty() ? null : page.get(page.size() - 1);
            data.put("list", out);
            data.put("maxId", end == null ? String.valueOf(maxId) : str(obj(end, "shorthandAutotext"), "id"));
            data.put("maxLastTime", String.valueOf(end == null ? maxTime : end.get("lastTime").getAsLong()));
            data.put("isLastPage", last);
            return ok(data);
        });
    }

    /** A stored object by its key (the SDK sends an IP endpoint's requests without the bucket). */
    public static byte[] object(String key) {
        if (key == null) return null;
        Oss.Obj o = Oss.OBJECTS.get(key);
        return o != null ? o.bytes : Oss.get(BUCKET, key);
    }

    static Map<String, JsonObject> notes(Accounts.Account user) {
        return BY_USER.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
