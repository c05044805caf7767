/*
 * Holds one AI partner record: its owner, model, persona text, level and experience progress, mood
 * values, avatars, and price and expiry figures.
 */
package com.melnovel.common.entity

/**
 * Every property is read-only except select, which can be changed in place; equals and hashCode
 * still include select.
 */
data class AIPartnerEntity(
    val id:Long,
    val userId:Long,
    val userName:String,
    val userPhoto:String,
    val modelId:Long,
    val name:String,
    val photo:String,
    val photos:List<String>,
    val gender:Int,
    val personaPrompt:String,
    val introduction:String,
    val level:Int,
    val totalMoodValue:Long,
    val moodValue:Long,
    val experiencePoints:Long,
    val avatars: List<AIPartnerAvatarsEntity>,
    val status:Int,
    val nextLevelNeedPoints:Long,
    val initFlag:Int,
    val expiredTime:Long,
    val price:Long,
    val diamondPerExp:Int,
    var select:Boolean
)
