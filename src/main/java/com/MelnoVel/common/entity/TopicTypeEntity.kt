/*
 * Groups topics under one type; outside code can read but never reassign the list or id.
 */
package com.melnovel.common.entity

class TopicTypeEntity {
    var topicVOList: List<TopicEntity>? = null
        private set
    val imgUrl: String = ""
    val typeName: String = ""
    var typeId: Int = 0
        private set
}
