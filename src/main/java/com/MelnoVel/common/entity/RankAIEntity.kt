/*
 * Pairs a list of AI ranking rows with one separate row.
 */
package com.melnovel.common.entity

data class RankAIEntity(var rankUserVOList: List<RankAIUserEntity>, var rankUserVO: RankAIUserEntity)
