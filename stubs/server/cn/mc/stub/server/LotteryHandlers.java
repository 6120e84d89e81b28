package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lottery draws (data/lottery.json: categories, their draws newest first, each draw's prizes): the
 * latest draw of each category, a category's draws, one draw with its prize table, the category
 * list; the home card (tabId 11: the latest draw of each category the user chose for the card).
 * Kept per user (signed-in user id, else device uid): reminder on/off, ring and the categories to
 * remind of, each save storing the whole set it sends; the card's choice is the home card setting
 * (index/updateTabdataSetting).
 */
public class LotteryHandlers {

    static class Settings {
        int status;
        String ring = "custom1", lottery = "1,2";
    }

    static final Map<String, Settings> BY_USER = new ConcurrentHashMap<>();
    static final String DEFAULT_SHOW = "1,2,3";

    static void register() {
        on("lotteryQuery/listLastResult", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement c : categories()) list.add(row(c.getAsJsonObject(), latest(c.getAsJsonObject())));
            return ok(listBeans(list));
        });
        on("lotteryQuery/listSingleLotteryResult", req -> {
            JsonObject c = category(HomeHandlers.intOf(req.str("lotteryCategoryId")));
            if (c == null) return fail(1, "彩种不存在");
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("name", c.get("name").getAsString());
            category.put("linkUrl", req.host() + "page/lottery_play_" + c.get("id").getAsInt());
            List<Object> list = new ArrayList<>();
            for (JsonElement d : c.getAsJsonArray("draws")) list.add(row(c, d.getAsJsonObject()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lotteryCategory", category);
            data.put("list", list);
            return ok(data);
        });
        on("lotteryQuery/singleLotteryResult", req -> {
            Integer id = HomeHandlers.intOf(req.str("id"));
            for (JsonElement c : categories())
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("draws")) {
                    JsonObject draw = d.getAsJsonObject();
                    if (id == null || draw.get("id").getAsInt() != id) continue;
                    Map<String, Object> result = row(c.getAsJsonObject(), draw);
                    result.put("totalmoney", draw.get("totalmoney").getAsString());
                    result.put("saleamount", draw.get("saleamount").getAsString());
                    List<Object> prizes = new ArrayList<>();
                    for (JsonElement p : draw.getAsJsonArray("prizes")) {
                        Map<String, Object> prize = new LinkedHashMap<>();
                        prize.put("prizename", p.getAsJsonArray().get(0).getAsString());
                        prize.put("num", p.getAsJsonArray().get(1).getAsString());
                        prize.put("singlebonus", p.getAsJsonArray().get(2).getAsString());
                        prizes.add(prize);
                    }
                    result.put("prizes", prizes);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("result", result);
                    return ok(data);
                }
            return fail(1, "开奖结果不存在");
        });
        on("lotteryQuery/listLotteryInfo", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : categories()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("isSelected", false);
                m.put("lotteryCategoryId", e.getAsJsonObject().get("id").getAsInt());
                m.put("name", e.getAsJsonObject().get("name").getAsString());
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        });
        on("lotteryQuery/set/get", req -> {
            Settings s = settings(req);
            Accounts.Account a = Accounts.user(req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", a == null ? 0 : HomeHandlers.intOf(a.id));
            data.put("lotteryShow", show(req));
            data.put("ring", s.ring);
            data.put("status", s.status);
            data.put("lottery", s.lottery);
            data.put("lotteryCount", HomeHandlers.empty(s.lottery) ? 0 : s.lottery.split(",").length);
            return ok(data);
        });
        on("lotteryQuery/set/save", req -> {
            String status = req.str("status"), lottery = req.str("lottery"), show = req.str("lotteryShow");
            if (status == null || !status.matches("[01]")) return fail(1, "状态有误");
            if (!ids(lottery) || !ids(show)) return fail(1, "彩种有误");
            Settings s = settings(req);
            s.status = Integer.parseInt(status);
            s.ring = req.str("ring");
            s.lottery = lottery;
            if (!HomeHandlers.empty(show)) HomeHandlers.cards(req).setting.put(11, show);
            return ok(null);
        });
        HomeHandlers.CARD_DATA.put(11, req -> {
            List<Object> card = new ArrayList<>();
            for (String id : show(req).split(",")) {
                JsonObject c = category(HomeHandlers.intOf(id));
                if (c != null) card.add(row(c, latest(c)));
            }
            return card;
        });
    }

    /** The categories chosen for the home card. */
    static String show(StandInServer.Req req) {
        String show = HomeHandlers.setting(req, 11);
        return show == null ? DEFAULT_SHOW : show;
    }

    /** Null, or known category ids joined by commas. */
    static boolean ids(String list) throws Exception {
        if (HomeHandlers.empty(list)) return true;
        for (String id : list.split(",")) if (category(HomeHandlers.intOf(id)) == null) return false;
        return true;
    }

    static Map<String, Object> row(JsonObject c, JsonObject draw) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", draw.get("id").getAsInt());
        m.put("lotteryCategoryId", c.get("id").getAsInt());
        m.put("name", c.get("name").getAsString());
        m.put("issueno", draw.get("issueno").getAsString());
        m.put("day", draw.get("day").getAsString());
        m.put("weekend", new SimpleDateFormat("EEEE", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd").parse(draw.get("day").getAsString())));
        m.put("number", draw.get("number").getAsString());
        m.put("refernumber", draw.get("refernumber").getAsString());
        return m;
    }

    static Map<String, Object> listBeans(List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("listBeans", list);
        return data;
    }

    static JsonObject latest(JsonObject c) {
        return c.getAsJsonArray("draws").get(0).getAsJsonObject();
    }

    static JsonArray categories() throws Exception {
        return StandInServer.readData("lottery.json").getAsJsonArray();
    }

    static JsonObject category(Integer id) throws Exception {
        if (id != null) for (JsonElement e : categories()) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static Settings settings(StandInServer.Req req) {
        Accounts.Account a = Accounts.user(req);
        String key = a != null ? a.id : HomeHandlers.empty(req.str("uid")) ? "guest" : req.str("uid");
        return BY_USER.computeIfAbsent(key, k -> new Settings());
    }
}
