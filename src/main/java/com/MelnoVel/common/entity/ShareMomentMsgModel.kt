/*
 * A Rong IM message content type that carries a shared post: its id, text, type, tags, media URLs
 * and the poster's name and photo. It has two serialization paths. encode turns the fields into
 * UTF-8 JSON bytes, and the ByteArray constructor reads the same keys back. writeToParcel and the
 * Parcel constructor, reached through CREATOR, handle the Parcel path. The two Parcel methods must
 * keep the same field order.
 */
package com.melnovel.common.entity

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/**
 * The tag value names this message type, and the or-combined flags set both the counted and
 * persisted options.
 */
@MessageTag(
    value = "app:custom_share_moment",
    flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED
)
class ShareMomentMsgModel() : MessageContent() {

    //动态id
    var contentId: Long = 0L

    //动态内容
    var content = ""

    //发布类型
    var type: Int = 0

    // 标签
    var tags: ArrayList<String>? = null

    // 媒体资源
    var resourceUrls: ArrayList<String>? = null

    //用户名
    var userName: String = ""

    //用户头像
    var userPhoto = ""

    /**
     * Init the model.
     *
     * @param data 传入的二进制数据。
     */
    constructor(data: ByteArray?) : this() {
        // Null data leaves every field at its default: contentId 0, empty strings, type 0 and null
        // lists.
        if (data != null) {
            // Any failure is printed and swallowed. For malformed JSON the JSONObject constructor
            // throws, so all fields keep their defaults.
            try {
                val jsonStr = String(data, charset("UTF-8"))
                val jsonObject = JSONObject(jsonStr)
                // The opt getters give 0 or an empty string for a missing key instead of throwing.
                this.contentId = jsonObject.optLong("contentId")
                this.content = jsonObject.optString("content")
                this.type = jsonObject.optInt("type")
                val tagsArray = jsonObject.optJSONArray("tags")
                // A missing array keeps the list null rather than empty, and encode then omits the
                // key again, so null and empty survive a round trip.
                if (tagsArray != null) {
                    tags = arrayListOf<String>()
                    for (i in 0 until tagsArray.length()) {
                        tags?.add(tagsArray.getString(i))
                    }
                }
                val resourceUrlsArray = jsonObject.optJSONArray("resourceUrls")
                if (resourceUrlsArray != null) {
                    resourceUrls = arrayListOf<String>()
                    for (i in 0 until resourceUrlsArray.length()) {
                        resourceUrls?.add(resourceUrlsArray.getString(i))
                    }
                }
                this.userName = jsonObject.optString("userName")
                this.userPhoto = jsonObject.optString("userPhoto")

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Zero declares that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the same keys the ByteArray constructor reads. It returns null only if building the
     * JSON throws.
     */
    override fun encode(): ByteArray? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("contentId", contentId)
            jsonObject.put("content", content)
            jsonObject.put("type", type)
            // A null list writes no key, while an empty list writes [] and decodes back to an
            // empty list.
            if (tags != null) {
                val jsonArray = JSONArray()
                for (t in tags!!) {
                    jsonArray.put(t)
                }
                jsonObject.put("tags", jsonArray)
            }
            if (resourceUrls != null) {
                val jsonArray = JSONArray()
                for (featureImg in resourceUrls!!) {
                    jsonArray.put(featureImg)
                }
                jsonObject.put("resourceUrls", jsonArray)
            }
            jsonObject.put("userName", userName)
            jsonObject.put("userPhoto", userPhoto)
            return jsonObject.toString().toByteArray(charset("UTF-8"))
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // Reached only after an exception in the try block.
        return null
    }

    /**
     * An instance method that fills a new object and ignores the receiver's fields. The lists are
     * assigned by reference, so later changes to them show in the result.
     */
    fun obtain(
        contentId: Long = 0,
        content: String = "",
        type: Int = 0,
        tags: ArrayList<String>?,
        resourceUrls: ArrayList<String>?,
        userName: String,
        userPhoto: String
    ): ShareMomentMsgModel {
        val shareMomentMsgModel = ShareMomentMsgModel()
        shareMomentMsgModel.contentId = contentId
        shareMomentMsgModel.content = content
        shareMomentMsgModel.type = type
        shareMomentMsgModel.tags = tags
        shareMomentMsgModel.resourceUrls = resourceUrls
        shareMomentMsgModel.userName = userName
        shareMomentMsgModel.userPhoto = userPhoto
        return shareMomentMsgModel
    }

    /**
     * Reads in exactly writeToParcel's order: inherited extra, id, content, type, tags, URLs,
     * name, photo. Reordering either side shifts values into the wrong fields.
     */
    constructor(`in`: Parcel) : this() {
        extra = ParcelUtils.readFromParcel(`in`)
        this.contentId = ParcelUtils.readLongFromParcel(`in`)
        this.content = ParcelUtils.readFromParcel(`in`)
        this.type = ParcelUtils.readIntFromParcel(`in`)
        this.tags = ParcelUtils.readListFromParcel(`in`, String::class.java)
        this.resourceUrls = ParcelUtils.readListFromParcel(`in`, String::class.java)
        this.userName = ParcelUtils.readFromParcel(`in`)
        this.userPhoto = ParcelUtils.readFromParcel(`in`)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, extra)
        ParcelUtils.writeToParcel(parcel, contentId)
        ParcelUtils.writeToParcel(parcel, content)
        ParcelUtils.writeToParcel(parcel, type)
        ParcelUtils.writeToParcel(parcel, tags)
        ParcelUtils.writeToParcel(parcel, resourceUrls)
        ParcelUtils.writeToParcel(parcel, userName)
        ParcelUtils.writeToParcel(parcel, userPhoto)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild this
     * class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShareMomentMsgModel> {
        override fun createFromParcel(parcel: Parcel): ShareMomentMsgModel {
            return ShareMomentMsgModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<ShareMomentMsgModel?> {
            return arrayOfNulls(size)
        }
    }
}
