/*
 * Wraps an optional bitmap with a selection flag so it can travel in a Parcel; the bitmap is
 * written first and the flag second, and the Parcel constructor reads them back in that order.
 */
package com.melnovel.common.utils.image

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class VideoPhotoBean(val bitmap: Bitmap? = null) : Parcelable {

    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false


    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Bitmap::class.java.classLoader)
    ) {
        // Any non-zero byte reads back as selected.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bitmap, flags)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPhotoBean> {
        override fun createFromParcel(parcel: Parcel): VideoPhotoBean {
            return VideoPhotoBean(parcel)
        }

        override fun newArray(size: Int): Array<VideoPhotoBean?> {
            return arrayOfNulls(size)
        }
    }
}
