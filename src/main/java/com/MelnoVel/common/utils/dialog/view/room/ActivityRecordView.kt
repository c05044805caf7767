/*
 * Centered popup that lists activity reward records fetched asynchronously from ChatRoomService,
 * switching to an empty-state view when none arrive. The showHint flag chooses the header drawable
 * and whether the hint title appears.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import app.adapter2.HalloweenRewardAdapter
import app.room.callback.RoomCallback
import room.ChatRoomService
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.entity.HalloweenRewardEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.RecyclerLayoutBinding
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class ActivityRecordView(context: Context, private val showHint: Boolean) : CenterPopupView(context) {
    private lateinit var binding: RecyclerLayoutBinding

    override fun getImplLayoutId(): Int {
        return R.layout.activityRecord
    }

    override fun onCreate() {
        super.onCreate()
        binding = RecyclerLayoutBinding.bind(popupImplView)

        // The request is sent before the header and close button are configured. The callback
        // touches only emptyView, recyclerView and a new adapter.
        ChatRoomService.getInstance()?.fetchActivityRewardList(object : RoomCallback { override fun halloweenRewardList(list: ArrayList<HalloweenRewardEntity>?) {
            // A null list and an empty list both show the empty view.
            if (list.isNullOrEmpty()) {
                binding.emptyView.setVisible()
                binding.recyclerView.setGone()
            } else {
                binding.recyclerView.setVisible()
                binding.emptyView.setGone()
                // Each callback builds a fresh adapter, passing the list size alongside the items.
                val adapter: BaseLoadMoreAdapter<HalloweenRewardEntity> = HalloweenRewardAdapter(context, list.size)
                adapter.setItem(list)
                binding.recyclerView?.adapter = adapter
            }
        } })

        // True hides hintTitle and uses the Hidden drawable; false shows it with the Shown
        // drawable.
        if (showHint) {
            binding.hintTitle.setGone()
            binding.iconView.setImageResource(R.drawable.recordHeaderHintHidden)
        } else {
            binding.hintTitle.setVisible()
            binding.iconView.setImageResource(R.drawable.recordHeaderHintShown)
        }
        clickWithTrigger(binding.closeView, block = { dismiss() })
    }
}
