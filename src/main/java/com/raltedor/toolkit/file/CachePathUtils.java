/*
 * Builds, creates and returns the app's cache and file directory paths as strings. On Android Q
 * and above, the roots are the external cache or files folder when storage is mounted, and
 * otherwise the internal files folder. Below Q, the paths are built under Cons.APP_PATH. Each
 * public getter makes its folder with makeDirs when isFolderExist reports it missing.
 */
package com.raltedor.toolkit.file;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.raltedor.toolkit.ToolkitManager;
import com.raltedor.toolkit.constant.Cons;

import java.io.File;

@SuppressWarnings("unused")
public class CachePathUtils {

  private CachePathUtils() {}

  /**
   * 根据一级子目录名获取对应路径
   */
  public static String getCacheDir(String type) {
    // A null or empty type falls back to "temp", so getCacheDir(null) gives a path ending in
    // "temp".
    if (TextUtils.isEmpty(type)) {
      type = "temp";
    }

    String path;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      path = getCacheRoot() + File.separator + type;
    } else {
      // APP_PATH is joined to "cache" with no separator, so it must already end with one for
      // "cache" to be a child folder.
      path = Cons.APP_PATH + "cache" + File.separator + type;
    }
    if (!isFolderExist(path)) {
      makeDirs(path);
    }
    return path;
  }

  /**
   * 获取app缓存根目录
   */
  private static String getCacheRoot() {
    // The external cache folder is used only when storage is mounted and the call gives a non-null
    // folder.
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      File file = ToolkitManager.getApp().getExternalCacheDir();
      if (file != null) {
        return file.getAbsolutePath();
      }
    }
    // This fallback is the internal files folder, not the cache folder, so here the cache and file
    // roots are the same path.
    return ToolkitManager.getApp().getFilesDir().getAbsolutePath();
  }

  /**
   * 以应用包名作为缓存根目录，所有的缓存数据都在此根目录下面
   */
  public static String getCacheRootDir() {
    String path;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      path = getCacheRoot();
    } else {
      path = Cons.APP_PATH + "cache";
    }
    if (!isFolderExist(path)) {
      makeDirs(path);
    }
    return path;
  }

  /**
   * 根据一级子目录名获取缓存空间文件目录
   */
  public static String getFileDir(String type) {
    if (TextUtils.isEmpty(type)) {
      type = "temp";
    }

    String path;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      path = getFileRoot() + File.separator + type;
    } else {
      path = Cons.APP_PATH + "files" + File.separator + type;
    }
    if (!isFolderExist(path)) {
      makeDirs(path);
    }
    return path;
  }

  /**
   * 获取app文件空间根目录
   */
  private static String getFileRoot() {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 检查外部存储是否挂载
      File file = ToolkitManager.getApp().getExternalFilesDir(null);
      if (file != null) {
        return file.getAbsolutePath();
      }
    }
    return ToolkitManager.getApp().getFilesDir().getAbsolutePath();
  }

  public static String getFileRootDir() {
    String path;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      path = getFileRoot();
    } else {
      path = Cons.APP_PATH + "files";
    }
    if (!isFolderExist(path)) {
      makeDirs(path);
    }
    return path;
  }

  /**
   * 检查指定路径的文件夹是否存在
   */
  private static boolean isFolderExist(String directoryPath) {
    if (TextUtils.isEmpty(directoryPath)) {
      return false;
    }
    File dire = new File(directoryPath);
    // A plain file at this path counts as missing; makeDirs then fails and logs.
    return (dire.exists() && dire.isDirectory());
  }

  /**
   * 指定目录生成文件夹
   */
  private static void makeDirs(String directoryPath) {
    if (TextUtils.isEmpty(directoryPath)) {
      return;
    }

    File folder = new File(directoryPath);
    if (folder.exists() && folder.isDirectory()) {
      return;
    } else if (folder.mkdirs()) {
      return;
    }
    // Failure is only logged, so callers still return the path.
    Log.e(Cons.LOG_TAG, directoryPath + " make dirs is failed!");
  }
}
