/*
 * Two mutable Int counters that start at zero until they are assigned.
 */
package com.melnovel.home.entity

class DriftBottlePubliashEntity {
    var freeOutNumber: Int=0;//发布过一个瓶子后，剩余的免费名额
    var userOutPaperLimit: Int=0;//扔酒瓶免费数量最大值
}
