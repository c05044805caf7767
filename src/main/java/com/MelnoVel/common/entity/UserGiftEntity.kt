/*
 * Per-user decoration values; all eight are required, and as a plain class instances compare by
 * identity.
 */
package com.melnovel.common.entity

class UserGiftEntity(
    val userId: String,
    val avatarDecoration: String,
    val entryVehicleId: Int,
    val entryVehicleName: String,
    val entryVehicle: String,
    val entranceFloatingScreen: String,
    val chatBubble: String,
    val iosChatBubble: String,
)
