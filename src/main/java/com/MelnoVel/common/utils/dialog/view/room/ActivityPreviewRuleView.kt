/*
 * A centered popup that loads the image at imgUrl into imageView2 when it is created. Tapping
 * imageView1 dismisses it.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import app.image.ImageUtils
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import app.binding4.ImagePairBinding

class ActivityPreviewRuleView (
    context: Context,
    private val imgUrl: String
) : CenterPopupView(context){

    private lateinit var binding: ImagePairBinding



    override fun getImplLayoutId(): Int {
        return R.layout.activityPreviewRule
    }

    override fun onCreate() {
        super.onCreate()
        binding = ImagePairBinding.bind(popupImplView)
        // Loaded once in onCreate, so imgUrl must already hold the address to show when the popup
        // is built.
        ImageUtils.load(context, imgUrl, binding.imageView2)

        binding.imageView1.clickWithTrigger {
            dismiss()
        }
    }

}
