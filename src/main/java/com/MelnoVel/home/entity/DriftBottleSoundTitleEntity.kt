/*
 * Read-only id, titles and content fields; the no-arg constructor leaves them at their defaults.
 */
package com.melnovel.home.entity

class DriftBottleSoundTitleEntity {

    val id: Int=0;
    val titles:String="";
    val content: String="";

}
