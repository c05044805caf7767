/*
 * Shows one word-guessing round inside a chat room, driven by the shared state in
 * RoomManager.gameWordKvInfo, which is read once when the view is built. setupView inflates the
 * layout and, when stepStatus is at least 5, runs resetViews, showQuestion, bindClickListeners and
 * updateAnswerState in that order. The reset hides every control, and the later steps reveal only
 * what the current step and the user's role allow. Each button posts to a chatroom endpoint; on a
 * success code it broadcasts a command message to the chat room and shows the same message locally
 * through RoomMsgHelper. The view owns one countdown timer and cancels it when detached.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ChatInputBinding
import app.constants.HttpCode
import app.core.RoomManager
import app.constants.RoomMsgType
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.room3.RoomMsgHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CustomMessageContent
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.CountDownHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.beans.GameWordAnswerEntity
import com.melnovel.room.beans.GameWordAnswerStatusEntity
import com.melnovel.room.beans.GameWordResultEntity
import com.google.gson.reflect.TypeToken
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import java.lang.reflect.Type
import app.callback3.RequestCallback2
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * The panel is built entirely in its constructor. Later changes to the room's game state are not
 * picked up by an existing instance, so showing a new state means creating a new view.
 */
class GameWordView(context: Context) : FrameLayout(context) {

    /**
     * A snapshot of gameWordKvInfo.stepStatus taken in setupView. It gates the whole setup and
     * chooses the branch in updateAnswerState.
     */
    private var stepStatus: Int? = null

    /**
     * A snapshot of the game's makerId. Together with the cached user id, it decides who may
     * publish the answer and advance the round, and who may not guess.
     */
    private var makerId: Int? = null

    /**
     * Assigned in setupView, which init calls before anything else, so every other method can use
     * it safely.
     */
    private lateinit var binding: ChatInputBinding

    /**
     * At most one timer is held. startCountdown cancels the previous timer before replacing it.
     */
    private var countDownTimer: CountDownHelper? = null

    init {
        setupView()
    }

    /**
     * Hides every action and status control, so each branch of updateAnswerState only has to make
     * its own controls visible.
     */
    private fun resetViews() {
        binding.btnAnswer.setGone()
        binding.btnSure.setInvisible()
        binding.btnNext.setGone()
        binding.edit.setGone()
        binding.txtAnswer.setGone()
        binding.bgEdit.setGone()
        binding.txtTag.setGone()
        binding.icZero.setGone()

        binding.txtTime.setGone()
        binding.btnEnd.setGone()
    }

    /**
     * Each listener checks the user id captured here against makerId. Both are nullable Ints, so a
     * null uid matches only a null makerId.
     */
    private fun bindClickListeners() {
        val uid = UserInfoCache.getCachedUserInfo()?.userId?.toInt()

        // 回答问题
        binding.btnSure.clickWithTrigger {
            // The maker is refused locally, before any request is sent.
            if (uid==makerId){
                ToastUtils.show("出题人不能进行猜题")
                return@clickWithTrigger
            }

            // Sends the raw text of the edit field as the answer. Nothing here trims it or checks
            // that it is empty.
            RequestClient.getInstance().request(true,true, RequestParams2("chatroom/chatroom/answerRiddle", false).apply {
                addParam("roomId",RoomManager.getInstance().roomId)
                addParam("answer",binding.edit.text.toString())
            },object : RequestCallback2{
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type: Type =
                        object : TypeToken<BaseEntity<GameWordResultEntity>>() {}.getType()

                    val entity = GsonProvider.getGson().fromJson<BaseEntity<GameWordResultEntity>>(result, type);
                    // Only a success code is handled. Any other code shows the server's msg and
                    // leaves the UI unchanged. A missing data object counts as a wrong answer.
                    if (entity.code==HttpCode.HTTP_CODE_SUCCESS.code){
                        val isRight = entity.data?.isRight ?: false
                        // A right answer closes the input, reveals the stored answer text, and
                        // then announces the result to the room.
                        if (isRight){
                            binding.txtTag.text = "回答正确"
                            binding.txtTag.setVisible()
                            binding.btnSure.setInvisible()
                            binding.edit.setText("")
                            binding.edit.setGone()
                            binding.txtAnswer.setVisible()
                            binding.bgEdit.setVisible()

                            // UserData is attached so that receivers can tell who answered.
                            // roomInfo!! throws if the room info has not been loaded.
                            val msg = CustomMessageContent()
                            msg.msgType = RoomMsgType.MSG_ROOM_GAME_CORRECT.code
                            msg.UserData = UserInfoCache.getCachedUserInfo()
                            val message = Message.obtain(
                                RoomManager.getInstance().roomInfo!!.chatroomId.toString(),
                                Conversation.ConversationType.CHATROOM,
                                CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(msg))
                            )
                            RongIMHelper.getInstance().message(message).sendMessage();


                            // This local entity shadows the response entity. It echoes the
                            // broadcast into this user's own message list, because the sender is
                            // not assumed to receive its own command.
                            val entity = RoomMsgEntity()
                            entity.msgType = msg.msgType
                            entity.content = msg.content
                            entity.UserData = UserInfoCache.getCachedUserInfo();
                            RoomMsgHelper.obtain().showMsg(entity)
                        }else{
                            binding.txtTag.text = "回答错误"
                            binding.txtTag.setGone()
                            binding.edit.setText("")
                            binding.edit.setHint("回答错误请继续输入")
                            binding.edit.setVisible()
                            binding.btnSure.setVisible()

                            val msg = CustomMessageContent()
                            msg.msgType = RoomMsgType.MSG_ROOM_GAME_WRONG.code
                            msg.UserData = UserInfoCache.getCachedUserInfo()
                            val message = Message.obtain(
                                RoomManager.getInstance().roomInfo!!.chatroomId.toString(),
                                Conversation.ConversationType.CHATROOM,
                                CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(msg))
                            )
                            RongIMHelper.getInstance().message(message).sendMessage();


                            val entity = RoomMsgEntity()
                            entity.msgType = msg.msgType
                            entity.content = msg.content
                            entity.UserData = UserInfoCache.getCachedUserInfo();
                            RoomMsgHelper.obtain().showMsg(entity)
                        }
                    }else{
                        ToastUtils.show(entity.msg)
                    }
                }

                override fun requestFail(code: Int, errMessage: String) {
                    super.requestFail(code, errMessage)
                    ToastUtils.show(errMessage)
                }
            })
        }
        // 下一题
        binding.btnNext.clickWithTrigger {
            // Only the maker can advance. Other users get a toast and no request is sent.
            if (uid!=makerId){
                ToastUtils.show("非出题人不能进行下一轮")
            }else{
                RequestClient.getInstance().request(true,true, RequestParams2("chatroom/chatroom/nextGroup", false).apply {
                    addParam("roomId",RoomManager.getInstance().roomId)
                },object : RequestCallback2{
                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        val type: Type =
                            object : TypeToken<BaseEntity<List<GameWordAnswerEntity>>>() {}.getType()

                        val entity = GsonProvider.getGson().fromJson<BaseEntity<List<GameWordAnswerEntity>>>(result, type);
                        // Only the response code is used here. On success a selection message is
                        // broadcast without UserData, while the local copy still carries the
                        // current user.
                        if (entity.code==HttpCode.HTTP_CODE_SUCCESS.code){

                            val msg = CustomMessageContent()
                            msg.msgType = RoomMsgType.MSG_GUESSWORDS_SELECTWORDS.code
                            val message = Message.obtain(
                                RoomManager.getInstance().roomInfo!!.chatroomId.toString(),
                                Conversation.ConversationType.CHATROOM,
                                CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(msg))
                            )
                            RongIMHelper.getInstance().message(message).sendMessage();


                            val entity = RoomMsgEntity()
                            entity.msgType = msg.msgType
                            entity.content = msg.content
                            entity.UserData = UserInfoCache.getCachedUserInfo();
                            RoomMsgHelper.obtain().showMsg(entity)
                        }else{
                            ToastUtils.show(entity.msg)
                        }
                    }

                    override fun requestFail(code: Int, errMessage: String) {
                        super.requestFail(code, errMessage)
                        ToastUtils.show(errMessage)
                    }
                })
            }
        }
        // 公布答案
        binding.btnAnswer.clickWithTrigger {
            // Only the maker may publish the answer.
            if (uid!=makerId){
                ToastUtils.show("非出题人不能公示答案")
            }else{
                RequestClient.getInstance().request(true,true, RequestParams2("chatroom/chatroom/publishAnswer", false).apply {
                    addParam("roomId",RoomManager.getInstance().roomId)
                },object : RequestCallback2{
                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        val type: Type =
                            object : TypeToken<BaseEntity<String>>() {}.getType()

                        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type);
                        if (entity.code==HttpCode.HTTP_CODE_SUCCESS.code){
                            val info = RoomManager.getInstance().gameWordKvInfo
                            val groundNum = info?.groudNum
                            val msg = CustomMessageContent()
                            // The round number picks the broadcast type. Round 5 sends the
                            // publish-answer-and-end-game type, and any other value, null
                            // included, sends the plain answer type. For example, groudNum 3 gives
                            // MSG_ROOM_GAME_ANSWER.
                            if (groundNum == 5) {
                                msg.msgType =
                                    RoomMsgType.MSG_GUESSWORDS_PUBLISHANSWER_ENDGAME.code
                            } else {
                                msg.msgType = RoomMsgType.MSG_ROOM_GAME_ANSWER.code
                            }
                            val message = Message.obtain(
                                RoomManager.getInstance().roomInfo!!.chatroomId.toString(),
                                Conversation.ConversationType.CHATROOM,
                                CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(msg))
                            )
                            RongIMHelper.getInstance().message(message).sendMessage();


                            val entity = RoomMsgEntity()
                            entity.msgType = msg.msgType
                            entity.content = msg.content
                            entity.UserData = UserInfoCache.getCachedUserInfo();
                            RoomMsgHelper.obtain().showMsg(entity)
                        }else{
                            ToastUtils.show(entity.msg)
                        }
                    }

                    override fun requestFail(code: Int, errMessage: String) {
                        super.requestFail(code, errMessage)
                        ToastUtils.show(errMessage)
                    }
                })
            }
        }
        // 结束游戏
        binding.btnEnd.clickWithTrigger {
            // Unlike the other buttons, this handler does not compare uid with makerId before
            // sending the request.
            RequestClient.getInstance().request(true,true, RequestParams2("chatroom/chatroom/gameOver", false).apply {
                addParam("roomId",RoomManager.getInstance().roomId)
            },object : RequestCallback2{
                // Connection failures are reported through connectFail, not requestFail.
                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage);
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type: Type =
                        object : TypeToken<BaseEntity<Any>>() {}.getType()
                    val response = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type);
                    // On a non-success code the server's msg is shown and the method returns
                    // before any toast or broadcast about ending.
                    if (response.code != HttpCode.HTTP_CODE_SUCCESS.code) {
                        ToastUtils.show(response.msg)
                        return
                    }
                    ToastUtils.show("你结束了游戏");

                    val msg = CustomMessageContent()
                    msg.msgType = RoomMsgType.MSG_ROOM_GAME_END.code
                    val message = Message.obtain(
                        RoomManager.getInstance().roomInfo!!.chatroomId.toString(),
                        Conversation.ConversationType.CHATROOM,
                        CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(msg))
                    )
                    RongIMHelper.getInstance().message(message).sendMessage();


                    val entity = RoomMsgEntity()
                    entity.msgType = msg.msgType
                    entity.content = msg.content
                    entity.UserData = UserInfoCache.getCachedUserInfo();
                    RoomMsgHelper.obtain().showMsg(entity)
                }
            })


        }
    }

    /**
     * Fills the question and the round label from the shared state. For example, groudNum 3 shows
     * round 3 of 5. A null round number is rendered by the string template as the text null.
     */
    private fun showQuestion() {
        val title = RoomManager.getInstance().gameWordKvInfo?.question
        binding.subtitleText.text = title
        val groudNum = RoomManager.getInstance().gameWordKvInfo?.groudNum
        binding.statusText.text = "竞猜中-第$groudNum/5轮"
    }

    /**
     * The inflated layout is attached to this FrameLayout by addView, not by the inflater, because
     * attachToRoot is false.
     */
    private fun setupView() {
        // 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.game_word_play, this, false)
        addView(view)

        // 绑定布局
        binding = ChatInputBinding.bind(view)
        // Both values are copied once. The click handlers and updateAnswerState read these copies,
        // not fresh state.
        stepStatus = RoomManager.getInstance().gameWordKvInfo?.stepStatus
        makerId = RoomManager.getInstance().gameWordKvInfo?.makerId
        // Below step 5, or with no state at all, only the inflated layout is shown. No listeners
        // are bound and no countdown starts.
        if (stepStatus !=null && stepStatus!! >=5){
            resetViews()
            showQuestion()
            bindClickListeners()
            updateAnswerState()
        }
    }

    /**
     * The answer text is always set, but it only becomes visible in the branches that reveal
     * txtAnswer and bgEdit.
     */
    private fun updateAnswerState() {
        val uid = UserInfoCache.getCachedUserInfo()?.userId?.toInt()
        val answer = RoomManager.getInstance().gameWordKvInfo?.answer
        val groudNum = RoomManager.getInstance().gameWordKvInfo?.groudNum
        binding.txtAnswer.text = answer
        // A null or non-positive makerId leaves every control hidden from resetViews.
        if ((makerId ?: 0)>0){
            // Step 5 runs the live round, and step 6 shows the published answer. Any other step
            // above 5 keeps everything hidden.
            if (stepStatus != 5){
                if (stepStatus == 6) {
                    binding.txtTag.setVisible()
                    binding.txtTag.text = "已公布答案"
                    binding.icZero.setVisible()
                    binding.txtAnswer.setVisible()
                    binding.bgEdit.setVisible()

                    // Only the maker gets the round controls. On round 5 the next button is
                    // swapped for the end button and the tag text changes.
                    if (uid == makerId) {
                        binding.btnNext.setVisible()
                        if (groudNum == 5) {
                            binding.btnNext.setGone()
                            binding.btnEnd.setVisible()

                            binding.txtTag.text = "游戏结束"
                        }
                    }
                }
            }else{
                // In the live step everyone sees the timer. The maker sees the answer and the
                // publish button, while others have their input state restored from the server.
                binding.txtTime.setVisible()
                startCountdown()
                if (uid == makerId) {
                    binding.btnAnswer.setVisible()
                    binding.txtAnswer.setVisible()
                    binding.bgEdit.setVisible()
                } else {
                    // The view does not know whether this user already answered, so it asks the
                    // server rather than assuming a fresh input.
                    requestAnswerStatus()

                }
            }
        }

    }

    /**
     * Counts down to gameWordEndTimeKvInfo.endTime, or to 0L when that value is missing.
     */
    private fun startCountdown() {
        val endTime = RoomManager.getInstance().gameWordEndTimeKvInfo?.endTime ?: 0L
        // Cancelling first ensures an earlier timer can no longer write to txtTime.
        countDownTimer?.cancel()
        countDownTimer = CountDownHelper()
        binding.txtTime.setVisible()

        countDownTimer?.start(endTime, object : CountDownHelper.CountDownListener2 {
            override fun onTick2(day: Int, hour: Int, minute: Int, second: Int) {
                // Only minutes and seconds are shown, each padded to two digits. For example,
                // minute 3 and second 7 give "03:07", and 1 hour 2 minutes 5 seconds also shows
                // "02:05" because day and hour are ignored.
                val mn = if (minute > 9) minute.toString() else "0$minute"
                val sd = if (second > 9) second.toString() else "0$second"

                var result = "$mn:$sd"

                binding.txtTime.text = result
            }

            // When the countdown ends the timer label is hidden. The round state is not changed
            // here.
            override fun onFinish() {
                binding.txtTime.setGone()
            }
        })
    }

    /**
     * Rebuilds a guesser's input area from the server's record of their answer.
     */
    private fun requestAnswerStatus() {
        RequestClient.getInstance().request(true,true, RequestParams2("chatroom/chatroom/getAnswerStatus", false).apply {
            addParam("roomId",RoomManager.getInstance().roomId)
        },object : RequestCallback2{
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type =
                    object : TypeToken<BaseEntity<GameWordAnswerStatusEntity>>() {}.getType()

                val entity = GsonProvider.getGson().fromJson<BaseEntity<GameWordAnswerStatusEntity>>(result, type);
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // Status 2 gets the same layout as a right answer from the confirm button:
                    // input hidden and answer revealed.
                    if (entity.data?.status == 2) {
                        binding.btnSure.setInvisible()
                        binding.edit.setGone()
                        binding.txtAnswer.setVisible()
                        binding.bgEdit.setVisible()
                        binding.txtTag.text = "回答正确"
                        binding.txtTag.setVisible()
                    } else if (entity.data?.status == 3) {
                        binding.edit.setText("")
                        binding.txtTag.text = "回答错误"
                        binding.edit.hint = "回答错误请继续输入"
                        binding.edit.setVisible()
                        binding.btnSure.setVisible()
                    } else {
                        binding.edit.setText("")
                        binding.edit.hint ="此处输入谜底"
                        binding.btnSure.setVisible()
                        binding.edit.setVisible()
                    }

                } else {
                    ToastUtils.show(entity.msg)
                }
            }

            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
                ToastUtils.show(errMessage)
            }
        })
    }

    /**
     * startCountdown runs only during construction, so a view that is detached and then attached
     * again shows no running timer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }


}
