/*
 * Shows a full-screen grid of plate entries with a background SVGA animation chosen by how many
 * entries there are. setupPlates picks one of two adapters, one of three asset animations and a
 * column count, then fills the RecyclerView. Tapping emptyText notifies the callback and dismisses
 * the popup. Only the three-argument constructor supplies data; with the one-argument constructor
 * the list stays null and the popup dismisses itself in onCreate.
 */
package com.melnovel.common.utils.dialog.view.room

import adapters.MultiplePlateAdapter
import app.adapter2.PlateInfoAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.GiftListBinding
import com.melnovel.common.entity.PlateInfoEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.GridSpacingItemDecoration
import com.lxj.xpopup.impl.FullScreenPopupView
import media.SvgaLoader
import com.MelnoVel.app.R

class LuckyPlateMultipleView : FullScreenPopupView {

    private lateinit var binding: GiftListBinding
    /**
     * Only one of the two adapters is created per setup; the other stays null.
     */
    private var largePlateAdapter: MultiplePlateAdapter? = null
    private var smallPlateAdapter: PlateInfoAdapter? = null
    private var plateList: List<PlateInfoEntity>? = null
    private var callback: LuckyPlateClickListener? = null

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, data: List<PlateInfoEntity>, callback: LuckyPlateClickListener) : this(context) {
        plateList = data
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lucky_plate_multiple
    }

    override fun onCreate() {
        super.onCreate()
        binding = GiftListBinding.bind(popupImplView)

        setupPlates()
    }

    /**
     * 绘制转盘
     */
    private fun setupPlates() {
        // A null or empty list closes the popup at once, before any animation, adapter or click
        // handler is set up.
        if (plateList == null || plateList!!.isEmpty()) {
            // 数据为空直接退出
            dismiss()
            return
        }

        val count: Int
        // More than four entries use MultiplePlateAdapter with the award5 animation, and exactly
        // four use the same adapter with award4. Fewer than four use PlateInfoAdapter with award3.
        // count is the list size in every branch.
        if (plateList!!.size > 4) {
            // 超过4个
            largePlateAdapter = MultiplePlateAdapter(context)
            val svgaPath = "file:///android_asset/turnplate_award5.svga"
            SvgaLoader.getInstance().with(context).loadAsset(svgaPath).into(binding.svgaView)
            count = plateList!!.size
        } else if (plateList!!.size == 4) {
            // 4个
            largePlateAdapter = MultiplePlateAdapter(context)
            val svgaPath = "file:///android_asset/turnplate_award4.svga"
            SvgaLoader.getInstance().with(context).loadAsset(svgaPath).into(binding.svgaView)
            count = plateList!!.size
        } else {
            // 不足4个
            smallPlateAdapter = PlateInfoAdapter(context)
            val svgaPath = "file:///android_asset/turnplate_award3.svga"
            SvgaLoader.getInstance().with(context).loadAsset(svgaPath).into(binding.svgaView)
            count = plateList!!.size
        }

        // Examples: 5 or 6 entries give 3 columns (6 gives two rows of 3); 4, 7 or 8 give 4
        // columns; 9 or 10 give 5. Sizes 1 to 3 and 11 or more use count, which puts every entry
        // in one row.
        val spanCount = when (plateList!!.size) {
            3 ->  count
            5, 6 -> 3
            4, 7, 8 -> 4
            9, 10 -> 5
            else -> count
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            // count > 3 matches exactly the branches that created largePlateAdapter, so spacing,
            // adapter and data all go to the same large grid.
            if (count > 3) {
                addItemDecoration(GridSpacingItemDecoration(spanCount, 60))
            }
            adapter = if (count > 3) largePlateAdapter else smallPlateAdapter

            if (count > 3) {
                largePlateAdapter?.setNewItem(plateList!!)
            } else {
                smallPlateAdapter?.setNewItem(plateList!!)
            }

            binding.emptyText.clickWithTrigger {
                callback?.onClick()
                dismiss()
            }
        }
    }


    interface LuckyPlateClickListener {
        fun onClick()
    }

}
