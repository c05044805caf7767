/*
 * Steps a new user through three guide images inside a bottom popup, one image per tap. Tapping
 * step 1 hides it and shows step 2, and tapping step 2 hides it and shows step 3. Tapping step 3
 * hides it and dismisses the popup.
 */
package com.melnovel.common.dialog.popup

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.ThreeImageBinding
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class SignUpNoviceGuidePopup(context: Context) : BottomPopupView(context) {
    private lateinit var binding: ThreeImageBinding
    override fun getImplLayoutId(): Int {
        return R.layout.popup_sign_up_novice_guide
    }

    override fun onCreate() {
        super.onCreate()
        binding=ThreeImageBinding.bind(popupImplView)
        binding.ivStep1.clickWithTrigger{
            binding.ivStep1.setGone()
            binding.ivStep2.setVisible()
        }

        binding.ivStep2.clickWithTrigger{
            binding.ivStep2.setGone()
            binding.ivStep3.setVisible()
        }

        binding.ivStep3.clickWithTrigger{
            binding.ivStep3.setGone()
            dismiss()
        }
    }
}
