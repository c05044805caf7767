/*
 * Fluent builder that collects one navigation's extras, target class name, intent flags and result
 * and finish switches, then hands itself to the RouterManager singleton. Each with* call writes
 * into the current Bundle and returns this, so calls chain. withBundle replaces that Bundle,
 * dropping extras added before it, and later with* calls write into the supplied one.
 * RouterManager.navigation reads the package-private getters to build the Intent or the result.
 */
package com.raltedor.arouter.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public final class BundleManager {
    /**
     * Starts empty; RouterManager copies it into the Intent only when its size is non-zero.
     */
    private Bundle mBundle = new Bundle();
    /**
     * -1 means unset; RouterManager calls setFlags only when the value is not -1, so -1 itself can
     * never be applied as flags.
     */
    private int flags = -1;
    /**
     * When non-empty, RouterManager targets this class name instead of the class registered for
     * the path.
     */
    private String className;
    private boolean isResult;
    private boolean isFinish;

    public BundleManager className(String className) {
        this.className = className;
        return this;
    }

    public BundleManager withString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    /**
     * finish Activity after navigation, default is false
     *
     * @return BundleManager
     */
    public BundleManager withFinish() {
        isFinish = true;
        return this;
    }

    Bundle getBundle() {
        return mBundle;
    }

    public BundleManager withBundle(Bundle bundle) {
        this.mBundle = bundle;
        return this;
    }

    public BundleManager withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public BundleManager withLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    public BundleManager withChar(String key, char value) {
        mBundle.putChar(key, value);
        return this;
    }

    public BundleManager withShort(String key, short value) {
        mBundle.putShort(key, value);
        return this;
    }

    public BundleManager withFloat(String key, float value) {
        mBundle.putFloat(key, value);
        return this;
    }

    public BundleManager withByte(String key, byte value) {
        mBundle.putByte(key, value);
        return this;
    }

    public BundleManager withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public BundleManager withSerializable(String key, Serializable value) {
        this.mBundle.putSerializable(key, value);
        return this;
    }

    public BundleManager withDouble(String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }

    public BundleManager withParcelable(String key, Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    public BundleManager withFlags(int flags) {
        // Replaces any earlier value instead of combining with it, so only the last withFlags call
        // takes effect.
        this.flags = flags;
        return this;
    }

    public String getClassName() {
        return className;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * putExtras to resultIntent
     * setResult(int,Intent)
     * finish Activity
     * this operation is invalid in Fragment
     *
     * @return BundleManager
     */
    public BundleManager withResult() {
        // Takes precedence in navigation: the route is not looked up, and the Activity gets the
        // result and finishes. The requestCode becomes the result code, so
        // withResult().navigation(activity) calls setResult(-1, intent).
        this.isResult = true;
        return this;
    }

    boolean isResult() {
        return this.isResult;
    }

    boolean isFinish() {
        return this.isFinish;
    }

    /**
     * 不带请求码进行跳转
     *
     * @param from 上下文，用于startActivity
     * @return 返回类的实例，跳转时为null
     */
    public Object navigation(final Context from) {
        // Passes -1, so no start for result. A Context that is neither an Activity nor a Fragment
        // starts nothing, because RouterManager starts only from those two types.
        return RouterManager.getInstance().navigation(from, this, -1);
    }

    public Object navigation(final Activity from) {
        return navigation(from, -1);
    }

    public Object navigation(final Fragment from) {
        return navigation(from, -1);
    }

    /**
     * 带请求码进行跳转或返回
     *
     * @param from        Activity或Fragment
     * @param requestCode 请求码
     * @return 返回类的实例，跳转时为null
     */
    public Object navigation(final Object from, final int requestCode) {
        // A requestCode above 0 starts the target for a result; 0 or a negative code starts it
        // normally.
        return RouterManager.getInstance().navigation(from, this, requestCode);
    }

}
