/*
 * Checks whether a string looks like an email address.
 */
package com.raltedor.toolkit.check;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public final class CheckUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private CheckUtils() {
    }

    public static boolean isEmailFormat(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
