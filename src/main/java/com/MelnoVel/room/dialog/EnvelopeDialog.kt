/*
 * Shows a room's red-packet envelopes as pages in a ViewPager2, one RoomEnvelopDialog fragment per
 * envelope, with left and right arrows to move between them. loadData observes the view model's
 * envelope list and asks it to query the current room. The first observed list builds every page,
 * and later lists add only envelopes whose id is not already shown. Each child fragment reports
 * its close through onFragmentClosed, which drops that page and dismisses the dialog once no pages
 * remain.
 */
package com.melnovel.room.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogEnvelopeBinding2
import com.melnovel.common.base.dialog.CenterMvvmDialog
import com.melnovel.common.entity.EnvelopItemModel
import com.melnovel.common.viewmodel.EnevelopViewModel
import app.gameroom.RoomEnvelopDialog
import app.core.RoomManager
import app.adapter2.TabPagerAdapter as EnvelopePagerAdapter
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

class EnvelopeDialog : CenterMvvmDialog<EnevelopViewModel, DialogEnvelopeBinding2>() {
    private var pagerAdapter: EnvelopePagerAdapter? = null
    /**
     * Handed to the pager adapter when it is built and changed afterwards, with each change
     * followed by notifyDataSetChanged.
     */
    private var fragments: ArrayList<RoomEnvelopDialog> = ArrayList()
    /**
     * Envelopes already turned into pages, matched by id to skip duplicates in later lists.
     */
    private var shownEnvelopes: ArrayList<EnvelopItemModel> = ArrayList()

    override fun initView() {
        // Both lists start empty, so the first observed list takes the initial-build path in
        // loadData.
        shownEnvelopes.clear()
        fragments.clear()
        pagerAdapter = EnvelopePagerAdapter(
            requireActivity(), fragments
        )
        viewBinding.viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    val fragmentsList = fragments ?: return
                    // Arrow state by position: with 3 pages, page 0 hides left and shows right,
                    // page 2 shows left and hides right, and page 1 shows both.
                    if (position == 0) {
                        if (fragmentsList.size == 1) {
                            viewBinding.left.setGone()
                            viewBinding.right.setGone()
                        } else {
                            viewBinding.left.setGone()
                            viewBinding.right.setVisible()
                        }
                    } else if (position == fragmentsList.size - 1) {
                        viewBinding.left.setVisible()
                        viewBinding.right.setGone()
                    } else {
                        viewBinding.left.setVisible()
                        viewBinding.right.setVisible()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }

        viewBinding.left.setDebouncedClickListener {
            // Swiping is turned off in loadData, so these arrows are the only way to change pages.
            viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem - 1
        }

        viewBinding.right.setDebouncedClickListener {
            viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem + 1
        }

        viewBinding.ivClose.setDebouncedClickListener {
            // 点击关闭按钮，只关闭红包列表弹窗
            dismiss()
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEnvelopeBinding2 {
        return DialogEnvelopeBinding2.inflate(layoutInflater);
    }

    override fun loadData() {
        mViewModel.envelopListModel.observe(this) {
            if (it == null) return@observe
            // Holds envelopes whose id is not yet in shownEnvelopes; only the update path below
            // uses it.
            val innerNewRpList = arrayListOf<EnvelopItemModel>()
            it.forEach { innerRp ->
                val isExist = shownEnvelopes.any { shownRp ->
                    innerRp.id == shownRp.id
                }
                if (!isExist) {
                    innerNewRpList.add(innerRp)
                }
            }

            //初始化数据
            if (shownEnvelopes.isEmpty()) {
                it.forEach { innerRp ->
                    fragments.add(RoomEnvelopDialog(mViewModel,innerRp, this@EnvelopeDialog))
                }
                viewBinding.viewPager.adapter = pagerAdapter
                viewBinding.viewPager.isUserInputEnabled = false
                // Keeps up to 10 pages on each side of the current one attached.
                viewBinding.viewPager.offscreenPageLimit = 10
                shownEnvelopes.addAll(it)
                when (it.size) {
                    0 -> dismiss()
                    1 -> {
                        viewBinding.left.setGone()
                        viewBinding.right.setGone()
                    }
                    else -> {
                        // The pager starts on page 0, so only the right arrow is needed.
                        viewBinding.right.setVisible()
                    }
                }
                return@observe
            }

            // 添加新收到的红包面板
            if (innerNewRpList.isNotEmpty()) {
                innerNewRpList.forEach { innerRp ->
                    fragments.add(RoomEnvelopDialog(mViewModel,innerRp, this@EnvelopeDialog))
                }
                pagerAdapter?.notifyDataSetChanged()
                shownEnvelopes.addAll(innerNewRpList)
                // New pages are appended at the end, so the right arrow appears unless the user is
                // already on the last page.
                if (fragments.size > 1 && viewBinding.viewPager.currentItem != fragments.size - 1) {
                    viewBinding.right.setVisible()
                }
            }

        }
        // Queried only when room info exists; the result reaches the dialog through the observer
        // above.
        RoomManager.getInstance().roomInfo?.let {
            mViewModel.queryRoomRedPacketList(roomId = it.roomId)
        }
    }

    override fun onShow(dialogNative: DialogInterface?) {
    }

    /**
     * Re-queries the room's list; ids not yet shown are added as new pages.
     */
    fun refresh() {
        loadData()
    }

    /**
     * Ignored once the dialog is detached. Remaining counts of 3 or more leave the arrows as they
     * are. For example, with 2 pages left and page 0 current, the right arrow shows and the left
     * arrow hides.
     */
    fun onFragmentClosed(fragment: RoomEnvelopDialog) {
        if (!isAdded) {
            return
        }
        fragments.remove(fragment)
        pagerAdapter?.notifyDataSetChanged()
        when {
            fragments.size == 0 -> {
                dismiss()
            }

            fragments.size == 1 -> {
                viewBinding.left.setGone()
                viewBinding.right.setGone()
            }

            fragments.size == 2 -> {
                if (viewBinding.viewPager.currentItem == 0) {
                    viewBinding.right.setVisible()
                    viewBinding.left.setGone()
                } else {
                    viewBinding.left.setVisible()
                    viewBinding.right.setGone()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the value to null, which the observer ignores, instead of leaving the old list in
        // place for a later observer.
        mViewModel.envelopListModel.value=null
    }

}
