package com.melnovel.common.entity

/*
 *  相册照片实体
 * */
data class AlbumEntity(
    val id:Int,//照片id
    val userId:Int,//用户ID
    val sort:Int,//排序因子
    val photo:String//照片
)
