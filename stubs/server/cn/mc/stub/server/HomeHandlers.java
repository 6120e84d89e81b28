package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Home feed (index/*: the card list, each card's data, row count and lottery settings), the card
 * manager (tab/*: list, add, sort, delete) and the calendar's holidays (holiday/list). Cards and
 * their order are kept per user (signed-in user id, else device uid). Other areas put their card's
 * data into {@link #CARD_DATA}.
 */
public class HomeHandlers {

    /** Data of the home card with this tabId for a request (the areas owning the cards add theirs). */
    public static final Map<Integer, StandInServer.Handler> CARD_DATA = new ConcurrentHashMap<>();

    static class Cards {
        final List<Integer> use = new ArrayList<>();
        final Map<Integer, String> num = new ConcurrentHashMap<>(), setting = new ConcurrentHashMap<>();
        final Set<Integer> seen = new HashSet<>();
    }

    static final Map<String, Cards> BY_USER = new ConcurrentHashMap<>();

    static void register() {
        on("index/tablist", req -> {
            Cards c = cards(req);
            Map<String, Object> all = new LinkedHashMap<>();
            synchronized (c) {
                for (int i = 0; i < c.use.size(); i++) {
                    JsonObject card = catalogue(c.use.get(i));
                    Map<String, Object> bean = bean(req, c, card.get("id").getAsInt());
                    bean.put("sort", String.valueOf(i));
                    if ("headlines".equals(card.get("field").getAsString())) bean.put("data", new ArrayList<>());
                    all.put(card.get("field").getAsString(), bean);
                }
            }
            return ok(all);
        });
        StandInServer.Handler tabData = req -> {
            Integer tabId = intOf(req.str("tabId"));
            JsonObject card = tabId == null ? null : catalogue(tabId);
            if (card == null) return fail(1, "无此卡片");
            Cards c = cards(req);
            Map<String, Object> bean = bean(req, c, tabId);
            StandInServer.Handler data = CARD_DATA.get(tabId);
            if (data != null) bean.put("data", data.handle(req));
            bean.put("sort", String.valueOf(c.use.indexOf(tabId)));
            return ok(Collections.singletonMap(card.get("field").getAsString(), bean));
        };
        on("index/tabdata", tabData);
        on("index/tabdata/v1_5", tabData);
        on("index/updateTabdataSetting", req -> {
            Integer tabId = intOf(req.str("tabId"));
            if (tabId == null || catalogue(tabId) == null) return fail(1, "无此卡片");
            Cards c = cards(req);
            if (!empty(req.str("num"))) c.num.put(tabId, req.str("num"));
            if (!empty(req.str("lotteryShow"))) c.setting.put(tabId, req.str("lotteryShow"));
            return ok(null);
        });
        on("tab/list", req -> {
            Cards c = cards(req);
            List<Object> use = new ArrayList<>(), notUse = new ArrayList<>(), newTab = new ArrayList<>();
            synchronized (c) {
                for (Integer id : c.use) use.add(item(catalogue(id)));
                for (JsonElement e : StandInServer.readData("home_cards.json").getAsJsonArray()) {
                    JsonObject card = e.getAsJsonObject();
                    int id = card.get("id").getAsInt();
                    if (c.use.contains(id)) continue;
                    notUse.add(item(card));
                    if (card.has("isNew") && !c.seen.contains(id)) newTab.add(item(card));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("use", use);
            data.put("notUse", notUse);
            data.put("newTab", newTab);
            return ok(data);
        });
        on("tab/save", req -> {
            Integer tabId = intOf(req.str("tabId")), sort = intOf(req.str("sort"));
            if (tabId == null || catalogue(tabId) == null) return fail(1, "无此卡片");
            Cards c = cards(req);
            synchronized (c) {
                if (c.use.contains(tabId)) return fail(1, "卡片已添加");
                c.use.add(sort == null ? c.use.size() : Math.max(0, Math.min(sort, c.use.size())), tabId);
                c.seen.add(tabId);
            }
            return ok(null);
        });
        on("tab/update/sort", req -> {
            Cards c = cards(req);
            JsonElement tabs = req.json().get("tabs");
            if (tabs == null || !tabs.isJsonArray()) return fail(1, "排序不能为空");
            Integer[] order = new Integer[tabs.getAsJsonArray().size()];
            for (JsonElement e : tabs.getAsJsonArray()) {
                Integer id = intOf(e.getAsJsonObject().get("tabId").getAsString()), sort = intOf(e.getAsJsonObject().get("sort").getAsString());
                if (id == null || sort == null || sort < 0 || sort >= order.length || order[sort] != null) return fail(1, "排序有误");
                order[sort] = id;
            }
            synchronized (c) {
                if (order.length != c.use.size() || !new HashSet<>(c.use).equals(new HashSet<>(Arrays.asList(order)))) return fail(1, "卡片列表已变化，请刷新");
                c.use.clear();
                c.use.addAll(Arrays.asList(order));
            }
            return ok(null);
        });
        on("tab/delete", req -> {
            Integer tabId = intOf(req.str("tabId"));
            Cards c = cards(req);
            synchronized (c) {
                if (tabId == null || !c.use.contains(tabId)) return fail(1, "卡片未添加");
                if (c.use.size() < 2) return fail(1, "至少保留一张卡片");
                c.use.remove(tabId);
            }
            return ok(null);
        });
        on("holiday/list", req -> {
            List<Object> holidays = new ArrayList<>();
            for (JsonElement e : StandInServer.readData("calendar_holidays.json").getAsJsonArray()) {
                JsonObject h = e.getAsJsonObject();
                String year = req.str("year");
                if (!empty(year) && !h.get("date").getAsString().startsWith(year)) continue;
                List<Object> days = new ArrayList<>();
                for (String kind : new String[]{"off", "work"})
                    for (JsonElement d : h.getAsJsonArray(kind)) {
                        Map<String, Object> day = new LinkedHashMap<>();
                        day.put("holidayId", h.get("holidayId").getAsInt());
                        day.put("date", d.getAsString());
                        day.put("status", "off".equals(kind) ? 1 : 2);
                        day.put("name", "off".equals(kind) ? h.get("name").getAsString() : "上班");
                        days.add(day);
                    }
                Map<String, Object> holiday = new LinkedHashMap<>();
                holiday.put("holidayId", h.get("holidayId").getAsInt());
                holiday.put("date", h.get("date").getAsString());
                holiday.put("status", 1);
                holiday.put("name", h.get("name").getAsString());
                holiday.put("desc", h.getAsJsonArray("off").size() + "天假期");
                holiday.put("holidayCalendarList", days);
                holidays.add(holiday);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("holiday", holidays);
            return ok(data);
        });
    }

    /** The row count the user chose for a card (its default until then). */
    public static String num(StandInServer.Req req, int tabId) throws Exception {
        String num = cards(req).num.get(tabId);
        return num != null ? num : catalogue(tabId).get("num").getAsString();
    }

    /** The card setting last saved through index/updateTabdataSetting (the lottery's choice), or null. */
    public static String setting(StandInServer.Req req, int tabId) {
        return cards(req).setting.get(tabId);
    }

    static Cards cards(StandInServer.Req req) {
        Accounts.Account a = Accounts.user(req);
        String key = a != null ? a.id : empty(req.str("uid")) ? "guest" : req.str("uid");
        return BY_USER.computeIfAbsent(key, k -> {
            Cards c = new Cards();
            try {
                for (JsonElement e : StandInServer.readData("home_cards.json").getAsJsonArray())
                    if (e.getAsJsonObject().get("use").getAsBoolean()) c.use.add(e.getAsJsonObject().get("id").getAsInt());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return c;
        });
    }

    static JsonObject catalogue(int id) throws Exception {
        for (JsonElement e : StandInServer.readData("home_cards.json").getAsJsonArray())
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static Map<String, Object> bean(StandInServer.Req req, Cards c, int tabId) throws Exception {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("tabId", tabId);
        bean.put("name", catalogue(tabId).get("name").getAsString());
        bean.put("num", num(req, tabId));
        return bean;
    }

    static Map<String, Object> item(JsonObject card) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", card.get("id").getAsInt());
        m.put("type", card.get("type").getAsInt());
        m.put("name", card.get("name").getAsString());
        m.put("introduce", card.get("introduce").getAsString());
        return m;
    }

    static Integer intOf(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
