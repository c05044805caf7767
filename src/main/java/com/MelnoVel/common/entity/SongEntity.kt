/*
 * Mutable song record that combines track metadata with the singing user's details and two flags,
 * selected and isPlaying, both defaulting to false.
 */
package com.melnovel.common.entity

class SongEntity {
    var userId: Long = 0
    var userName: String? = null
    var photo: String? = ""
    var singUserId: Int = 0
    /**
     * A Long here, while ShareSingEntity stores songCode as a String.
     */
    var songCode: Long = 0
    var musicTrack: Int = 0
    var singer: String? = null
    var songName: String? = null
    var poster: String? = null //专辑图片
    var lrcUrl:String = ""
    var lyricUrl:String = ""
    var singUserName:String = ""  //该首歌所属的演唱者
    var selected: Boolean = false
    var isPlaying: Boolean = false
}
