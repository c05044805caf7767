/*
 * Topic list entry with sound, content and type fields; all are read-only outside the class and
 * start empty or zero.
 */
package com.melnovel.found.entity

//话题列表
class TalkListEntity {
    val soundUrl: String = ""
    val topicContent: String = ""
    val topicTypeName: String = ""
    var id: Long = 0
        private set
    var operateAt: Long = 0
        private set
    val topicTypeIcon: String = ""
    var soundLength: Long = 0
        private set
    var topicId: Long = 0
        private set
    var userId: Long = 0
        private set
}
