/*
 * Builds the choice panel of the draw-and-guess game, and its mode follows the step status held by
 * RoomManager when the view is created. At step 2 it shows the on-mic users so one can be picked
 * as question maker; at step 3 it shows riddles fetched from the server. Tapping an item marks
 * only that item and stores its id in selectedUserId or selectedRiddleId, and the confirm button
 * posts that id to the server. On success it sends a chatroom command through RongIM and shows the
 * same message locally through RoomMsgHelper. answerAdapter holds whichever adapter the mode
 * installed and is cast back to its concrete type, so the fill and refresh methods must run only
 * after their mode has assigned it.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.BannerItemBinding
import app.constants.HttpCode
import app.constants.RoomMsgType
import app.core.RoomManager
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.room3.RoomMsgHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CustomMessageContent
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.beans.GameWordAnswerEntity
import com.melnovel.room.beans.GameWordHeadEntity
import com.google.gson.reflect.TypeToken
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import app.callback3.RequestCallback2
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

/**
 * 你画我猜
 * 选题
 * */
class GameWordChooseView(context: Context) : FrameLayout(context) {
    /**
     * Bound in initView to the inflated layout; being lateinit, any access before initView has run
     * throws.
     */
    private lateinit var binding: BannerItemBinding

    /**
     * Holds GameWordHeadAdapter in maker mode or GameWordAnswerAdapter in riddle mode; it stays
     * null when the step status is neither 2 nor 3.
     */
    private var answerAdapter: Any? = null

    //选择的人的id
    private var selectedUserId:Long = 0L

    //选择的题目id
    private var selectedRiddleId: Int ?= null

    /**
     * initView runs during construction, so the mode is fixed by the step status at that moment; a
     * later step change is not picked up by this instance.
     */
    init {
        initView()
    }

    //填充麦上的用户
    private fun fillHeadAdapter() {
        // This cast holds only because setupChooseMakerMode assigns a GameWordHeadAdapter before
        // calling this method.
        val headAdapter = answerAdapter as GameWordHeadAdapter
        val roomController = RoomManager.getInstance()

        // Seats are read in the order host, boss seat, then guest seats 1 to 20; an entry whose
        // userId converts to 0 is treated as an empty seat and skipped.
        val fShost = roomController.onMicUserMap["hostInfo"] as GuestInfo?
        if (fShost != null && fShost.userId.toInt() != 0) {
            val headsData = GameWordHeadEntity()
            headsData.isSelect = false
            headsData.head = fShost.photo
            headsData.name = fShost.name
            headsData.gender = fShost.gender
            headsData.userId = fShost.userId
            // Each occupied seat goes to setItem as its own one-element list, with isSelect false
            // so nothing starts out selected.
            headAdapter.setItem(mutableListOf(headsData))
        }

        val fSBoss = roomController.onMicUserMap["guestInfoBoss"] as GuestInfo?
        if (fSBoss != null && fSBoss.userId.toInt() != 0) {
            val headsData = GameWordHeadEntity()
            headsData.isSelect = false
            headsData.head = fSBoss.photo
            headsData.name = fSBoss.name
            headsData.gender = fSBoss.gender
            headsData.userId = fSBoss.userId
            headAdapter.setItem(mutableListOf(headsData))
        }

        // Keys run from guestInfo_1 to guestInfo_20, so a seat numbered above 20 is never read.
        for (index in 1..20) {
            val key = "guestInfo_$index"
            val fSdata = RoomManager.getInstance().onMicUserMap[key] as GuestInfo?
            if (fSdata != null && fSdata.userId.toInt() != 0) {
                val headsData = GameWordHeadEntity()
                headsData.isSelect = false
                headsData.head = fSdata.photo
                headsData.name = fSdata.name
                headsData.gender = fSdata.gender
                headsData.userId = fSdata.userId
                headAdapter.setItem(mutableListOf(headsData))
            }
        }
    }

    //刷新题库
    private fun refreshQuestionData() {
        // Fetches a fresh riddle set for the current room; it is called on first entry into riddle
        // mode and again by the change button.
        val params = RequestParams2("chatroom/chatroom/refreshRiddle", false)
        params.addParam("roomId", RoomManager.getInstance().roomId)
        RequestClient.getInstance().request(true, true, params, object :
            RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The TypeToken keeps the generic list type at runtime, so Gson builds
                // GameWordAnswerEntity items rather than untyped maps.
                val type = object : TypeToken<BaseEntity<List<GameWordAnswerEntity>>>() {}.type
                val data = GsonProvider.getGson().fromJson<BaseEntity<List<GameWordAnswerEntity>>>(result, type)
                if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // A successful but empty result leaves the grid showing the riddles it already
                    // had.
                    if (data.data!!.isNotEmpty()) {
                        (answerAdapter as GameWordAnswerAdapter).setNewItem(data.data!!)
                    }
                } else {
                    // Any code other than success shows the server's own message as a toast.
                    ToastUtils.show(data.msg)
                }
            }

            override fun requestFail(errorCode: Int, errMessage: String) {
                super.requestFail(errorCode, errMessage)
                ToastUtils.show(errMessage)
            }
        })
    }


    private fun initView() {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.GAME_WORD_CHOOSE, this, false)
        addView(view)
        binding = BannerItemBinding.bind(view)

        // A null game info or any other status matches no branch, leaving the list with no adapter
        // and the buttons with no handlers.
        val stepStatus = RoomManager.getInstance().gameWordKvInfo?.stepStatus
        when (stepStatus) {
            2 ->setupChooseMakerMode()
            3 ->setupChooseRiddleMode()
        }
    }

    //选择出题人
    private fun setupChooseMakerMode() {
        // The change button is hidden here because the candidates come from the mic seats, not
        // from the server.
        binding.ivTitle.setImageResource(R.drawable.CHANGE_MAKER_ICON)
        binding.ivChange.setGone()

        //确认出题人
        binding.ivConfirm.clickWithTrigger(block = {
            if (selectedUserId.toInt() == 0) {
                // selectedUserId starts at 0 and only a tap changes it, so 0 means no maker has
                // been picked yet.
                ToastUtils.show("请选择出题人")
            } else {
                val params = RequestParams2("chatroom/chatroom/chooseMaker", false)
                params.addParam("roomId", RoomManager.getInstance().roomId)
                params.addParam("userId", selectedUserId.toInt())
                RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        val type = object : TypeToken<BaseEntity<List<GameWordAnswerEntity>>>() {}.type
                        val data = GsonProvider.getGson().fromJson<BaseEntity<List<GameWordAnswerEntity>>>(result, type)
                        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                            // On success, a MSG_GUESSWORDS_SELECTWORDS command is broadcast to the
                            // chatroom; roomInfo must be non-null here, because chatroomId is read
                            // through it with !!.
                            val content = CustomMessageContent()
                            content.msgType = RoomMsgType.MSG_GUESSWORDS_SELECTWORDS.code
                            val builder = Conversation.ConversationType.CHATROOM
                            val chatId: String = RoomManager.getInstance().roomInfo!!.chatroomId.toString()
                            val message = Message.obtain(
                                chatId, builder,
                                CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(content))
                            )
                            RongIMHelper.getInstance().message(message).sendMessage()

                            //刷新用户UI
                            val msg = RoomMsgEntity()
                            // The same message type is also shown locally through RoomMsgHelper,
                            // with the cached current user as its sender.
                            msg.msgType = content.msgType
                            msg.content = content.content
                            msg.UserData = UserInfoCache.getCachedUserInfo()
                            RoomMsgHelper.obtain().showMsg(msg)

                        } else {
                            ToastUtils.show(data.msg)
                        }
                    }

                    override fun requestFail(errorCode: Int, errMessage: String) {
                        super.requestFail(errorCode, errMessage)
                        ToastUtils.show(errMessage)
                    }
                })
            }
        })

        //选择出题人
        val headAdapter = GameWordHeadAdapter(context)
        // Keeps a single selection by clearing every item's flag before setting the tapped one,
        // then redrawing the whole list so the previous mark disappears.
        headAdapter.setOnItemClickListener(object: OnItemClickListener<GameWordHeadEntity>{
            override fun onItemClick(view: View, item: GameWordHeadEntity, position: Int) {
                val items = headAdapter.allItem
                for (data in items) {
                    data.isSelect = false
                }
                item.isSelect = true
                selectedUserId = item.userId
                //对数据集更新后，通过notifyDataSetChanged更新视图的变化
                headAdapter.notifyDataSetChanged()
            }
        })
        answerAdapter = headAdapter
        binding.list.adapter = headAdapter
        // Five columns for user heads; riddle mode uses two.
        binding.list.layoutManager = GridLayoutManager(binding.list.context, 5)

        // Runs only after answerAdapter is assigned, because fillHeadAdapter casts it.
        fillHeadAdapter()
    }

    //出题
    private fun setupChooseRiddleMode() {
        binding.ivTitle.setImageResource(R.drawable.CHANGE_RIDDLE_ICON)
        // Riddle mode shows the change button, which reloads the riddle set from the server.
        binding.ivChange.setVisible()

        //刷新题目
        binding.ivChange.clickWithTrigger(block = {
            refreshQuestionData()
            selectedRiddleId = 0
        })
        //开始出题
        binding.ivConfirm.clickWithTrigger(block = {
            if (selectedRiddleId == null || selectedRiddleId == 0) {
                // Both null (before any tap) and 0 (set by the change button after a reload) count
                // as no riddle chosen.
                ToastUtils.show("请选择题目")
            } else {
                val params = RequestParams2("chatroom/chatroom/chooseRiddle", false)
                params.addParam("roomId", RoomManager.getInstance().roomId)
                // The !! cannot fail here, because the null case was handled by the branch above.
                params.addParam("riddleId", selectedRiddleId!!)
                RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        // Parsed as BaseEntity of String; only code and msg are read.
                        val type = object : TypeToken<BaseEntity<String>>() {}.type
                        val data = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
                        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                            val content = CustomMessageContent()
                            //你画我猜开始
                            content.msgType = RoomMsgType.MSG_ROOM_GAME_START.code
                            // On success, a MSG_ROOM_GAME_START command is broadcast so other
                            // clients start the round, and the same message is then shown locally.
                            val builder = Conversation.ConversationType.CHATROOM
                            val chatId: String = RoomManager.getInstance().roomInfo!!.chatroomId.toString()
                            val message = Message.obtain(
                                chatId, builder,
                                CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(content))
                            )
                            RongIMHelper.getInstance().message(message).sendMessage()

                            //刷新用户UI
                            val msg = RoomMsgEntity()
                            msg.msgType = content.msgType
                            msg.content = content.content
                            msg.UserData = UserInfoCache.getCachedUserInfo()
                            RoomMsgHelper.obtain().showMsg(msg)

                        } else {
                            ToastUtils.show(data.msg)
                        }
                    }

                    override fun requestFail(errorCode: Int, errMessage: String) {
                        super.requestFail(errorCode, errMessage)
                        ToastUtils.show(errMessage)
                    }
                })
            }
        })

        val adapter = GameWordAnswerAdapter(context)
        // Uses the same single-selection pattern as the maker list, but stores the riddle's id
        // instead.
        adapter.setOnItemClickListener(object: OnItemClickListener<GameWordAnswerEntity>{
            override fun onItemClick(view: View, item: GameWordAnswerEntity, position: Int) {
                val items = adapter.allItem
                for (data in items) {
                    data.isSelect = false
                }
                item.isSelect = true
                selectedRiddleId = item.id
                //对数据集更新后，通过notifyDataSetChanged更新视图的变化
                adapter.notifyDataSetChanged()
            }
        })

        answerAdapter = adapter
        binding.list.adapter = adapter
        // Riddles are laid out in two columns.
        binding.list.layoutManager = GridLayoutManager(binding.list.context, 2)

        // The initial load comes after answerAdapter is assigned, because refreshQuestionData
        // casts it to GameWordAnswerAdapter.
        refreshQuestionData()

    }
}
