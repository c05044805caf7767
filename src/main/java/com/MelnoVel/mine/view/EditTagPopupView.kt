/*
 * Shows a centered popup for choosing a game category and one of its tags for a room, then sending
 * the choice. onCreate binds the layout, sets up a category list and a wrapping tag list, attaches
 * the click handlers and then requests the room's categories. Picking a category marks it and
 * reloads the tag list from that category's entry in typeList, and picking a tag updates
 * selectedTagId. Selection is stored in each entity's state field, where 1 means selected and 0
 * means not. The confirm button sends roomId, selectedTypeId and selectedTagId and then dismisses;
 * the cancel button only dismisses.
 */
package com.melnovel.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.account.callback.UserApi
import app.json.setGone
import app.json.setVisible
import com.MelnoVel.app.R
import app.room.adapter2.CreateRoomAdapter
import app.room.adapter2.GameTagAdapter
import app.room.callback.FriendListCallback
import app.ui.binding.DialogButtonsBinding
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.CreateRoomEntity
import com.melnovel.common.entity.GameTagEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.CenterPopupView

/** 编辑标签弹窗 */
@SuppressLint("ViewConstructor")
class EditTagPopupView(
    context: Context,
    val roomId: Int
) : CenterPopupView(context) {

    private val typeAdapter by lazy { CreateRoomAdapter(context, false) }
    private val tagAdapter by lazy { GameTagAdapter(context) }

    /**
     * Held so a category click can look up that category's tags by position; it stays null until
     * the request callback fills it.
     */
    private var typeList: List<CreateRoomEntity>? = null

    /**
     * Both ids start at 0 and are sent unchanged on confirm if nothing is ever selected;
     * selectedTagId is also reset to 0 when a category has no tags.
     */
    private var selectedTypeId = 0
    private var selectedTagId = 0

    private lateinit var viewBinding: DialogButtonsBinding

    /**
     * Shows the tags of the current category and keeps selectedTagId in step with them; a null or
     * empty list hides the tag title and list. Example: tags [A(state 0), B(state 0)] marks A and
     * sets selectedTagId to A.gameSecondId.
     */
    private fun updateTagList(items: List<GameTagEntity>?) {
        if (items.isNullOrEmpty()) {
            selectedTagId = 0
            setGone(viewBinding.textView3)
            setGone(viewBinding.recyclerView1)
        } else {
            // 如果没有一项被选中则默认选中第一个
            if (items.none { it.state == 1 }) {
                // Mutates the entity in place so the adapter draws it as selected.
                items[0].state = 1
            }
            // Cannot throw here, because at least one item now has state 1.
            selectedTagId = items.first { it.state == 1 }.gameSecondId
            tagAdapter.setNewItem(items)
            setVisible(viewBinding.textView3)
            setVisible(viewBinding.recyclerView1)
        }
    }

    private fun bindListeners() {
        /** 游戏分类单击事件 */
        typeAdapter.setOnItemClickListener(object : OnItemClickListener<CreateRoomEntity> {
            override fun onItemClick(view: View, itemData: CreateRoomEntity, position: Int) {
                // Clears every category's mark first, so only one category can stay selected.
                for (i in 0 until typeAdapter.allItem.size) {
                    typeAdapter.allItem[i].state = 0
                }
                itemData.state = 1

                selectedTypeId = itemData.gameId
                typeAdapter.notifyDataSetChanged()

                // The adapter was filled from the same list as typeList, so the position indexes
                // the clicked category; a null typeList yields null and hides the tags.
                val list = typeList?.get(position)?.gameSecondVOS

                updateTagList(list)
            }
        })

        tagAdapter.setOnItemClickListener(object : OnItemClickListener<GameTagEntity> {
            override fun onItemClick(view: View, itemData: GameTagEntity, position: Int) {
                for (i in 0 until tagAdapter.allItem.size) {
                    tagAdapter.allItem[i].state = 0
                }
                itemData.state = 1

                selectedTagId = itemData.gameSecondId
                tagAdapter.notifyDataSetChanged()
            }
        })

        viewBinding.button1.setOnClickListener {
            // If getInstance returns null, no request is made but the popup still dismisses.
            UserApi.getInstance()?.modifyRoomGameSecond(roomId, selectedTypeId, selectedTagId)
            dismiss()
        }

        viewBinding.button2.setOnClickListener {
            dismiss()
        }
    }

    private fun getRoomTypeList() {
        // If no returned category is pre-selected, selectedTypeId stays 0 and the tag list is left
        // as it is.
        UserApi.getInstance()?.requestRoomGameAndSecond(roomId, object : FriendListCallback{
            override fun onCreateRooms(items: List<CreateRoomEntity>) {
                typeList = items
                typeAdapter.setNewItem(items)

                if (items.any { it.state == 1 }) {
                    val selectedType = items.first { it.state == 1 }
                    selectedTypeId = selectedType.gameId
                    updateTagList(items.first { it.state == 1 }.gameSecondVOS)
                }
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popupEditTag
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before bindListeners and the request, since both use the lateinit viewBinding.
        viewBinding = DialogButtonsBinding.bind(popupImplView)

        /** 游戏分类列表 */
        viewBinding.recyclerView.adapter = typeAdapter

        /** 游戏标签列表 */
        viewBinding.recyclerView1.adapter = tagAdapter
        // A row direction with wrapping lets the tags flow onto new lines instead of scrolling.
        viewBinding.recyclerView1.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        bindListeners()

        /** 获取房间类型 */
        getRoomTypeList()
    }
}
