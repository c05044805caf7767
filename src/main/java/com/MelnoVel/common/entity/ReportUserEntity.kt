package com.melnovel.common.entity

//{
//    "id": 3,
//    "name": "违规拉人入房",
//    "isSelect": false
//},
data class ReportUserEntity(

    var id: Int,
    var name: String,
    var isSelect: Boolean
)
