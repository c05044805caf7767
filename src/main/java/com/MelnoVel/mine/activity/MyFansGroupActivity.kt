/*
 * Shows the user's fan groups in two tabs, created and joined. initPresenter builds the toolbar,
 * then calls ParameterManager.loadParameter, which fills roomOpenApi through the router. Only
 * after that does it create both fragments with the room status from that service. The explain
 * icon opens a web dialog through IxviDor.
 */
package com.melnovel.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import commonres.R
import databinding.ActivityMyFansGroupBinding
import app.mine.fragment.FansGroupFragment
import app.mine.fragment.JoinedFansGroupFragment
import room.service.RoomService
import app.toolbar.ToolbarHelper
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.IxviDor

/**
 * 我的粉团
 */
@ARouter(path = "/module_mine/MyFansGroupActivity")
class MyFansGroupActivity : BaseActivity<ActivityMyFansGroupBinding>() {

    /**
     * Filled by MyFansGroupActivity$$Parameter rather than by a constructor, and null until
     * loadParameter runs.
     */
    @Parameter(name = "/module_room/RoomOpenApiImpl")
    @JvmField
    var roomOpenApi: RoomService? = null

    override fun initViews() {
        viewBinding.explainIcon.clickWithTrigger {
            IxviDor.buildTurnTableWebView(this, "https://protocol.example/fans_explain.html").show()
        }
    }

    override fun initData() {
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        ToolbarHelper.Builder(viewBinding.toolbar.toolbar)
            .showBack(true)
            .showTitle(true)
            .backgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            .title("我的粉团")
            .build()

        val titles = arrayListOf<String>()
        titles.add("我创建的")
        titles.add("我加入的")

        // Must run before the fragments below are built, because both read roomOpenApi through !!.
        ParameterManager.getInstance().loadParameter(this)

        val mFm = arrayListOf<Fragment>()
        // Each fragment receives the status value read once at creation, and the tab order matches
        // titles by index.
        mFm.add(FansGroupFragment(roomOpenApi!!.getRoomStatus()))
        mFm.add(JoinedFansGroupFragment(roomOpenApi!!.getRoomStatus()))
        viewBinding.viewPager.offscreenPageLimit = -1
        viewBinding.viewPager.adapter = FragmentTabAdapter(supportFragmentManager, mFm, titles)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }

    override fun createBinding(): ActivityMyFansGroupBinding {
        return ActivityMyFansGroupBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyFansGroupActivity::class.java))
        }
    }
}
