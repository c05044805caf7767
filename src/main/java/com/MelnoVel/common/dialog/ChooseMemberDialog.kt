package com.melnovel.common.dialog

import app.adapter2.AuctionBossRankAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.entity.RoomKv.IntimateAuctionBoss
import app.binding4.RecyclerListBinding
import com.MelnoVel.app.R

/**
 * Bottom dialog that lists intimate-auction bosses and reports the user id
 * of the row whose child view (identified by [R.id.chooseButton]) is tapped.
 *
 * The dialog:
 * 1. Loads the list via [UserApi].
 * 2. Displays them in an [AuctionBossRankAdapter].
 * 3. Converts clicks on a row’s child view into a user-id callback via
 *    [optionSelect].
 *
 * @param mContext   Context used to inflate views & build the adapter.
 * @param listType   List type passed to the list request.
 * @param roomId     Room ID passed to the list request.
 */
class ChooseMemberDialog(
    mContext: Context,
    private val listType: Int,
    private val roomId: Int
) : Dialog(mContext, R.style.bottomDialog) {

    /**
     * Invoked when the user picks a profile, with the selected user id.
     */
    private lateinit var optionSelect: (Int) -> Unit

    // View binding + adapter
    private lateinit var binding: RecyclerListBinding
    var adapter: AuctionBossRankAdapter? = null
        private set
    private var context: Context

    init {
        this.context = mContext
    }

    /**
     * Inflates layout, loads remote list, and wires adapter click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list callback writes through adapter?, which setupList creates. Results only reach
        // the list if they arrive after setupList has run.
        loadFriends()
        setupList()
    }

    /**
     * Dock the dialog to the bottom edge with full-width layout.
     */
    override fun show() {
        super.show()

        val window = window!!
        val layout = window.getAttributes()
        layout.gravity = Gravity.BOTTOM
        layout.width = WindowManager.LayoutParams.MATCH_PARENT
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT
        getWindow()!!.setAttributes(layout)
    }

    fun setOptionSelectListen(optionSelectListen: (Int) -> Unit) {
        optionSelect = optionSelectListen
    }

    /**
     * Fetches the list and pushes it into the adapter.
     */
    private fun loadFriends() {
            // If getInstance() returns null, no request is made and the list stays empty.
            UserApi.getInstance()?.getIntimateBossList(roomId, listType,
                object : FriendListCallback {
                    override fun onIntimateAuctionBosses(data: ArrayList<IntimateAuctionBoss>) {
                        super.onIntimateAuctionBosses(data)
                        // This replaces the adapter's items with the fetched list rather than
                        // appending to it.
                        adapter?.setNewItem(data)
                    }
                })
    }

    /**
     * Sets up the RecyclerView and adds the inner click listener that converts
     * to selected IDs.
     */
    private fun setupList() {
        adapter = AuctionBossRankAdapter(context)
        val recyclerView = binding.recyclerView
        recyclerView.setAdapter(adapter)

        adapter?.let { ad ->
            ad.addChildClickViewIds(R.id.chooseButton)
            ad.setOnItemChildClickListener(object : OnItemChildClickListener<IntimateAuctionBoss> {
                /**
                 * Forwards the user-id of the tapped profile.
                 */
                override fun onItemClick(view: View, item: IntimateAuctionBoss, position: Int) {
                    if (view.id == R.id.chooseButton) {
                        // optionSelect is lateinit, so setOptionSelectListen must be called before
                        // a row can be chosen. The dialog stays open after a pick.
                        optionSelect.invoke(item.userId.toInt())
                    }
                }
            })
        }
    }
}
