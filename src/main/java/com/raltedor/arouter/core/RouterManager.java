/*
 * Resolves a route path to a target and carries it out. build(path) checks the path and stores its
 * group and path in the singleton's fields. navigation, reached through BundleManager, reads those
 * fields to load the group class by reflection, get the path-loader class from it, and look up the
 * path in that loader's map. Activity routes start from an Activity or a Fragment's activity; CALL
 * routes return a new instance of the target class. Because group and path are shared singleton
 * fields, build(path) and navigation must run as a pair with no other build in between.
 */
package com.raltedor.arouter.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.fragment.app.Fragment;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadGroup;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

/**
 * 对ARouterLoadGroup和ARouterLoadPath接口实例的管理类，作用于通过路由地址path获取目标跳转或返回类
 */
public final class RouterManager {
    /**
     * Keyed by group name and bounded at 163 entries.
     */
    private LruCache<String, ARouterLoadGroup> groupCache;
    /**
     * Keyed by full path and bounded at 163 entries.
     */
    private LruCache<String, ARouterLoadPath> pathCache;
    /**
     * Written by build(path), read by navigation.
     */
    private String group;
    private String path;
    private static RouterManager instance;

    private RouterManager() {
        groupCache = new LruCache<>(163);
        pathCache = new LruCache<>(163);
    }

    public static RouterManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null)
                    instance = new RouterManager();
            }
        }
        return instance;
    }

    /**
     * Uses the requestCode as the result code; if the object is not an Activity, the intent is
     * built and discarded.
     */
    private void resultIntent(Object object, BundleManager bundleManager, int requestCode) {
        Intent intent = new Intent();
        if (bundleManager.getBundle().size() != 0)
            intent.putExtras(bundleManager.getBundle());
        if (object instanceof Activity) {
            ((Activity) object).setResult(requestCode, intent);
            ((Activity) object).finish();//关闭当前
        }
    }

    /**
     * 将路由地址path转换成group
     *
     * @param path 路由地址
     * @return 路由分组group
     */
    private String subFromPath2Group(String path) {
        // Rejects a path whose only slash is the leading one, e.g. "/app", where lastIndexOf
        // returns 0.
        if (path.lastIndexOf("/") == 0) {
            throw new IllegalArgumentException("@ARouter注解未按规范配置，如：/app/MainActivity");
        }
        // For "/app/MainActivity", indexOf("/", 1) is 4, so the group is "app"; "//Main" gives an
        // empty group that the next check rejects.
        String group = path.substring(1, path.indexOf("/", 1));
        if (TextUtils.isEmpty(group)) {
            throw new IllegalArgumentException("@ARouter注解未按规范配置，如：/app/MainActivity");
        }
        return group;
    }

    /**
     * 加载bundleManager工具类，不指定路由
     *
     * @return BundleManager对象实例
     */
    public BundleManager build() {
        // Leaves group and path as they were, so navigation uses the route from the last
        // build(path) call.
        return new BundleManager();
    }

    /**
     * 加载bundleManager工具类
     *
     * @param path 普通跳转地址
     * @return BundleManager对象实例
     */
    public BundleManager build(String path) {
        // Rejects null, empty, or paths not starting with "/" before any group parsing.
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
            throw new IllegalArgumentException("未按规范配置，如：/app/MainActivity");
        }
        this.group = subFromPath2Group(path);
        this.path = path;
        return new BundleManager();
    }

    /**
     * 实现跳转或返回目标类，如果是返回类则返回其新实例
     * @param object      用于跳转为Activity或Fragment、用于返回时为Activity
     * @param bundleManager 跳转或返回其他参数
     * @param requestCode 跳转时请求码
     * @return Object类
     */
      Object navigation(Object object, BundleManager bundleManager, int requestCode) {
        //BundleManager的resultIntent进入后进行页面带回参数返回
        if (bundleManager.isResult()) {
            // Runs outside the try, so exceptions here reach the caller rather than being printed.
            resultIntent(object, bundleManager, requestCode);
            return null;
        }
        // 加载路由的具体实现类
        String groupClassName = "com.raltedor.arouter.apt.ARouter$$Group$$" + group;
        try {
            ARouterLoadGroup loadGroup = groupCache.get(group);
            if (loadGroup == null) {
                // 创建类对象
                Object obj = Class.forName(groupClassName).newInstance();
                loadGroup = (ARouterLoadGroup) obj;
                groupCache.put(group, loadGroup);
            }

            // 获取路由组
            if (loadGroup.loadGroup().isEmpty()) {
                // Thrown inside the try, so it is only printed and navigation returns null.
                throw new RuntimeException("路由加载失败");
            }
            ARouterLoadPath arouterLoadPath = pathCache.get(path);
            if (arouterLoadPath == null) {
                // Looks up the path loader by group name; if no entry exists, the path loader
                // stays null and navigation returns null without an error.
                Class<? extends ARouterLoadPath> pathClazz = loadGroup.loadGroup().get(group);
                if (pathClazz != null) {
                    Object obj = pathClazz.newInstance();
                    arouterLoadPath = (ARouterLoadPath) obj;
                }
                if (arouterLoadPath != null) {
                    pathCache.put(path, arouterLoadPath);
                }
            }
            if (arouterLoadPath != null) {
                // Its result is unused; the emptiness check and the lookup below each call
                // loadPath again.
                arouterLoadPath.loadPath();
                if (arouterLoadPath.loadPath().isEmpty()) {
                    throw new RuntimeException("路由路径加载失败");
                }
                // A path missing from the map leaves bean null, and navigation returns null.
                RouterBean bean = arouterLoadPath.loadPath().get(path);
                if (bean != null) {
                    switch (bean.getType()) {
                        case ACTIVITY:
                            //传递带过去的值
                            Intent intent = new Intent();
                            if (bundleManager.getBundle().size() != 0)
                                intent.putExtras(bundleManager.getBundle());
                            //跳转于Activity和Fragment区分
                            Activity context = null;
                            // If the object yields no Activity, for example a detached Fragment,
                            // the intent gets no target class.
                            if (object instanceof Activity) {
                                context = ((Activity) object);
                            }else if(object instanceof Fragment) {
                                context = ((Fragment) object).getActivity();
                            }
                            if (context != null) {
                                // An explicit class name from BundleManager overrides the class
                                // registered for the path.
                                if (TextUtils.isEmpty(bundleManager.getClassName())) {
                                    intent.setClass(context, bean.getClazz());
                                } else {
                                    intent.setClassName(context, bundleManager.getClassName());
                                }
                            }
                            if (bundleManager.getFlags() != -1) {
                                intent.setFlags(bundleManager.getFlags());
                            }
                            // The -1 from the no-code overloads, and 0, both take the plain start
                            // branch.
                            if (requestCode > 0) {  // 有请求码，需要返回值
                                checkObject(object, intent, true, requestCode);
                            } else {
                                checkObject(object, intent);
                                // withFinish applies only without a request code and only when
                                // navigating from an Activity.
                                if (bundleManager.isFinish() && object instanceof Activity) {
                                    ((Activity) object).finish();
                                }
                            }
                            break;
                        case CALL:
                            //返回目标类的新实例
                            return bean.getClazz().newInstance();
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from loading, casting or starting are printed and swallowed, so the
            // caller sees only null.
            e.printStackTrace();
        }
        return null;
    }

    private void checkObject(Object object, Intent intent) {
        // Plain start with no result.
        checkObject(object, intent, false, 0);
    }

    /**
     * 区分Activity、Fragment进行跳转
     *
     * @param object      Activity、Fragment
     * @param intent      Intent
     * @param forResult   是否需要返回值
     * @param requestCode requestCode
     */
    private void checkObject(Object object, Intent intent, boolean forResult, int requestCode) {
        // Any object that is neither an Activity nor a Fragment starts nothing.
        if (object instanceof Activity) {
            if (forResult) {
                ((Activity) object).startActivityForResult(intent, requestCode);
            } else {
                ((Activity) object).startActivity(intent);
            }
        } else if (object instanceof Fragment) {
            if (forResult) {
                ((Fragment) object).startActivityForResult(intent, requestCode);
            } else {
                ((Fragment) object).startActivity(intent);
            }
        }
    }
}
