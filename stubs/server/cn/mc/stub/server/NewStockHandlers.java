package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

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

/**
 * New stocks (data/newstock.json, each with its purchase day as days from today by this server's
 * clock): the list and the home card (tabId 13, as many rows as the card's count). Kept per user
 * (signed-in user id, else device uid): issue and purchase reminders (on/off, time, ring), each save
 * storing the whole set it sends. Each stock's info page is page/stockinfo_<code>.
 */
public class NewStockHandlers {

    static class Settings {
        int issueStatus, purchaseStatus;
        String issueRemindTime = "8:00", purchaseRemindTime = "9:00", issueRing = "custom1", purchaseRing = "custom2";
    }

    static final Map<String, Settings> BY_USER = new ConcurrentHashMap<>();

    static void register() {
        on("newStock/getStock", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", stocks(req, Integer.MAX_VALUE));
            return ok(data);
        });
        on("newStock/set/get", req -> {
            Settings s = settings(req);
            Accounts.Account a = Accounts.user(req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", a == null ? null : HomeHandlers.intOf(a.id));
            data.put("issueStatus", s.issueStatus);
            data.put("issueRemindTime", s.issueRemindTime);
            data.put("issueRing", s.issueRing);
            data.put("purchaseStatus", s.purchaseStatus);
            data.put("purchaseRemindTime", s.purchaseRemindTime);
            data.put("purchaseRing", s.purchaseRing);
            return ok(data);
        });
        on("newStock/set/save", req -> {
            String issueStatus = req.str("issueStatus"), purchaseStatus = req.str("purchaseStatus");
            String issueTime = req.str("issueRemindTime"), purchaseTime = req.str("purchaseRemindTime");
            for (String st : new String[]{issueStatus, purchaseStatus}) if (st == null || !st.matches("[01]")) return fail(1, "状态有误");
            for (String t : new String[]{issueTime, purchaseTime}) if (t != null && !time(t)) return fail(1, "提醒时间有误");
            Settings s = settings(req);
            s.issueStatus = Integer.parseInt(issueStatus);
            s.purchaseStatus = Integer.parseInt(purchaseStatus);
            s.issueRemindTime = issueTime;
            s.purchaseRemindTime = purchaseTime;
            s.issueRing = req.str("issueRing");
            s.purchaseRing = req.str("purchaseRing");
            return ok(null);
        });
        HomeHandlers.CARD_DATA.put(13, req -> {
            Integer n = HomeHandlers.intOf(HomeHandlers.num(req, 13));
            return stocks(req, n == null || n < 1 ? 3 : n);
        });
    }

    /** The stock info page (page/stockinfo_<code>): that stock's data. */
    static Object info(StandInServer.Req req, String code) throws Exception {
        for (JsonElement e : StandInServer.readData("newstock.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("stockCode").getAsString().equals(code)) continue;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, o.get("dayOffset").getAsInt());
            return Pages.page(req, o.get("stockName").getAsString() + " " + code,
                    "板块：" + new String[]{"", "沪市主板", "深市主板", "创业板"}[o.get("stockType").getAsInt()],
                    "申购价：" + o.get("purchasePrice").getAsString() + "元" + (o.get("estimate").getAsBoolean() ? "（预估）" : ""),
                    "申购上限：" + o.get("purchaseLimit").getAsString() + "万股",
                    "申购日：" + new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA).format(day.getTime()));
        }
        return Pages.page(req, "无此股票", code);
    }

    /** "H:mm" or "HH:mm" within a day. */
    static boolean time(String t) {
        if (!t.matches("\\d{1,2}:\\d{2}")) return false;
        String[] hm = t.split(":");
        return Integer.parseInt(hm[0]) < 24 && Integer.parseInt(hm[1]) < 60;
    }

    static List<Object> stocks(StandInServer.Req req, int rows) throws Exception {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : StandInServer.readData("newstock.json").getAsJsonArray()) {
            if (list.size() >= rows) break;
            JsonObject o = e.getAsJsonObject();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, o.get("dayOffset").getAsInt());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stockCode", o.get("stockCode").getAsString());
            m.put("stockName", o.get("stockName").getAsString());
            m.put("purchasePrice", o.get("purchasePrice").getAsString());
            m.put("purchaseLimit", o.get("purchaseLimit").getAsString());
            m.put("stockType", o.get("stockType").getAsInt());
            m.put("estimate", o.get("estimate").getAsBoolean());
            m.put("day", new SimpleDateFormat("MM-dd").format(day.getTime()));
            m.put("week", new SimpleDateFormat("EEEE", Locale.CHINA).format(day.getTime()));
            m.put("stockInfoUrl", req.host() + "page/stockinfo_" + o.get("stockCode").getAsString());
            list.add(m);
        }
        return list;
    }

    static Settings settings(StandInServer.Req req) {
        Accounts.Account a = Accounts.user(req);
        String key = a != null ? a.id : HomeHandlers.empty(req.str("uid")) ? "guest" : req.str("uid");
        return BY_USER.computeIfAbsent(key, k -> new Settings());
    }
}
