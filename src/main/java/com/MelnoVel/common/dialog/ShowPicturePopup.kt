/*
 * Shows images full size in a ViewPager2 next to a thumbnail RecyclerView, with both backed by the
 * same ImageBean list. The selected flag on the beans is the shared state, and only the current
 * page's bean is left selected. Swiping a page resets the flags, redraws the thumbnails and
 * scrolls the strip. Tapping a thumbnail moves the pager through ImageSelectListener, which then
 * runs the same page callback.
 */
package com.melnovel.common.dialog

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.ImageListAdapter
import app.binding4.RecyclerPagerBinding
import com.MelnoVel.app.R
import com.melnovel.beans.ImageBean
import com.melnovel.common.adapter.BigPictureShowAdapter
import com.lxj.xpopup.core.CenterPopupView

/**
 * position is the first page shown. It must be a valid index, so an empty list or an index out of
 * range makes list[position] throw.
 */
class ShowPicturePopup protected constructor(context: Context, val list: List<ImageBean>, private val position: Int = 0) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popupShowPicture
    }

    private val bigPictureShowAdapter by lazy { BigPictureShowAdapter() }

    override fun onCreate() {
        super.onCreate()
        val binding = RecyclerPagerBinding.bind(popupImplView)
        val adapter = ImageListAdapter(context, list, ImageSelectListener(binding))
        binding.recyclerView.adapter = adapter
        // Clearing every flag first leaves only the starting bean selected, even if beans arrive
        // already marked.
        for (bean in list) {
            bean.selected = false
        }
        list[position].selected = true
        bigPictureShowAdapter.replaceData(list)
        binding.pager.adapter = bigPictureShowAdapter
        // Passing false jumps straight to the page. The callback is registered afterwards, so this
        // initial move does not reach it.
        binding.pager.setCurrentItem(position, false)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                for (bean in list) {
                    bean.selected = false
                }
                list[index].selected = true
                // Every thumbnail is rebound because both the old and the new selected items
                // changed.
                adapter.notifyDataSetChanged()
                binding.recyclerView.smoothScrollToPosition(index)
            }
        })
    }

    // Switches the pager to the thumbnail that was tapped
    class ImageSelectListener(private val binding: RecyclerPagerBinding) : ImageListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, item: ImageBean) {
            // This is a smooth move, and the resulting onPageSelected updates the thumbnail
            // highlight.
            binding.pager.setCurrentItem(position)
        }

    }
}
