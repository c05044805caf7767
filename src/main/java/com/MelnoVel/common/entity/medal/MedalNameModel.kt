/*
 * Pairs an integer id with a name; both are required, with no defaults.
 */
package com.melnovel.common.entity.medal

data class MedalNameModel(
    val id: Int,
    val name: String
)
