/*
 * Pairs two lists of AIRepoEntity rows: feedModels and moreModels.
 */
package com.melnovel.common.entity

data class AIRepoPanelEntity(
    val feedModels: List<AIRepoEntity>,
    val moreModels: List<AIRepoEntity>
)
