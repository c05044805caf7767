/*
 * Carries one image or video entry between Android components through a Parcel. The four
 * constructor values define identity: equals, hashCode and toString use only them, so two beans
 * that differ only in selection, duration text or objectKey compare equal. The secondary
 * constructor reads the parcel in exactly the order writeToParcel writes it, and the CREATOR
 * companion hands that constructor to the framework.
 */
package com.melnovel.beans

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageBean(
    val imageUri: Uri? = null,
    var imagePath: String? = null,
    var sourceImagePath: String? = null,
    var id: Int? = null
) : Parcelable {
    //选择状态
    var selected = false

    //只显示时长(视频)
    var durationFormat = ""

    //相册-视频文件唯一标识
    var objectKey = ""

    /**
     * Reads must mirror writeToParcel field for field, so adding a field means changing both at
     * the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
        durationFormat = parcel.readString().toString()
        objectKey = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imagePath)
        parcel.writeString(sourceImagePath)
        // A presence flag precedes id, so a null id is read back as null and the bean still
        // equals the original.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        // selected is not written, so a bean rebuilt from a parcel starts unselected.
        parcel.writeString(durationFormat)
        parcel.writeString(objectKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageBean) return false

        if (imageUri != other.imageUri) return false
        if (imagePath != other.imagePath) return false
        if (sourceImagePath != other.sourceImagePath) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null Uri gives 0, which matches the null handling of the other
        // fields.
        var result = imageUri.hashCode()
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + (sourceImagePath?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageBean(imageUri=$imageUri, imagePath=$imagePath, sourceImagePath=$sourceImagePath, id=$id)"
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
