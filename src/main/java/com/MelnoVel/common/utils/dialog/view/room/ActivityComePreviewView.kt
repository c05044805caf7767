/*
 * A centered popup that plays an animation and counts down to endTime. Tapping image1 calls
 * attackListener.close() and dismisses. Tapping image2 or image3 opens other dialogs through
 * IxviDor. The timer starts in onCreate and is cancelled on dismiss. When it finishes, it cancels
 * itself and dismisses.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.graphics.Typeface
import com.bumptech.glide.Glide
import com.melnovel.common.utils.ActivityConfigManager
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.CountDownHelper
import com.melnovel.common.utils.dialog.DialogCloser
import com.melnovel.common.utils.dialog.IxviDor
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import app.binding4.BannerBinding

class ActivityComePreviewView (
    context: Context,
    private var endTime: Long,
    private val attackListener: DialogCloser
) : CenterPopupView(context){


    private lateinit var binding: BannerBinding
    private var countDownTimer: CountDownHelper? = null


    override fun getImplLayoutId(): Int {
        return R.layout.activityComePreview
    }

    override fun onCreate() {
        super.onCreate()
        binding = BannerBinding.bind(popupImplView)

        binding.image1.clickWithTrigger {
            attackListener.close()
            dismiss()
        }
        binding.image2.clickWithTrigger {
            IxviDor.showActivityRecord(context,false)
        }
        binding.image3.clickWithTrigger {
            IxviDor.showActivityPreviewRule(context)
        }

        val entity = ActivityConfigManager.getInstance().getConfig()
        // A missing config or a blank awaitSvgaUrl falls back to the bundled asset file.
        if (entity?.awaitSvgaUrl.isNullOrBlank()){
            Glide.with(context)
                .load("file:///android_asset/halloween_bg.svga").into(binding.animation)
        }else{
            Glide.with(context).load(entity?.awaitSvgaUrl).into(binding.animation)
        }

        startCountDown()

        // 加粗可以调用
        binding.counter.setTypeface(binding.counter.getTypeface(), Typeface.BOLD_ITALIC);
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
    }

    private fun startCountDown() {
        // Cancelling first ensures only one timer updates the counter.
        countDownTimer?.cancel()
        val timer = CountDownHelper()
        countDownTimer = timer
        timer.start(endTime, object : CountDownHelper.CountDownListener2 {
            override fun onTick2(hour: Int, minutes: Int, sec: Int, mil: Int) {
                // Only seconds and mil are shown, each padded to two digits: sec 5, mil 7 give
                // "05:07" plus two trailing spaces. Hours and minutes are ignored.
                val countdownText = "${if (sec > 9) sec.toString() else "0$sec"}:${if (mil > 9) mil.toString() else "0$mil"}  "
                binding.counter.text = countdownText
            }

            override fun onFinish() {
                // The dismiss below runs onDismiss, which cancels the same timer again.
                countDownTimer?.cancel()
                dismiss()
            }
        })
    }

}
