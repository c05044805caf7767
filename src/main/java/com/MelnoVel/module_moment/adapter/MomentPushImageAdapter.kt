/*
 * Binds one image slot of a moment post editor, where a slot with a blank image path is an "add"
 * placeholder and any other slot shows a rounded thumbnail with delete and crop buttons. Every tap
 * is handed to the registered ImageListener, so setImageListener must be called before the list
 * can be clicked.
 */
package com.melnovel.module_moment.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.ImageModel
import com.melnovel.module_moment.R
import app.image.ImageUtils
import app.constants.PositionType
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

class MomentPushImageAdapter protected constructor() : BaseAdapter<ImageModel>(0) {
    override fun convert(holder: BaseViewHolder, item: ImageModel?) {
        val ivImg: ImageView = holder.getView(R.id.ivImg)
        val ivDel: ImageView = holder.getView(R.id.ivDel)
        val ivCrop: ImageView = holder.getView(R.id.ivEdit)
        // Reads the item through the holder's current position rather than the item argument;
        // clicks also read the position when they happen, so callbacks get the slot's position
        // after earlier inserts or removals.
        if (data[holder.layoutPosition].imagePath.isNullOrBlank()) {
            // Empty slot: show the placeholder and hide the delete / crop buttons
            ivImg.setImageResource(R.mipmap.asset_gray_image)
            ivDel.setGone()
            ivCrop.setGone()
            ivImg.setDebouncedClickListener {
                imageListener.onAdd(
                        holder.layoutPosition,
                        data[holder.layoutPosition]
                )
            }
        } else {
            ImageUtils.loadRounded(mContext,
                    data[holder.layoutPosition].imagePath,
                    ivImg, PositionType.ALL, 10f)
            ivDel.setVisible()
            ivCrop.setVisible()
            ivImg.setDebouncedClickListener {
                imageListener.onSelect(holder.layoutPosition)
            }
        }
        // Set in both branches, but in an empty slot these buttons are gone and cannot be tapped.
        ivDel.setDebouncedClickListener {
            imageListener.onRemove(holder.layoutPosition)
        }
        ivCrop.setDebouncedClickListener {
            imageListener.onEdit(holder.layoutPosition)
        }
    }

    /**
     * Touching this before setImageListener, including through getImageListener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageListener: ImageListener

    fun getImageListener(): ImageListener {
        return imageListener
    }

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
    }

    interface ImageListener {
        fun onAdd(layoutPosition: Int, imageModel: ImageModel)
        fun onEdit(layoutPosition: Int)
        fun onSelect(layoutPosition: Int)
        fun onRemove(layoutPosition: Int)
    }
}
