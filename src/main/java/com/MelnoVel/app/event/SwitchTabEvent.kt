/*
 * Holds one mutable integer position, which defaults to zero when no argument is given.
 */
package com.MelnoVel.app.event

class SwitchTabEvent(var position:Int = 0)
