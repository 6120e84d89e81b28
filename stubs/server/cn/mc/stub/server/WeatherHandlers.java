package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Weather (WeHttpApi): cities and their forecast from data/weather_cities.json (day 0 of "days" is
 * yesterday, day 1 today; "hours" start at the current hour), the cities each user follows (at
 * most 9, the located one first) and the two weather reminders, kept per user (signed-in user id,
 * else device uid); the page of a city's alert.
 */
public class WeatherHandlers {

    static final int MAX_CITIES = 9;

    /** A followed city: its id and whether it is the located one. */
    static class Follow {
        final int id, cityId, localFlag;

        Follow(int id, int cityId, int localFlag) {
            this.id = id;
            this.cityId = cityId;
            this.localFlag = localFlag;
        }
    }

    static class User {
        final List<Follow> cities = new ArrayList<>();
        final Map<String, Object> remind = new LinkedHashMap<>();
        int nextId = 1;
    }

    static final Map<String, User> USERS = new ConcurrentHashMap<>();

    static void register() {
        HomeHandlers.CARD_DATA.put(1, WeatherHandlers::card);
        on("weather/city/hot/list", req -> {
            User u = user(req);
            if (u == null) return fail(1, "设备未注册");
            List<Object> list = new ArrayList<>();
            JsonObject located = located(req);
            if (located != null) list.add(hot(u, located, 1));
            for (JsonElement e : cities()) if (e.getAsJsonObject().get("hot").getAsBoolean()) list.add(hot(u, e.getAsJsonObject(), 0));
            return ok(list);
        });
        on("weather/city/list", req -> {
            User u = user(req);
            String name = req.str("name");
            if (u == null) return fail(1, "设备未注册");
            if (name == null || name.trim().isEmpty()) return fail(1, "请输入城市名称");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : cities()) {
                JsonObject c = e.getAsJsonObject();
                for (String k : new String[]{"name", "city", "province"})
                    if (c.get(k).getAsString().contains(name.trim())) {
                        list.add(hot(u, c, 0));
                        break;
                    }
            }
            return ok(list);
        });
        on("weather/user/city/single_save", req -> {
            User u = user(req);
            if (u == null) return fail(1, "设备未注册");
            int localFlag = num(req.str("localFlag")), cityId = num(req.str("cityId"));
            if (localFlag == 1 && cityId == 0) {
                JsonObject located = located(req);
                if (located == null) return fail(1, "未获取到定位城市");
                cityId = located.get("id").getAsInt();
            }
            if (city(cityId) == null) return fail(1, "无此城市");
            synchronized (u) {
                if (u.cities.size() >= MAX_CITIES) return fail(1, "最多能添加九个城市");
                for (Follow f : u.cities) if (f.cityId == cityId && f.localFlag == localFlag) return fail(1, "该城市已添加");
                Follow f = new Follow(u.nextId++, cityId, localFlag == 1 ? 1 : 0);
                if (f.localFlag == 1) {
                    u.cities.removeIf(o -> o.localFlag == 1);
                    u.cities.add(0, f);
                } else u.cities.add(f);
            }
            return ok(null);
        });
        on("weather/user/city/list", req -> {
            User u = user(req);
            if (u == null) return fail(1, "设备未注册");
            List<Object> list = new ArrayList<>();
            synchronized (u) {
                for (int i = 0; i < u.cities.size(); i++) {
                    Follow f = u.cities.get(i);
                    JsonObject c = city(f.cityId);
                    JsonArray today = c.getAsJsonArray("days").get(1).getAsJsonArray();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", f.id);
                    m.put("cityId", f.cityId);
                    m.put("localFlag", f.localFlag);
                    m.put("sort", i);
                    m.put("city", c.get("name").getAsString());
                    m.put("img", "d_" + today.get(2).getAsString() + ".png");
                    m.put("weather", weather(today));
                    m.put("tempLow", today.get(4).getAsInt());
                    m.put("tempHigh", today.get(5).getAsInt());
                    list.add(m);
                }
            }
            return ok(list);
        });
        on("weather/user/city/delete", req -> {
            User u = user(req);
            if (u == null) return fail(1, "设备未注册");
            int cityId = num(req.str("cityId")), localFlag = num(req.str("localFlag"));
            synchronized (u) {
                if (!u.cities.removeIf(f -> f.cityId == cityId && f.localFlag == localFlag)) return fail(1, "未关注该城市");
            }
            return ok(null);
        });
        on("weather/city/sort", req -> {
            User u = user(req);
            if (u == null) return fail(1, "设备未注册");
            JsonElement data = req.json().get("data");
            if (data == null || !data.isJsonArray()) return fail(1, "排序不能为空");
            synchronized (u) {
                List<Follow> sorted = new ArrayList<>();
                for (Follow f : u.cities) if (f.localFlag == 1) sorted.add(f);
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    int cityId = o.get("id").getAsInt(), localFlag = o.has("localFlag") ? o.get("localFlag").getAsInt() : 0;
                    Follow found = null;
                    for (Follow f : u.cities) if (f.cityId == cityId && f.localFlag == localFlag && !sorted.contains(f)) found = f;
                    if (found == null) return fail(1, "城市列表已变化，请刷新");
                    sorted.add(found);
                }
                if (sorted.size() != u.cities.size()) return fail(1, "城市列表已变化，请刷新");
                u.cities.clear();
                u.cities.addAll(sorted);
            }
            return ok(null);
        });
        on("weather/detail", req -> {
            User u = user(req);
            String ids = req.str("cityIds");
            if (ids == null || ids.trim().isEmpty()) return fail(1, "城市不能为空");
            List<Integer> allIds = new ArrayList<>();
            List<Object> weather = new ArrayList<>();
            for (String s : ids.split(",")) {
                JsonObject c = city(num(s.trim()));
                if (c == null) return fail(1, "无此城市: " + s);
                allIds.add(c.get("id").getAsInt());
                weather.add(detail(c, u));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allIds", allIds);
            data.put("weather", weather);
            return ok(data);
        });
        on("page/weather_alarm", req -> {
            JsonObject c = city(num(req.str("cityId")));
            for (JsonElement e : c == null ? new JsonArray() : c.getAsJsonArray("alert")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("alarmId").getAsString().equals(req.str("alarmId"))) continue;
                String title = c.get("name").getAsString() + " " + a.get("desc").getAsString() + a.get("level").getAsString() + "预警";
                return Pages.page(req, title, c.get("province").getAsString() + " " + c.get("city").getAsString() + " " + c.get("name").getAsString(),
                        "气象台发布" + a.get("desc").getAsString() + a.get("level").getAsString() + "预警，请注意防范。", "今日 " + weather(c.getAsJsonArray("days").get(1).getAsJsonArray()));
            }
            return Pages.page(req, "预警已解除", "该城市当前没有此预警。");
        });
        on("weather/remind/set/get", req -> {
            User u = user(req);
            return u == null ? fail(1, "设备未注册") : ok(remind(u));
        });
        on("weather/remind/set/save", req -> {
            User u = user(req);
            if (u == null) return fail(1, "设备未注册");
            JsonObject j = req.json();
            synchronized (u) {
                Map<String, Object> r = remind(u);
                for (String n : new String[]{"", "2"}) {
                    String time = req.str("time" + n), status = req.str("status" + n), cityId = req.str("cityId" + n);
                    if (time != null && !time.matches("([01]?\\d|2[0-3]):[0-5]\\d")) return fail(1, "提醒时间有误");
                    if (status != null && !status.matches("[01]")) return fail(1, "提醒状态有误");
                    if (cityId != null && num(cityId) != 0 && !follows(u, num(cityId))) return fail(1, "请选择已关注的城市");
                }
                for (String n : new String[]{"", "2"}) {
                    if (j.has("time" + n)) r.put("beginTime" + n, req.str("time" + n));
                    for (String k : new String[]{"status", "localFlag", "cityId"}) if (j.has(k + n)) r.put(k + n, num(req.str(k + n)));
                    for (String k : new String[]{"ring", "cityName"}) if (j.has(k + n)) r.put(k + n, req.str(k + n));
                }
            }
            return ok(null);
        });
    }

    /** The home weather card (tabId 1): today and days -1..3 of each followed city. */
    public static Object card(StandInServer.Req req) {
        return card(key(req));
    }

    /** The card's cities for a user id or device uid. */
    public static List<Object> card(String key) {
        User u = key == null ? null : USERS.get(key);
        List<Object> list = new ArrayList<>();
        if (u == null) return list;
        synchronized (u) {
            for (Follow f : u.cities) {
                JsonObject c = city(f.cityId), now = c.getAsJsonObject("now");
                JsonArray today = c.getAsJsonArray("days").get(1).getAsJsonArray();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("city", c.get("name").getAsString());
                m.put("cityId", String.valueOf(f.cityId));
                m.put("weather", weather(today));
                m.put("aqi", now.get("aqi").getAsInt());
                m.put("temp", now.get("temp").getAsString());
                m.put("tempLow", today.get(4).getAsString());
                m.put("tempHigh", today.get(5).getAsString());
                m.put("direction", today.get(6).getAsString());
                m.put("speed", today.get(7).getAsString());
                m.put("localFlag", f.localFlag);
                List<Object> days = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    JsonArray d = c.getAsJsonArray("days").get(i).getAsJsonArray();
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("date", LocalDate.now().plusDays(i - 1).toString());
                    day.put("img", "d_" + d.get(2).getAsString() + ".png");
                    day.put("tempLow", d.get(4).getAsString());
                    day.put("tempHigh", d.get(5).getAsString());
                    days.add(day);
                }
                m.put("dailyList", days);
                list.add(m);
            }
        }
        return list;
    }

    static Map<String, Object> detail(JsonObject c, User u) {
        JsonObject now = c.getAsJsonObject("now");
        Map<String, Object> m = new LinkedHashMap<>();
        int id = c.get("id").getAsInt();
        m.put("city", c.get("name").getAsString());
        boolean located = false;
        if (u != null) synchronized (u) {
            for (Follow f : u.cities) located |= f.cityId == id && f.localFlag == 1;
        }
        m.put("localFlag", located ? 1 : 0);
        m.put("cityId", id);
        for (Map.Entry<String, JsonElement> e : now.entrySet()) m.put(e.getKey(), e.getValue());
        m.put("alert", c.get("alert"));
        List<Object> dailys = new ArrayList<>();
        JsonArray days = c.getAsJsonArray("days");
        for (int i = 0; i < days.size(); i++) {
            JsonArray d = days.get(i).getAsJsonArray();
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", LocalDate.now().plusDays(i - 1).toString());
            day.put("weather", weather(d));
            day.put("weather1", d.get(0).getAsString());
            day.put("weather2", d.get(1).getAsString());
            day.put("img1", d.get(2).getAsString() + ".png");
            day.put("img2", d.get(3).getAsString() + ".png");
            day.put("tempLow", d.get(4).getAsInt());
            day.put("tempHigh", d.get(5).getAsInt());
            day.put("direction", d.get(6).getAsString());
            day.put("speed", d.get(7).getAsString());
            day.put("aqi", d.get(8).getAsInt());
            day.put("quality", d.get(9).getAsString());
            dailys.add(day);
        }
        m.put("dailys", dailys);
        List<Object> hourlys = new ArrayList<>();
        LocalDateTime hour = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        JsonArray hours = c.getAsJsonArray("hours");
        for (int i = 0; i < hours.size(); i++) {
            JsonArray h = hours.get(i).getAsJsonArray();
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("temp", h.get(0).getAsInt());
            o.put("img", h.get(1).getAsString() + ".png");
            o.put("aqi", h.get(2).getAsInt());
            o.put("speed", h.get(3).getAsString() + "级");
            o.put("date", hour.plusHours(i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            hourlys.add(o);
        }
        m.put("hourlys", hourlys);
        m.put("liveIndexs", indexes(days.get(1).getAsJsonArray(), days.get(2).getAsJsonArray()));
        return m;
    }

    /** Life indexes from today's weather (and tomorrow's, for car washing). */
    static List<Object> indexes(JsonArray today, JsonArray tomorrow) {
        int high = today.get(5).getAsInt();
        boolean wet = weather(today).matches(".*[雨雪].*"), wetTomorrow = weather(tomorrow).matches(".*[雨雪].*");
        List<Object> list = new ArrayList<>();
        list.add(index("穿衣", high < 5 ? "寒冷" : high < 15 ? "较冷" : high < 25 ? "舒适" : "炎热", "ct.png"));
        list.add(index("运动", wet ? "不宜" : "适宜", "yd.png"));
        list.add(index("洗车", wet || wetTomorrow ? "不宜" : "适宜", "xc.png"));
        list.add(index("紫外线", today.get(2).getAsString().equals("00") ? "强" : "弱", "uv.png"));
        return list;
    }

    static Map<String, Object> index(String name, String desc, String img) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("desc", desc);
        m.put("img", img);
        return m;
    }

    static String weather(JsonArray day) {
        String w1 = day.get(0).getAsString(), w2 = day.get(1).getAsString();
        return w1.equals(w2) ? w1 : w1 + "转" + w2;
    }

    static Map<String, Object> hot(User u, JsonObject c, int localFlag) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = c.get("id").getAsInt();
        boolean followed = false;
        synchronized (u) {
            for (Follow f : u.cities) followed |= f.cityId == id && f.localFlag == localFlag;
        }
        m.put("id", id);
        m.put("name", c.get("name").getAsString());
        m.put("province", c.get("province").getAsString());
        m.put("city", c.get("city").getAsString());
        m.put("localFlag", localFlag);
        m.put("followFlag", followed ? 1 : 0);
        return m;
    }

    /** The reminders; until saved: both off, today's at 7:00 and tomorrow's at 21:00, for the first city. */
    static Map<String, Object> remind(User u) {
        synchronized (u) {
            if (u.remind.isEmpty()) {
                Follow first = u.cities.isEmpty() ? null : u.cities.get(0);
                for (String n : new String[]{"", "2"}) {
                    u.remind.put("status" + n, 1);
                    u.remind.put("beginTime" + n, n.isEmpty() ? "7:00" : "21:00");
                    u.remind.put("ring" + n, "custom1");
                    u.remind.put("cityId" + n, first == null ? 0 : first.cityId);
                    u.remind.put("cityName" + n, first == null ? "" : city(first.cityId).get("name").getAsString());
                    u.remind.put("localFlag" + n, first == null ? 0 : first.localFlag);
                }
            }
            return u.remind;
        }
    }

    static boolean follows(User u, int cityId) {
        for (Follow f : u.cities) if (f.cityId == cityId) return true;
        return false;
    }

    /** A saved location makes its city the user's located one: first of the followed cities, localFlag 1. */
    static void locate(StandInServer.Req req) throws Exception {
        JsonObject c = located(req);
        User u = user(req);
        if (c == null || u == null) return;
        int cityId = c.get("id").getAsInt();
        synchronized (u) {
            if (!u.cities.isEmpty() && u.cities.get(0).localFlag == 1 && u.cities.get(0).cityId == cityId) return;
            u.cities.removeIf(f -> f.localFlag == 1);
            u.cities.add(0, new Follow(u.nextId++, cityId, 1));
        }
    }

    /** The city of the user's last saved location (Shell's weather/user/city/location/save), matched by name. */
    static JsonObject located(StandInServer.Req req) throws Exception {
        JsonObject loc = Shell.LOCATIONS.get(key(req));
        if (loc == null) return null;
        for (String k : new String[]{"name", "city"}) {
            String v = loc.has(k) && !loc.get(k).isJsonNull() ? loc.get(k).getAsString() : null;
            if (v != null) for (JsonElement e : cities())
                if (!v.isEmpty() && (v.startsWith(e.getAsJsonObject().get("name").getAsString()))) return e.getAsJsonObject();
        }
        return null;
    }

    static String key(StandInServer.Req req) {
        Accounts.Account a = Accounts.user(req);
        String key = a != null ? a.id : req.str("uid");
        return key == null || key.isEmpty() ? null : key;
    }

    static User user(StandInServer.Req req) {
        String key = key(req);
        return key == null ? null : USERS.computeIfAbsent(key, k -> new User());
    }

    static JsonArray cities() {
        try {
            return StandInServer.readData("weather_cities.json").getAsJsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject city(int id) {
        for (JsonElement e : cities()) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static int num(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
