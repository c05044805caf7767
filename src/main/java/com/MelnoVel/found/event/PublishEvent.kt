package com.melnovel.found.event

//发布动态 event
class PublishEvent(var publishEventEntity: PublishEventEntity)
