/*
 * Builds the waiting panel shown before a word-guessing round, choosing its content once, at
 * construction, from the shared gameWordKvInfo.stepStatus held by RoomManager. Step 1 lets a host
 * tap to request choosing the question maker and then broadcast that to the chatroom. Step 2 shows
 * a waiting tip, step 3 shows the round number to everyone except the maker, and step 4 runs a
 * short image countdown. The status is not read again later, so showing a different step needs a
 * new instance.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.ImageGridBinding
import app.callback3.RequestCallback2
import app.constants.RoomMsgType
import app.core.RoomManager
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.room3.RoomMsgHelper
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.CustomMessageContent
import com.melnovel.common.entity.RoomKv.GameWordKvInfo
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.UserInfoCache
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import res.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class GameWordPrepareView(context: Context) : FrameLayout(context) {
    private lateinit var binding: ImageGridBinding
    /**
     * Held so that onFinish and onDetachedFromWindow can cancel it; null means no countdown is
     * running.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        setupView()
    }

    private fun setupView() {
        val v: View = LayoutInflater.from(getContext()).inflate(R.layout.game_word_prepare, this, false)
        addView(v)
        binding = ImageGridBinding.bind(v)
        // Any status other than 1 to 4, including null when gameWordKvInfo is missing, leaves the
        // layout as inflated.
        when (RoomManager.getInstance().gameWordKvInfo?.stepStatus) {
            1 -> showStepOne()
            2 -> {
                binding.tvTip.setVisible()
                binding.tvTip.text = "主持人正在选出题人..."
                // Invisible rather than gone keeps the button's space in the layout.
                binding.ivChoose.setInvisible()
            }

            3 -> showStepThree()
            4 -> showStepFour()
        }
    }

    private fun showStepFour() {
        binding.tvTip.text = "即将开启猜词"
        binding.ivChoose.setGone()
        binding.secondImage.setImageResource(R.drawable.ic_countdown_3)
        // 倒计时
        LogUtils.d("showStepFour", "showStepFour: ")
        // The null check keeps a second call from starting an overlapping timer while one is still
        // live.
        if (countDownTimer == null) {
            // Four seconds with one-second ticks; the image is preset to 3 above, so it is already
            // right before the first tick arrives.
            countDownTimer = object : CountDownTimer(4000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    LogUtils.d("showStepFour", "onTick: " + millisUntilFinished)
                    // Integer division turns the remaining time into a digit, e.g. 3999 ms gives
                    // 3, 2990 gives 2 and 990 gives 0; a value of 4 matches no branch and keeps
                    // the current image.
                    val miao: Int =
                        java.lang.Long.valueOf(millisUntilFinished).toInt() / 1000
                    when (miao) {
                        3 -> binding.secondImage.setImageResource(R.drawable.ic_countdown_3)
                        2 -> binding.secondImage.setImageResource(R.drawable.ic_countdown_2)
                        1 -> binding.secondImage.setImageResource(R.drawable.ic_countdown_1)
                        0 -> {
                            binding.secondImage.setImageResource(R.drawable.ic_countdown_0)
                        }
                    }
                }

                override fun onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }
                    // Clearing the field lets a later showStepFour create a fresh timer.
                    countDownTimer = null
                }
            }
            countDownTimer!!.start()
        }
    }

    private fun showStepOne() {
        // The listener is attached for every user, but only hosts can see the button, as set by
        // the visibility check below.
        binding.ivChoose.clickWithTrigger(block =
            object : Function1<ImageView, Unit> {
                override fun invoke(p1: ImageView) {
                    // Without room info there is no roomId to send, so the tap does nothing.
                    if (RoomManager.getInstance().roomInfo == null) {
                        return
                    }
                    val requestParams =
                        RequestParams2("chatroom/chatroom/chooseMakerReady", false)
                    requestParams.addParam(
                        "roomId",
                        RoomManager.getInstance().roomInfo!!.roomId
                    )

                    RequestClient.getInstance().request(
                        true,
                        true,
                        requestParams,
                        object : RequestCallback2 {
                            // The chatroom is told only after the server accepts the request,
                            // through a command message whose JSON carries the select-author
                            // message type. The same entry is also added to the local chat list
                            // with the cached user's info.
                            override fun requestSuccess(result: String) {
                                super.requestSuccess(result)
                                val messageContent = CustomMessageContent()
                                messageContent.msgType = RoomMsgType.MSG_GUESSWORDS_SELECTAUTHOR.code
                                // 发送消息
                                val message: Message = Message.obtain(
                                    RoomManager.getInstance().roomInfo!!
                                        .getChatroomId().toString(),
                                    Conversation.ConversationType.CHATROOM,
                                    CommandMessage.obtain(
                                        "CmdMsg",
                                        GsonProvider.getGson()
                                            .toJson(messageContent)
                                    )
                                )

                                RongIMHelper.getInstance().message(message)
                                    .sendMessage()

                                // 展示在聊天框内
                                val msg = RoomMsgEntity()
                                msg.msgType = messageContent.msgType
                                msg.content = messageContent.content
                                msg.UserData = UserInfoCache.getCachedUserInfo()
                                RoomMsgHelper.obtain().showMsg(msg)
                            }

                            override fun connectFail(errCode: String, errMessage: String) {
                                super.connectFail(errCode, errMessage)
                                // On failure only the server's error text is shown, and nothing is
                                // broadcast.
                                ToastUtils.show(errMessage)
                            }
                        })
                }
            })

        // The room owner or a custom host gets the tappable button; everyone else sees the tip
        // text instead.
        if (RoomManager.getInstance().isRoomHost() || RoomManager.getInstance().isCustomHostSelf) {
            binding.ivChoose.setVisible()
            binding.tvTip.setGone()
        } else {
            binding.ivChoose.setGone()
            binding.tvTip.setVisible()
        }
    }

    private fun showStepThree() {
        binding.ivChoose.setInvisible()
        val makerId: Int? = RoomManager.getInstance().gameWordKvInfo?.makerId
        // Null or 0 means no maker is set yet, so nothing changes beyond hiding the button.
        if (makerId == null || makerId == 0) {
            return
        }
        val user: UserInfoEntity? = UserInfoCache.getCachedUserInfo()
        // The maker gets no round or tip text. For example, makerId 12 with cached userId 12
        // returns here, while userId 7 continues. A missing cached user never matches, so it also
        // continues.
        if (makerId == user?.userId?.toInt()) {
            return
        }
        binding.tvRound.setVisible()
        val groudNum: Int? = RoomManager.getInstance().gameWordKvInfo?.groudNum
        // The round count is shown out of a fixed 5.
        binding.tvRound.setText("当前" + groudNum + "/5轮")
        binding.tvTip.setText("出题人正在选词...")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending ticks so they no longer update the image of this detached view.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
    }
}
