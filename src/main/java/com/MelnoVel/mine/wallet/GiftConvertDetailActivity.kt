/*
 * Displays three strings received as router extras (diamond, amountUse and fee) in the card's
 * labels; both the header icon and the footer text close the screen.
 */
package com.melnovel.mine.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.api.ApiService
import app.base.BaseActivity
import app.ui.binding.ShapeCardBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager

@ARouter(path = "/module_mine/GiftConvertDetailActivity")
class GiftConvertDetailActivity : BaseActivity<ShapeCardBinding>() {

    private lateinit var api: ApiService

    @JvmField
    @Parameter
    var diamond: String = ""
    @JvmField
    @Parameter
    var amountUse: String = ""
    @JvmField
    @Parameter
    var fee: String = ""

    override fun createBinding(): ShapeCardBinding = ShapeCardBinding.inflate(layoutInflater)

    override fun initViews() {
        viewBinding.iconImage.setOnClickListener { onHeaderCloseClick(it) }
        viewBinding.shapeText.setOnClickListener { onFooterCloseClick(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun initPresenter(savedInstanceState: Bundle?) {
        api = retrofit.createService(ApiService::class.java)
        // This must run before the label assignments below; until it does, the three fields still
        // hold their empty defaults and the labels would be blank.
        ParameterManager.getInstance().loadParameter(this)
        viewBinding.labelThree.text = diamond
        viewBinding.titleText.text = amountUse
        viewBinding.labelOne.text = fee
    }

    private fun onHeaderCloseClick(v: View) {
        finish()
    }

    private fun onFooterCloseClick(v: View) {
        finish()
    }
}
