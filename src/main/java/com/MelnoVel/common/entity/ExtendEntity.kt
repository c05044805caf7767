/*
 * Holds a user's profile fields, including a nested PiazzaEntity and ExtendSoundEntity, as mutable
 * properties with defaults, so an instance can be created empty and filled in one field at a time.
 */
package com.melnovel.common.entity

class ExtendEntity {
    var age: Int = 0
    var avatar: String? = null
    var charmLevel: Int = 0
    var constellation: String? = null
    var decoration: String? = null
    var gameId: String? = null
    var gameName: String? = null
    var gender: Int = 0
    var happySoundPiazzaContent: PiazzaEntity? = null
    var happySoundSingSongVO: ExtendSoundEntity? = null
    var hometown: String? = null
    var imageSmall: String? = null
    var isRankPlaying: Int = 0
    var name: String? = null
    var photoList: ArrayList<String>? = null
    var playing: Boolean = false
    var richLevel: Int = 0
    var risingStarLevel: Int = 0
    var risingStarLevelImage: String? = null
    var roomId: String? = null
    var userId: Long = 0L
    /**
     * Unlike the other Int fields, which start at 0, greet starts at 1.
     */
    var greet: Int = 1
}
