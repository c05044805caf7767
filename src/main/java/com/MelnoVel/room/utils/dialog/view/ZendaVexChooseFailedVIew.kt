/*
 * Full-screen popup that plays a failure animation from the app's assets over a horizontal row of
 * ranked guests taken from list, then closes itself. onCreate binds the layout and calls initViews
 * once. initViews attaches the animation callback, starts loading the animation and fills the row.
 * When the animation finishes, the popup hides its content and dismisses. A null or empty list
 * leaves the row empty.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChatPanelBinding
import com.bumptech.glide.Glide
import com.melnovel.common.entity.ZendaVexRankGuestEntity
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGACallback
import room.adapter.RankGuestAdapter
import com.MelnoVel.app.R
import app.json.setGone

class ZendaVexChooseFailedVIew(
    context: Context,
    var list: List<ZendaVexRankGuestEntity>?
) :
    FullScreenPopupView(context) {
    private lateinit var binding: ChatPanelBinding
    private var adapter: RankGuestAdapter? = null


    override fun onCreate() {
        super.onCreate()
        binding = ChatPanelBinding.bind(getPopupImplView())
        initViews()
    }

    override fun onShow() {
        super.onShow()
    }

    private fun initViews() {
        // Only onFinished acts; pause, repeat and per-frame steps are ignored.
        binding.svgaImageView.callback=object :SVGACallback{
            override fun onPause() {
            }

            // Hide everything and close once the animation has played
            override fun onFinished() {
                // Content and animation are hidden before dismiss, so nothing stays visible while
                // the popup closes.
                binding.layoutContent.setGone()
                binding.svgaImageView.setGone()
                dismiss()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }
        Glide.with(this).load("file:///android_asset/room_zendavex_heartbeatfailed.svga").into(binding.svgaImageView)
        adapter= RankGuestAdapter(getContext())

        binding.recyclerView.layoutManager=LinearLayoutManager(binding.recyclerView.context,LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.adapter=adapter

        // Null or empty input skips setNewItem, so the adapter keeps no items.
        list?.let {
            if(it.isNotEmpty()) {
                adapter?.setNewItem(it)
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.chat_panel

    }
}
