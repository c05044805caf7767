/*
 * Lists the user's general setting switches from the server and saves each toggle back. A tap
 * flows from the adapter callback into saveSetting, and its onFinish result decides what happens
 * next. On success, the new value is mirrored locally, but only for alert_message; on failure, the
 * switch is reverted in the adapter. defaultList is the buffer that loadSettings fills and hands
 * to the adapter.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import app.base.BaseActivity
import app.constants.HttpCode
import app.ui.binding.ListImageBinding
import app.http.ResultCallback
import http.toBodys
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CommonSetEntity
import com.melnovel.common.entity.CommonSetListEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.adapter.CommonSettingAdapter

/**
 * 通用设置页面
 * 功能：展示和管理用户的各项通用设置（如消息通知、礼物墙等），支持设置项的开关保存
 *
 */
@ARouter(path = "/module_mine/CommonSettingActivity")
class CommonSettingActivity : BaseActivity<ListImageBinding>() {

    override fun createBinding(): ListImageBinding {
        return ListImageBinding.inflate(layoutInflater)
    }

    private val mineApi by lazy { retrofit.createService(ApiService::class.java) }

    /**
     * Filled only by loadSettings, which appends alert_message and then gift_wall when each is
     * present.
     */
    private val defaultList by lazy {
        mutableListOf<CommonSetEntity>()
    }

    /**
     * The explicit type is needed because the lambda refers back to settingAdapter to revert a
     * failed toggle. For example, switching on sends status 1, and a failed save calls
     * updateItemStatus with 0 so the item shows off again.
     */
    private val settingAdapter: CommonSettingAdapter by lazy {
        CommonSettingAdapter { entity, newStatus ->
            saveSetting(entity.settingKey, newStatus) { success ->
                if (success) {
                    if (entity.settingKey == "alert_message") {
                        // Only the message setting is copied to local storage, under the key
                        // messageNotification.
                        MmkvStore.putBoolean("messageNotification", newStatus)
                    }
                } else {
                    // 保存失败，恢复原开关状态
                    settingAdapter.updateItemStatus(entity, if (newStatus) 0 else 1)
                }
            }
        }
    }

    override fun initViews() {
        // 返回按钮点击事件
        viewBinding.thumbnail.clickWithTrigger {
            finish()
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(viewBinding.thumbnail)
        // 设置列表适配
        viewBinding.itemList.apply {
            adapter = settingAdapter
            // LinearLayoutManager(context) defaults to vertical orientation, so dividers are drawn
            // between vertically stacked rows.
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager(context).orientation))
        }
        // 加载设置项数据
        loadSettings()
    }

    /**
     * 加载设置项列表（消息通知、礼物墙）
     */
    private fun loadSettings() {
        addSubscription(
            HttpHelper.Builder.builder(mineApi.getMySettings())
                .callback(object : ResultCallback<BaseEntity<CommonSetListEntity>>() {
                    override fun onData(response: BaseEntity<CommonSetListEntity>) {
                        // A non-success code leaves the list empty, and a missing entry is
                        // skipped, so the adapter may get zero, one or two items.
                        if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                            response.data?.alert_message?.let { defaultList.add(it) }
                            response.data?.gift_wall?.let { defaultList.add(it) }
                            settingAdapter.setNewData(defaultList)
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * 保存设置项状态到后台
     * @param settingKey 设置项key
     * @param newStatus 新的开关状态
     * @param onFinish 保存完成回调，参数表示是否成功
     */
    private fun saveSetting(settingKey: String, newStatus: Boolean, onFinish: (Boolean) -> Unit) {
        val body = HashMap<String, Any>()
        body["settingKey"] = settingKey
        // The server takes the switch as 1 for on and 0 for off.
        body["status"] = if (newStatus) 1 else 0

        addSubscription(
            HttpHelper.Builder.builder(mineApi.saveSettings(body.toBodys()))
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    // A reported error code counts as a failed save, which reverts the switch.
                    override fun onErrorCode(code: Int) {
                        LogUtils.d("saveSetting", code)
                        onFinish(false)
                    }

                    override fun onData(response: BaseEntity<String>) {
                        if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                            onFinish(true)
                        } else {
                            onFinish(false)
                        }
                    }

                    // Also reports failure for a non-null response whose code is not success,
                    // after the base handling runs.
                    override fun onSuccessful(response: BaseEntity<String>?) {
                        super.onSuccessful(response)
                        if (response != null && response.code != HttpCode.HTTP_CODE_SUCCESS.code) {
                            onFinish(false)
                        }
                    }
                }).toSubscribe()
        )
    }
}
