package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.fail;
import static cn.mc.stub.server.StandInServer.ok;
import static cn.mc.stub.server.StandInServer.on;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * News on newsBaseUrl (news/...): pages of data/news.json by tab, newsId and direction (0 the
 * newest page, 1 the page older than newsId), article pages, pictures, the video clips and the
 * access step that hands out a playable address; the headline card's rows; today's-headline
 * settings per user (signed-in user, else device uid).
 */
public class NewsHandlers {
    static final Map<String, Map<String, Object>> SETTINGS = new ConcurrentHashMap<>();
    static final Set<String> GRANTS = ConcurrentHashMap.newKeySet();

    static void register() {
        on("news/*", NewsHandlers::news);
        on("todayHeadlineSet/set/get", req -> ok(settings(req)));
        on("todayHeadlineSet/set/save", req -> {
            String number = req.str("newsNumber"), begin = req.str("beginTime"), ring = req.str("ring"), status = req.str("status");
            if (number != null && !number.matches("[1-9][0-9]?")) return fail(1, "条数有误");
            if (begin != null && !begin.matches("([01]?[0-9]|2[0-3]):[0-5][0-9]")) return fail(1, "时间有误");
            if (status != null && !status.matches("[01]")) return fail(1, "状态有误");
            Map<String, Object> s = settings(req);
            if (number != null) s.put("newsNumber", number);
            if (begin != null) s.put("beginTime", begin);
            if (ring != null && !ring.isEmpty()) s.put("ring", ring);
            if (status != null) s.put("status", Integer.valueOf(status));
            return ok(null);
        });
        HomeHandlers.CARD_DATA.put(12, req -> Collections.singletonMap("data", page(req, 0, Integer.parseInt(HomeHandlers.num(req, 12)), 0, 0)));
    }

    static Map<String, Object> settings(StandInServer.Req req) {
        Accounts.Account a = Accounts.user(req);
        String key = a != null ? a.id : req.str("uid") == null || req.str("uid").isEmpty() ? "guest" : req.str("uid");
        return SETTINGS.computeIfAbsent(key, k -> {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("newsNumber", "3");
            s.put("beginTime", "08:00");
            s.put("ring", "custom1");
            s.put("status", 0);
            return s;
        });
    }

    static Object news(StandInServer.Req req) throws Exception {
        String[] p = req.path.replaceFirst("^news/", "").trim().split("/");
        if (p.length == 6 && p[0].equals("news") && p[5].equals("remind")) {
            int type, size, direction;
            long newsId;
            try {
                type = Integer.parseInt(p[1]);
                size = Integer.parseInt(p[2]);
                newsId = Long.parseLong(p[3]);
                direction = Integer.parseInt(p[4]);
            } catch (NumberFormatException e) {
                return fail(1, "参数有误");
            }
            if (size < 1 || direction < 0 || direction > 1) return fail(1, "参数有误");
            return answer(0, "成功", Collections.singletonMap("data", page(req, type, size, newsId, direction)));
        }
        JsonObject item = p.length == 2 ? item(p[1].replaceFirst("\\.png$", "")) : null;
        if (p.length == 2 && p[0].equals("img")) {
            BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(p[1].hashCode() & 0xffffff);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            req.send(200, "image/png", out.toByteArray());
        } else if (item == null) {
            return fail(404, "无此内容");
        } else if (p[0].equals("article")) {
            String t = item.get("title").getAsString();
            req.send(200, "text/html;charset=UTF-8", "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1><p>"
                    + item.get("source").getAsString() + " " + item.get("time").getAsString() + "</p><p>" + text(item) + "</p></body></html>");
        } else if (p[0].equals("auth") && item.has("video")) {
            String grant = UUID.randomUUID().toString();
            GRANTS.add(grant);
            return answer(0, "成功", video(req, item, "?grant=" + grant));
        } else if (p[0].equals("video") && item.has("video")) {
            if ("1".equals(item.getAsJsonObject("video").get("auth").getAsString()) && !(req.query.get("grant") != null && GRANTS.contains(req.query.get("grant")))) {
                req.send(403, "text/plain", "no access");
            } else {
                req.send(200, "audio/wav", clip(item.getAsJsonObject("video").get("seconds").getAsInt()));
            }
        } else {
            return fail(404, "无此内容");
        }
        return null;
    }

    static Map<String, Object> answer(int code, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("result", result);
        return m;
    }

    /** Items of one tab, newest first: the newest page, or (direction 1) the page older than newsId. */
    static List<Object> page(StandInServer.Req req, int type, int size, long newsId, int direction) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : StandInServer.readData("news.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            boolean inTab = false;
            for (JsonElement t : o.getAsJsonArray("tabs")) inTab |= t.getAsInt() == type;
            if (!inTab || direction == 1 && newsId > 0 && o.get("id").getAsLong() >= newsId) continue;
            if (out.size() == size) break;
            out.add(bean(req, o));
        }
        return out;
    }

    static JsonObject item(String id) throws Exception {
        for (JsonElement e : StandInServer.readData("news.json").getAsJsonArray())
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static Map<String, Object> bean(StandInServer.Req req, JsonObject o) throws Exception {
        String base = req.host() + "news/", time = o.get("time").getAsString();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newsId", o.get("id").getAsLong());
        m.put("title", o.get("title").getAsString());
        m.put("newsSource", o.get("source").getAsString());
        m.put("newsUrl", base + "article/" + o.get("id").getAsString());
        m.put("addTimeStr", time.substring(5));
        m.put("newsReleaseTimeStr", time.substring(5));
        m.put("displayTime", f.parse(time).getTime());
        m.put("newsType", o.has("newsType") ? o.get("newsType").getAsInt() : 1);
        m.put("contentType", o.get("contentType").getAsInt());
        m.put("displayType", o.get("displayType").getAsInt());
        m.put("qaCount", o.has("qa") ? o.get("qa").getAsInt() : 0);
        m.put("likeCount", o.has("likes") ? o.get("likes").getAsInt() : 0);
        m.put("commentCount", o.has("comments") ? o.get("comments").getAsInt() : 0);
        List<Object> images = new ArrayList<>();
        if (o.has("images")) for (JsonElement i : o.getAsJsonArray("images")) images.add(Collections.singletonMap("imageUrl", base + "img/" + i.getAsString() + ".png"));
        m.put("images", images);
        if (o.has("newsType") && o.get("newsType").getAsInt() == 5) m.put("newsContentAnswer", Collections.singletonMap("images", images));
        if (o.has("pictures")) {
            List<Object> pictures = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("pictures")) {
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("imageUrl", base + "img/" + i.getAsJsonArray().get(0).getAsString() + ".png");
                pic.put("describe", i.getAsJsonArray().get(1).getAsString());
                pictures.add(pic);
            }
            m.put("newsContentPictures", pictures);
        }
        if (o.has("video")) m.put("newsContentVideo", video(req, o, ""));
        if (o.has("author")) {
            Map<String, Object> author = new LinkedHashMap<>();
            author.put("nickName", o.getAsJsonArray("author").get(0).getAsString());
            author.put("avatarUrl", base + "img/" + o.getAsJsonArray("author").get(1).getAsString() + ".png");
            m.put("newsAuthor", author);
            List<String> pics = new ArrayList<>();
            if (o.has("textImages")) for (JsonElement i : o.getAsJsonArray("textImages")) pics.add(base.substring(5) + "img/" + i.getAsString() + ".png");
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("articleText", text(o));
            article.put("articleImages", pics);
            m.put("newsContentArticle", article);
        }
        return m;
    }

    /** A video's data; the listed address of an item that needs the access step plays only with a grant. */
    static Map<String, Object> video(StandInServer.Req req, JsonObject o, String grant) {
        JsonObject v = o.getAsJsonObject("video");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fileUrl", req.host() + "news/video/" + o.get("id").getAsString() + grant);
        m.put("coverImage", req.host() + "news/img/" + v.get("cover").getAsString() + ".png");
        m.put("durationTime", v.get("seconds").getAsLong());
        m.put("videoSize", (double) clip(v.get("seconds").getAsInt()).length);
        m.put("authAccess", v.get("auth").getAsString());
        m.put("authAccessUrl", req.host() + "news/auth/" + o.get("id").getAsString());
        return m;
    }

    static String text(JsonObject o) {
        return o.has("text") ? o.get("text").getAsString() : o.get("title").getAsString();
    }

    /**
     * The clip played for a video: a plain tone as 8 kHz 8-bit mono WAV of the listed length (no
     * video encoder is at hand here, and the player reads WAV).
     */
    static byte[] clip(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }
}
