/*
 * Carries one content item, its author's profile fields and a list of commenting users as an
 * instant-messaging payload, serialized in two independent ways. encode and the ByteArray
 * constructor turn it into and out of UTF-8 JSON bytes. writeToParcel and the Parcel constructor
 * move it across Android process boundaries. Each pair must stay in step: the JSON key names must
 * match, and the Parcel read order must mirror the write order exactly. Identity, hashing and
 * equality depend on recordId alone.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The tag value is the type key under which the messaging library registers and recognizes this
 * content class.
 */
@MessageTag(flag = 0, value = "app:moment_msg")
data class MomentMsgModel(var recordId: Long? = null) : MessageContent() {
    var contentId: Long? = null
    var resourceUrl: String? = null
    var userId: Long? = null
    var userName: String? = null
    var content: String? = null
    var createdAt: String? = null
    var photo: String? = null
    var avatarDecoration: String? = null
    var type: Int? = null
    var actionType: Int? = null
    /**
     * Although private, this field is written and read by both serializers and shown in toString.
     */
    private var medalUrl: String? = null
    /**
     * age and gender are non-null and default to 0, so an absent JSON key or an unset value reads
     * back as 0 rather than null.
     */
    var age: Int = 0
    var gender: Int = 0
    var commentUsers: List<UserInfo>? = null


    /**
     * recordId becomes 0 here, not null, and the JSON constructor keeps that 0 when the key is
     * absent.
     */
    constructor() : this(0)

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        contentId = parcel.readValue(Long::class.java.classLoader) as? Long
        resourceUrl = parcel.readString()
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        userName = parcel.readString()
        content = parcel.readString()
        createdAt = parcel.readString()
        photo = parcel.readString()
        avatarDecoration = parcel.readString()
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        recordId = parcel.readValue(Long::class.java.classLoader) as? Long
        actionType = parcel.readValue(Int::class.java.classLoader) as? Int
        medalUrl = parcel.readString()
        age = parcel.readInt()
        gender = parcel.readInt()
        // This count is the size prefix written by writeToParcel.
        val count = parcel.readInt()
        // With a count of 0, commentUsers stays null, so an empty list round-trips to null.
        if (count > 0) {
            val userInfos = ArrayList<UserInfo>()
            for (i in 0 until count) {
                val info = parcel.readParcelable<UserInfo>(UserInfo::class.java.classLoader)
                // Null entries are dropped, so the rebuilt list can be shorter than count.
                if (info != null) {
                    userInfos.add(info)
                }
            }
            commentUsers = userInfos
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * JSONObject.put with a null value removes the key, so null fields are simply absent from the
     * JSON. That absence is what the isNull checks in the ByteArray constructor rely on.
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("contentId", contentId)
            jsonObj.put("resourceUrl", resourceUrl)
            jsonObj.put("userId", userId)
            jsonObj.put("userName", userName)
            jsonObj.put("content", content)
            jsonObj.put("createdAt", createdAt)
            jsonObj.put("photo", photo)
            jsonObj.put("avatarDecoration", avatarDecoration)
            jsonObj.put("type", type)
            jsonObj.put("recordId", recordId)
            jsonObj.put("actionType", actionType)
            jsonObj.put("medalUrl", medalUrl)
            jsonObj.put("age", age)
            jsonObj.put("gender", gender)
            if (commentUsers != null) {
                val jsonArray = JSONArray()
                // Each commenter keeps only userId, userName and gender, the same three keys the
                // ByteArray constructor reads back.
                commentUsers!!.forEach {
                    val jsonObject = JSONObject()
                    jsonObject.put("userId", it.userId)
                    jsonObject.put("userName", it.userName)
                    jsonObject.put("gender", it.gender)
                    jsonArray.put(jsonObject)
                }
                jsonObj.put("commentUsers", jsonArray)
            }
            return jsonObj.toString().toByteArray(charset("UTF-8"))
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Reached only after a JSON or encoding exception; callers then get null instead of bytes.
        return null
    }

    /**
     * A null array leaves every field at its default, for example recordId = 0 and age = 0.
     */
    constructor(byteArray: ByteArray?) : this() {
        if (byteArray == null) return
        try {
            val jsonObject = JSONObject(String(byteArray, Charset.forName("UTF-8")))
            // isNull is true for both a missing key and a JSON null, so those cases leave the
            // field unchanged.
            if (!jsonObject.isNull("contentId")) {
                contentId = jsonObject.getLong("contentId")
            }
            // optString gives "" for a missing key, and "" is mapped to null. An empty resourceUrl
            // therefore decodes as null.
            resourceUrl = jsonObject.optString("resourceUrl").let { if (it.isNotEmpty()) it else null }
            if (!jsonObject.isNull("userId")) {
                userId = jsonObject.getLong("userId")
            }
            userName = jsonObject.optString("userName").let { if (it.isNotEmpty()) it else null }
            content = jsonObject.optString("content").let { if (it.isNotEmpty()) it else null }
            createdAt = jsonObject.optString("createdAt").let { if (it.isNotEmpty()) it else null }
            photo = jsonObject.optString("photo").let { if (it.isNotEmpty()) it else null }
            avatarDecoration = jsonObject.optString("avatarDecoration").let { if (it.isNotEmpty()) it else null }
            if (!jsonObject.isNull("type")) {
                type = jsonObject.getInt("type")
            }
            if (!jsonObject.isNull("recordId")) {
                recordId = jsonObject.getLong("recordId")
            }
            if (!jsonObject.isNull("actionType")) {
                actionType = jsonObject.getInt("actionType")
            }
            medalUrl = jsonObject.optString("medalUrl").let { if (it.isNotEmpty()) it else null }
            if (!jsonObject.isNull("age")) {
                age = jsonObject.getInt("age")
            }
            if (!jsonObject.isNull("gender")) {
                gender = jsonObject.getInt("gender")
            }
            // has() is true even when the value is not an array. getJSONArray then throws, and the
            // catch below swallows it.
            if (jsonObject.has("commentUsers")) {
                val jsonArray = jsonObject.getJSONArray("commentUsers")
                val userInfos = ArrayList<UserInfo>()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    val info = UserInfo()
                    if (!obj.isNull("userId")) {
                        info.userId = obj.getLong("userId")
                    }
                    info.userName = obj.optString("userName").let { if (it.isNotEmpty()) it else null }
                    if (!obj.isNull("gender")) {
                        info.gender = obj.getInt("gender")
                    }
                    userInfos.add(info)
                }
                commentUsers = userInfos
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(contentId)
        parcel.writeString(resourceUrl)
        parcel.writeValue(userId)
        parcel.writeString(userName)
        parcel.writeString(content)
        parcel.writeString(createdAt)
        parcel.writeString(photo)
        parcel.writeString(avatarDecoration)
        parcel.writeValue(type)
        // writeValue keeps a null recordId distinct from 0 in the Parcel. The JSON path cannot do
        // this, because there a missing recordId becomes 0.
        parcel.writeValue(recordId)
        parcel.writeValue(actionType)
        parcel.writeString(medalUrl)
        parcel.writeInt(age)
        parcel.writeInt(gender)
        // Writes the size prefix that the Parcel constructor uses to know how many UserInfo
        // entries follow.
        parcel.writeInt(if (commentUsers != null) commentUsers!!.size else 0)
        commentUsers?.forEach { info ->
            parcel.writeParcelable(info, flags)
        }
    }


    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<MomentMsgModel> {
        override fun createFromParcel(parcel: Parcel): MomentMsgModel {
            return MomentMsgModel(parcel)
        }

        override fun newArray(size: Int): Array<MomentMsgModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All three fields are nullable and go through writeValue/readValue, so null survives a Parcel
     * round trip.
     */
    class UserInfo() : Parcelable {
        var userId: Long? = null
        var userName: String? = null
        var gender: Int? = null

        constructor(parcel: Parcel) : this() {
            userId = parcel.readValue(Long::class.java.classLoader) as? Long
            userName = parcel.readString()
            gender = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(userId)
            parcel.writeString(userName)
            parcel.writeValue(gender)
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(parcel)

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a fresh model from an existing instance; the receiver itself is not modified. A type
     * of "3" becomes 3, and a non-numeric one such as "abc" becomes null. recordId is 0.
     */
    fun obtain(content: String, type: String): MomentMsgModel {
        val model = MomentMsgModel()
        model.content = content
        model.type = type.toIntOrNull()
        return model
    }

    /**
     * Two models with the same recordId are equal even if every other field differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MomentMsgModel) return false

        if (recordId != other.recordId) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: only recordId contributes, and a null recordId hashes to 0.
        return recordId?.hashCode() ?: 0
    }

    override fun toString(): String {
        // UserInfo does not override toString, so commentUsers entries print with the default
        // object form.
        return "MomentMsgModel(recordId=$recordId, contentId=$contentId, resourceUrl=$resourceUrl" +
                ", userId=$userId, userName=$userName, content=$content, createdAt=$createdAt" +
                ", photo=$photo, avatarDecoration=$avatarDecoration, type=$type, commentUsers=" +
                "$commentUsers, actionType=$actionType, medalUrl=$medalUrl, age=$age, gender=" +
                "$gender)"
    }

}
