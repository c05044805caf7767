/*
 * Holds a song-selected flag, a Long songCode and a guideStep that defaults to 0.
 */
package com.melnovel.common.event

class KtvChooseSongEvent(var hasSelectedSong: Boolean, var songCode: Long,var guideStep:Int = 0) {



}
