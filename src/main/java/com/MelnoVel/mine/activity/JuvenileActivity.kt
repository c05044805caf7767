/*
 * Entry screen of 青少年模式: the next button is enabled only while the agreement box is checked, and
 * it then opens JuvenileSetPwdActivity, while tapping the subtitle opens the agreement page in
 * WebActivity.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.clickWithDebounce
import com.melnovel.common.utils.web.WebActivity
import app.base.BaseActivity
import app.ui.binding.ChoiceItemBinding
import com.MelnoVel.app.R

@ARouter(path = "/module_mine/JuvenileActivity")
internal class JuvenileActivity : BaseActivity<ChoiceItemBinding>() {
    override fun createBinding() = ChoiceItemBinding.inflate(layoutInflater)

    /**
     * Nothing is loaded here; the screen depends only on user input.
     */
    override fun initData() {
    }

    override fun initViews() {
        // The button follows the check state, so unchecking the box disables it again.
        viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.shapeButton.isEnabled = isChecked
        }

        //下一步
        viewBinding.shapeButton.clickWithDebounce {
            JuvenileSetPwdActivity.start(this)
        }

        //协议点击处理
        viewBinding.subtitleView.clickWithDebounce {
            WebActivity.start(
                this@JuvenileActivity,
                "https://protocol.example/young_boys.html",
                "青少年模式协议"
            )
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(findViewById(R.id.toolbar), "青少年模式")
    }

}
