/*
 * Topic entry whose id and selection flag can change after creation, while content is read-only.
 */
package com.melnovel.common.entity

class TopicEntity {
    var topicId = 0L
    val content: String = ""
    var selected = false
}
