package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Personal centre paths outside the account core: the update check of AboutUsActivity. */
public class PersonalHandlers {

    static void register() {
        // Versions from data/personal_versions.json, newest first; each fed_* field repeats its plain one.
        on("Projects_version/androidMCUpdate", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) StandInServer.readData("personal_versions.json")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("f_app", req.host() + "page/" + v.get("f_app").getAsString());
                for (String k : new ArrayList<>(v.keySet())) v.add("fed_" + k, v.get(k));
                list.add(v);
            }
            list.sort(Collections.reverseOrder((a, b) -> Integer.compare(a.get("vnumber").getAsInt(), b.get("vnumber").getAsInt())));
            JsonObject data = new JsonObject();
            data.add("lists", StandInServer.GSON.toJsonTree(list));
            return ok(data);
        });
    }
}
