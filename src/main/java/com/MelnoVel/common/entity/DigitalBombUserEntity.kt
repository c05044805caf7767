/*
 * Immutable player entry holding a bomb number range and a current number.
 */
package com.melnovel.common.entity

data class DigitalBombUserEntity(
    val id: Int,
    val userId: Int,
    val userName: String,
    val photo: String,
    val bombMinNum: Int,
    val bombMaxNum: Int,
    val bombNum: Int,
    val state: Int//0正常1爆炸了
) {
    /**
     * Values of state: STATE_NORMAL while intact, STATE_BOMB once exploded.
     */
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_BOMB = 1
    }
}
