/*
 * Round-trips two IM payloads through their encoded form. Each test fills a model, encodes it,
 * decodes the bytes with the model's byte constructor and compares the fields. Nested comment
 * users and tag lists must survive the round trip. Fields that were never set must come back as
 * null rather than as a default value.
 */
package com.melnovel.common.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IM payloads of the moment inbox and of a moment shared into a chat decode what they encode. */
@RunWith(RobolectricTestRunner::class)
class MomentMessagesTest {

    @Test
    fun aMomentNoticeKeepsItsFieldsAndCommentUsersThroughTheMessageFormat() {
        // The constructor argument becomes the record id, checked after decoding.
        val sent = MomentMsgModel(42L).apply {
            contentId = 7L
            userName = "Ann"
            content = "nice photo"
            actionType = 2
            gender = 1
            commentUsers = listOf(MomentMsgModel.UserInfo().apply { userId = 9L; userName = "Bo"; gender = 0 })
        }

        val got = MomentMsgModel(sent.encode())

        assertEquals(42L, got.recordId)
        assertEquals(7L, got.contentId)
        assertEquals("Ann", got.userName)
        assertEquals("nice photo", got.content)
        assertEquals(2, got.actionType)
        assertEquals(1, got.gender)
        // The user id and the photo were never set, so they decode as null rather than as zero or
        // an empty string.
        assertNull(got.userId)
        assertNull(got.photo)
        assertEquals(listOf(9L), got.commentUsers!!.map { it.userId })
        assertEquals("Bo", got.commentUsers!![0].userName)
    }

    @Test
    fun aSharedMomentCardKeepsItsTagsAndLeavesAbsentMediaAbsent() {
        // No media is passed, so resourceUrls must decode as null and not as an empty list.
        val sent = ShareMomentMsgModel().obtain(
            contentId = 5L, content = "hello", type = 1, tags = arrayListOf("music", "cats"),
            resourceUrls = null, userName = "Cy", userPhoto = "p.png"
        )

        val got = ShareMomentMsgModel(sent.encode())

        assertEquals(5L, got.contentId)
        assertEquals("hello", got.content)
        assertEquals(listOf("music", "cats"), got.tags)
        assertNull(got.resourceUrls)
        assertEquals("Cy", got.userName)
        assertEquals("p.png", got.userPhoto)
    }
}
