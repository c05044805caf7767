/*
 * Shows the result of a gift cash-out. Three strings arrive as router parameters, are injected
 * into the fields below, and are written into the header binding. Both buttons just close the
 * page.
 */
package com.melnovel.mine.wallet

import android.annotation.SuppressLint
import android.os.Bundle

import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager

import app.base.BaseActivity
import app.ui.binding.HeaderBinding2
import app.api.MineApi

/**
 * 虚拟礼物兑现到账页面
 */
@ARouter(path = "/module_mine/GiftCashDetailActivity")
class GiftCashDetailActivity : BaseActivity<HeaderBinding2>() {

    private lateinit var api: MineApi

    @JvmField @Parameter var money: String = ""
    @JvmField @Parameter var amountUse: String = ""
    @JvmField @Parameter var fee: String = ""

    override fun createBinding() = HeaderBinding2.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initPresenter(savedInstanceState: Bundle?) {
        api = retrofit.createService(MineApi::class.java)
        // Fills the @Parameter fields; the assignments below read them, so this call comes first.
        ParameterManager.getInstance().loadParameter(this)

        // 初始化数据
        binding.g.text = money

        // Only a 元 suffix is added; the strings are shown as passed, with no formatting here.
        binding.b.text = "$amountUse" + "元"
        binding.e.text = "$fee" + "元"
    }

    override fun initViews() {
        // 两个按钮均关闭页面
        binding.h.setOnClickListener { finish() }

        binding.d.setOnClickListener { finish() }
    }
}
