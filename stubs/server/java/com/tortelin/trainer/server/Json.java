/*
 * Stand-in for the app's server (which can't be had here): JSON helpers and the reply envelope.
 * Answers follow what ServerApiManager.sendRequest reads: {"status":0,"data":...} on success,
 * {"status":<non-zero>,"message":"..."} on a business failure; HTTP errors carry the same shape.
 */
package com.tortelin.trainer.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** One answer: the HTTP status and the body text. */
    static final class Reply {
        final int http;
        final String body;
        /** What is sent: the body's UTF-8 bytes, or a file's; and its content type. */
        final byte[] bytes;
        final String type;

        Reply(int http, String body) {
            this(http, body, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        private Reply(int http, String body, byte[] bytes, String type) {
            this.http = http;
            this.body = body;
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A page, an image or another file, sent as it is with its content type. */
    static Reply file(byte[] bytes, String type) {
        return new Reply(200, "", bytes, type);
    }

    static Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(200, GSON.toJson(o));
    }

    static Reply ok(boolean data) {
        return ok(new JsonPrimitive(data));
    }

    /** A page of the rows (page counted from 0) as the app's DataInPage. */
    static JsonObject page(List<JsonObject> rows, long page, long size) {
        JsonArray data = new JsonArray();
        for (long i = page * size; i < rows.size() && i < (page + 1) * size; i++) {
            data.add(rows.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", rows.size());
        o.addProperty("totalPages", (rows.size() + size - 1) / size);
        o.addProperty("countPerPage", size);
        o.add("data", data);
        return o;
    }

    /** Business failure: HTTP 200, status 1 and a message (the app shows the message). */
    static Reply fail(String message) {
        return fail(1, message);
    }

    static Reply fail(int status, String message) {
        return new Reply(200, envelope(status, message));
    }

    /** Failure carried by the HTTP status itself (401, 404, 400 ...). */
    static Reply http(int code, String message) {
        return new Reply(code, envelope(code, message));
    }

    private static String envelope(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return GSON.toJson(o);
    }

    // ---- reading request bodies and the seed -------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static long lng(JsonObject o, String key, long def) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsLong();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key, double def) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsDouble();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return def;
        }
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.parseBoolean(e.getAsString());
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Money as the app shows it: rounded to cents. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
