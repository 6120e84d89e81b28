/*
 * Keeps every account, token, SMS code, e-mail code and failure count in static in-memory maps, so
 * all of it is lost when the process ends. A code from sms is stored per mobile and checked by
 * checkSms; the route it guards removes it only after that route's checks pass. login gives the
 * account a new random token in BY_TOKEN, and onUser routes find the user only through that token.
 * Once a mobile has three wrong passwords, each loginByPassword try must carry a kaptcha, and each
 * such try removes the stored one.
 */
package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.LOG;
import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Accounts, sign-in and the user centre: SMS codes (written to the log), password sign-in with a
 * kaptcha after repeated failures, register, reset and change of password, user info, phone,
 * e-mail and third-party bindings, logout. Paths of LoginApi, PersonalApi, PersonalExitApi and
 * BasicApi.
 */
public class Accounts {

    /**
     * One user; the non-transient fields are the JSON the app reads as UserBean / LoginBean.user.
     * mobile and weixin/qq/weiboNickName are the sign-in phone and third-party accounts;
     * phoneName/bindPhone and wxNickName/bindWeixin the phone and WeChat that get reminders.
     */
    public static class Account {
        public String id, nickName, headPicUrl, mobile, token, area, personSign, phoneName;
        public String wxNickName, qqNickName, weiboNickName, weixinNickName, emailAddr;
        public int sex = 1, hasSetPassword, isLunar;
        public long birthday;
        public boolean bindPhone, bindWeixin, bindEmail;
        transient String password;
        transient final Map<Integer, String> opens = new HashMap<>();
    }

    static final int WRONG_KAPTCHA = -2, NEED_KAPTCHA = 11, FAILURES_BEFORE_KAPTCHA = 3;
    static final Map<String, Account> BY_TOKEN = new ConcurrentHashMap<>();
    static final Map<String, Account> BY_MOBILE = new ConcurrentHashMap<>();
    static final Map<String, String> SMS = new ConcurrentHashMap<>(), KAPTCHA = new ConcurrentHashMap<>(), EMAIL_CODE = new ConcurrentHashMap<>();
    static final Map<String, Integer> FAILURES = new ConcurrentHashMap<>();
    static final AtomicLong IDS = new AtomicLong(100000);
    static final Random RANDOM = new Random();

    public interface UserHandler {
        Object handle(StandInServer.Req req, Account user) throws Exception;
    }

    /** Registers a path that needs a signed-in user (by the request's token). */
    public static void onUser(String path, UserHandler h) {
        on(path, req -> {
            Account user = user(req);
            return user == null ? fail(1, "请先登录") : h.handle(req, user);
        });
    }

    public static Account user(StandInServer.Req req) {
        String token = req.str("token");
        return token == null ? null : BY_TOKEN.get(token);
    }

    /** The SMS code last sent to this mobile, as the log shows it. */
    public static String smsCode(String mobile) {
        return SMS.get(mobile);
    }

    public static String kaptcha(String mobile) {
        return KAPTCHA.get(mobile);
    }

    static void register() {
        on("sms", Accounts::sendSms);
        on("login/loginByMobile", req -> {
            String mobile = req.str("mobile"), wrong = checkSms(mobile, req.str("code"));
            if (wrong != null) return fail(1, wrong);
            SMS.remove(mobile);
            Account a = BY_MOBILE.get(mobile);
            return ok(login(a == null ? create(mobile) : a));
        });
        on("login/loginByPassword", Accounts::loginByPassword);
        on("login/register", req -> {
            String mobile = req.str("mobile"), password = req.str("password");
            if (BY_MOBILE.containsKey(mobile)) return fail(1, "该手机号已注册");
            String wrong = checkSms(mobile, req.str("code"));
            if (wrong == null) wrong = checkNewPassword(password, confirm(req), true);
            if (wrong != null) return fail(1, wrong);
            SMS.remove(mobile);
            Account a = create(mobile);
            setPassword(a, password);
            return result("注册成功", login(a));
        });
        on("login/resetPassword", req -> {
            String mobile = req.str("mobile");
            Account a = BY_MOBILE.get(mobile);
            if (a == null) return fail(1, "该手机号未注册");
            String wrong = checkSms(mobile, req.str("code"));
            if (wrong != null) return fail(1, wrong);
            if ("true".equals(req.str("isValid"))) return result("验证成功", null);
            wrong = checkNewPassword(req.str("password"), confirm(req), false);
            if (wrong != null) return fail(1, wrong);
            SMS.remove(mobile);
            setPassword(a, req.str("password"));
            FAILURES.remove(mobile);
            return result("密码已重置", login(a));
        });
        on("login/loginByCode", req -> {
            String code = req.str("code");
            int type = openidType(req);
            // The code is not exchanged with QQ, WeChat or Weibo; it matches only a code that some
            // user stored earlier through user/setOpenByCode for the same openidType. A missing,
            // empty or "0" type counts as 1.
            for (Account a : BY_MOBILE.values()) if (code != null && code.equals(a.opens.get(type))) return ok(login(a));
            return fail(1, "授权无效，请重新授权");
        });
        StandInServer.Handler noTicket = req -> fail(1, "第三方授权已失效，请重新授权");
        // In this stub these bind and create routes always fail, because no third-party ticket is
        // ever issued. An open account can be linked only by a signed-in user, through
        // user/setOpenByCode.
        for (String p : new String[]{"login/bindAccountBySms", "login/bindAccountByPassword", "login/createUserByTicket", "login/bindUserByOpen", "login/bindUserOpenByOpen"}) on(p, noTicket);

        onUser("userInfo/viewBaseInfo", (req, a) -> ok(a));
        onUser("userInfo/changeBaseInfo", (req, a) -> {
            JsonObject j = req.json();
            if (j.has("nickName") && !j.get("nickName").isJsonNull()) a.nickName = req.str("nickName");
            if (j.has("area") && !j.get("area").isJsonNull()) a.area = req.str("area");
            if (j.has("personSign") && !j.get("personSign").isJsonNull()) a.personSign = req.str("personSign");
            if (j.has("sex")) a.sex = j.get("sex").getAsInt();
            if (j.has("birthday")) a.birthday = j.get("birthday").getAsLong();
            if (j.has("isLunar")) a.isLunar = j.get("isLunar").getAsInt();
            return result("保存成功", a);
        });
        onUser("userInfo/changeHeadIcon", (req, a) -> {
            String icon = req.str("iconBase64");
            if (icon == null || icon.isEmpty()) return fail(1, "头像不能为空");
            String key = "head/" + a.id + "-" + System.currentTimeMillis() + ".jpg";
            Oss.put("mc-head", key, Base64.getMimeDecoder().decode(icon), "image/jpeg");
            a.headPicUrl = req.host() + "oss/mc-head/" + key;
            return result("头像已更新", a);
        });
        onUser("user/setMobileBySms", (req, a) -> {
            String mobile = req.str("mobile"), wrong = checkSms(mobile, req.str("code"));
            Account other = mobile == null ? null : BY_MOBILE.get(mobile);
            if (wrong == null && other != null && other != a) wrong = "该手机号已绑定其他账号";
            if (wrong != null) return fail(1, wrong);
            SMS.remove(mobile);
            if (a.mobile != null) BY_MOBILE.remove(a.mobile);
            a.mobile = mobile;
            BY_MOBILE.put(mobile, a);
            return result("绑定成功", a);
        });
        onUser("member/bind/phone", (req, a) -> {
            String mobile = req.str("mobile"), wrong = checkSms(mobile, req.str("code"));
            if (wrong != null) return fail(1, wrong);
            SMS.remove(mobile);
            a.phoneName = mobile;
            a.bindPhone = true;
            return result("添加手机号成功", a);
        });
        onUser("user/setPassword", (req, a) -> {
            String wrong = checkNewPassword(req.str("password"), confirm(req), false);
            if (wrong != null) return fail(1, wrong);
            setPassword(a, req.str("password"));
            return result("密码设置成功", a);
        });
        onUser("user/modifyPassword", (req, a) -> {
            if (a.password == null || !a.password.equals(req.str("oldPassword"))) return fail(1, "原密码错误");
            String wrong = checkNewPassword(req.str("password"), confirm(req), false);
            if (wrong != null) return fail(1, wrong);
            setPassword(a, req.str("password"));
            return result("密码修改成功", a);
        });
        onUser("user/setOpenByCode", (req, a) -> {
            String code = req.str("code");
            int type = openidType(req);
            if (code == null || code.isEmpty()) return fail(1, "授权无效，请重新授权");
            for (Account o : BY_MOBILE.values()) if (o != a && code.equals(o.opens.get(type))) return fail(1, "该账号已绑定其他用户");
            a.opens.put(type, code);
            String nick = openNick(code, type);
            if (type == 2) a.qqNickName = nick;
            else if (type == 4) a.weiboNickName = nick;
            else a.weixinNickName = nick;
            return result("绑定成功", loginBean(a));
        });
        onUser("user/unbindUserByOpenAndType", (req, a) -> {
            int type = openidType(req);
            if (a.opens.remove(type) == null) return fail(1, "未绑定该账号");
            if (type == 2) a.qqNickName = null;
            else if (type == 4) a.weiboNickName = null;
            else a.weixinNickName = null;
            return result("解绑成功", null);
        });
        onUser("noticeWaySetting/unSet", (req, a) -> {
            if ("2".equals(req.str("type"))) {
                a.bindWeixin = false;
                a.wxNickName = null;
            } else {
                a.bindPhone = false;
                a.phoneName = null;
            }
            return result("解除成功", a);
        });
        onUser("member/send/email", (req, a) -> {
            String email = req.str("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(1, "邮箱格式不正确");
            String code = digits(6);
            EMAIL_CODE.put(a.id, email + " " + code);
            // In this stub the e-mail code is only written to the log and nothing is mailed. It is
            // stored as "address code", which member/bind/email splits again.
            LOG.info("e-mail code for " + email + ": " + code);
            return result("验证码已发送", null);
        });
        onUser("member/bind/email", (req, a) -> {
            String sent = EMAIL_CODE.get(a.id), code = req.str("code");
            if (sent == null || code == null || !sent.endsWith(" " + code)) return fail(1, "验证码错误");
            EMAIL_CODE.remove(a.id);
            a.emailAddr = sent.substring(0, sent.indexOf(' '));
            a.bindEmail = true;
            return result("邮箱绑定成功", null);
        });
        onUser("member/unbind/email", (req, a) -> {
            if (!a.bindEmail) return fail(1, "未绑定邮箱");
            a.bindEmail = false;
            a.emailAddr = null;
            return result("邮箱已解绑", null);
        });
        // Official-account codes come from WeChat, which cannot reach this stand-in: none is known.
        onUser("member/weixin", (req, a) -> fail(1, "验证码无效"));
        onUser("member/bind/weixin", (req, a) -> fail(1, "验证码无效"));
        onUser("member/unbind/weixin", (req, a) -> {
            if (!a.bindWeixin) return fail(1, "未绑定微信公众号");
            a.bindWeixin = false;
            a.wxNickName = null;
            return result("解绑成功", null);
        });
        onUser("member/info", (req, a) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("emailAddr", a.emailAddr);
            m.put("bindEmail", a.bindEmail);
            m.put("bindWeixin", a.bindWeixin ? 1 : 0);
            m.put("wxNickName", a.wxNickName);
            m.put("weixinId", null);
            m.put("wxAvatar", null);
            return ok(m);
        });
        onUser("member/loginOut", (req, a) -> {
            BY_TOKEN.remove(req.str("token"));
            Map<String, Object> m = new HashMap<>();
            m.put("uid", Shell.device(null, req.str("deviceToken"), req.str("idfa")).uid);
            return result("已退出登录", m);
        });
        onUser("feedback/save", (req, a) -> {
            String content = req.str("content");
            if (content == null || content.trim().isEmpty()) return fail(1, "反馈内容不能为空");
            LOG.info("feedback from " + a.id + " (" + req.str("contactWay") + ", " + req.str("appVersion") + "): " + content);
            return result("感谢您的反馈", null);
        });
        // Each module's reminder as its own settings hold it (status 0 is on), for the user or,
        // signed out, the device; a weather reminder never saved is read from its defaults.
        on("tab/set/listNotice", req -> {
            WeatherHandlers.User w = WeatherHandlers.USERS.get(String.valueOf(WeatherHandlers.key(req)));
            Map<String, Object> weather = WeatherHandlers.remind(w == null || w.remind.isEmpty() ? new WeatherHandlers.User() : w);
            NewStockHandlers.Settings stock = NewStockHandlers.settings(req);
            boolean[] on = {"0".equals(String.valueOf(weather.get("status"))) || "0".equals(String.valueOf(weather.get("status2"))),
                    FestivalHandlers.settings(req).enable, LotteryHandlers.settings(req).status == 0, stock.issueStatus == 0 || stock.purchaseStatus == 0};
            String[] names = {"天气", "节日节气", "彩票开奖号", "新股速递"};
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", names[i]);
                m.put("noticeStatusDesc", on[i] ? "已开启" : "未开启");
                list.add(m);
            }
            return ok(list);
        });
    }

    static Object sendSms(StandInServer.Req req) {
        String mobile = req.str("mobile"), type = req.str("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(1, "手机号格式不正确");
        Account a = BY_MOBILE.get(mobile);
        if ("1".equals(type) && a != null) return fail(1, "该手机号已注册");
        if ("3".equals(type) && a == null) return fail(1, "该手机号未注册");
        if ("5".equals(type) && a != null && a != user(req)) return fail(1, "该手机号已绑定其他账号");
        String code = digits(6);
        SMS.put(mobile, code);
        LOG.info("SMS code for " + mobile + " (type " + type + "): " + code);
        return result("验证码发送成功", null);
    }

    static Object loginByPassword(StandInServer.Req req) {
        String mobile = req.str("mobile"), kaptcha = req.str("kaptcha");
        Account a = mobile == null ? null : BY_MOBILE.get(mobile);
        if (a == null) return fail(1, "该手机号未注册");
        if (FAILURES.getOrDefault(mobile, 0) >= FAILURES_BEFORE_KAPTCHA) {
            if (kaptcha == null || kaptcha.isEmpty()) return fail(NEED_KAPTCHA, "请输入图形验证码");
            String expected = KAPTCHA.remove(mobile);
            if (expected == null || !expected.equalsIgnoreCase(kaptcha)) return fail(WRONG_KAPTCHA, "图形验证码错误");
        }
        if (a.password == null || !a.password.equals(req.str("password"))) {
            FAILURES.merge(mobile, 1, Integer::sum);
            return fail(1, "手机号或密码错误");
        }
        FAILURES.remove(mobile);
        return result("登录成功", login(a));
    }

    static String checkSms(String mobile, String code) {
        String sent = mobile == null ? null : SMS.get(mobile);
        if (sent == null) return "请先获取验证码";
        return sent.equals(code) ? null : "验证码错误";
    }

    static String checkNewPassword(String password, String confirm, boolean optional) {
        if (password == null || password.isEmpty()) return optional ? null : "请输入密码";
        if (password.length() < 8 || password.length() > 32) return "密码长度为8到32位";
        return password.equals(confirm) ? null : "两次输入的密码不一致";
    }

    static String confirm(StandInServer.Req req) {
        String c = req.str("confirmPassword");
        return c != null ? c : req.str("passwordConfirm");
    }

    static int openidType(StandInServer.Req req) {
        String t = req.str("openidType");
        return t == null || t.isEmpty() || "0".equals(t) ? 1 : Integer.parseInt(t);
    }

    static String openNick(String code, int type) {
        try {
            // The nickname is read from the code itself when the code is JSON with nickname or
            // screen_name, rather than fetched from the platform. Any other code gets a fixed name
            // for its type: 2 gives QQ用户, 4 gives 微博用户, and all other types give 微信用户.
            JsonObject j = new JsonParser().parse(code).getAsJsonObject();
            if (j.has("nickname")) return j.get("nickname").getAsString();
            if (j.has("screen_name")) return j.get("screen_name").getAsString();
        } catch (RuntimeException ignored) {
        }
        return type == 2 ? "QQ用户" : type == 4 ? "微博用户" : "微信用户";
    }

    static Account create(String mobile) {
        Account a = new Account();
        a.id = String.valueOf(IDS.incrementAndGet());
        a.mobile = mobile;
        a.nickName = "用户" + mobile.substring(mobile.length() - 4);
        BY_MOBILE.put(mobile, a);
        return a;
    }

    static void setPassword(Account a, String password) {
        if (password == null || password.isEmpty()) return;
        a.password = password;
        a.hasSetPassword = 1;
    }

    static Map<String, Object> login(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        BY_TOKEN.put(a.token, a);
        return loginBean(a);
    }

    static Map<String, Object> loginBean(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", a.token);
        m.put("hasLogin", true);
        m.put("user", a);
        return m;
    }

    static Map<String, Object> result(String message, Object data) {
        return StandInServer.result(0, message, data);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }
}
