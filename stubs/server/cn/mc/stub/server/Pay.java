package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Service packages bought with WeChat Pay. Orders are created unpaid and nothing here can pay
 * them, so the balance (paid orders only) stays 0.
 */
public class Pay {

    public static class Order {
        public String id, userId, setMealType;
        public int count;
        public boolean paid;
        public long createTime;
    }

    public static final List<Order> ORDERS = new ArrayList<>();

    static void register() {
        Accounts.onUser("recharge/wxCreateOrder", (req, a) -> {
            JsonObject pack = null;
            for (JsonElement e : StandInServer.readData("packages.json").getAsJsonArray())
                if (e.getAsJsonObject().get("type").getAsString().equals(req.str("setMealType"))) pack = e.getAsJsonObject();
            if (pack == null) return fail(1, "套餐不存在");
            Order o = new Order();
            o.id = UUID.randomUUID().toString().replace("-", "");
            o.userId = a.id;
            o.setMealType = req.str("setMealType");
            o.count = pack.get("count").getAsInt();
            o.createTime = System.currentTimeMillis();
            synchronized (ORDERS) {
                ORDERS.add(o);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            // The stub leaves appid, partnerid and sign empty and uses its own order id as the
            // prepay id, whereas the WeChat Pay SDK needs the merchant's app id, partner id, a
            // prepay id issued by WeChat and a server-made signature, so no real payment can start
            // from these values.
            m.put("appid", "");
            m.put("partnerid", "");
            m.put("prepayid", o.id);
            m.put("noncestr", o.id.substring(0, 16));
            m.put("timestamp", String.valueOf(o.createTime / 1000));
            m.put("page", "Sign=WXPay");
            m.put("sign", "");
            return ok(m);
        });
        Accounts.onUser("rechargeInfo/showAccount", (req, a) -> {
            int total = 0;
            synchronized (ORDERS) {
                for (Order o : ORDERS) if (o.paid && o.userId.equals(a.id)) total += o.count;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("userId", a.id);
            m.put("totalNum", String.valueOf(total));
            m.put("useNum", "0");
            m.put("headPicUrl", a.headPicUrl);
            m.put("nickName", a.nickName);
            return ok(m);
        });
    }

    public static List<Order> orders(String userId) {
        List<Order> list = new ArrayList<>();
        synchronized (ORDERS) {
            for (Order o : ORDERS) if (o.userId.equals(userId)) list.add(o);
        }
        return list;
    }
}
