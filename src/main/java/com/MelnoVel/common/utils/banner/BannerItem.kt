/*
 * Carries one banner entry and lets it pass through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must stay in step: both handle, in order, an int presence flag with an
 * optional id, then link, picture URL, sort, type string and activity type, so adding or
 * reordering a field means changing both.
 */
package com.melnovel.common.utils.banner

import android.os.Parcel
import android.os.Parcelable

data class BannerItem(var bannerId: Int? = null,
                      var androidLink: String = "",
                      var picUrl: String = "",
                      private var bannerSort: Int = 0,
                      var bannerType: String = "",
                      private var activityType: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // presence flag first, the id only follows when it is set
        val id = bannerId
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(androidLink)
        writeString(picUrl)
        writeInt(bannerSort)
        writeString(bannerType)
        writeInt(activityType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItem> = object : Parcelable.Creator<BannerItem> {
            // A flag of 0 gives a null id without reading another int. The !! calls throw on a
            // null string, which writeToParcel never writes from these non-null fields.
            override fun createFromParcel(source: Parcel): BannerItem = BannerItem(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt()
            )
            override fun newArray(size: Int): Array<BannerItem?> = arrayOfNulls(size)
        }
    }
}
