package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.elrolia.basic.dialog.picker.utils.LunarCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reminders (EventApi): important events, birthdays/anniversaries and medicine kept per user (or
 * per device uid when signed out) with every field as sent; lists, details, switches, deletes;
 * the reminder log, filled when an occurrence falls due by this server's clock; preset names,
 * blessings and the service package list. Status 0 is on, 1 off, 2 ended. Lunar dates follow
 * the app's lunar table (LunarCalendar); leap months are skipped.
 */
public class EventHandlers {

    /** One user's reminders and log. */
    public static class Box {
        public final List<JsonObject> events = new ArrayList<>();
        public final List<JsonObject> logs = new ArrayList<>();
        public long scanned = System.currentTimeMillis();
    }

    public static final Map<String, Box> BOXES = new ConcurrentHashMap<>();
    static final AtomicInteger IDS = new AtomicInteger(1000), LOG_IDS = new AtomicInteger(1);
    static final long DAY = 24 * 3600_000L;
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    static void register() {
        on("event/save", req -> save(req, 0));
        on("event/birthday/save", req -> save(req, 1));
        on("event/medicine/save", req -> save(req, 2));
        on("event/listview", req -> list(req, 0));
        on("event/birthday/list", req -> list(req, 1));
        on("event/medicine/list", req -> list(req, 2));
        for (String p : new String[]{"event/detail", "event/birthday/detail", "event/medicine/detail"})
            on(p, req -> {
                JsonObject e = find(req);
                return e == null ? fail(1, "该提醒已被删除") : ok(detail(e, req));
            });
        on("event/status", req -> {
            JsonObject e = find(req);
            if (e == null) return fail(1, "该提醒已被删除");
            if (e.get("status").getAsInt() == 2) return fail(1, "该提醒已结束");
            e.addProperty("status", "0".equals(req.str("status")) ? 0 : 1);
            return ok(null);
        });
        on("event/delete", req -> {
            JsonObject e = find(req);
            if (e == null) return fail(1, "该提醒已被删除");
            synchronized (box(req)) {
                box(req).events.remove(e);
            }
            return ok(null);
        });
        on("event/delAllForClosed", req -> {
            Box b = box(req);
            synchronized (b) {
                b.events.removeIf(e -> category(e) == 0 && next(e, System.currentTimeMillis()) < 0);
            }
            return ok(null);
        });
        HomeHandlers.CARD_DATA.put(4, req -> card(req, 4, 0));
        HomeHandlers.CARD_DATA.put(3, req -> card(req, 3, 1));
        HomeHandlers.CARD_DATA.put(14, req -> card(req, 14, 2));
        on("event/getPresetNames", req -> {
            String type = req.str("type");
            JsonElement names = StandInServer.readData("event_presets.json").getAsJsonObject().get(type == null ? "1" : type);
            return names == null ? fail(1, "类型不存在") : ok(names);
        });
        Accounts.onUser("blessingsText/findAll", (req, a) -> ok(StandInServer.readData("event_blessings.json")));
        on("rechargeInfo/setMealTypeListAndroid", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : StandInServer.readData("packages.json").getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject(), g = new JsonObject();
                g.add("leftDesc", o.get("leftDesc"));
                g.add("rightDesc", o.get("rightDesc"));
                g.add("type", o.get("type"));
                out.add(g);
            }
            return ok(out);
        });
        on("notice/log/count", req -> {
            Box b = scan(req);
            long seen = num(req.str("id"));
            int count = 0, max = 0;
            synchronized (b) {
                for (JsonObject l : b.logs) {
                    int id = l.get("id").getAsInt();
                    if (id > seen) count++;
                    max = Math.max(max, id);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", String.valueOf(count));
            m.put("maxid", String.valueOf(max));
            return ok(m);
        });
        on("notice/log/newestLogs", req -> logs(req, Long.MAX_VALUE));
        on("notice/log/list", req -> logs(req, num(req.str("id"))));
        on("notice/log/delete", req -> {
            Box b = box(req);
            synchronized (b) {
                return b.logs.removeIf(l -> l.get("id").getAsString().equals(req.str("id"))) ? ok(null) : fail(1, "记录不存在");
            }
        });
        on("notice/log/deleteall", req -> {
            Box b = box(req);
            synchronized (b) {
                b.logs.clear();
            }
            return ok(null);
        });
        on("event/handle", req -> {
            JsonObject l = log(req, req.str("logId"));
            if (l == null) return fail(1, "该提醒已被删除");
            boolean done = l.get("checkFlag").getAsBoolean();
            l.addProperty("checkFlag", !done);
            l.addProperty("text4", done ? "已标记为已办理" : "已取消办理标记");
            return ok(java.util.Collections.singletonMap("remindText", l.get("text4").getAsString()));
        });
        on("notice/log/minuteNoticeAdd", req -> {
            JsonObject l = log(req, req.str("logId"));
            if (l == null) return fail(1, "该提醒已被删除");
            long minutes = num(req.str("amount"));
            if (minutes <= 0) return fail(1, "请选择提醒时间");
            long at = System.currentTimeMillis() + minutes * 60_000L;
            l.addProperty("minuteNoticeFlag", false);
            l.addProperty("snoozeAt", at);
            l.addProperty("text4", "将于" + format(at, "HH:mm") + "再次提醒");
            return ok(java.util.Collections.singletonMap("remindText", l.get("text4").getAsString()));
        });
    }

    /** The signed-in user's box, else the device's. */
    public static Box box(StandInServer.Req req) {
        Accounts.Account a = Accounts.user(req);
        String uid = req.str("uid");
        String key = a != null ? a.id : "uid:" + (uid == null ? "" : uid);
        return BOXES.computeIfAbsent(key, k -> new Box());
    }

    static int category(JsonObject e) {
        return e.get("category").getAsInt();
    }

    static long num(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject e, String name) {
        JsonElement v = e.get(name);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? 0 : (int) num(v.getAsString());
    }

    static String s(JsonObject e, String name) {
        JsonElement v = e.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(ms);
    }

    static long parseTime(String text) {
        if (text.matches("-?\\d{9,}")) return Long.parseLong(text);
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(text).getTime();
            } catch (java.text.ParseException ignored) {
            }
        return Long.MIN_VALUE;
    }

    static Object save(StandInServer.Req req, int category) {
        JsonObject in = req.json();
        String introduce = s(in, "introduce").trim();
        if (introduce.isEmpty()) return fail(1, "请输入名称");
        long begin = parseTime(s(in, "beginTime"));
        if (begin == Long.MIN_VALUE) return fail(1, "开始时间格式不正确");
        Box b = box(req);
        JsonObject e = new JsonObject();
        for (Map.Entry<String, JsonElement> f : in.entrySet())
            if (!f.getKey().matches("token|deviceToken|idfa|uid|system|platformType|network|osversion|model|version"))
                e.add(f.getKey(), f.getValue());
        e.addProperty("introduce", introduce);
        e.addProperty("beginTime", String.valueOf(begin));
        e.addProperty("category", category);
        int id = i(in, "eventId");
        synchronized (b) {
            JsonObject old = id == 0 ? null : find(b, id);
            if (id != 0 && old == null) return fail(1, "该提醒已被删除");
            if (old != null) b.events.remove(old);
            else id = IDS.incrementAndGet();
            e.addProperty("id", id);
            e.addProperty("status", old == null ? 0 : Math.min(old.get("status").getAsInt(), 1));
            if (next(e, System.currentTimeMillis()) < 0) e.addProperty("status", 2);
            b.events.add(e);
        }
        return ok(java.util.Collections.singletonMap("id", id));
    }

    static JsonObject find(Box b, int id) {
        for (JsonObject e : b.events) if (e.get("id").getAsInt() == id) return e;
        return null;
    }

    static JsonObject find(StandInServer.Req req) {
        Box b = box(req);
        synchronized (b) {
            return find(b, (int) num(req.str("eventId")));
        }
    }

    static Object list(StandInServer.Req req, int category) {
        boolean ended = "1".equals(req.str("viewType"));
        List<JsonObject> rows = rows(scan(req), category, ended);
        int page = (int) Math.max(1, num(req.str("page"))), size = (int) Math.max(1, num(req.str("pageSzie")));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        JsonArray out = new JsonArray();
        for (JsonObject r : rows.subList(from, to)) out.add(r);
        JsonObject data = new JsonObject();
        data.addProperty("has", to < rows.size() ? 1 : 0);
        data.add("rows", out);
        return ok(data);
    }

    /** The rows of one category, ended ones latest first, the others next occurrence first. */
    static List<JsonObject> rows(Box b, int category, boolean ended) {
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (b) {
            for (JsonObject e : b.events) {
                if (category(e) != category) continue;
                long next = next(e, now);
                if (next < 0) e.addProperty("status", 2);
                if (ended == (next < 0)) rows.add(row(e, next, now));
            }
        }
        rows.sort((x, y) -> ended ? Long.compare(num(s(y, "beginTime")), num(s(x, "beginTime")))
                : Long.compare(x.get("nextTime").getAsLong(), y.get("nextTime").getAsLong()));
        return rows;
    }

    /** A home event card's rows (tabId 4 important, 3 birthdays, 14 medicine): upcoming first, as many as its row count. */
    static Object card(StandInServer.Req req, int tabId, int category) throws Exception {
        List<JsonObject> rows = rows(scan(req), category, false);
        JsonArray out = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(rows.size(), (int) Math.max(0, num(HomeHandlers.num(req, tabId)))))) {
            JsonObject c = new JsonObject();
            for (String f : new String[]{"id", "type", "introduce", "noticeTimeText", "intervalDay", "intervalTime", "icon", "iconBase64", "age", "lunar", "ignoreYear"})
                if (r.has(f)) c.add(f, r.get(f));
            out.add(c);
        }
        return out;
    }

    static JsonObject row(JsonObject e, long next, long now) {
        JsonObject r = e.deepCopy();
        long at = next < 0 ? num(s(e, "beginTime")) : next;
        r.addProperty("nextTime", at);
        r.addProperty("enable", e.get("status").getAsInt() == 0);
        r.addProperty("repetitiveModeType", String.valueOf(i(e, "repetitiveModeType")));
        r.addProperty("noticeTimeText", format(at, "yyyy年M月d日 HH:mm ") + WEEK[day(at).get(Calendar.DAY_OF_WEEK) - 1]);
        long days = (startOfDay(at) - startOfDay(now)) / DAY;
        r.addProperty("intervalDay", next < 0 ? 0 : days);
        r.addProperty("intervalTime", next < 0 ? 0 : Math.max(0, (at - now) / 60_000L));
        if (category(e) == 1) {
            r.addProperty("type", i(e, "type"));
            r.addProperty("age", day(at).get(Calendar.YEAR) - day(num(s(e, "beginTime"))).get(Calendar.YEAR));
            r.addProperty("title", format(num(s(e, "beginTime")), "M月d日"));
        } else if (category(e) == 2) {
            r.addProperty("title", medicineText(e).replace("|", " "));
        }
        return r;
    }

    static JsonObject detail(JsonObject e, StandInServer.Req req) {
        long now = System.currentTimeMillis(), begin = num(s(e, "beginTime")), next = next(e, now);
        JsonObject d = row(e, next, now);
        d.addProperty("repetitiveModeType", i(e, "repetitiveModeType"));
        long at = next < 0 ? begin : next;
        d.addProperty("timeText", category(e) == 2 ? medicineText(e) : format(at, "yyyy年M月d日 HH:mm ") + WEEK[day(at).get(Calendar.DAY_OF_WEEK) - 1]);
        if (category(e) == 1) {
            Calendar c = day(begin);
            d.addProperty("zodiac", "鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt(Math.floorMod(c.get(Calendar.YEAR) - 4, 12)) + "");
            d.addProperty("constellation", constellation(c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            d.addProperty("originYear", String.valueOf(c.get(Calendar.YEAR)));
            d.addProperty("qrCode", req.host() + "page/share?eventId=" + e.get("id").getAsInt());
            d.addProperty("birthdayType", i(e, "lunar") == 1 ? 2 : 1);
            String solar = format(at, "yyyy年M月d日 ") + WEEK[day(at).get(Calendar.DAY_OF_WEEK) - 1];
            String lunar = format(at, "yyyy年M月d日 ") + lunarText(day(at)) + " " + WEEK[day(at).get(Calendar.DAY_OF_WEEK) - 1];
            d.addProperty("timeText", "true".equals(s(e, "isDoubleBirthday")) ? solar + "|" + lunar : i(e, "lunar") == 1 || i(e, "type") == 2 ? lunar : solar);
        }
        return d;
    }

    static String constellation(int month, int day) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return names[day < starts[month - 1] ? month - 1 : month];
    }

    static String medicineText(JsonObject e) {
        String times = s(e, "remindTimes");
        if (times.startsWith("1_")) return "每隔" + (num(s(e, "remindCounts").replaceFirst("^\\d+:", "")) ) + "分钟 " + times.substring(2);
        return times.replaceFirst("^0_", "").replace(",", "|");
    }

    static Calendar day(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c;
    }

    static long startOfDay(long ms) {
        Calendar c = day(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Minutes of the day at which the event falls on each matching day. */
    static List<Integer> clock(JsonObject e) {
        List<Integer> out = new ArrayList<>();
        String times = s(e, "remindTimes");
        if (category(e) == 2 && times.startsWith("0_")) {
            for (String t : times.substring(2).split(",")) {
                String[] hm = t.trim().split(":");
                out.add(Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]));
            }
        } else if (category(e) == 2 && times.startsWith("1_")) {
            String[] range = times.substring(2).split("-");
            int step = (int) Math.max(1, num(s(e, "remindCounts").replaceFirst("^\\d+:", "")));
            int from = minutes(range[0]), to = minutes(range[1]);
            for (int m = from; m <= to; m += step) out.add(m);
        } else {
            Calendar c = day(num(s(e, "beginTime")));
            out.add(c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
        }
        return out;
    }

    static int minutes(String hm) {
        String[] p = hm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** The first occurrence after the given time, or -1 when the event has none. */
    public static long next(JsonObject e, long after) {
        long begin = num(s(e, "beginTime"));
        int mode = i(e, "repetitiveModeType"), frequency = i(e, "frequency"), per = Math.max(1, i(e, "per"));
        if (category(e) == 0 && mode == 0) return begin > after ? begin : -1;
        if (category(e) == 0 && mode == 7 && (frequency == 1 || frequency == 2)) {
            long step = per * (frequency == 1 ? 60_000L : 3600_000L);
            return begin > after ? begin : begin + ((after - begin) / step + 1) * step;
        }
        List<Integer> clock = clock(e);
        long first = Math.max(startOfDay(begin), startOfDay(after));
        for (int n = 0; n < 3700; n++) {
            long d = first + n * DAY;
            Calendar c = day(d + 12 * 3600_000L);
            if (!matches(e, day(begin), c)) continue;
            for (int m : clock) {
                Calendar t = day(startOfDay(c.getTimeInMillis()));
                t.set(Calendar.HOUR_OF_DAY, m / 60);
                t.set(Calendar.MINUTE, m % 60);
                long at = t.getTimeInMillis();
                if (at > after && at >= begin) return at;
            }
        }
        return -1;
    }

    /** {lunar month, day, 1 for a leap month} of a solar day, by the app's own lunar table. */
    static int[] lunar(Calendar c) {
        int[] l = LunarCalendar.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return new int[]{l[1], l[2], l[3]};
    }

    /** "腊月廿三" for a solar day. */
    static String lunarText(Calendar c) {
        int[] l = lunar(c);
        String[] tens = {"初", "十", "廿", "三"}, ones = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String dayText = l[1] == 10 ? "初十" : l[1] == 20 ? "二十" : l[1] == 30 ? "三十" : tens[l[1] / 10] + ones[l[1] % 10];
        return (l[2] == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(l[0] - 1) + "月" + dayText;
    }

    static boolean matches(JsonObject e, Calendar b, Calendar c) {
        int mode = i(e, "repetitiveModeType"), frequency = i(e, "frequency");
        if (i(e, "lunar") == 1 && (category(e) == 1 || mode == 4 || mode == 6 || (mode == 7 && frequency >= 5))) {
            int[] lb = lunar(b), lc = lunar(c);
            if (lc[2] == 1) return false;
            if (category(e) == 1 || mode == 6) return lc[0] == lb[0] && lc[1] == lb[1];
            if (mode == 4) return lc[1] == lb[1];
            for (String item : s(e, "times").split(",(?=\\d+-)")) {
                int dash = item.indexOf('-');
                if (frequency == 6 && (dash < 0 || Integer.parseInt(item.substring(0, dash)) != lc[0])) continue;
                String[] kv = item.substring(dash + 1).split(":");
                for (String d : (kv.length > 1 ? kv[1] : "").split("[,_]"))
                    if (kv[0].equals("0") && d.trim().equals(String.valueOf(lc[1]))) return true;
            }
            return false;
        }
        int dow = c.get(Calendar.DAY_OF_WEEK), dom = c.get(Calendar.DAY_OF_MONTH), month = c.get(Calendar.MONTH) + 1;
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean workday = dow != Calendar.SATURDAY && dow != Calendar.SUNDAY;
        long days = (startOfDay(c.getTimeInMillis()) - startOfDay(b.getTimeInMillis()) + DAY / 2) / DAY;
        int months = (c.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + month - 1 - b.get(Calendar.MONTH);
        int per = Math.max(1, i(e, "per"));
        if (category(e) == 1) return month == b.get(Calendar.MONTH) + 1 && dom == Math.min(b.get(Calendar.DAY_OF_MONTH), last);
        if (category(e) == 2) {
            if (i(e, "frequency") == 4) return weekdays(s(e, "times")).contains(dow) && (days / 7) % per == 0;
            return days % per == 0;
        }
        switch (i(e, "repetitiveModeType")) {
            case 1: return true;
            case 2: return dow == b.get(Calendar.DAY_OF_WEEK);
            case 3: return dow == b.get(Calendar.DAY_OF_WEEK) && (days / 7) % 2 == 0;
            case 4: return dom == b.get(Calendar.DAY_OF_MONTH);
            case 5: return dow == b.get(Calendar.DAY_OF_WEEK) && (dom - 1) / 7 == (b.get(Calendar.DAY_OF_MONTH) - 1) / 7;
            case 6: return month == b.get(Calendar.MONTH) + 1 && dom == b.get(Calendar.DAY_OF_MONTH);
            case 7: return custom(e, c, per, days, months);
            case 8: case 10: return workday;
            case 9: case 11: return !workday;
            case 12: return dom == last;
            case 13: return workday && dom <= 3 && (dom == 1 || dow == Calendar.MONDAY);
            case 14: return workday && (dom == last || (dow == Calendar.FRIDAY && dom >= last - 2));
            default: return false;
        }
    }

    static List<Integer> weekdays(String times) {
        List<Integer> out = new ArrayList<>();
        for (String t : times.split(",")) if (t.trim().matches("\\d+")) out.add(Integer.parseInt(t.trim()));
        return out;
    }

    /** Custom rules as RepeatCalcUtil writes them: "2,4", "0:1,15", "1:2,3", "3-0:1_15,5-1:2,3". */
    static boolean custom(JsonObject e, Calendar c, int per, long days, int months) {
        String times = s(e, "times");
        int dow = c.get(Calendar.DAY_OF_WEEK), dom = c.get(Calendar.DAY_OF_MONTH), month = c.get(Calendar.MONTH) + 1;
        switch (i(e, "frequency")) {
            case 3: return days % per == 0;
            case 4: return weekdays(times).contains(dow) && (days / 7) % per == 0;
            case 5: return months % per == 0 && inMonth(times, c, ",");
            case 6:
                if ((months / 12) % per != 0) return false;
                for (String item : times.split(",(?=\\d+-)")) {
                    int dash = item.indexOf('-');
                    if (dash > 0 && Integer.parseInt(item.substring(0, dash)) == month && inMonth(item.substring(dash + 1), c, "_"))
                        return true;
                }
                return false;
            default: return false;
        }
    }

    static boolean inMonth(String rule, Calendar c, String separator) {
        String[] kv = rule.split(":");
        if (kv.length < 2) return false;
        int dow = c.get(Calendar.DAY_OF_WEEK), dom = c.get(Calendar.DAY_OF_MONTH), last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if ("1".equals(kv[0])) {
            String[] ww = kv[1].split(",");
            int nth = Integer.parseInt(ww[0].trim());
            return dow == Integer.parseInt(ww[1].trim()) && (nth == 5 ? dom + 7 > last : (dom - 1) / 7 + 1 == nth);
        }
        for (String d : kv[1].split(separator)) if (d.trim().matches("\\d+") && Integer.parseInt(d.trim()) == dom) return true;
        return false;
    }

    /** Appends a log record for every occurrence (and snooze) that fell due since the last scan. */
    static Box scan(StandInServer.Req req) {
        Box b = box(req);
        long now = System.currentTimeMillis();
        synchronized (b) {
            for (JsonObject e : b.events) {
                if (e.get("status").getAsInt() == 1) continue;
                long at = b.scanned;
                for (int n = 0; n < 50 && (at = next(e, at)) > 0 && at <= now; n++) b.logs.add(logRecord(e, at));
            }
            for (JsonObject l : new ArrayList<>(b.logs)) {
                JsonElement snooze = l.remove("snoozeAt");
                if (snooze == null) continue;
                if (snooze.getAsLong() > now) l.add("snoozeAt", snooze);
                else b.logs.add(logRecord(find(b, l.get("eventId").getAsInt()) == null ? l : find(b, l.get("eventId").getAsInt()), snooze.getAsLong()));
            }
            b.scanned = now;
        }
        return b;
    }

    static JsonObject logRecord(JsonObject e, long at) {
        JsonObject l = new JsonObject();
        int category = e.has("category") ? category(e) : 0, kind = category == 1 ? (i(e, "type") == 2 ? 2 : 1) : category == 2 ? 18 : 0;
        l.addProperty("id", LOG_IDS.getAndIncrement());
        l.addProperty("eventId", e.has("category") ? e.get("id").getAsInt() : i(e, "eventId"));
        l.addProperty("type", kind);
        l.addProperty("logType", kind == 1 ? 3 : kind == 2 ? 1 : kind == 18 ? 2 : 0);
        l.addProperty("typeName", kind == 1 ? "生日" : kind == 2 ? "纪念日" : kind == 18 ? "用药" : "重要事件");
        l.addProperty("eventTime", at);
        l.addProperty("noticeTime", at);
        l.addProperty("time", format(at, "yyyy-MM-dd"));
        l.addProperty("text1", e.has("text1") ? s(e, "text1") : s(e, "introduce"));
        l.addProperty("text4", format(at, "HH:mm") + " 提醒");
        l.addProperty("text5", "");
        l.addProperty("icon", s(e, "icon"));
        l.addProperty("iconBase64", s(e, "iconBase64"));
        l.addProperty("checkFlag", true);
        l.addProperty("minuteNoticeFlag", true);
        l.addProperty("notificationId", "n" + l.get("id").getAsInt());
        return l;
    }

    static JsonObject log(StandInServer.Req req, String id) {
        Box b = box(req);
        synchronized (b) {
            for (JsonObject l : b.logs) if (l.get("id").getAsString().equals(id)) return l;
        }
        return null;
    }

    /** A page of the log before the given id, oldest first, as the message list shows it. */
    static Object logs(StandInServer.Req req, long before) {
        Box b = scan(req);
        if (before <= 0) before = Long.MAX_VALUE;
        int size = (int) Math.max(1, num(req.str("pageSize")));
        List<JsonObject> older = new ArrayList<>();
        synchronized (b) {
            for (JsonObject l : b.logs) if (l.get("id").getAsLong() < before) older.add(l.deepCopy());
        }
        older.sort((x, y) -> Long.compare(x.get("id").getAsLong(), y.get("id").getAsLong()));
        List<JsonObject> page = older.subList(Math.max(0, older.size() - size), older.size());
        JsonArray records = new JsonArray();
        for (JsonObject l : page) {
            l.remove("snoozeAt");
            records.add(l);
        }
        JsonObject data = new JsonObject();
        data.addProperty("has", older.size() > page.size() ? 1 : 0);
        data.add("records", records);
        return ok(data);
    }
}
