package com.melnovel.common.dialog.popup

import com.melnovel.common.utils.ClickTriggerUtils
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.ThreeImageBinding
import com.MelnoVel.app.R
import views.ViewUtils

/**
 * A three-step guide. Each tap hides the current image and reveals the next one.
 */
class SignUpNoviceGuidePopup protected constructor() : BottomPopupView(null) {
    private lateinit var binding: ThreeImageBinding
    override fun getImplLayoutId(): Int {
        return R.layout.popup_sign_up_novice_guide
    }

    override fun onCreate() {
        super.onCreate()
        binding=ThreeImageBinding.bind(popupImplView)
        ClickTriggerUtils.clickWithTrigger(binding.ivStep1){
            ViewUtils.setGone(binding.ivStep1)
            ViewUtils.setVisible(binding.ivStep2)
        }

        ClickTriggerUtils.clickWithTrigger(binding.ivStep2){
            ViewUtils.setGone(binding.ivStep2)
            ViewUtils.setVisible(binding.ivStep3)
        }

        // The third image is the last step, so tapping it closes the popup.
        ClickTriggerUtils.clickWithTrigger(binding.ivStep3){
            ViewUtils.setGone(binding.ivStep3)
            dismiss()
        }
    }
}
