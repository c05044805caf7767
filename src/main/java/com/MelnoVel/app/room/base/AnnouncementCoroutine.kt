/*
 * Decides whether to show the room announcement dialog, treating the first item in the referenced
 * list as the last announcement seen and keeping the item collection in step with it.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.dialog.room.AnnouncementDialog
import data.room.ItemCollection
import kotlin.jvm.internal.Ref
import model.Announcement

internal fun checkAnnouncement(
    listRef: Ref.ObjectRef<List<Announcement>?>,
    activity: RoomActivity,
    itemCollection: ItemCollection,
    announcementRef: Ref.ObjectRef<Announcement>
) {
    // Nothing stored shows the dialog at once; the activity checks stop a dialog being shown on a
    // closing window.
    if (listRef.element.isNullOrEmpty()) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            AnnouncementDialog(activity, RoomActivity.getRoomInfo(activity)!!.announcement).show()
            itemCollection.addItems(announcementRef.element)
        }
    } else {
        // Timestamps compare as longs: stored 100 against current 200 shows the dialog and
        // replaces the stored item with the current one.
        if (listRef.element!![0].timestamp!!.toLong() < announcementRef.element.timestamp!!.toLong() &&
            !activity.isFinishing && !activity.isDestroyed
        ) {
            AnnouncementDialog(activity, RoomActivity.getRoomInfo(activity)!!.announcement).show()
            itemCollection.removeItems(listRef.element!![0])
            itemCollection.addItems(announcementRef.element)
        }
    }
}
