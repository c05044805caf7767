/*
 * Shows a list of lucky-draw results in a grid inside a full-screen popup. The second constructor
 * stores the list, the highlight flag and the tap callback, and onCreate binds the layout and
 * calls updateViews once. The result count picks the adapter, the SVGA animation and the grid's
 * column count. A null or empty list closes the popup as soon as it is created.
 */
package com.melnovel.common.utils.dialog.view.room

import app.adapter2.LuckyResultAdapter
import app.adapter2.LuckyResultCompactAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.GridSpacingItemDecoration
import com.lxj.xpopup.impl.FullScreenPopupView
import app.binding4.GiftListBinding
import media.SvgaLoader
import com.MelnoVel.app.R

class LuckyResultMultipleView : FullScreenPopupView {
    interface ClickCallback {
        fun onClick()
    }

    private lateinit var binding: GiftListBinding
    private var results: List<LuckyResultEntity>? = null
    private var smallAdapter: LuckyResultAdapter? = null
    private var largeAdapter: LuckyResultCompactAdapter? = null
    /**
     * Passed to whichever adapter is built, through setPriceHighlight.
     */
    private var highlightLast = false
    private var callback: ClickCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, results: List<LuckyResultEntity>, highlightLast: Boolean, callback: ClickCallback) : this(context) {
        this.results = results
        this.highlightLast = highlightLast
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.view_lucky_result_multiple

    override fun onCreate() {
        super.onCreate()
        binding = GiftListBinding.bind(popupImplView)
        updateViews()
    }

    private fun updateViews() {
        val list = results
        // Both null and an empty list dismiss the popup, so the code below can rely on list.size
        // being at least 1.
        if (list.isNullOrEmpty()) {
            dismiss()
            return
        }
        with(binding) {
            // More than four results and exactly four both use the compact adapter but differ in
            // animation; one to three use LuckyResultAdapter and turnplate_award3. For example, 4
            // results get the compact adapter with turnplate_award4.
            if (list.size > 4) {
                largeAdapter = LuckyResultCompactAdapter(context).also {
                    it.setPriceHighlight(highlightLast)
                }
                SvgaLoader.getInstance().with(context).load("file:///android_asset/turnplate_award5.svga").into(svgaView)
            } else if (list.size == 4) {
                largeAdapter = LuckyResultCompactAdapter(context).also {
                    it.setPriceHighlight(highlightLast)
                }
                SvgaLoader.getInstance().with(context).load("file:///android_asset/turnplate_award4.svga").into(svgaView)
            } else {
                smallAdapter = LuckyResultAdapter(context).also {
                    it.setPriceHighlight(highlightLast)
                }
                SvgaLoader.getInstance().with(context).load("file:///android_asset/turnplate_award3.svga").into(svgaView)
            }

            // The count is mapped to a column count. For example, 7 results give 4 columns, so two
            // rows of 4 and 3. Six results give 3 columns, so two full rows. Counts of 1 to 3, or
            // above 10, fall to else and get one column per result, so 11 results make one row of
            // 11.
            val spanCount = when(list.size) {
                4, 7, 8 -> 4
                5, 6 -> 3
                9, 10 -> 5
                else -> list.size
            }

            with(recyclerView) {
                layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
                // This uses the same threshold of more than three as the branch above, so the
                // adapter attached is the one just built; the other one stays null. The spacing
                // decoration is added only for the compact grid.
                adapter = if (list.size > 3) {
                    addItemDecoration(GridSpacingItemDecoration(spanCount, 60))
                    largeAdapter
                } else smallAdapter
            }

            // The items are handed over after the adapter is attached, again choosing by the same
            // size threshold.
            if(list.size > 3) largeAdapter?.setNewItem(list) else smallAdapter?.setNewItem(list)

            emptyText.clickWithTrigger {
                callback?.onClick()
                dismiss()
            }
        }
    }
}
