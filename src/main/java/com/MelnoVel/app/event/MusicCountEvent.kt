/*
 * Holds one mutable integer count, which defaults to zero when no argument is given.
 */
package com.MelnoVel.app.event

class MusicCountEvent(var count: Int = 0)
