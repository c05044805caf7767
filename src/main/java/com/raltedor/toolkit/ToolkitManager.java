/*
 * Holds one process-wide Application and Config in static fields set by init, and serves log,
 * toast and naming settings from that config. The getters for app name, log tag and preferences
 * name replace an empty value with a fallback and store it back into the shared config. getApp
 * reads the current Application through ActivityThread reflection when init was not called. The
 * config-backed getters need init to run first, since the config field starts null.
 */
package com.raltedor.toolkit;

import android.app.Application;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

public class ToolkitManager {

    private static Config config;

    private static Application application;

    private ToolkitManager() {
        throw new UnsupportedOperationException("ToolkitManager不允许构造初始化");
    }

    public static Application getApp() {
        if (application != null) {
            return application;
        }
        // A successful reflective lookup is cached, so later calls return the stored instance.
        application = getApplicationByReflect();
        return application;
    }

    public static String getAppName() {
        if (TextUtils.isEmpty(config.appName)) {
            // The fallback is written into the shared config, so later reads skip this branch.
            config.appName = "demo";
        }
        return config.appName;
    }

    private static Application getApplicationByReflect() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
            if (app == null) {
                throw new NullPointerException("必须初始化ToolkitManager.init(x)");
            }
            return (Application) app;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Both a null application and a failed reflective call end in this NullPointerException
        // asking for init.
        throw new NullPointerException("必须初始化ToolkitManager.init(x)");
    }

    public static String getLogTag() {
        if (TextUtils.isEmpty(config.tag)) {
            // Built from the app name, for example "demo" becomes "demo >>> ".
            config.tag = getAppName() + " >>> ";
        }
        return config.tag;
    }

    public static String getSharedPreferencesName() {
        if (TextUtils.isEmpty(config.spName)) {
            // Falls back to the package name, which may trigger the reflective lookup in getApp.
            config.spName = getApp().getPackageName();
        }
        return config.spName;
    }

    public static void init(Application app) {
        init(app, new Config());
    }

    public static boolean openLog() {
        return config.openLog;
    }

    public static boolean openToast() {
        return config.openToast;
    }

    public static void init(Application app, Config config) {
        // A later init call replaces both the Application and the Config.
        application = app;
        ToolkitManager.config = config;
    }


    public static class Config {
        private boolean openLog;
        /**
         * By default toasts are on and logging is off.
         */
        private boolean openToast = true;
        private String appName, tag, spName;

        public Config() {
            appName = "demo";
            tag = "demo >>> ";
            spName = "com.demo";
        }

        public Config appName(String name) {
            // Null or empty names are ignored and the current value is kept, so these setters
            // never clear a field.
            if (!TextUtils.isEmpty(name)) {
                this.appName = name;
            }
            return this;
        }
        public Config logTag(String logTag) {
            if (!TextUtils.isEmpty(logTag)) {
                this.tag = logTag;
            }
            return this;
        }
        public Config openLog(boolean isOpen) {
            this.openLog = isOpen;
            return this;
        }
        public Config openToast(boolean isOpen) {
            this.openToast = isOpen;
            return this;
        }

        public Config spName(String spName) {
            if (!TextUtils.isEmpty(spName)) {
                this.spName = spName;
            }
            return this;
        }
    }

}
