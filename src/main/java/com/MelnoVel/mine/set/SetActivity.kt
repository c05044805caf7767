/*
 * Settings screen: initData fills items with fixed entries, and initPresenter shows them in a
 * linear RecyclerView through SetAdapter. Taps are routed by each entry's title to other screens,
 * web pages or a logout prompt. The two switch entries read their starting state from MmkvStore
 * and report changes through onToggle. onToggle writes the same keys and, for push, also stops or
 * resumes JPush.
 */
package com.melnovel.mine.set

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.ListWithHeaderBinding
import cn.jpush.android.api.JPushInterface
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.activity.BlackListActivity
import com.melnovel.mine.entity.SetEntity
import com.MelnoVel.app.R
import setting.SetAdapter

/**
 * 设置页面
 */
@ARouter(path = "/module_mine/SetActivity")
class SetActivity : BaseActivity<ListWithHeaderBinding>(), SetAdapter.ToggleSelectListener {
    /**
     * 列表数据
     */
    private val items = ArrayList<SetEntity>()

    /**
     * 数据适配器
     */
    private var adapter: SetAdapter? = null

    override fun initViews() {
        // Routing matches exact title strings, so a title changed in initData without the same
        // change here makes its tap do nothing. The two switch titles have no branch here.
        adapter?.setOnItemClickListener(object : OnItemClickListener<SetEntity> {
            /**
             * 退出登录
             */
            private fun showLogoutConfirm(){
                // The logout itself happens in LogoutConfirmListener, only when the confirm button
                // is pressed.
                DialogLauncher.showPublishDialog(this@SetActivity,
                    LogoutConfirmListener(),"取消","退出","是否退出登录?","提示")
            }

            override fun onItemClick(view: View, item: SetEntity, position: Int) {
                when(item.title){
                    "通用设置"->{
                        RouterManager.getInstance()
                            .build("/module_mine/CommonSettingActivity")
                            .navigation(this@SetActivity)
                    }
                    "青少年模式"->{
                        RouterManager.getInstance()
                            .build("/module_mine/JuvenileActivity")
                            .navigation(this@SetActivity)
                    }
                    "通讯录黑名单"->{
                        BlackListActivity.start(this@SetActivity)
                    }
                    "注销账号"->{
                        RouterManager.getInstance()
                            .build("/module_mine/CancellationAccountActivity")
                            .navigation(this@SetActivity)
                    }
                    "关于我们"->{
                        RouterManager.getInstance()
                            .build("/module_mine/AboutActivity")
                            .navigation(this@SetActivity)
                    }
                    "第三方SDK列表"->{
                        WebActivity.start(this@SetActivity,"https://protocol.sample-app.example/sdk.html","第三方SDK列表")
                    }
                    "个人信息收集"->{
                        WebActivity.start(this@SetActivity,"https://protocol.sample-app.example/info_receive.html","个人信息收集")
                    }
                    "退出登录"->{
                        showLogoutConfirm()
                    }
                }
            }
        })
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(findViewById<CommonToolbar>(R.id.toolbar), "设置")
        ParameterManager.getInstance().loadParameter(this)
        // Passes this activity, which implements SetAdapter.ToggleSelectListener, so switch
        // changes arrive in onToggle.
        adapter = SetAdapter( items, this)
        val recyclerView = binding.recyclerList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Hands the adapter the same items list it was built with.
        adapter?.setNewItem(items)
    }

    override fun createBinding(): ListWithHeaderBinding {
        return ListWithHeaderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        items.add(SetEntity("通用设置", "", R.mipmap.iconCommonSetting, 1))
        items.add(SetEntity("青少年模式", "", R.mipmap.iconJuvenile, 1))
        val mmkvStore = MmkvStore
        // The push switch shows the inverse of stopPush: with nothing stored, stopPush defaults to
        // false, so the switch starts on.
        items.add(
            SetEntity(
                "定向推送",
                "关闭后您将不会收到推送信息",
                R.mipmap.iconPush,
                2,
                !mmkvStore.getBooleanOrDefault("stopPush", false)
            )
        )
        // Personalized recommendation is read directly and starts on when no value is stored.
        items.add(
            SetEntity(
                "个性化推荐",
                "",
                R.mipmap.iconPersonalized,
                2,
                mmkvStore.getBooleanOrDefault(
                    "personalConfig",
                    true
                )
            )
        )
        items.add(SetEntity("关于我们", "", R.mipmap.iconAbout, 1))
        items.add(SetEntity("通讯录黑名单", "", R.mipmap.iconBlackList, 1))
        items.add(SetEntity("个人信息收集", "", R.mipmap.iconInfoCollect, 1))
        items.add(SetEntity("第三方SDK列表", "", R.mipmap.iconSdkList, 1))
        items.add(SetEntity("注销账号", "", R.mipmap.iconCancelAccount, 1))
        items.add(SetEntity("退出登录", "", -1, 3))
    }

    /**
     * type selects the setting: 2 drives the push switch and 3 drives personalized recommendation.
     * Other values are ignored.
     */
    override fun onToggle(isOn: Boolean, type: Int) {
        when (type) {
            2 -> {
                // Keeps stopPush the inverse of the switch. For example, turning the switch off
                // stores true and stops JPush, which matches how initData reads the value back on
                // the next visit.
                if (isOn) {
                    MmkvStore.putBoolean("stopPush", false)
                    JPushInterface.resumePush(application)
                } else {
                    MmkvStore.putBoolean("stopPush", true)
                    JPushInterface.stopPush(application)
                }
            }

            3 -> {
                // Stored as-is, so initData shows this value on the next visit.
                MmkvStore.putBoolean("personalConfig", isOn)
            }
        }
    }
}
