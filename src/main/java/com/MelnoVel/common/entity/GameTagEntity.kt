/*
 * Mutable tag for a game and its secondary entry; state defaults to 0.
 */
package com.melnovel.common.entity

class GameTagEntity(
    var icon: String,
    var name: String,
    var gameId: Int,
    var gameSecondId: Int,
    var secondName: String,
    var state: Int = 0
)
