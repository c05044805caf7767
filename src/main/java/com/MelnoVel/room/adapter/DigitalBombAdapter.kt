/*
 * Binds a digital-bomb player row with photo, name and bomb count, shows the state marker only
 * when state is 1, and hides the separator line under the last row.
 */
package com.melnovel.room.adapter

import android.widget.ImageView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.DigitalBombUserEntity

import com.MelnoVel.app.R

class DigitalBombAdapter :
    BaseAdapter<DigitalBombUserEntity>(R.layout.itemDigitalBomb) {

    override fun convert(helper: BaseViewHolder, item: DigitalBombUserEntity) {
        super.convert(helper, item)

        val photo = helper.getView<ImageView>(R.id.ivPlayerPhoto)
        ImageLoader2.load(mContext, item.photo, imageView = photo)
        helper.setText(R.id.tvPlayerName, item.userName)
        // bombNum is converted to a string so setText shows the number instead of treating it as a
        // string resource id.
        helper.setText(R.id.tvBombNum, item.bombNum.toString())

        // Any state other than 1 makes the marker invisible.
        helper.setVisible(R.id.bombStateView, item.state == 1)

        // the separator is hidden on the last row
        if (helper.layoutPosition == itemCount - 1) {
            // In setGone the boolean means visible, so false removes the separator and true shows
            // it.
            helper.setGone(R.id.viewSeparator, false)
        } else {
            helper.setGone(R.id.viewSeparator, true)
        }
    }
}
