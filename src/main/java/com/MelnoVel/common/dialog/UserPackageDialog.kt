/*
 * Shows one package item from a nullable entity, choosing a layout variant by its type in
 * updateView, which onCreate calls once the binding is inflated. Type 1 reveals the reward image
 * and price text. Types 2 and 3 show the sign image with a name-x-count caption and hide the other
 * views. Any other type, including a null entity, shows the other image with its name and count.
 * Every variant except type 1 loads businessUrl as a GIF, and the close image dismisses in all
 * cases.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.binding4.ContentPanelBinding
import app.image.ImageLoader2
import com.melnovel.common.entity.UserPackageEntity
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class UserPackageDialog(context: Context, private val packageEntity: UserPackageEntity?) : Dialog(context, R.style.dialogTheme) {

    private lateinit var binding: ContentPanelBinding

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        // Type 1 only makes views visible and hides none; the price is set only when businessStr
        // has content, e.g. "5" gives ¥5.
        if (packageEntity?.type == 1) {
            binding.signRewardImage.setVisible()
            binding.rewardText.setVisible()
            if (!packageEntity?.businessStr.isNullOrBlank()) {
                binding.rewardText.text = "¥${packageEntity?.businessStr}"
            }
        } else  if (packageEntity?.type == 2 || packageEntity?.type == 3) {
            binding.lightImage.setImageResource(R.drawable.lightIcon)
            // Kotlin templates print a null value as "null", so a missing name or count appears
            // literally; name A with count 3 gives Ax3.
            binding.signSize.text = "${packageEntity?.businessName}x${packageEntity?.businessStr}"
            binding.lightImage1.setVisible()
            binding.lightImage.setVisible()
            binding.signSize.setVisible()

            binding.signImage.setVisible()
            binding.otherLight.setGone()
            binding.otherLight1.setGone()
            binding.otherImage.setGone()
            ImageLoader2.loadGif(context,packageEntity?.businessUrl, binding.signImage)
        }else{
            ImageLoader2.loadGif(context,packageEntity?.businessUrl, binding.otherImage)
            binding.otherLight.setImageResource(R.drawable.otherLightIcon)
            binding.otherName.text = packageEntity?.businessName
            if (!packageEntity?.businessStr.isNullOrBlank()) {
                // The count gets its x prefix only when present; otherwise otherNumber keeps the
                // text from the layout.
                binding.otherNumber.text = "x${packageEntity?.businessStr}"
            }
            binding.otherLight.setVisible()
            binding.otherName.setVisible()
            binding.otherLight1.setVisible()
            binding.otherImage.setVisible()

            binding.otherImgBg.setVisible()
            binding.otherNumber.setVisible()

            binding.lightImage.setGone()
            binding.lightImage1.setGone()
            binding.signSize.setGone()
            binding.rewardText.setGone()
        }
        // Bound after the branches so the close handler exists for every type.
        binding.imageView7.clickWithTrigger {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because updateView reads the binding.
        updateView()
    }

}
