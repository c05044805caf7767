/*
 * As a data class, its equality, hashCode, toString and copy are generated from userId and type.
 */
package com.melnovel.common.event

data class UserControllerEvent(val userId:Int,val type:Int){
}
