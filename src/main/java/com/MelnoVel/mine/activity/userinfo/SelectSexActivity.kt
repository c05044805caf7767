/*
 * Lets the user choose between two sex options and saves the choice to the server. The caller
 * passes the current value as "my_sex". setSex keeps selectedSex, both option images and the
 * action button background in step whenever an option is tapped. The action button sends "gender"
 * only when the choice differs from the starting value. On success it returns the new value under
 * RESULT_SEX and closes.
 */
package com.melnovel.mine.activity.userinfo

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.melnovel.common.entity.UpdateInfoResultCode
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import app.api.ApiService
import app.base.BaseActivity
import app.http.ResultCallback
import http.toRequestBody
import com.MelnoVel.app.R
import app.ui.binding.ButtonCardBinding

@ARouter(path = "/module_mine/SelectSexActivity")
class SelectSexActivity : BaseActivity<ButtonCardBinding>() {

    private val mineApi by lazy { retrofit.createService(ApiService::class.java) }

    private var selectedSex = 0
    /**
     * This is the value passed in by the caller, and it is 0 when the extra is absent. Because 0
     * matches neither option (1 or 2), any choice then counts as a change.
     */
    private var initialSex = 0

    override fun createBinding(): ButtonCardBinding = ButtonCardBinding.inflate(layoutInflater)

    override fun initPresenter(state: Bundle?) {
        applyTopMargin(binding.iconImage)
        initialSex = intent.getIntExtra("my_sex", 0)
        // Only 1 starts with the second image checked. Any other value, including 0 or 2, starts
        // with selectedSex 2 and the first image checked.
        setSex(initialSex == 1)
    }

    override fun initViews() {
        binding.firstImage.setOnClickListener {
            setSex(false)
        }
        binding.secondImage.setOnClickListener {
            setSex(true)
        }
        binding.actionButton.clickWithTrigger {
            // The disabled background only changes how the button looks, and clicks still arrive.
            // This check is what actually blocks saving an unchanged value.
            if (selectedSex == initialSex) {
                ToastUtils.show("性别未更改")
                return@clickWithTrigger
            }
            val params = HashMap<String, Any?>()
            params["gender"] = selectedSex
            addSubscription(
                HttpHelper.Builder.builder(
                    mineApi.modifyGender(
                        params.toRequestBody()
                    )
                )
                    .callback(object : ResultCallback<BaseEntity<String>>() {
                        override fun onData(data: BaseEntity<String>) {
                            ToastUtils.show("修改成功")
                            // The result is selectedSex, the same field that filled
                            // params["gender"] for the request.
                            finishWithSex(selectedSex)
                        }
                    })
                    .toSubscribe()
            )
        }
        binding.iconImage.clickWithTrigger { finish() }
    }

    /**
     * true maps to 1 with the second image checked, and false maps to 2 with the first image
     * checked. The button background then compares against initialSex. For example, with
     * initialSex 1, tapping the first image gives 2, which differs from 1, so the enabled
     * background is shown.
     */
    private fun setSex(isFemale: Boolean) {
        if (isFemale) {
            selectedSex = 1
            binding.firstImage.setImageResource(R.mipmap.firstUnchecked)
            binding.secondImage.setImageResource(R.mipmap.secondChecked)
        } else {
            selectedSex = 2
            binding.firstImage.setImageResource(R.mipmap.firstChecked)
            binding.secondImage.setImageResource(R.mipmap.secondUnchecked)
        }
        if (selectedSex == initialSex) {
            binding.actionButton.background = ContextCompat.getDrawable(this, R.mipmap.buttonDisabledBg)
        } else {
            binding.actionButton.background = ContextCompat.getDrawable(this, R.mipmap.buttonEnabledBg)
        }
    }

    private fun finishWithSex(sex: Int) {
        val intent = Intent()
        intent.putExtra("selected_sex", sex)
        // The caller reads the saved value from "selected_sex" under RESULT_SEX. This only
        // happens after the server accepts the change.
        setResult(UpdateInfoResultCode.RESULT_SEX, intent)
        finish()
    }

}
