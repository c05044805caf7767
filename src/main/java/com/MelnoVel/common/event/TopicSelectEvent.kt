package com.melnovel.common.event

import com.melnovel.common.entity.TopicEntity

/**
 * 话题选择 Event
 */
class TopicSelectEvent(var topicEntity: TopicEntity) {
}
