/*
 * Wraps one shared Gson instance for converting between JSON text and objects. Parse errors are
 * logged and turned into null, so callers check for null instead of catching exceptions. The list
 * variants only forward to object(String, Type), and the collection class comes from the Type that
 * is passed.
 */
package com.tortelin.trainer.frame.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson 封装：解析失败时记录日志并返回 null
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * json 转对象
     */
    public static <T> T object(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            // Only JsonParseException (which includes syntax errors) is caught; other runtime
            // exceptions still reach the caller. Gson also returns null for an empty string.
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            KJLoger.debug("JsonUtils.object: " + e.getMessage());
            return null;
        }
    }

    /**
     * json 转泛型对象，如 new TypeToken&lt;DataInPage&lt;X&gt;&gt;(){}.getType()
     */
    @SuppressWarnings("unchecked")
    public static <T> T object(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return (T) gson.fromJson(json, type);
        } catch (JsonParseException e) {
            KJLoger.debug("JsonUtils.object: " + e.getMessage());
            return null;
        }
    }

    /**
     * json 数组转列表，type 为 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()（Gson 生成 ArrayList）
     */
    public static <T> T listObject(String json, Type type) {
        // The result is whatever Gson builds for type; nothing here converts it to a list.
        return object(json, type);
    }

    /**
     * 同 listObject，结果为 ArrayList
     */
    public static <T> T arrayListObject(String json, Type type) {
        return object(json, type);
    }

    /**
     * 对象转 json
     */
    public static String toJson(Object obj) {
        // Gson writes a null obj as the text "null".
        return gson.toJson(obj);
    }
}
