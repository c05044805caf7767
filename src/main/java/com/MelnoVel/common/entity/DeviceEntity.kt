package com.melnovel.common.entity

/**
 * Fields start as empty strings but are declared nullable, so null can still be assigned later.
 */
class DeviceEntity {
    var deviceModel: String? = "" //设备型号
    var macAddress: String? = "" //设备mac地址
    var UUID: String? = "" //设备UUID
    var OSVersion: String? = "" //设备系统
}
