/*
 * An image or media item with a Uri, paths and id, plus a duration label and an object key, passed
 * between screens as a Parcelable whose read order mirrors the write order.
 */
package com.melnovel.common.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Only the constructor properties take part in equals and hashCode, so selected, durationFormat
 * and objectKey never affect equality.
 */
data class ImageModel(
    val imageUri: Uri? = null, var imagePath: String? = null,
    var sourceImagePath: String? = null, var id: Int? = null
) : Parcelable {

    /**
     * selected is not written to the parcel, so it resets to false after a round trip.
     */
    var selected = false
    var durationFormat = ""
    var objectKey = ""

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    ) {
        durationFormat = parcel.readString().toString()
        objectKey = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imagePath)
        parcel.writeString(sourceImagePath)
        // A null id is written as 0, so it comes back as 0 rather than null.
        id?.let { parcel.writeInt(it) } ?: run { parcel.writeInt(0) }
        parcel.writeString(durationFormat)
        parcel.writeString(objectKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            return ImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }

}
