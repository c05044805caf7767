/*
 * Given a tapped position, opens the image previewer on the held ImageBean list, starting at that
 * index of the list.
 */
package com.melnovel.mine.activity.userinfo

import com.melnovel.beans.ImageBean
import com.melnovel.common.utils.AppUtils

internal class ImagePreviewAction(
    private val activity: UserInfoActivity,
    private val list: ArrayList<ImageBean>
) : (Int) -> Unit {
    override fun invoke(p1: Int) = openPreview(p1)

    private fun openPreview(position: Int) {
        AppUtils.previewImageBeans(activity, list, position)
    }
}
