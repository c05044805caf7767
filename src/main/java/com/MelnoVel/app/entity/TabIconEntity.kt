/*
 * Holds an icon resource id together with a default size and a click size.
 */
package com.MelnoVel.app.entity

class TabIconEntity (var resId:Int,var defaultSize:Float,var clickSize:Float )
