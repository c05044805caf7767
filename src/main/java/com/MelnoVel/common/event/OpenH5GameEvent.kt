/*
 * Carries one read-only, non-null appId string, fixed at construction.
 */
package com.melnovel.common.event

class OpenH5GameEvent(val appId: String) {
}
