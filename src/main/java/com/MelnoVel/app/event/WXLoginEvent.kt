/*
 * Holds one mutable openId string, which has no default and must be supplied.
 */
package com.MelnoVel.app.event

class WXLoginEvent(var openId:String)
