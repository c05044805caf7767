/*
 * Centered popup that shows the gift name, count and icon of one LuckyInfoEntity, and is dismissed
 * by either of two icons. All values are set once in onCreate and are not updated after that.
 */
package com.melnovel.room.dialog.gameGopher

import android.annotation.SuppressLint
import android.content.Context
import app.binding.ImageLabelGridBinding
import com.bumptech.glide.Glide
import com.melnovel.common.entity.LuckyInfoEntity
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**礼物预览Dialog
 * @param entity: 传入LuckyInfoEntity对象
 *  点击： 关闭图标 -> 关闭弹出框
 */
@SuppressLint("ViewConstructor")
class GopherGiftFragmentPreviewDialog(
    var mContext: Context,
    var entity: LuckyInfoEntity
) : CenterPopupView(mContext) {

    private lateinit var binding: ImageLabelGridBinding

    override fun getImplLayoutId(): Int {
        return R.layout.gift_fragment_preview_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = ImageLabelGridBinding.bind(popupImplView)

        // 关闭按钮监听
        binding.secondIcon.setOnClickListener {
            dismiss()
        }

        // 确认按钮监听
        binding.fourthIcon.setOnClickListener {
            dismiss()
        }

        // 设置界面数据
        binding.firstLabel.text = entity.giftName
        // The count appears as a plain number, with no cap.
        binding.secondLabel.text = entity.giftNum.toString()
        // The icon loads with Glide and is center-cropped to fill the image view.
        Glide.with(mContext)
            .load(entity.giftIcon)
            .transform(CenterCrop())
            .into(binding.thirdIcon)
    }
}
