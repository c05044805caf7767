package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.binding4.ContentPanelBinding
import app.image.ImageLoader2
import app.json.ViewUtils2
import com.melnovel.common.entity.UserPackageEntity
import com.melnovel.common.utils.ClickDebouncer
import com.MelnoVel.app.R

/**
 * A null entity makes every type check fail, so it falls through to the generic branch with null
 * URL and name.
 */
class UserPackageDialog(context: Context, private val packageEntity: UserPackageEntity?) : Dialog(context, R.style.dialogTheme) {

    private lateinit var binding: ContentPanelBinding

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        // This branch hides nothing; every other view keeps the visibility the layout gives it.
        if (packageEntity?.type == 1) {
            ViewUtils2.setVisible(binding.signRewardImage)
            ViewUtils2.setVisible(binding.rewardText)
            // A blank businessStr leaves the reward text as the layout set it; "5" shows as "¥5".
            if (!packageEntity?.businessStr.isNullOrBlank()) {
                binding.rewardText.text = "¥${packageEntity?.businessStr}"
            }
        } else  if (packageEntity?.type == 2 || packageEntity?.type == 3) {
            binding.lightImage.setImageResource(R.drawable.lightIcon)
            // There is no separator and no null check: name "Rose" and count "3" give "Rosex3",
            // and a null field prints "null".
            binding.signSize.text = "${packageEntity?.businessName}x${packageEntity?.businessStr}"
            ViewUtils2.setVisible(binding.lightImage1)
            ViewUtils2.setVisible(binding.lightImage)
            ViewUtils2.setVisible(binding.signSize)

            ViewUtils2.setVisible(binding.signImage)
            ViewUtils2.setGone(binding.otherLight)
            ViewUtils2.setGone(binding.otherLight1)
            ViewUtils2.setGone(binding.otherImage)
            ImageLoader2.loadGif(context,packageEntity?.businessUrl, binding.signImage)
        }else{
            ImageLoader2.loadGif(context,packageEntity?.businessUrl, binding.otherImage)
            binding.otherLight.setImageResource(R.drawable.otherLightIcon)
            binding.otherName.text = packageEntity?.businessName
            if (!packageEntity?.businessStr.isNullOrBlank()) {
                binding.otherNumber.text = "x${packageEntity?.businessStr}"
            }
            ViewUtils2.setVisible(binding.otherLight)
            ViewUtils2.setVisible(binding.otherName)
            ViewUtils2.setVisible(binding.otherLight1)
            ViewUtils2.setVisible(binding.otherImage)

            ViewUtils2.setVisible(binding.otherImgBg)
            ViewUtils2.setVisible(binding.otherNumber)

            ViewUtils2.setGone(binding.lightImage)
            ViewUtils2.setGone(binding.lightImage1)
            ViewUtils2.setGone(binding.signSize)
            ViewUtils2.setGone(binding.rewardText)
        }
        ClickDebouncer.clickWithTrigger(binding.imageView7) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after inflation because updateView reads the lateinit binding.
        updateView()
    }

}
