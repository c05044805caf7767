/*
 * Deletes files and folder trees, checks for folders and creates them, and writes a stream to a
 * file. writeFile calls makeFolders, which calls makeDirs, so a file's parent folders are made
 * before the file is opened.
 */
package com.raltedor.toolkit.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与文件夹操作
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 删除文件；为文件夹时连同其内容一起删除
     */
    public static boolean deleteFile(String path) {
        // An empty or null path counts as nothing to delete and reports success. A path that does
        // not exist is treated the same way.
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // Children are deleted first, depth first, because File.delete() fails on a folder
            // that is not empty. Their results are not checked, so the final delete reports only
            // whether this file or folder itself went away.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child.getAbsolutePath());
                }
            }
        }
        return file.delete();
    }

    /**
     * 检查指定路径的文件夹是否存在
     */
    public static boolean isFolderExist(String directoryPath) {
        if (TextUtils.isEmpty(directoryPath)) {
            return false;
        }
        File dire = new File(directoryPath);
        return dire.exists() && dire.isDirectory();
    }

    /**
     * 生成指定目录（含缺少的上级目录）
     */
    public static boolean makeDirs(String directoryPath) {
        if (TextUtils.isEmpty(directoryPath)) {
            return false;
        }
        File folder = new File(directoryPath);
        // An existing folder returns true without calling mkdirs(), which would return false for
        // it.
        return (folder.exists() && folder.isDirectory()) || folder.mkdirs();
    }

    /**
     * 生成文件路径所在的文件夹：取最后一个分隔符之前的部分
     */
    public static boolean makeFolders(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // Example: "/sdcard/a/b.txt" makes "/sdcard/a". A path with no separator (index -1) or
        // only a leading one (index 0) returns false.
        int index = filePath.lastIndexOf(File.separator);
        return index > 0 && makeDirs(filePath.substring(0, index));
    }

    /**
     * 把输入流写入文件（覆盖），需要时生成所在文件夹；输入流由调用方关闭
     */
    public static boolean writeFile(File file, InputStream stream) throws IOException {
        makeFolders(file.getAbsolutePath());
        // Opening a FileOutputStream truncates an existing file. Try-with-resources closes the
        // output stream but not the input stream.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }
        return true;
    }
}
