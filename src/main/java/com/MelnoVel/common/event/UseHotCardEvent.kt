/*
 * Holds one mutable goodsName string and adds no behavior.
 */
package com.melnovel.common.event

class UseHotCardEvent (var goodsName:String){

}
