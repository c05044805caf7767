/*
 * Bottom sheet that loads mic layout options from the server into a two-column grid and applies
 * the one tapped. onCreate binds the view, wires the item click, attaches the adapter and then
 * requests the list; the success callback fills the adapter. A tap on the entry with id 4 hands
 * off to CustomPositionDialog. Any other tap posts that layout id for the room and closes the
 * sheet once the server accepts it.
 */
package com.melnovel.room.dialog.custom

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerBinding
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.room.adapter.custom.MicLayoutAdapter
import com.melnovel.room.beans.CustomLayoutEntity
import com.melnovel.room.beans.CustomMicEntity
import com.lxj.xpopup.core.BottomPopupView
import app.callback3.RequestCallback2
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R

/**
 * 选择排麦布局
 */
class MicLayoutDialog(
    context: Context,
    val roomInfo: GetRoomInfoEntity
) : BottomPopupView(context) {

    /**
     * Bound in onCreate from popupImplView; touching it before then throws.
     */
    private lateinit var binding: RecyclerBinding
    /**
     * Lazy, so the adapter is first created in setupItemClick, before the list view receives it.
     */
    private val adapterLazy = lazy { MicLayoutAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mic_layout
    }

    override fun onCreate() {
        super.onCreate()
        binding = RecyclerBinding.bind(popupImplView)
        setupItemClick()
        binding.listView.apply {
            adapter = adapterLazy.value
            layoutManager = GridLayoutManager(context, 2)
        }
        requestMicClassifyList()
    }

    private fun setupItemClick() {
        adapterLazy.value.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * The cast relies on every adapter item being a CustomLayoutEntity, as requestMicClassifyList
     * supplies.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val customLayoutEntity = adapter.getItem(position) as CustomLayoutEntity
        if (customLayoutEntity.id == 4L) {//自定义
            // This sheet is dismissed before the next popup is built, so the two are not shown
            // together; the new dialog receives only the room id.
            dismiss()
            XPopup.Builder(context)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .moveUpToKeyboard(true)
                .asCustom(CustomPositionDialog(context, roomInfo.roomId))
                .show()
        } else {//选中布局以后，将数据保存到服务器
            saveRoomMics(roomInfo.roomId, customLayoutEntity.id)
        }
    }

    private fun requestMicClassifyList() {
        RequestClient.getInstance().request(
            true,
            true,
            RequestParams2("chatroom/roomMicClassify/queryMicClassifyList", false),
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    // TypeToken keeps the generic List<CustomLayoutEntity> type that erasure would
                    // hide from Gson, so data parses as entities and not as maps.
                    val type = object : TypeToken<BaseEntity<List<CustomLayoutEntity>>>() {}.type
                    val entity = GsonProvider.getGson().fromJson<BaseEntity<List<CustomLayoutEntity>>>(
                        result,
                        type
                    )
                    // A non-success code shows the server's msg and leaves the grid unchanged.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        adapterLazy.value.setNewData(entity.data)
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }
            }
        )
    }

    /**
     * Sends the room id, the layout id as micType and a mic list, which is the empty default for
     * preset layouts. The sheet closes only in requestSuccess, so a failed save leaves it open for
     * another tap.
     */
    private fun saveRoomMics(
        roomId: Int,
        micType: Long,
        list: List<CustomMicEntity> = ArrayList()
    ) {
        val params = RequestParams2("chatroom/mic/roomMicSet", false)
        params.addParam("roomId", roomId)
        params.addParam("micType", micType)
        params.addParam("roomMics", list)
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
                    dismiss()
                }
            }
        )
    }
}
