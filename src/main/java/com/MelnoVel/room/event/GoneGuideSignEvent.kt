/*
 * Empty marker class with no fields, so an instance carries only its type.
 */
package com.melnovel.room.event

class GoneGuideSignEvent
