package com.melnovel.common.dialog

import app.adapter2.GiftAdapter
import app.adapter2.RelationAdapter
import app.adapter2.RelationDayAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.RelationAndGiftEntity
import com.melnovel.common.entity.RoomKv.GiftInfos
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.MultiRecyclerBinding
import com.MelnoVel.app.R

/**
 * Relationship picker that also offers gifts and a day choice.
 *
 * @param mContext       Context required to inflate views.
 * @param relationData   All relations, each pointing to a gift id.
 * @param relationGiftData Full list of gifts unfiltered by relation.
 * @param days           List of selectable days.
 *
 * Selected IDs are exposed via the corresponding public fields.
 */
class RelationGiftDialog(
    mContext: Context,
    relationData: List<RelationAndGiftEntity.Relations>,
    relationGiftData: List<GiftInfos>,
    days: List<RelationAndGiftEntity.Days>
) : Dialog(mContext, R.style.bottomDialog) {

    /** Backing adapter that renders relation cards. */
    var relationAdapter: RelationAdapter? = null
        private set
    /** Backing adapter that renders gift cards. */
    var giftAdapter: GiftAdapter? = null
        private set
    /** Backing adapter that renders day tiles. */
    var dayAdapter: RelationDayAdapter? = null
        private set

    // ---------- Selected values ------------------------------------------------

    var selectedRelationId: Int = 0
    var selectedGiftId: Int = 0
    var selectedDay: Int = 0

    /**
     * Fired when the user taps the confirm button.
     *
     * Signature: `(relationId: Int, giftId: Int, day: Int) -> Unit`
     */
    private lateinit var optionSelect: (Int, Int, Int) -> Unit

    private lateinit var binding: MultiRecyclerBinding
    /**
     * These are the caller's own lists, not copies. The select flags written below change the
     * caller's items.
     */
    private val relations: List<RelationAndGiftEntity.Relations> = relationData

    val gifts: List<GiftInfos> = relationGiftData
    private val days: List<RelationAndGiftEntity.Days> = days
    private var context: Context

    init {
        this.context = mContext
    }

    /** Inflates root layout & wires adapters. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    /** Docks the dialog at the bottom edge with full width. */
    override fun show() {
        super.show()

        val window = window!!
        val layout = window.getAttributes()
        layout.gravity = Gravity.BOTTOM
        layout.width = WindowManager.LayoutParams.MATCH_PARENT
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT
        getWindow()!!.setAttributes(layout)
    }

    fun setOptionSelectListen(optionSelectListen: (Int, Int, Int) -> Unit) {
        optionSelect = optionSelectListen
    }

    /**
     * Binds data → adapters, initialises first-item defaults & installs
     * listeners.
     */
    private fun initViews() {
        // --- Adapter construction ------------------------------------
        relationAdapter = RelationAdapter(getContext())
        giftAdapter = GiftAdapter(getContext())
        dayAdapter = RelationDayAdapter(getContext())

        // --- Clear previous selections -------------------------------
        for (i in relations.indices) relations[i].isSelect = false
        // Clear flags left over from earlier use so that only the seeded first item starts
        // selected.
        for (i in gifts.indices) gifts[i].isSelect = false
        for (i in days.indices) days[i].isSelect = false

        // --- Seed first item on each column with default selection ---
        if (relations.isNotEmpty()) {
            relations[0].isSelect = true
            selectedRelationId = relations[0].relationId
            relationAdapter?.setItem(relations)
        }

        if (gifts.isNotEmpty()) {
            gifts[0].isSelect = true
            selectedGiftId = gifts[0].giftId
            giftAdapter?.setItem(gifts)
        }

        if (days.isNotEmpty()) {
            days[0].isSelect = true
            selectedDay = days[0].day
            dayAdapter?.setItem(days)
        }

        // --- Click listeners -----------------------------------------

        relationAdapter?.setOnItemClickListener(object : OnItemClickListener<RelationAndGiftEntity.Relations> {
            override fun onItemClick(view: View, item: RelationAndGiftEntity.Relations, position: Int) {
                // Clear every item the adapter holds, then mark the tapped one, so a single row
                // per column shows as selected.
                val list = relationAdapter!!.getAllItem()
                for (i in list.indices) list[i].isSelect = false
                item.isSelect = true
                selectedRelationId = item.relationId
                relationAdapter?.notifyDataSetChanged()

                // Show only the gifts tied to the relation, or all gifts if none matches
                val relationGift = gifts.filter { it.giftId == item.giftId }

                // For example, a relation whose giftId is 7 shows only gifts with giftId 7; with
                // no match, the full list returns. selectedGiftId keeps its previous value until a
                // gift is tapped.
                if (relationGift.isNotEmpty()) {
                    giftAdapter?.setNewItem(relationGift)
                } else {
                    giftAdapter?.setNewItem(gifts)
                }
            }
        })

        giftAdapter?.setOnItemClickListener(object : OnItemClickListener<GiftInfos> {
            override fun onItemClick(view: View, item: GiftInfos, position: Int) {
                val list = giftAdapter!!.getAllItem()
                for (i in list.indices) list[i].isSelect = false
                item.isSelect = true
                selectedGiftId = item.giftId
                giftAdapter?.notifyDataSetChanged()
            }
        })

        dayAdapter?.setOnItemClickListener(object : OnItemClickListener<RelationAndGiftEntity.Days> {
            override fun onItemClick(view: View, item: RelationAndGiftEntity.Days, position: Int) {
                val list = dayAdapter!!.getAllItem()
                for (i in list.indices) list[i].isSelect = false
                item.isSelect = true
                selectedDay = item.day
                dayAdapter?.notifyDataSetChanged()
            }
        })

        // --- Attach adapters to RecyclerViews ------------------------
        binding.thirdRecycler.setAdapter(relationAdapter)
        binding.secondRecycler.setAdapter(giftAdapter)
        binding.firstRecycler.setAdapter(dayAdapter)

        // --- Confirm button ------------------------------------------
        binding.actionButton.clickWithTrigger {
            // The current selections are sent and the dialog stays open. optionSelect is lateinit,
            // so setOptionSelectListen must run before confirm is tapped.
            optionSelect.invoke(selectedRelationId, selectedGiftId, selectedDay)
        }
    }
}
