/*
 * Integer status codes; ON is 0 and OFF is 1, the reverse of boolean order.
 */
package com.melnovel.room.beans

object CustomMicStatus {

    const val OFF = 1   //关闭
    const val ON = 0    //开启
}
