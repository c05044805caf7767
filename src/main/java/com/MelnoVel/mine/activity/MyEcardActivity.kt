/*
 * Shows the user's e-cards in two tabs, received and sent, each backed by an EcardFragment.
 * initPresenter builds the toolbar and pairs the titles list with the fragment list by index. It
 * then gives both lists to FragmentTabAdapter and mirrors the pager in the tab layout through
 * setupWithViewPager.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.ui.binding.TabViewBinding
import app.mine.fragment.EcardFragment
import res.R
import app.toolbar.ToolbarHelper
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.adapter.FragmentTabAdapter

/**
 * 我的电子贺卡
 */
@ARouter(path = "/module_mine/MyEcardActivity")
class MyEcardActivity : BaseActivity<TabViewBinding>() {

    override fun initData() {
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        ToolbarHelper.Builder(viewBinding.toolbar.toolbar)
            .showBack(true)
            .showTitle(true)
            .backgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            .title("电子贺卡")
            .build()

        val titles = arrayListOf<String>()
        titles.add("收到的贺卡")
        titles.add("赠送的贺卡")

        val mFm = arrayListOf<Fragment>()
        // Argument 2 backs the received tab and 1 the sent tab. The order must match titles,
        // because the adapter pairs the two lists by position.
        mFm.add(EcardFragment.newInstance(2))
        mFm.add(EcardFragment.newInstance(1))

        viewBinding.viewPager.offscreenPageLimit = -1
        viewBinding.viewPager.adapter = FragmentTabAdapter(supportFragmentManager, mFm, titles)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }

    override fun createBinding(): TabViewBinding {
        return TabViewBinding.inflate(layoutInflater)
    }

}
