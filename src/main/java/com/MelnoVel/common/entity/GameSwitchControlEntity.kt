/*
 * Pairs a user id with the mmPlanetShowFlag boolean switch.
 */
package com.melnovel.common.entity

data class GameSwitchControlEntity(
    val userId: Int,
    val mmPlanetShowFlag: Boolean
)
