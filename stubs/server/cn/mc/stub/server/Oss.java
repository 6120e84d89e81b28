/*
 * Objects and unfinished multipart uploads sit only in two in-memory maps, so unlike OSS nothing
 * stored here outlives the process.
 */
package cn.mc.stub.server;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small object store for the Aliyun OSS SDK: objects by path, "oss/bucket/key" or, as the SDK
 * sends them to an IP endpoint (with ipWithHeader as Host), "/key" (the first segment is then
 * taken as the bucket). PUT, GET, HEAD, and the multipart calls of a resumable upload (initiate,
 * part, complete, list, abort). Signatures are not checked.
 */
public class Oss {

    static class Obj {
        byte[] bytes;
        String type, etag;
        long modified;
    }

    static final Map<String, Obj> OBJECTS = new ConcurrentHashMap<>();
    static final Map<String, Map<Integer, Obj>> UPLOADS = new ConcurrentHashMap<>();

    static void register() {
        StandInServer.on("oss/*", Oss::handle);
        StandInServer.fallback = Oss::handle;
    }

    public static Obj put(String bucket, String key, byte[] bytes, String type) throws Exception {
        Obj o = obj(bytes, type);
        OBJECTS.put(bucket + "/" + key, o);
        return o;
    }

    public static byte[] get(String bucket, String key) {
        Obj o = OBJECTS.get(bucket + "/" + key);
        return o == null ? null : o.bytes;
    }

    static Obj obj(byte[] bytes, String type) throws Exception {
        Obj o = new Obj();
        o.bytes = bytes;
        o.type = type == null ? "application/octet-stream" : type;
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
        o.etag = "\"" + hex + "\"";
        o.modified = System.currentTimeMillis();
        return o;
    }

    static Object handle(StandInServer.Req req) throws Exception {
        String path = req.path.startsWith("oss/") ? req.path.substring(4) : req.path;
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash), key = slash < 0 ? "" : path.substring(slash + 1);
        String id = bucket + "/" + key, upload = req.query.get("uploadId");
        req.header("x-oss-request-id", UUID.randomUUID().toString());
        if (key.isEmpty()) return error(req, 400, "InvalidObjectName", "no object key");
        if ("POST".equals(req.method) && req.query.containsKey("uploads")) {
            upload = UUID.randomUUID().toString().replace("-", "");
            UPLOADS.put(upload, new TreeMap<>());
            return xml(req, 200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key)
                    + "</Key><UploadId>" + upload + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (upload != null) {
            Map<Integer, Obj> parts = UPLOADS.get(upload);
            if (parts == null) return error(req, 404, "NoSuchUpload", "no such upload");
            if ("PUT".equals(req.method)) {
                Obj part = obj(req.raw, null);
                parts.put(Integer.parseInt(req.query.get("partNumber")), part);
                req.header("ETag", part.etag);
                req.send(200, null, new byte[0]);
            } else if ("GET".equals(req.method)) {
                StringBuilder b = new StringBuilder("<ListPartsResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key)
                        + "</Key><UploadId>" + upload + "</UploadId><IsTruncated>false</IsTruncated>");
                for (Map.Entry<Integer, Obj> p : parts.entrySet())
                    b.append("<Part><PartNumber>").append(p.getKey()).append("</PartNumber><LastModified>").append(iso(p.getValue().modified))
                            .append("</LastModified><ETag>").append(p.getValue().etag).append("</ETag><Size>").append(p.getValue().bytes.length).append("</Size></Part>");
                return xml(req, 200, b.append("</ListPartsResult>").toString());
            } else if ("DELETE".equals(req.method)) {
                UPLOADS.remove(upload);
                req.send(204, null, new byte[0]);
            } else {
                // Completion takes only the part numbers from the posted list and joins those
                // parts in that order, ignoring the listed ETags; OSS checks each ETag against the
                // stored part and refuses parts that are not in ascending order.
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(req.raw, "UTF-8"));
                while (m.find()) {
                    Obj part = parts.get(Integer.parseInt(m.group(1)));
                    if (part == null) return error(req, 400, "InvalidPart", "missing part " + m.group(1));
                    all.write(part.bytes);
                }
                UPLOADS.remove(upload);
                // The joined object's ETag is the MD5 of its bytes, whereas OSS gives an object
                // built from a multipart upload an ETag that is not its content MD5.
                Obj o = obj(all.toByteArray(), null);
                OBJECTS.put(id, o);
                return xml(req, 200, "<CompleteMultipartUploadResult><Location>" + req.host() + "oss/" + esc(id) + "</Location><Bucket>" + bucket
                        + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + o.etag + "</ETag></CompleteMultipartUploadResult>");
            }
            return null;
        }
        if ("PUT".equals(req.method)) {
            Obj o = obj(req.raw, req.header("Content-Type"));
            OBJECTS.put(id, o);
            req.header("ETag", o.etag);
            req.send(200, null, new byte[0]);
            return null;
        }
        // Every method but PUT lands here and sends the whole object, so a DELETE does not remove
        // it and a Range header is not honoured, unlike OSS.
        Obj o = OBJECTS.get(id);
        if (o == null) return error(req, 404, "NoSuchKey", "The specified key does not exist.");
        req.header("ETag", o.etag);
        req.header("Last-Modified", http(o.modified));
        req.send(200, o.type, o.bytes);
        return null;
    }

    static Object error(StandInServer.Req req, int status, String code, String message) throws Exception {
        return xml(req, status, "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>"
                + UUID.randomUUID() + "</RequestId><HostId>" + req.header("Host") + "</HostId></Error>");
    }

    static Object xml(StandInServer.Req req, int status, String body) throws Exception {
        req.send(status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body);
        return null;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String iso(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(t));
    }

    static String http(long t) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(t));
    }
}
