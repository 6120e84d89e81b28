package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** The app shell's calls: device registration, push ids, splash config, app versions, located city. */
public class Shell {

    public static class Device {
        public String uid, deviceToken, idfa, memberId;
    }

    public static final Map<String, Device> DEVICES = new ConcurrentHashMap<>();
    /** Last located city per user id (signed in) or device uid: lat, lon, province, city, name. */
    public static final Map<String, JsonObject> LOCATIONS = new ConcurrentHashMap<>();
    static final AtomicLong UIDS = new AtomicLong(5000000);

    static void register() {
        on("member/registerAfterInstall", req -> ok(Collections.singletonMap("uid",
                device(req.str("uid"), req.str("deviceToken"), req.str("idfa")).uid)));
        Accounts.onUser("member/refreshDeviceTokenByMember", (req, a) -> {
            if (empty(req.str("deviceToken"))) return fail(1, "deviceToken不能为空");
            device(req.str("uid"), null, null).memberId = a.id;
            device(req.str("uid"), null, null).deviceToken = req.str("deviceToken");
            return ok(null);
        });
        Accounts.onUser("member/refreshIdfaByMember", (req, a) -> {
            if (empty(req.str("idfa"))) return fail(1, "idfa不能为空");
            device(req.str("uid"), null, null).memberId = a.id;
            device(req.str("uid"), null, null).idfa = req.str("idfa");
            return ok(null);
        });
        on("sysConf/getConfigByBusinessTypeAndKey", req -> {
            for (JsonElement e : StandInServer.readData("sys_config.json").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (c.get("businessType").getAsString().equals(req.str("businessType"))
                        && c.get("businessKey").getAsString().equals(req.str("businessKey"))) {
                    if (c.has("imgUrl") && !c.get("imgUrl").getAsString().startsWith("http"))
                        c.addProperty("imgUrl", req.host() + c.get("imgUrl").getAsString());
                    return ok(c);
                }
            }
            return fail(1, "无此配置");
        });
        on("Projects_version/androidMCUpdate", req -> ok(Collections.singletonMap("lists", StandInServer.readData("versions.json"))));
        on("weather/user/city/location/save", req -> {
            if (empty(req.str("city"))) return fail(1, "城市不能为空");
            Accounts.Account a = Accounts.user(req);
            String key = a != null ? a.id : req.str("uid");
            if (empty(key)) return fail(1, "设备未注册");
            LOCATIONS.put(key, req.json());
            WeatherHandlers.locate(req);
            return ok(null);
        });
    }

    /** The device with this uid, or the one with this idfa, or a new one. */
    static Device device(String uid, String deviceToken, String idfa) {
        Device d = uid == null ? null : DEVICES.get(uid);
        if (d == null && !empty(idfa)) for (Device o : DEVICES.values()) if (idfa.equals(o.idfa)) d = o;
        if (d == null) {
            d = new Device();
            d.uid = empty(uid) ? String.valueOf(UIDS.incrementAndGet()) : uid;
            d.idfa = idfa;
            DEVICES.put(d.uid, d);
        }
        if (!empty(deviceToken)) d.deviceToken = deviceToken;
        return d;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
