/*
 * Holds a single mutable static YSFOptions shared across the process; it stays null until code
 * assigns it.
 */
package com.melnovel.common.entity;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 定义一些要用到的参数
 */
public class YSFOptionsEntity {
    public static YSFOptions OPTIONS;
}
