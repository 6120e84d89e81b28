package cn.mc.stub.server;

import static cn.mc.stub.server.StandInServer.LOG;

import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

/** The page/ URLs (files in data/pages, else a simple page) and the kaptcha image. */
public class Pages {

    static void register() {
        StandInServer.on("kaptcha", req -> {
            String mobile = req.query.getOrDefault("mobile", "").replace("\"", "");
            // LoginByPnAndPswActivity sends the mobile RSA-encrypted (Base64, '+' read back as ' ')
            if (!mobile.isEmpty() && !mobile.matches("\\d+")) mobile = StandInServer.decrypt(mobile.replace(' ', '+')).replace("\"", "");
            String code = Integer.toString(0x1000 + Accounts.RANDOM.nextInt(0xF000), 16).toUpperCase();
            Accounts.KAPTCHA.put(mobile, code);
            LOG.info("kaptcha for " + mobile + ": " + code);
            req.send(200, "image/png", png(code));
            return null;
        });
        StandInServer.on("page/*", req -> {
            String name = req.path.substring(5);
            if (name.startsWith("stockinfo_")) return NewStockHandlers.info(req, name.substring(10));
            File f = StandInServer.dataFile("pages/" + name);
            if (!f.isFile()) f = StandInServer.dataFile("pages/" + name + ".html");
            if (f.isFile()) {
                req.send(200, f.getName().endsWith(".png") ? "image/png" : "text/html;charset=UTF-8", Files.readAllBytes(f.toPath()));
                return null;
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(name)
                    .append("</title></head><body><h3>").append(name).append("</h3>");
            Accounts.Account a = null;
            try {
                String token = new JsonParser().parse(req.query.get("ud")).getAsJsonObject().get("token").getAsString();
                a = Accounts.BY_TOKEN.get(token);
            } catch (RuntimeException ignored) {
            }
            if (a != null) {
                html.append("<p>").append(a.nickName).append("</p><ul>");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                for (Pay.Order o : Pay.orders(a.id))
                    html.append("<li>").append(format.format(new Date(o.createTime))).append(" 套餐").append(o.setMealType)
                            .append(" ").append(o.count).append("次 ").append(o.paid ? "已支付" : "未支付").append("</li>");
                html.append("</ul>");
            }
            req.send(200, "text/html;charset=UTF-8", html.append("</body></html>").toString());
            return null;
        });
    }

    /** A simple page: the title as its heading, then a paragraph a line. */
    static Object page(StandInServer.Req req, String title, String... lines) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        for (String line : lines) html.append("<p>").append(line).append("</p>");
        req.send(200, "text/html;charset=UTF-8", html.append("</body></html>").toString());
        return null;
    }

    static byte[] png(String text) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0xFF8000));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 18, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
