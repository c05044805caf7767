/*
 * Lets the user pick up to seven interest labels and saves them as a comma-separated list of ids.
 * The current selection arrives as JSON under "my_labels" and is held in selectedTags.
 * selectedTags drives the "(n/7)" counter and is handed to the adapter through replaceTags after
 * every change. The full label list is fetched from the server once the adapter is attached. Row
 * taps go through toggleTag, which updates both the tapped row and selectedTags. Submitting sends
 * the ids and, on success, returns the selection as JSON under RESULT_TAG.
 */
package com.melnovel.mine.activity.userinfo

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.entity.UpdateInfoResultCode
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LabelListEntity
import com.melnovel.common.entity.SelectTagEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.adapter.InterestsAdapter
import com.google.gson.reflect.TypeToken
import app.api.ApiService
import app.base.BaseActivity
import app.http.ResultCallback
import http.toRequestBody
import app.json.GsonProvider
import app.ui.binding.FragmentListBinding

@ARouter(path = "/module_mine/SelectTabActivity")
class SelectTabActivity : BaseActivity<FragmentListBinding>() {

    private val mineApi by lazy { retrofit.createService(ApiService::class.java) }

    /**
     * This list is what gets submitted and returned. Entries added by toggleTag are stored with
     * select set to true.
     */
    private val selectedTags: MutableList<SelectTagEntity> by lazy { ArrayList() }
    private val interestsAdapter by lazy { InterestsAdapter { adapter, position -> toggleTag(adapter, position) } }

    override fun createBinding(): FragmentListBinding = FragmentListBinding.inflate(layoutInflater)

    override fun initPresenter(state: Bundle?) {
        applyTopMargin(binding.headerImage)
        val labels = intent.getStringExtra("my_labels")
        selectedTags.addAll(
            GsonProvider.getGson().fromJson<Any>(labels, object : TypeToken<MutableList<SelectTagEntity>>() {}.type) as MutableList<SelectTagEntity>
        )
        // The counter shows how many tags are selected against the fixed limit of 7, for example
        // "兴趣爱好(3/7)".
        binding.emptyText.text = String.format("兴趣爱好(%d/7)", selectedTags.size)
        interestsAdapter.replaceTags(selectedTags)
        binding.itemList.adapter = interestsAdapter
        loadLabels()
    }

    override fun initViews() {
        binding.headerImage.clickWithTrigger { finish() }
        binding.submitButton.clickWithTrigger {
            val params = HashMap<String, Any?>()
            val list = selectedTags.map { it.id }
            // Example: tags with ids 3, 8 and 12 are sent as "3,8,12", in the order they were
            // selected or loaded.
            params["labelIds"] = list.toList().joinToString(",")
            addSubscription(
                HttpHelper.Builder.builder(
                    mineApi.modifyUserBase(
                        params.toRequestBody()
                    )
                )
                    .callback(object : ResultCallback<BaseEntity<String>>() {
                        override fun onData(t: BaseEntity<String>) {
                            ToastUtils.show("修改成功")
                            finishAfterSave()
                        }
                    })
                    .toSubscribe()
            )
        }
    }

    private fun loadLabels() {
        addSubscription(
            HttpHelper.Builder.builder(mineApi.listLabels())
                .callback(object : ResultCallback<BaseEntity<MutableList<LabelListEntity>>>() {
                    override fun onData(t: BaseEntity<MutableList<LabelListEntity>>) {
                        // When data is null, the rows already shown stay as they are.
                        t.data?.let {
                            interestsAdapter.setNewData(it)
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun finishAfterSave() {
        val intent = Intent()
        intent.putExtra(
            "selected_tag",
            GsonProvider.getGson().toJson(selectedTags, object : TypeToken<MutableList<SelectTagEntity>>() {}.type)
        )
        // RESULT_TAG carries the selection as JSON under "selected_tag". It uses the same
        // list type that "my_labels" was parsed with.
        setResult(UpdateInfoResultCode.RESULT_TAG, intent)
        finish()
    }

    /**
     * The limit applies only when adding a tag. With 7 tags selected, tapping a selected row still
     * removes it. Tapping an unselected row shows a toast and changes nothing, neither the row nor
     * selectedTags.
     */
    private fun toggleTag(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        val item = adapter.getItem(position) as SelectTagEntity
        if (!item.select && selectedTags.size >= 7) {
            ToastUtils.show("最多选择7个标签")
            return
        }
        // Swapping the list entry for a copy and notifying only this position redraws just the
        // tapped row.
        adapter.data[position] = item.copy(select = !item.select)
        adapter.notifyItemChanged(position)
        // item still holds the state from before the toggle
        if (item.select) {
            // Removal matches by id because the stored entry is a separate copy, not the adapter's
            // item.
            selectedTags.remove(selectedTags.find { it.id == item.id })
        } else {
            selectedTags.add(item.copy(select = true))
        }
        // The updated list goes back to the adapter, and the counter is refreshed, reading
        // "兴趣爱好(4/7)" after a fourth tag is added.
        interestsAdapter.replaceTags(selectedTags)
        binding.emptyText.text = String.format("兴趣爱好(%d/7)", selectedTags.size)
    }
}
