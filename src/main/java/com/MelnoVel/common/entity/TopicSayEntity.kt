/*
 * Mutable record of one spoken topic entry; every field defaults to zero or null, so it can be
 * built empty.
 */
package com.melnovel.common.entity

class TopicSayEntity{
    var id: Int = 0
    var operateAt:Long = 0
    var soundLength:Int = 0
    var soundUrl:String?=null
    var topicContent:String?=null
    var topicTypeIcon:String?=null
    var topicTypeName:String?=null
    var topicId:Int = 0
    var userId:Int = 0
}
