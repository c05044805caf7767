/*
 * Bottom sheet for choosing which of a room's 20 mic slots are open, where status 0 means open and
 * 1 means closed. On create it queries the server's active slots, expands them to 20 entries and
 * shows them. A tap flips one slot. Save sends only the open slots with micStatus cleared, and the
 * sheet closes only after the save succeeds. Both requests dismiss the loading dialog when they
 * finish.
 */
package com.melnovel.room.dialog.custom

import android.content.Context
import android.view.View
import app.binding.ButtonListBinding
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.room.adapter.custom.CustomPositionAdapter
import com.melnovel.room.beans.CustomMicEntity
import com.lxj.xpopup.core.BottomPopupView
import app.callback3.RequestCallback2
import com.MelnoVel.app.R

class CustomPositionDialog(context: Context, val roomId: Int) : BottomPopupView(context) {
    private val customAdapter by lazy { CustomPositionAdapter() }
    private lateinit var viewBinding: ButtonListBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_position

    override fun onCreate() {
        super.onCreate()

        viewBinding = ButtonListBinding.bind(popupImplView)

        viewBinding.recyclerView.adapter = customAdapter

        queryRoomMics(roomId)

        bindListeners()
    }

    private fun bindListeners() {
        // 麦位点击事件 / Mic slot click event
        customAdapter.setOnItemClickListener { adapter, view, position ->
            onMicItemClick(adapter, view, position)
        }

        // 保存事件 / Save event
        viewBinding.actionButton.setOnClickListener { onSaveClick(it) }
    }

    /**
     * 切换麦位状态 / Toggle the mic slot status
     */
    private fun onMicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a CustomMicEntity. The status flips 0→1; any
        // other value, including null, becomes 0.
        val entity = adapter.getItem(position) as CustomMicEntity
        val updated = entity.copy(
            micStatus = if (entity.micStatus == 0) 1 else 0
        )
        // The entity is replaced with a copy rather than mutated, and notifyItemChanged redraws
        // just that row.
        customAdapter.setData(position, updated)
        customAdapter.notifyItemChanged(position)
    }

    /**
     * 保存麦位配置 / Save the mic slot configuration
     */
    private fun onSaveClick(view: View) {
        // Example: if slots 2 and 7 have status 0, two entries are sent, each with micStatus set
        // to null.
        val activeMics = customAdapter.data
            .filter { it.micStatus == 0 }
            .map { it.copy(micStatus = null) }

        // At least one open slot is required. This also blocks saving when the query added no
        // slots.
        if (activeMics.isEmpty()) {
            ToastUtils.show("麦位不可低于1个")
            return
        }
        saveRoomMics(roomId, activeMics)
    }

    /**
     * 生成全部20个麦位并标记已开启的麦位 / Build all 20 mic slots and mark the active ones
     */
    private fun fillMicSlots(activeMicList: List<CustomMicEntity>) {
        // Slot n sits at list position n-1, and every slot starts closed (1).
        val allMicSlots = (1..20).map { CustomMicEntity(it, 1) }.toMutableList()
        // micIndex must be in 1..20, or the index throws. For example, micIndex 5 marks position
        // 4; duplicates just mark the same slot again.
        activeMicList.forEach { mic -> allMicSlots[mic.micIndex - 1].micStatus = 0 }
        customAdapter.addData(allMicSlots)
    }

    /**
     * 请求当前房间麦位列表 / Request the mic slot list of the current room
     */
    private fun queryRoomMics(roomId: Int) {
        val params = RequestParams2("chatroom/mic/queryRoomMicList", false)
        params.addParam("roomId", roomId)

        RequestClient.getInstance().request(
            true,
            true,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<List<CustomMicEntity>>>() {}.type
                    val entity = GsonProvider.getGson()
                        .fromJson<BaseEntity<List<CustomMicEntity>>>(result, type)
                    // If the code is not success or data is null, no slots are added and the list
                    // stays empty.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                        fillMicSlots(entity.data!!.toList())
                    }
                }
            })
    }

    /**
     * 保存麦位设置到服务器 / Save the mic slot settings to the server
     */
    private fun saveRoomMics(roomId: Int, micList: List<CustomMicEntity>) {
        val params = RequestParams2("chatroom/mic/roomMicSet", false)
        params.addParam("roomId", roomId)
        params.addParam("micType", 4L)
        params.addParam("roomMics", micList)

        RequestClient.getInstance().request(
            true,
            true,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    // The sheet is dismissed only on success; on failure it stays open with the
                    // edits kept.
                    dismiss()
                }
            }
        )
    }
}
