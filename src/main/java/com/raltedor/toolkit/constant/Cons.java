/*
 * Gathers app-wide constants in one class: fixed string keys, HTTP status codes, paging defaults,
 * file name prefixes and storage paths. Several fields are computed once, when the class is first
 * loaded, by calling ToolkitManager, VersionUtils, DateUtils and CachePathUtils. They therefore
 * hold whatever those calls returned at that moment and do not follow later changes. Static
 * initializers run in declaration order, which is why values such as APK_VERSION come before the
 * fields built from them. Fields not marked final can be reassigned by any caller, and every later
 * reader then sees the new value.
 */
package com.raltedor.toolkit.constant;

import android.os.Environment;

import com.raltedor.toolkit.ToolkitManager;
import com.raltedor.toolkit.date.DateUtils;
import com.raltedor.toolkit.file.CachePathUtils;
import com.raltedor.toolkit.math.VersionUtils;

import java.io.File;

/**
 * 描述：常量
 */
public class Cons {

    /***静态值***/
    public static final String AUTHOR = "jordan";
    public static final String ARROW_RIGHT = " >>> ";
    /**
     * Read once at class load; a name or tag set in ToolkitManager afterwards is not picked up
     * unless this field is reassigned.
     */
    public static String SP_XML_NAME = ToolkitManager.getSharedPreferencesName();
    public static String LOG_TAG = ToolkitManager.getLogTag();
    /**
     * Must stay above APK_DEBUG_NAME and APK_RELEASE_NAME: declared below them, it would still be
     * null when they are built, and string concatenation would put the text "null" into both
     * names.
     */
    public static String APK_VERSION = VersionUtils.getApkVersion(ToolkitManager.getApp());
    public static final String COM = "com.";

    /***请求函数***/
    public static final int HTTP_OK = 200;
    /**
     * Standard HTTP status codes: 200 success, 404 not found, 500 server error.
     */
    public static final int HTTP_FAILED = 404;
    public static final int HTTP_ERROR = 500;
    public static final int ROWS = 10;
    public static final int PAGE = 1;

    /** 路径 **/
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator;
    /**
     * Joins the external storage root, "Android/data/" and the package name, so package
     * "com.demo.app" gives "<root>/Android/data/com.demo.app/"; the trailing separator lets file
     * names be appended directly.
     */
    public static final String APP_PATH = BASE_PATH + "Android/data/"
            + ToolkitManager.getApp().getPackageName() + File.separator;
    /**
     * Android may return null from both calls when shared storage is unavailable, and the value is
     * fixed at class load, so readers should check for null.
     */
    public static File CACHE = ToolkitManager.getApp().getExternalCacheDir();
    public static File FILES = ToolkitManager.getApp().getExternalFilesDir(null);
    /**缓存文件目录**/
    public static final String CACHE_PATH = CachePathUtils.getCacheRootDir();
    public static final String FILE_PATH = CachePathUtils.getFileRootDir();

    /** 自定义文件路径**/
    public static String DOWNLOAD_DIR = CachePathUtils.getFileDir("download");
    /**
     * These directories are resolved through CachePathUtils.getFileDir, while the *_CACHE fields
     * below go through getCacheDir; a new entry should use the method matching its group.
     */
    public static String DB_CACHE = CachePathUtils.getFileDir("database");
    //update_apk
    public static String SAVE_APK_PATH = CachePathUtils.getFileDir("update_apk");
    //pdf文件目录
    public static String PDF_SOURCE = CachePathUtils.getFileDir("pdf");
    //崩溃日志
    public static String CRASH_LOGS = CachePathUtils.getFileDir("crash_logs");
    //热修复文件路径
    public static String HOTFIX_PATCH = CachePathUtils.getFileDir("hotfix");

    //图片加载缓存路径
    public static String IMAGES_CACHE = CachePathUtils.getCacheDir("images_cache");
    //拍照
    public static String CAMERA_CACHE = CachePathUtils.getCacheDir("camera_cache");
    //裁剪
    public static String CROP_CACHE = CachePathUtils.getCacheDir("crop_cache");
    //下载文件
    public static String DOWN_CACHE = CachePathUtils.getCacheDir("down_cache");
    //压缩文件
    public static String COMPRESS_CACHE = CachePathUtils.getCacheDir("compress_cache");
    //Bitmaps目录
    public static String BITMAPS_CACHE = CachePathUtils.getCacheDir("bitmaps_cache");
    //pdf文件目录
    public static String PDF_CACHE = CachePathUtils.getCacheDir("pdf_cache");

    /***指定参数(apk名称)***/
    public static  String APK_DEBUG_NAME = ToolkitManager.getAppName()
            + "_debug_" + DateUtils.getDateMMDD()+ "_v" + APK_VERSION + ".apk";
    /**
     * With app name "Demo", a month-day string "MMDD" and version "1.2", this gives
     * "Demo_release_MMDD_v1.2.apk"; the month-day is taken at class load, so a process still
     * running the next day keeps the earlier value.
     */
    public static  String APK_RELEASE_NAME = ToolkitManager.getAppName()
            + "_release_" + DateUtils.getDateMMDD()+ "_v" + APK_VERSION + ".apk";


    /**
     * Prefixes and one suffix used when building file names; each is plain text with no path
     * separator.
     */
    public static final String CAMERA_PREFIX = "camera_";
    public static final String FILE_PREFIX = "file_";
    public static final String DOWN_PREFIX = "down_";
    public static final String COMPRESS_PREFIX = "compress_";
    public static final String IMG_PREFIX = "IMG_";
    public static final String CROP_PREFIX = "crop_";
    public static final String PDF_PREFIX = "pdf_";
    public static final String JPG_SUFFIX = ".jpg";

    /**
     * Fixed keys; unlike the APP_* keys below, they do not include the app name.
     */
    public static final String LOGIN_IN_APP = "login_in_app";
    public static final String FIRST_ENTER_APP = "first_enter_app";

    /*** 客户端缓存Client ***/
    public static final String CLIENT_ACCOUNT   = "client_account";
    /**
     * Every key here is the lowercase field name with a "client_" prefix.
     */
    public static final String CLIENT_ID_CARD   = "client_id_card";
    public static final String CLIENT_HEADER    = "client_header";
    public static final String CLIENT_NAME      = "client_name";
    public static final String CLIENT_EMAIL     = "client_email";
    public static final String CLIENT_PHONE     = "client_phone";
    public static final String CLIENT_ADDRESS   = "client_address";
    public static final String CLIENT_PWD       = "client_pwd";
    public static final String CLIENT_USER_ID   = "client_user_id";
    public static final String CLIENT_NICK      = "client_nick";

    /*** 指定识别码 ***/
    public static final String APP_FIRST_UUID           = ToolkitManager.getAppName()+"_first_uuid";
    /**
     * Each key gets the app name as a prefix at class load, so app "Demo" makes AUTH_TOKEN
     * "Demo_token"; APP_DB_VERSION ends in "_db_code".
     */
    public static final String APP_UNIQUE_ID            = ToolkitManager.getAppName()+"_app_unique_id";
    public static final String APP_VERSION_NAME         = ToolkitManager.getAppName()+"_app_version_name";
    public static final String APP_VERSION_CODE         = ToolkitManager.getAppName()+"_app_version_code";
    public static final String APP_DB_NAME              = ToolkitManager.getAppName()+"_db_name";
    public static final String APP_DB_VERSION           = ToolkitManager.getAppName()+"_db_code";
    public static final String AUTH_TOKEN               = ToolkitManager.getAppName()+"_token";
    /*** 请求码 ***/
    public static final int REQUEST_CODE = 0x295;
    public static final int RESULT_CODE = 0x303;
}
