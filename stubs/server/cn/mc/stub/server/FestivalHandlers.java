package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Festivals (data/festivals.json): each one's next date from today by this server's clock, with
 * its time off taken from data/calendar_holidays.json; the holidays of calendar/data; the detail;
 * the home card (tabId 2, as many rows as the card's count). Kept per user (signed-in user id,
 * else device uid): the festivals chosen for reminders by type, and the reminder settings, whose
 * home-count strategy is the home card's row count. festival_img/* serves a small solid PNG.
 */
public class FestivalHandlers {

    static class Settings {
        int setId = SET_IDS.incrementAndGet(), count = 1, interval;
        boolean enable = true, byWeixin, byEmail;
        String ring = "custom1", times = "8:00", prealertTimes = "3:1";
        final Map<Integer, Set<Integer>> chosen = new ConcurrentHashMap<>();
    }

    static final Map<String, Settings> BY_USER = new ConcurrentHashMap<>();
    static final AtomicInteger SET_IDS = new AtomicInteger(300);
    static final long DAY = 24 * 3600_000L;
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    static final List<String> PREALERTS = Arrays.asList("3:1", "3:2", "3:3", "4:1", "4:2", "5:1");

    static void register() {
        on("calendar/data", req -> {
            List<Object> festivals = new ArrayList<>();
            for (JsonObject f : upcoming()) festivals.add(festival(req, f));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("baseUrl", req.host() + "festival_img/");
            data.put("festival", festivals);
            data.put("holiday", holidays(req));
            return ok(data);
        });
        on("festival/detail", req -> {
            JsonObject f = byId(HomeHandlers.intOf(req.str("id")));
            if (f == null) return fail(1, "节日不存在");
            Map<String, Object> d = texts(f);
            d.put("id", f.get("id").getAsInt());
            d.put("name", str(f, "name"));
            d.put("bgImg", img(req, f, "bg"));
            d.put("leftDay", leftDay(f.get("next").getAsLong()));
            d.put("health", str(f, "health"));
            d.put("introduction", str(f, "intro"));
            d.put("custom", str(f, "custom"));
            return ok(d);
        });
        on("festival/type/festival_list", req -> {
            Integer type = type(req);
            if (type == null) return fail(1, "节日类型有误");
            Set<Integer> chosen = chosen(settings(req), type);
            List<Object> list = new ArrayList<>();
            for (JsonObject f : upcoming()) {
                if (f.get("type").getAsInt() != type) continue;
                Map<String, Object> d = texts(f);
                d.put("id", f.get("id").getAsInt());
                d.put("name", str(f, "name"));
                d.put("selected", false);
                d.put("isRemind", chosen.contains(f.get("id").getAsInt()));
                d.put("isRestDay", off(f) != null);
                list.add(d);
            }
            return ok(list);
        });
        on("festival/remind/save", req -> {
            Integer type = type(req);
            if (type == null) return fail(1, "节日类型有误");
            Set<Integer> ids = new HashSet<>();
            String festivals = req.str("festivals");
            if (festivals != null && !festivals.trim().isEmpty()) for (String id : festivals.split(",")) {
                JsonObject f = byId(HomeHandlers.intOf(id));
                if (f == null || f.get("type").getAsInt() != type) return fail(1, "节日有误: " + id);
                ids.add(f.get("id").getAsInt());
            }
            Set<Integer> chosen = chosen(settings(req), type);
            synchronized (chosen) {
                chosen.clear();
                chosen.addAll(ids);
            }
            return ok(new LinkedHashMap<>());
        });
        on("festival/tab_info", req -> {
            Settings s = settings(req);
            Accounts.Account a = Accounts.user(req);
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("enable", s.enable);
            fields.put("strategy", strategy(HomeHandlers.num(req, 2), "text", "option"));
            fields.put("ring", s.ring);
            fields.put("times", s.times);
            fields.put("prealertTimes", s.prealertTimes);
            fields.put("count", s.count);
            fields.put("interval", s.interval);
            fields.put("isBindingWeixin", a != null && a.bindWeixin);
            fields.put("isBindingEmail", a != null && a.bindEmail);
            fields.put("email", a == null ? null : a.emailAddr);
            fields.put("wxNickName", a == null ? null : a.wxNickName);
            fields.put("byWeixin", s.byWeixin);
            fields.put("byEmail", s.byEmail);
            List<Object> types = new ArrayList<>();
            for (JsonElement e : data().getAsJsonArray("types")) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", id);
                t.put("name", e.getAsJsonObject().get("name").getAsString());
                t.put("sort", types.size() + 1);
                t.put("selectedCount", chosen(s, id).size());
                types.add(t);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("setId", s.setId);
            d.put("setFields", fields);
            d.put("festivalTabStrategyEnum", data().getAsJsonArray("strategies"));
            d.put("festivalType", types);
            return ok(d);
        });
        on("festival/tab_set", req -> {
            Settings s = settings(req);
            if (!String.valueOf(s.setId).equals(req.str("setId"))) return fail(1, "设置不存在");
            JsonElement e = req.json().get("setFields");
            if (e == null || !e.isJsonObject()) return fail(1, "设置不能为空");
            JsonObject f = e.getAsJsonObject();
            String times = str(f, "times"), prealerts = str(f, "prealertTimes"), strategy = str(f, "strategy");
            if (times != null && !times.matches("\\d{1,2}:\\d{2}")) return fail(1, "提醒时间有误");
            if (prealerts != null && !prealerts.isEmpty() && !PREALERTS.containsAll(Arrays.asList(prealerts.split(","))))
                return fail(1, "提前提醒有误");
            String num = strategy == null ? null : strategy(strategy, "option", "text");
            if (strategy != null && num == null) return fail(1, "显示个数有误");
            synchronized (s) {
                if (f.has("enable")) s.enable = f.get("enable").getAsBoolean();
                if (f.has("count")) s.count = f.get("count").getAsInt();
                if (f.has("interval")) s.interval = f.get("interval").getAsInt();
                if (f.has("byWeixin")) s.byWeixin = f.get("byWeixin").getAsBoolean();
                if (f.has("byEmail")) s.byEmail = f.get("byEmail").getAsBoolean();
                if (str(f, "ring") != null) s.ring = str(f, "ring");
                if (times != null) s.times = times;
                if (prealerts != null) s.prealertTimes = prealerts;
            }
            if (num != null) HomeHandlers.cards(req).num.put(2, num);
            return ok(new LinkedHashMap<>());
        });
        on("festival_img/*", req -> {
            BufferedImage im = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x808080 | (req.path.hashCode() & 0x7f7f7f);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) im.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            req.send(200, "image/png", out.toByteArray());
            return null;
        });
        HomeHandlers.CARD_DATA.put(2, req -> {
            Integer n = HomeHandlers.intOf(HomeHandlers.num(req, 2));
            int rows = n == null || n < 1 ? 3 : n;
            List<Object> card = new ArrayList<>();
            for (JsonObject f : upcoming()) {
                if (card.size() >= rows) break;
                Map<String, Object> d = texts(f);
                d.put("id", f.get("id").getAsInt());
                d.put("name", str(f, "name"));
                d.put("icon", img(req, f, "icon"));
                d.put("bgImg", img(req, f, "bg"));
                d.put("banner", img(req, f, "banner"));
                d.put("leftDay", leftDay(f.get("next").getAsLong()));
                d.put("date", f.get("next").getAsLong());
                d.put("holidayText", holidayText(f));
                d.put("baseUrl", req.host() + "festival_img/");
                card.add(d);
            }
            return card;
        });
    }

    static JsonObject data() throws Exception {
        return StandInServer.readData("festivals.json").getAsJsonObject();
    }

    /** Every festival with its next date ("next", local midnight) on or after today, soonest first. */
    static List<JsonObject> upcoming() throws Exception {
        long today = today();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("festivals")) {
            JsonObject f = e.getAsJsonObject();
            List<String> dates = new ArrayList<>();
            if (f.has("md")) for (int y = year; y <= year + 1; y++) dates.add(y + "-" + f.get("md").getAsString());
            if (f.has("dates")) for (JsonElement d : f.getAsJsonArray("dates")) dates.add(d.getAsString());
            long next = Long.MAX_VALUE;
            for (String d : dates) {
                long t = ymd.parse(d).getTime();
                if (t >= today && t < next) next = t;
            }
            if (next == Long.MAX_VALUE) continue;
            f.addProperty("next", next);
            f.addProperty("nextText", ymd.format(new Date(next)));
            list.add(f);
        }
        list.sort((a, b) -> Long.compare(a.get("next").getAsLong(), b.get("next").getAsLong()));
        return list;
    }

    static JsonObject byId(Integer id) throws Exception {
        for (JsonObject f : upcoming()) if (id != null && f.get("id").getAsInt() == id) return f;
        return null;
    }

    static Map<String, Object> festival(StandInServer.Req req, JsonObject f) throws Exception {
        Map<String, Object> d = new LinkedHashMap<>();
        JsonObject off = off(f);
        d.put("date", f.get("next").getAsLong());
        d.put("name", str(f, "name"));
        d.put("icon", img(req, f, "icon"));
        d.put("leftDay", leftDay(f.get("next").getAsLong()));
        d.put("banner", img(req, f, "banner"));
        d.put("bgimg", img(req, f, "bg"));
        d.put("containLunar", f.has("lunar"));
        d.put("id", f.get("id").getAsInt());
        d.put("type", f.get("type").getAsInt());
        d.put("desc", str(f, "intro"));
        d.put("holidayBeginDate", off == null ? "" : off.getAsJsonArray("off").get(0).getAsString());
        d.put("holidayText", holidayText(f));
        return d;
    }

    /** Date, weekday and lunar texts of the festival's next date. */
    static Map<String, Object> texts(JsonObject f) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(f.get("next").getAsLong());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dateText", (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日");
        d.put("weekText", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        d.put("lunarChineseText", f.has("lunar") ? str(f, "lunar") : "");
        return d;
    }

    /** The holiday whose days off hold the festival's next date, or null. */
    static JsonObject off(JsonObject f) throws Exception {
        for (JsonElement e : StandInServer.readData("calendar_holidays.json").getAsJsonArray())
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("off"))
                if (d.getAsString().equals(f.get("nextText").getAsString())) return e.getAsJsonObject();
        return null;
    }

    static String holidayText(JsonObject f) throws Exception {
        JsonObject off = off(f);
        return off == null ? "" : "放假" + off.getAsJsonArray("off").size() + "天";
    }

    static List<Object> holidays(StandInServer.Req req) throws Exception {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        List<Object> holidays = new ArrayList<>();
        for (JsonElement e : StandInServer.readData("calendar_holidays.json").getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            String days = "放假" + h.getAsJsonArray("off").size() + "天";
            List<Object> list = new ArrayList<>();
            for (String kind : new String[]{"off", "work"})
                for (JsonElement d : h.getAsJsonArray(kind)) {
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("holidayId", h.get("holidayId").getAsInt());
                    day.put("date", d.getAsString());
                    day.put("status", "off".equals(kind) ? 1 : 2);
                    day.put("name", "off".equals(kind) ? h.get("name").getAsString() : "上班");
                    day.put("icon", req.host() + "festival_img/holiday_" + h.get("holidayId").getAsInt() + ".png");
                    day.put("daysDesc", days);
                    list.add(day);
                }
            long left = Math.round((ymd.parse(h.get("date").getAsString()).getTime() - today()) / (double) DAY);
            Map<String, Object> holiday = new LinkedHashMap<>();
            holiday.put("holidayId", h.get("holidayId").getAsInt());
            holiday.put("date", h.get("date").getAsString());
            holiday.put("status", 1);
            holiday.put("name", h.get("name").getAsString());
            holiday.put("icon", req.host() + "festival_img/holiday_" + h.get("holidayId").getAsInt() + ".png");
            holiday.put("desc", left < 0 ? -left + "天前" : left == 0 ? "今天" : left + "天后");
            holiday.put("holidayCalendarList", list);
            holidays.add(holiday);
        }
        return holidays;
    }

    static String leftDay(long date) {
        long left = Math.round((date - today()) / (double) DAY);
        return left == 0 ? "今天" : left + "天后";
    }

    static String img(StandInServer.Req req, JsonObject f, String kind) {
        return req.host() + "festival_img/" + f.get("id").getAsInt() + "_" + kind + ".png";
    }

    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The strategy entry's `to` value whose `from` value is the given one, or null. */
    static String strategy(String value, String from, String to) throws Exception {
        for (JsonElement e : data().getAsJsonArray("strategies"))
            if (e.getAsJsonObject().get(from).getAsString().equals(value)) return e.getAsJsonObject().get(to).getAsString();
        return null;
    }

    static Integer type(StandInServer.Req req) throws Exception {
        Integer type = HomeHandlers.intOf(req.str("type"));
        for (JsonElement e : data().getAsJsonArray("types"))
            if (type != null && e.getAsJsonObject().get("id").getAsInt() == type) return type;
        return null;
    }

    /** The festivals of this type chosen for reminders (all Chinese festivals until the user chooses). */
    static Set<Integer> chosen(Settings s, int type) {
        return s.chosen.computeIfAbsent(type, t -> {
            Set<Integer> ids = Collections.synchronizedSet(new HashSet<>());
            try {
                if (t == 1) for (JsonElement e : data().getAsJsonArray("festivals"))
                    if (e.getAsJsonObject().get("type").getAsInt() == 1) ids.add(e.getAsJsonObject().get("id").getAsInt());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return ids;
        });
    }

    static Settings settings(StandInServer.Req req) {
        Accounts.Account a = Accounts.user(req);
        String key = a != null ? a.id : HomeHandlers.empty(req.str("uid")) ? "guest" : req.str("uid");
        return BY_USER.computeIfAbsent(key, k -> new Settings());
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
