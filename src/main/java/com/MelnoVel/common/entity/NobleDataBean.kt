/*
 * Holds a name, an integer type and a click flag, all reassignable.
 */
package com.melnovel.common.entity

class NobleDataBean(var nobleName: String, var nobleType: Int, var isClick: Boolean) {


}
