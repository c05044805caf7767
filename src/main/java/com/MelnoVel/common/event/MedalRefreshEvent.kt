/*
 * Carries one read-only, non-null icon string, fixed at construction.
 */
package com.melnovel.common.event

class MedalRefreshEvent(val icon: String) {
}
