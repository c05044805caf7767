/*
 * A bottom popup that shows a room's cover, name, id and announcement, with a follow button and,
 * for the host, a blacklist entry. In chat rooms it also lists game-second tags. updateSelection
 * marks the room's current tag. getRoomManage asks the server whether the user manages the room
 * and shows or hides the tag section. Clicking another tag sends the change to the server, and on
 * success that tag becomes the selection and a RoomModifyGameTagEvent is posted. While attached,
 * the view is on the event bus so RoomFollowEvent can restyle the follow button. Detaching clears
 * selection and manager state, and the next attach rebuilds both.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.binding.StatsPanelBinding2
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.constants.RoomType
import app.function.NoArgFunction
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import app.json.GsonProvider
import com.MelnoVel.app.R
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GameSecondVOS
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.event.RoomFollowEvent
import com.melnovel.common.event.RoomModifyGameTagEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.IxviDor
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.adapter.GameSecondTagAdapter
import java.lang.reflect.Type
import java.util.Objects
import app.json.setGone
import app.json.setVisible

/**
 * 房间信息弹窗
 */
class RoomInfoView(
    context: Context,
    isRoomHost: Boolean,
    roomInfo: GetRoomInfoEntity,
    onFollow: NoArgFunction<Unit>
) :
    BottomPopupView(context) {
    /**
     * Bound in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: StatsPanelBinding2
    /**
     * Invoked on a follow button click; the button's own label and background change only through
     * roomFollow.
     */
    private val onFollow: NoArgFunction<Unit>
    var isRoomHost = false
    var roomInfo: GetRoomInfoEntity
    /**
     * Created only for chat rooms and stays null otherwise, which is why the restore on attach
     * checks it.
     */
    private var adapter: GameSecondTagAdapter? = null

    /**
     * 选中的小玩法id
     */
    private var selectedGameSecondId = 0

    /**
     * 小玩法名称
     */
    private var selectedGameSecondName: String = ""

    /**
     * 是否是管理员
     */
    private var isManager = false

    /**
     * Set on every detach so that the next attach re-runs updateSelection and getRoomManage; it is
     * false on the first attach because initViews already ran both.
     */
    private var needsRestore = false

    init {
        this.isRoomHost = isRoomHost
        this.roomInfo = roomInfo
        this.onFollow = onFollow
    }

    override fun getImplLayoutId(): Int = R.layout.stats_panel

    override fun onCreate() {
        super.onCreate()
        binding = StatsPanelBinding2.bind(popupImplView)
        initViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register2(this)
        // The adapter null check keeps non-chat rooms away from updateSelection, which
        // dereferences adapter with !!.
        if (needsRestore && adapter != null) {
            needsRestore = false
            updateSelection()
            getRoomManage()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
        // Cleared so a reopened popup starts without stale rights: isManager stays false until
        // getRoomManage answers, and tag clicks before that are refused.
        selectedGameSecondId = 0
        selectedGameSecondName = ""
        isManager = false
        needsRestore = true
    }

    private fun initViews() {
        if (isRoomHost) {
            binding.tvBlackList.setVisible()
        }
        // Only the value 1 switches to the unfollow style; null or any other value keeps the
        // layout's default follow look.
        if (Objects.equals(roomInfo.isAttention, 1)) {
            binding.priceText.setBackgroundResource(R.drawable.bg_35_ff368a85)
            binding.priceText.text = "取消关注"
        }
        ImageLoader2.loadRounded(
            context!!,
            roomInfo.coverImage,
            -1,
            -1,
            15f,
            -1,
            null,
            binding.iconView
        )
        binding.statusText.setText(roomInfo.roomName)
        binding.dateText.setText(roomInfo.roomId.toString())
        binding.countText.setText(roomInfo.announcement)
        // Lets a long announcement scroll inside its own TextView instead of stretching the popup.
        binding.countText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.countText.isVerticalScrollBarEnabled = true
        binding.priceText.setOnClickListener({ v: View? ->
            onFollow.invoke()
        })
        // The listener is set for everyone, but the view is only made visible above for the host.
        binding.tvBlackList.setOnClickListener { v: View? ->
            IxviDor.RoomDialogFactory.showRoomBlackList(
                context,
                roomInfo.roomId
            )
            dismiss()
        }


        // 聊天室显示游戏标签
        if (roomInfo.gameId.toInt() == RoomType.ROOM_TYPE_CHAT.id) {
            adapter = GameSecondTagAdapter(context)
            binding.itemList.setAdapter(adapter)
            // With an empty list the adapter is left with whatever items it already holds.
            if (roomInfo.gameSecondVOS.isNotEmpty()) {
                adapter?.setNewItem(roomInfo.gameSecondVOS.toMutableList())

            }
            // getRoomManage is asynchronous, so updateSelection marks the current tag before the
            // manager answer arrives; the tag section's visibility is then decided by that answer.
            getRoomManage()
            updateSelection()
            adapter?.setOnItemClickListener(object : OnItemClickListener<GameSecondVOS> {
                override fun onItemClick(
                    view: View,
                    item: GameSecondVOS,
                    position: Int
                ) {
                    // Clicking the already selected tag sends no request.
                    if (selectedGameSecondId == item.gameSecondId) {
                        return
                    }
                    // isManager is true only after queryRoomManage returned a success code with
                    // data true.
                    if (isManager) {
                        val params =
                            RequestParams2(
                                "chatroom/chatroom/modifyRoomGameSecond",
                                false
                            )
                        params.addParam("roomId", roomInfo.roomId)
                        params.addParam("gameId", roomInfo.gameId.toInt())
                        params.addParam("gameSecondId", item.gameSecondId)
                        RequestClient.getInstance().request(
                            true,
                            true,
                            params,
                            object : RequestCallback2 {
                                override fun requestSuccess(result: String) {
                                    super.requestSuccess(result)
                                    val type: Type =
                                        object :
                                            TypeToken<BaseEntity<Boolean>?>() {}.type
                                    val entity: BaseEntity<Boolean> =
                                        GsonProvider.getGson().fromJson(result, type)
                                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {

                                        // 切换后清除选中
                                        val allItem = adapter!!.allItem
                                        // Example: tags 3, 5 and 7 with 3 selected; clicking 7
                                        // sets all three to 0, then 7 to 1, and
                                        // selectedGameSecondId becomes 7.
                                        for (i in allItem.indices) {
                                            (allItem[i] as GameSecondVOS).isSelect =
                                                0
                                        }
                                        // 重新赋值
                                        item.isSelect = 1

                                        selectedGameSecondId = item.gameSecondId
                                        selectedGameSecondName = item.secondName
                                        adapter?.notifyDataSetChanged()
                                        EventBus.getDefault().post(
                                            RoomModifyGameTagEvent(
                                                item.gameSecondId,
                                                item.secondName
                                            )
                                        )
                                        ToastUtils.show("切换成功")
                                    } else {
                                        ToastUtils.show(entity.msg)
                                    }
                                }

                                override fun connectFail(errCode: String, errMessage: String) {
                                    super.connectFail(errCode, errMessage)
                                    ToastUtils.show(errMessage)
                                }

                                // Runs after both success and failure, so the loading dialog is
                                // closed either way.
                                override fun onFinished() {
                                    LoadingDialogHelper.dismiss()
                                }
                            })
                    } else {
                        ToastUtils.show("您没有管理权限，不能修改玩法标签")
                    }
                }
            })
        } else {
            binding.layoutGameTag.setGone()
        }
    }

    /**
     * 判断游戏标签
     */
    fun updateSelection() {
        // Precondition: only callable once the adapter exists, i.e. in a chat room.
        val allItem = adapter!!.allItem
        for (i in allItem.indices) {
            // Matches against roomInfo.gameSecondId; if no tag matches, every tag is unselected
            // and the selected id and name keep their previous values.
            if ((allItem[i] as GameSecondVOS).gameSecondId == roomInfo.gameSecondId) {
                (allItem[i] as GameSecondVOS).isSelect = 1
                selectedGameSecondId = (allItem[i] as GameSecondVOS).gameSecondId
                selectedGameSecondName = (allItem[i] as GameSecondVOS).secondName
            } else {
                (allItem[i] as GameSecondVOS).isSelect = 0
            }
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * 获取房间管理员
     */
    fun getRoomManage() {
        // Asks whether the current user manages this room; the answer drives both isManager and
        // the visibility of the tag section.
        val params =
            RequestParams2("chatroom/chatroom/queryRoomManage", false)
        params.addParam("roomId", roomInfo.roomId)
        RequestClient.getInstance().request(
            true, true, params,
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type =
                        object : TypeToken<BaseEntity<Boolean>?>() {}.type
                    val entity: BaseEntity<Boolean> =
                        GsonProvider.getGson().fromJson(result, type)
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        // On a success code the response must carry non-null data, or the !!
                        // throws.
                        isManager = entity.data!!
                        if (isManager) {
                            binding.layoutGameTag.setVisible()
                        } else {
                            binding.layoutGameTag.setGone()
                        }
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }

                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            })
    }
    /**
     * Delivered on the main thread because it changes views, and only while registered between
     * attach and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomFollow(roomFollowEvent: RoomFollowEvent) {
        // true shows the unfollow label on the followed background; false restores the follow
        // label and its own background.
        if (roomFollowEvent.isFollow) {
            binding.priceText.setBackgroundResource(R.drawable.bg_35_ff368a85)
            binding.priceText.text = "取消关注"
        } else {
            binding.priceText.setBackgroundResource(R.drawable.bg_35_ff0294c7)
            binding.priceText.text = "关注房间"
        }
    }
}
