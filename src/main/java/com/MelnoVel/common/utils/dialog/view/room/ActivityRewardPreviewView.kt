/*
 * Shows a centered popup with the activity reward items in a three-column grid. onCreate binds the
 * layout, attaches the adapter and grid, and makes the header image close the popup. It then
 * requests the activity config from the chat room service, and the callback puts any returned gift
 * list into the adapter.
 */
package com.melnovel.common.utils.dialog.view.room

import app.adapter2.RewardPreviewAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.callback.RoomCallback
import room.ChatRoomService
import com.melnovel.common.entity.ActivityPriceEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.GridSpacingItemDecoration
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.ImageListPanelBinding
import com.MelnoVel.app.R

class ActivityRewardPreviewView constructor(context: Context) : CenterPopupView(context) {
    private lateinit var binding: ImageListPanelBinding
    var activityRewardAdapter: RewardPreviewAdapter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_activity_reward_preview
    }

    override fun onCreate() {
        super.onCreate()
        binding = ImageListPanelBinding.bind(popupImplView)
        activityRewardAdapter = RewardPreviewAdapter(context)
        binding.imageList.adapter = activityRewardAdapter
        // The grid has three columns, and the item decoration on the next line is also given 3.
        binding.imageList.layoutManager = GridLayoutManager(binding.imageList.context,3,RecyclerView.VERTICAL,false)
        binding.imageList.addItemDecoration(GridSpacingItemDecoration(3, 100))
        binding.headerImage.clickWithTrigger {
            dismiss()
        }
        getData()
    }


    // Loads the activity gift list and shows it in the grid; other callbacks keep their defaults.
    private fun getData() {
        // If getInstance returns null, no request is made and the grid stays empty.
        ChatRoomService.getInstance()?.queryActivityBuisConfig(object : RoomCallback {
            override fun getActivityBuisConfig(data: ActivityPriceEntity?) {
                super.getActivityBuisConfig(data)
                // A null entity or a null gift list leaves the adapter unchanged.
                if (data?.activityGiftInfoVOS != null) {
                    activityRewardAdapter?.setItem(data.activityGiftInfoVOS!!)
                }
            }
        })
    }
}
