/*
 * A full-screen popup for writing a chat message. onCreate binds the layout, and onShow attaches
 * the click handlers. Each time the window becomes visible, it shows the title, loads imageUrl
 * twice (as a circular avatar and as a corner-rounded, center-cropped image), and asks
 * ChatRoomService for random content to prefill the input. The lateinit binding must be set in
 * onCreate before onShow or the visibility callback read it.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.room.callback.RoomCallback
import room.ChatRoomService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.ContentByRandomEntity
import com.melnovel.common.utils.SensitiveWordFilter
import com.lxj.xpopup.impl.FullScreenPopupView
import app.binding4.SearchInputBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.image.CornerTransform
import app.constants.PositionType

class TalkMsgDialogView protected constructor(context: Context) : FullScreenPopupView(context), View.OnClickListener {
    private lateinit var binding: SearchInputBinding
    /**
     * These two fields are read each time the window turns visible. title goes to labelThree, and
     * imageUrl feeds both image loads.
     */
    private var imageUrl: String? = null
    private var title: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialogTalkMsg
    }

    override fun onClick(v: View?) {
        if (v == binding.iconThree) {
            // isNullOrBlank also counts whitespace-only text as empty, so an input of three spaces
            // triggers the toast.
            if (binding.inputField.text.isNullOrBlank()) {
                ToastUtils.show("请输入聊天内容")
                return
            }
            SensitiveWordFilter.replaceSensitiveWords(
                binding.inputField.text.toString(),
                "*"
            )
        } else if (v == binding.labelOne) {
            // only closes the dialog
        }
        // Every other click on a registered view ends here, so sending and labelOne both close the
        // dialog; a send with blank input keeps it open.
        dismiss()
    }


    override fun onCreate() {
        super.onCreate()
        // binding is lateinit, so this must run before onShow or onWindowVisibilityChanged touch
        // any view through it.
        binding = SearchInputBinding.bind(popupImplView)
    }

    override fun onShow() {
        // The same listener object is set again on every show, which replaces the earlier one
        // rather than adding a second.
        binding.iconThree.setOnClickListener(this)
        binding.labelOne.setOnClickListener(this)
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // This runs on every change to VISIBLE, not just the first. Each time, the images reload
        // and a new random-content request goes out.
        if (visibility == View.VISIBLE) {
            binding.labelThree.text = title
            ImageLoader2.loadCircle(
                context,
                imageUrl,
                R.drawable.defaultAvatar,
                R.drawable.defaultAvatar, binding.iconFour
            )
            // MultiTransformation applies its list in order: corners are cut first, then CenterCrop runs
            // on the rounded bitmap.
            val requestOptions = RequestOptions().apply {
                val list = ArrayList<Transformation<Bitmap>>()
                list.add(CornerTransform(25, PositionType.TOP_RIGHT))
                list.add(CenterCrop())
                transform(MultiTransformation(list))
            }
            Glide.with(this)
                .load(imageUrl)
                .apply(requestOptions)
                .into(binding.iconOne)

            // The request's callback writes into inputField, so text typed before the window
            // becomes visible again can be overwritten.
            registerListener()
        }
    }

    private fun registerListener() {
        // With the safe call, a null service instance means no request is sent and the input keeps
        // its current text.
        ChatRoomService.getInstance()?.queryContentByRandom(object : RoomCallback {
            override fun onContentByRandom(contentByRandomEntity: ContentByRandomEntity) {
                binding.inputField.setText(contentByRandomEntity.content)
            }

        })
    }
}
