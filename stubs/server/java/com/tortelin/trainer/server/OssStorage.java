/*
 * Stand-in for the app's file storage (an OSS object store, which can't be had here): the part of its
 * HTTP interface that the served OSS SDK (com.aliyun.dpa:oss-android-sdk) calls, on 127.0.0.1 beside the
 * server stand-in, on a port of its own (the SDK reads response headers such as Content-Type by their
 * exact case, which the JDK's HTTP server changes). The login answer's ossAKConfig points the SDK here
 * (config()); with an IP endpoint the SDK addresses objects path-style, /{bucket}/{key}. It keeps every
 * object in memory, any bucket and key: PutObject, the multipart upload that resumableUpload makes
 * (initiate, parts, list parts, complete, abort), and serves objects back by GET, so an uploaded photo
 * loads from the URL the app keeps. Writes must carry the issued access key id and security token.
 * A seed's files are held from the start (hold), under the addresses an uploaded file gets.
 * signedUrl signs an object's address as the store's own links are, for the routes that hand one out.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class OssStorage {
    /** /{bucket}/{key}: a bucket name as the store allows them. */
    static final Pattern OBJECT = Pattern.compile("/([a-z0-9][a-z0-9-]{1,61}[a-z0-9])/(.+)");

    private static final class StoredObject {
        final byte[] bytes;
        final String type;
        final String etag;

        StoredObject(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type == null || type.isEmpty() ? "application/octet-stream" : type;
            this.etag = "\"" + md5Hex(bytes) + "\"";
        }
    }

    private static final class Upload {
        final String name;
        final String type;
        final Map<Integer, StoredObject> parts = new TreeMap<>();

        Upload(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    private final Consumer<String> log;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final Map<String, StoredObject> objects = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final List<String> urls = new ArrayList<>();
    private ServerSocket socket;

    OssStorage(Consumer<String> log) {
        this.log = log;
        SecureRandom random = new SecureRandom();
        accessKeyId = "STS.stand-in-" + Long.toHexString(random.nextLong());
        accessKeySecret = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        securityToken = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Where the store listens, e.g. http://127.0.0.1:41236 */
    String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** The app's OssAKConfig: this store's endpoint and the temporary credentials it accepts. */
    JsonObject config() {
        JsonObject c = new JsonObject();
        c.addProperty("endpoint", url());
        c.addProperty("accessKeyId", accessKeyId);
        c.addProperty("accessKeySecret", accessKeySecret);
        c.addProperty("securityToken", securityToken);
        return c;
    }

    /**
     * The address of /{bucket}/{objectKey} in the store that config() describes, signed as the store's own links are
     * (its temporary credentials, valid until expires, in seconds since the epoch).
     */
    static String signedUrl(JsonObject config, String bucket, String objectKey, long expires) {
        String resource = "/" + bucket + "/" + objectKey;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Json.str(config, "accessKeySecret", "").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(
                    mac.doFinal(("GET\n\n\n" + expires + "\n" + resource).getBytes(StandardCharsets.UTF_8)));
            return Json.str(config, "endpoint", "") + resource + "?Expires=" + expires
                    + "&OSSAccessKeyId=" + URLEncoder.encode(Json.str(config, "accessKeyId", ""), "UTF-8")
                    + "&Signature=" + URLEncoder.encode(signature, "UTF-8")
                    + "&security-token=" + URLEncoder.encode(Json.str(config, "securityToken", ""), "UTF-8");
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public URL of every object stored so far, in the order they were stored (not the ones held from the start). */
    synchronized List<String> urls() {
        return new ArrayList<>(urls);
    }

    /** Holds a file from the start as the object name ("bucket/key"), served as a stored one; answers its public URL. */
    synchronized String hold(String name, byte[] bytes, String type) {
        objects.put(name, new StoredObject(bytes, type));
        return url() + "/" + name;
    }

    /** Whether the store holds an object (stored or held from the start) at this public URL. */
    synchronized boolean holds(String url) {
        return url.startsWith(url() + "/") && objects.containsKey(url.substring(url().length() + 1));
    }

    /** Starts listening on 127.0.0.1 (a port of its own: the SDK reads its response headers case by case). */
    void start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    Thread t = new Thread(() -> serve(connection), "stand-in storage");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in storage");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    void stop() throws IOException {
        socket.close();
    }

    /** One HTTP/1.1 exchange per connection: the request line, headers and a Content-Length or chunked body. */
    private void serve(Socket connection) {
        try (Socket c = connection) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
                for (int n = Integer.parseInt(readLine(in).trim(), 16); n > 0; n = Integer.parseInt(readLine(in).trim(), 16)) {
                    byte[] chunk = new byte[n];
                    in.readFully(chunk);
                    body.write(chunk);
                    readLine(in);
                }
            } else {
                byte[] bytes = new byte[Integer.parseInt(headers.getOrDefault("Content-Length", "0"))];
                in.readFully(bytes);
                body.write(bytes);
            }
            URI uri = URI.create(line[1]);
            Reply reply = handle(line[0], uri.getPath(), query(uri.getRawQuery()), headers, body.toByteArray());
            StringBuilder head = new StringBuilder("HTTP/1.1 " + reply.status + " " + (reply.status < 300 ? "OK" : "Error") + "\r\n");
            reply.headers.put("x-oss-request-id", "stand-in");
            reply.headers.put("Content-Length", String.valueOf(reply.body.length));
            reply.headers.put("Connection", "close");
            reply.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
            OutputStream out = c.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            if (!line[0].equals("HEAD")) {
                out.write(reply.body);
            }
            out.flush();
            log.accept("存储 " + line[0] + " " + line[1] + " -> " + reply.status);
        } catch (IOException | RuntimeException e) {
            log.accept("存储 请求出错: " + e);
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body == null ? new byte[0] : body;
            headers.put("Content-Type", type != null ? type : "application/xml");
        }

        Reply etag(String etag) {
            headers.put("ETag", etag);
            return this;
        }
    }

    private synchronized Reply handle(String method, String path, Map<String, String> query, Map<String, String> headers,
                                      byte[] body) {
        Matcher m = OBJECT.matcher(path);
        if (!m.matches()) {
            return new Reply(400, error("InvalidBucketName", "The specified bucket is not valid."), null);
        }
        String name = m.group(1) + "/" + m.group(2);
        if (method.equals("GET") && !query.containsKey("uploadId") || method.equals("HEAD")) {
            StoredObject o = objects.get(name);
            return o == null ? new Reply(404, error("NoSuchKey", "The specified key does not exist."), null)
                    : new Reply(200, o.bytes, o.type).etag(o.etag);
        }
        String auth = headers.getOrDefault("Authorization", "");
        if (!auth.startsWith("OSS " + accessKeyId + ":")) {
            return new Reply(403, error("InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records."), null);
        }
        if (!securityToken.equals(headers.get("x-oss-security-token"))) {
            return new Reply(403, error("InvalidSecurityToken", "The security token you provided is invalid."), null);
        }
        String uploadId = query.get("uploadId");
        Upload upload = uploadId == null ? null : uploads.get(uploadId);
        if (uploadId != null && (upload == null || !upload.name.equals(name))) {
            return new Reply(404, error("NoSuchUpload", "The specified upload does not exist."), null);
        } else if (method.equals("PUT") && upload != null) {
            StoredObject part = new StoredObject(body, null);
            upload.parts.put(Integer.parseInt(query.getOrDefault("partNumber", "1")), part);
            return new Reply(200, null, null).etag(part.etag);
        } else if (method.equals("PUT")) {
            return new Reply(200, null, null).etag(store(name, body, headers.get("Content-Type")).etag);
        } else if (method.equals("POST") && query.containsKey("uploads")) {
            String id = Long.toHexString(new SecureRandom().nextLong()).toUpperCase();
            uploads.put(id, new Upload(name, headers.get("Content-Type")));
            return new Reply(200, xml("InitiateMultipartUploadResult", m, "<UploadId>" + id + "</UploadId>"), null);
        } else if (method.equals("POST") && upload != null) {
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            upload.parts.values().forEach(part -> whole.write(part.bytes, 0, part.bytes.length));
            uploads.remove(uploadId);
            StoredObject o = store(name, whole.toByteArray(), upload.type);
            return new Reply(200, xml("CompleteMultipartUploadResult", m, "<Location>" + url() + "/" + name
                    + "</Location><ETag>" + o.etag + "</ETag>"), null);
        } else if (method.equals("GET")) {
            StringBuilder parts = new StringBuilder("<UploadId>" + uploadId + "</UploadId>");
            for (Map.Entry<Integer, StoredObject> p : upload.parts.entrySet()) {
                parts.append("<Part><PartNumber>").append(p.getKey()).append("</PartNumber><ETag>")
                        .append(p.getValue().etag).append("</ETag><Size>").append(p.getValue().bytes.length)
                        .append("</Size></Part>");
            }
            return new Reply(200, xml("ListPartsResult", m, parts.toString()), null);
        } else if (method.equals("DELETE")) {
            if (upload != null) {
                uploads.remove(uploadId);
            } else {
                objects.remove(name);
            }
            return new Reply(204, null, null);
        }
        return new Reply(405, error("MethodNotAllowed", "The specified method is not allowed."), null);
    }

    private StoredObject store(String name, byte[] bytes, String type) {
        StoredObject o = new StoredObject(bytes, type);
        objects.put(name, o);
        String url = url() + "/" + name;
        urls.remove(url);
        urls.add(url);
        log.accept("存储 " + name + " (" + bytes.length + " 字节)");
        return o;
    }

    private static byte[] xml(String root, Matcher object, String content) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + "><Bucket>" + object.group(1) + "</Bucket><Key>"
                + object.group(2) + "</Key>" + content + "</" + root + ">").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>stand-in</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return q;
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
