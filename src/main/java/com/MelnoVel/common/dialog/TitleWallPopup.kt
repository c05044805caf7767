/*
 * Shows the given strings in a centered popup as a wall of items built by TitleListAdapter. A
 * Flexbox layout places them side by side and wraps them onto new rows. A spacing decoration
 * separates the items, and imageButton dismisses the popup.
 */
package com.melnovel.common.dialog

import android.content.Context
import app.binding4.ImageListBinding
import app.decoration.ExceptLastSpacingDecoration
import com.MelnoVel.app.R
import com.melnovel.common.adapter.TitleListAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.CenterPopupView

class TitleWallPopup(context: Context, val list: List<String>) : CenterPopupView(context) {
    private lateinit var binding: ImageListBinding

    override fun getImplLayoutId() = R.layout.popupTitleWall

    override fun onCreate() {
        super.onCreate()
        binding = ImageListBinding.bind(popupImplView)
        val adapter = TitleListAdapter()
        // The adapter is filled once here, before it is attached to the RecyclerView.
        adapter.addData(list)
        binding.recyclerView.adapter = adapter
        // ROW with WRAP lays items left to right and starts a new row when the current one is
        // full.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.recyclerView.layoutManager = layoutManager
        val spacing = resources.getDimensionPixelSize(R.dimen.itemSpacing)
        // The same itemSpacing pixel value is passed as both spacing arguments.
        binding.recyclerView.addItemDecoration(ExceptLastSpacingDecoration(spacing, spacing))
        setupListeners()
    }

    private fun setupListeners() {
        // This is the only dismiss control the popup sets up itself.
        binding.imageButton.setOnClickListener {
            dismiss()
        }
    }
}
