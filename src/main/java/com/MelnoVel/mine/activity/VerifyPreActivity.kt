/*
 * Gates real-name verification behind agreement to a privacy policy. Tapping infoLayout flips the
 * agreed flag and the iconShare selection together, and nameText opens the policy in WebActivity.
 * iconLike warns until the user has agreed; after that it prepares RealNameVerifier and routes to
 * VerifyActivity with isFromWeb. Tapping avatarImage closes the page.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import app.ui.binding.ItemUserBinding
import verify.RealNameVerifier

/**
 * 实名认证前置页面。
 */
@ARouter(path = "/module_mine/VerifyPreActivity")
class VerifyPreActivity : BaseActivity<ItemUserBinding>() {

    /**
     * Read from router extras by loadParameter and forwarded unchanged to VerifyActivity.
     */
    @JvmField
    @Parameter
    var isFromWeb = false

    /**
     * Starts false each time the page is created, so the user has to tick agreement again.
     */
    private var agreed = false

    override fun createBinding(): ItemUserBinding = ItemUserBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(viewBinding.avatarImage)
        ParameterManager.getInstance().loadParameter(this)
        viewBinding.avatarImage.clickWithTrigger { finish() }

        viewBinding.infoLayout.setOnClickListener { toggleAgreement(it) }

        viewBinding.nameText.clickWithTrigger {
            WebActivity.start(
                this,
                "https://protocol.example/realname_policy.html",
                "实名认证用户隐私协议"
            )
        }

        viewBinding.iconLike.clickWithTrigger {
            if (!agreed) {
                ToastUtils.show("请先阅读并同意《实名认证用户隐私协议》")
            } else {
                // Prepared with the application context, not the activity, before navigating.
                RealNameVerifier.prepare(applicationContext)
                RouterManager.getInstance()
                    .build("/module_mine/VerifyActivity")
                    .withBoolean("isFromWeb", isFromWeb)
                    .withFinish()
                    .navigation(context)
            }
        }
    }

    private fun toggleAgreement(view: View?) {
        // The selection is set from the negated flag before the flag flips, so the icon always
        // matches the new value.
        viewBinding.iconShare.isSelected = !agreed
        agreed = !agreed
    }

}
