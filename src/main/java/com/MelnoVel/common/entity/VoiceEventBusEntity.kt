/*
 * Declares a class with no members, so instances differ only by identity.
 */
package com.melnovel.common.entity

class VoiceEventBusEntity
