package com.melnovel.common.entity

/**
 * Defaults to not found and a zero interval.
 */
class QueryInterValNumEntity {
    var flag = false// false没找到 true找到
    var dval = 0 // dval时间间隔
}
