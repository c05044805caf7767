/*
 * Shows a bottom popup that lists room game types in a four-column grid, filled from a server
 * request. onCreate binds the list, builds CreateRoomTypeAdapter with a tap listener, and only
 * then calls getData, whose success handler hands a reordered list to that adapter. A tap passes
 * the chosen type and this popup to myOnClick, unless it repeats the current gameType. The list
 * keeps ordinary types in server order and drops the TA type. The anchor type is appended only for
 * the room owner, and the SUD and SOO types are appended unless filterSpecial is set.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CreateRoomEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import app.constants.RoomType
import app.binding4.SimpleListBinding
import app.http2.RequestClient
import app.http2.RequestParams2
import app.callback3.RequestCallback2
import com.MelnoVel.app.R
import app.json.GsonProvider

class RoomTypeChangeVIew(context: Context, private var gameType: Int, private var myOnClick: (Int, BasePopupView) -> Unit, private var ownerId: Int, private var filterSpecial: Boolean): BottomPopupView(context){

    private lateinit var binding: SimpleListBinding
    /**
     * Nullable and assigned in onCreate, so the request callback reaches it through a safe call.
     */
    var roomTypeAdapter: CreateRoomTypeAdapter? = null

    override fun getImplLayoutId() = R.layout.ROOM_TYPE_CHANGE_LAYOUT

    override fun onCreate() {
        super.onCreate()

        binding = SimpleListBinding.bind(popupImplView)

        // Reselecting the current gameType shows a toast and stops, except for SUD and SOO, which
        // always reach myOnClick. For example, with gameType equal to the SUD id, tapping SUD
        // still invokes the callback.
        val listener: (Int) -> Unit = listener@{ roomType ->
            if (gameType == roomType && gameType != RoomType.ROOM_TYPE_SUD_GAME.id && gameType != RoomType.ROOM_TYPE_SOO_FUN.id) {
                ToastUtils.show("当前已是该玩法")
                return@listener
            }
            myOnClick.invoke(roomType, this@RoomTypeChangeVIew)
        }


        // The adapter must exist before getData runs, because the success handler writes the new
        // list into it.
        roomTypeAdapter = CreateRoomTypeAdapter(context, listener)
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.run {
            setLayoutManager(layoutManager)
            adapter = roomTypeAdapter
        }

        getData()

    }

    private fun getData() {
        val params = RequestParams2("chatroom/chatroom/queryRoomGame", false)
        RequestClient.getInstance().request(false, true, params, object : RequestCallback2 {
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // A TypeToken keeps the generic element type, so Gson builds CreateRoomEntity
                // objects rather than untyped maps.
                val type = object : TypeToken<BaseEntity<ArrayList<CreateRoomEntity>>>() {}.type
                val data: BaseEntity<ArrayList<CreateRoomEntity>> = GsonProvider.getGson().fromJson(result, type)

                // A null or empty data list leaves the adapter's current items unchanged.
                data.data?.let {
                    if (it.isNotEmpty()) {

                        // 特殊玩法按条件放在列表末尾
                        val newList = mutableListOf<CreateRoomEntity>()

                        // The special entries are captured before the loop, because the loop skips
                        // them. If the server sends duplicates, only the first of each is kept.
                        val anchorEntity = it.firstOrNull { it.gameId == RoomType.ROOM_TYPE_ANCHOR.id }
                        val sudEntity = it.firstOrNull { it.gameId == RoomType.ROOM_TYPE_SUD_GAME.id }
                        val sooEntity = it.firstOrNull { it.gameId == RoomType.ROOM_TYPE_SOO_FUN.id }

                        // Ordinary types keep their server order. TA is skipped here and never
                        // added back.
                        for (item in it) {
                            if (item.gameId == RoomType.ROOM_TYPE_ANCHOR.id ||
                                item.gameId == RoomType.ROOM_TYPE_TA.id ||
                                item.gameId == RoomType.ROOM_TYPE_SUD_GAME.id ||
                                item.gameId == RoomType.ROOM_TYPE_SOO_FUN.id) {
                                continue
                            }
                            newList.add(item)
                        }

                        // Appending in this order puts anchor, then SUD, then SOO at the end. For
                        // example, server [A, SUD, X, ANCHOR] with the owner viewing and
                        // filterSpecial false gives [A, X, ANCHOR, SUD].
                        if (anchorEntity != null) {
                            val meUserInfo = UserInfoCache.getCachedUserInfo()
                            // With no cached user this is false, so the anchor entry is left out.
                            // The cached userId is converted with toInt before the comparison.
                            val isMine = meUserInfo != null && ownerId == meUserInfo.userId.toInt()
                            if (isMine) {
                                newList.add(anchorEntity)
                            }
                        }

                        if (!filterSpecial && sudEntity != null) {
                            newList.add(sudEntity)
                        }

                        if (!filterSpecial && sooEntity != null) {
                            newList.add(sooEntity)
                        }

                        roomTypeAdapter?.setNewItem(newList)

                    }
                }

            }

            // Dismisses the shared loading dialog once the request finishes.
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }


}
