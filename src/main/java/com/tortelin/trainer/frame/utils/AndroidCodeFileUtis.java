/*
 * Walks a directory tree recursively to total its file sizes or to collect its files. Directories
 * themselves are never counted or listed, only regular entries under them. An unreadable
 * subdirectory, for which listFiles returns null, counts as empty.
 */
package com.tortelin.trainer.frame.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 目录统计与遍历
 */
public class AndroidCodeFileUtis {

    /**
     * 目录（含子目录）中所有文件的总字节数；dirPath 不是目录时返回 -1
     */
    public static long getDirLength(String dirPath) {
        File dir = dirPath == null ? null : new File(dirPath);
        if (dir == null || !dir.isDirectory()) {
            return -1;
        }
        return length(dir);
    }

    private static long length(File dir) {
        long len = 0;
        File[] files = dir.listFiles();
        // A null listing, for example a folder without read permission, adds 0 instead of failing.
        if (files != null) {
            for (File file : files) {
                len += file.isDirectory() ? length(file) : file.length();
            }
        }
        return len;
    }

    /**
     * 目录（含子目录）中的所有文件，按最后修改时间从新到旧排列，最旧的在末尾；
     * dirPath 不是目录时返回 null
     */
    public static List<File> listFilesInDir(String dirPath) {
        File dir = dirPath == null ? null : new File(dirPath);
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        List<File> list = new ArrayList<>();
        collect(dir, list);
        java.util.Collections.sort(list, new java.util.Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b before a gives descending order: a file modified at 2000 ms sorts before one
                // at 1000 ms.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return list;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        // Unreadable directories are skipped, so the list can be shorter than the tree.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                out.add(file);
            }
        }
    }
}
