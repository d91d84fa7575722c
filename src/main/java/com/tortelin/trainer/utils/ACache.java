/*
 * Stores string values as files in an "ACache" folder under the app's cache directory, one file
 * per key named by the MD5 of the key. Each file holds a deadline in milliseconds, a space, and
 * then the value. get returns one shared instance per absolute directory path. Both put overloads
 * call write: the first uses deadline -1 (never expires) and the second uses now plus the given
 * seconds. getAsString parses the prefix back and deletes the file once its deadline has passed.
 * The instance methods that touch files are synchronized on the instance.
 */
package com.tortelin.trainer.utils;

import android.content.Context;

import com.tortelin.trainer.frame.utils.KJLoger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的字符串磁盘缓存，保存在应用缓存目录的 ACache 下，每个 key 一个文件。
 * 带有效期的值在文件开头记录过期时间，过期后读取时删除并返回 null。
 */
public class ACache {

    private static final String CACHE_DIR_NAME = "ACache";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    // 过期时间与内容之间的分隔
    private static final char SEPARATOR = ' ';
    // 永不过期
    private static final long NEVER = -1L;

    /**
     * Keyed by absolute directory path; access is guarded because get is static synchronized.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), CACHE_DIR_NAME);
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 保存字符串，永不过期。value 为 null 时删除该 key。
     */
    public void put(String key, String value) {
        write(key, value, NEVER);
    }

    /**
     * 保存字符串，saveTime 秒后过期。
     */
    public void put(String key, String value, int saveTime) {
        // For example, saveTime 60 at time T stores T + 60000. The 1000L keeps the multiplication
        // in long, so large second counts do not overflow int.
        write(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    /**
     * 读取字符串，不存在或已过期返回 null。
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try {
            content = readFile(file);
        } catch (IOException e) {
            KJLoger.debug(e.getMessage());
            return null;
        }
        // Content without a separator cannot carry a deadline, so it is treated as absent.
        int index = content.indexOf(SEPARATOR);
        if (index < 0) {
            return null;
        }
        long deadline;
        try {
            deadline = Long.parseLong(content.substring(0, index));
        } catch (NumberFormatException e) {
            return null;
        }
        // The comparison is strict, so a read exactly at the deadline still returns the value.
        if (deadline != NEVER && System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        return content.substring(index + 1);
    }

    public synchronized boolean remove(String key) {
        File file = newFile(key);
        // Returns true when the file was already gone or was deleted.
        return !file.exists() || file.delete();
    }

    /**
     * 清空全部缓存。
     */
    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        // listFiles returns null when the directory is missing or cannot be read.
        if (files == null) return;
        for (File f : files) {
            f.delete();
        }
    }

    private synchronized void write(String key, String value, long deadline) {
        if (value == null) {
            remove(key);
            return;
        }
        // The directory may have vanished since construction, so it is recreated before each
        // write.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File file = newFile(key);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // For example, a never-expiring "abc" is stored as "-1 abc".
            out.write((deadline + String.valueOf(SEPARATOR) + value).getBytes(UTF8));
            out.flush();
        } catch (IOException e) {
            KJLoger.debug(e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    KJLoger.debug(e.getMessage());
                }
            }
        }
    }

    /**
     * key 可能是带 / 的地址，取 MD5 作为文件名。
     */
    private File newFile(String key) {
        // String.valueOf turns a null key into "null", so a null key shares a file with the
        // literal key "null".
        return new File(cacheDir, Utils.md5(String.valueOf(key)));
    }

    private static String readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            // The buffer is sized to the file length; the loop stops early at end of stream, and
            // only the bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) break;
                offset += read;
            }
            return new String(data, 0, offset, UTF8);
        } finally {
            in.close();
        }
    }
}
