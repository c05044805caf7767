/*
 * Wraps a single read-only share count that defaults to zero when absent.
 */
package com.melnovel.common.entity.moment

class MomentShareNumModel(
    val num: Int = 0
)
