/*
 * Carries a single read-only Int action value, fixed at construction.
 */
package com.melnovel.common.event

class BackToAppEvent(val action: Int)
