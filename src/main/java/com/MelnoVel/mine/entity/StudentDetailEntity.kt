/*
 * Immutable holder of one student's profile fields together with a list of per-task progress
 * entries.
 */
package com.melnovel.mine.entity

data class StudentDetailEntity(
    val age: Int,
    val allTaskNum: Int,
    val avatarDecoration: String,
    val day: Long,
    val finishTaskNum: Int,
    val gender: String,
    val list: List<StudentDetailTaskEntity>,
    val photo: String,
    val userId: Long,
    val userName: String
)
