/*
 * A bottom popup for the mic apply list layout that, in onCreate, wraps the fragments list in a
 * TabPagerAdapter using the view's context.
 */
package com.melnovel.room.utils.dialog.view

import androidx.fragment.app.Fragment
import app.adapter2.TabPagerAdapter
import com.MelnoVel.app.R
import com.lxj.xpopup.core.BottomPopupView

class RoomMicApplyListView protected constructor() : BottomPopupView(null) {

    private lateinit var fragments:List<Fragment>
    private var pagerAdapter: TabPagerAdapter? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_room_mic_apply_list
    override fun onCreate() {
        super.onCreate()
        initAdapter()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    private fun initAdapter(){
        // fragments must be assigned before onCreate runs, or this lateinit read throws.
        pagerAdapter = TabPagerAdapter(this.context,fragments )
    }
}
