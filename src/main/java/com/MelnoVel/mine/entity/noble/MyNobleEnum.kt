/*
 * Noble ranks that pair a numeric tag, stepping by ten from 10 to 70, with a display label.
 */
package com.melnovel.mine.entity.noble

/**
 * 贵族枚举类
 */
enum class MyNobleEnum(val tag: Int, val txt: String) {

    NOBLE_10(10, "骑士"),
    NOBLE_20(20, "子爵"),
    NOBLE_30(30, "伯爵"),
    NOBLE_40(40, "公爵"),
    NOBLE_50(50, "亲王"),
    NOBLE_60(60, "国王"),
    NOBLE_70(70, "帝王"),

}
