/*
 * Mutable holder pairing an id, an image resource id and an effect URL, all required at
 * construction with no defaults.
 */
package com.melnovel.common.entity

class RoomEffectEntity(var id: Int, var imageResId: Int, var effectUrl: String)
