/*
 * Holds one flat ranking row with no nullable fields: user fields, a modelId with its own name,
 * photo, gender and level, then rank.
 */
package com.melnovel.common.entity

/**
 * experiencePoints is a Long, unlike the Int score used by RankUserEntity.
 */
data class RankAIUserEntity(var id: Long,
                            var userId: Int,
                            var userName: String,
                            var userPhoto: String,
                            var userGender: Int,
                            var userAvatarDecoration: String,
                            var modelId: Int,
                            var name: String,
                            var photo: String,
                            var gender: Int,
                            var level: Int,
                            var rank: Int,
                            var experiencePoints: Long)
