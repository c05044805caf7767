/*
 * Empty marker class with no fields, identified only by its type.
 */
package com.MelnoVel.app.event

class UserGuideEvent
