/*
 * Mutable holder for a photo string and a msg string, both reassignable.
 */
package com.melnovel.home.entity

class DriftBottleBarrageEntity {

   var photo:String="";
    var msg:String="";
}
