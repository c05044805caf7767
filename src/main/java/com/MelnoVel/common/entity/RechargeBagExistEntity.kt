/*
 * Holds one integer field, exits, as the entire payload.
 */
package com.melnovel.common.entity

data class RechargeBagExistEntity(
    val exits: Int
)
