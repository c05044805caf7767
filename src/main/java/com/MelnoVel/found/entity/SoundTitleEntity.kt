/*
 * Holds an id, titles and content, all starting empty or zero.
 */
package com.melnovel.found.entity

class SoundTitleEntity {
    val titles: String = ""
    var id: Int = 0
        private set
    val content: String = ""
}
