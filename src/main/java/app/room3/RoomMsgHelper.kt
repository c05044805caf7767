/*
 * Turns incoming chat-room IM messages into list rows and EventBus events. onNewMsg drops
 * consecutive repeats by uId, keeps only chat-room command and text messages, and hands them on
 * the main thread to handCmdMsg or handTxtMsg. Those parse the JSON payload into RoomMsgEntity and
 * either post an event or display the entry: showNewData appends to the main list and manages the
 * new-message badge, while addGift merges, places or queues gifts in the chat list. Gifts removed
 * from the chat list are buffered in msgList and later merged and moved into the main list by
 * scheduleChatScreen, and queued gifts in messageQueue take freed slots. Both RecyclerViews must
 * be set through the setters first, or display calls return without effect.
 */
package app.room3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.entity.EcardDataEntity
import com.melnovel.common.entity.ZendaVexPublishEntity
import com.melnovel.common.entity.PkResultEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomMsg.ZendaVexFinishMsgEntity
import com.melnovel.common.entity.RoomMsg.RoomGameRankMsgEntity
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.event.EcardDataEvent
import com.melnovel.common.event.EcardDialogEvent
import com.melnovel.common.event.EnvelopChangeEvent
import com.melnovel.common.event.GiftPlayEvent
import com.melnovel.common.event.InviteOnMicEvent
import com.melnovel.common.event.ZendaVexEndEvent
import com.melnovel.common.event.ZendaVexPublishEvent
import com.melnovel.common.event.PkEndEvent
import com.melnovel.common.event.PlayCarEvent
import com.melnovel.common.event.RoomCloseEvent
import com.melnovel.common.event.RoomGameRankEvent
import com.melnovel.common.event.RoomMsgHasNewEvent
import com.melnovel.common.event.RoomOnkickOutEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.IxviDor
import app.constants.RoomMsgType
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.TextMessage
import app.json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One shared instance holds all state, so every screen that feeds messages through obtain() shares
 * the queue, buffer, dedupe id and badge flag.
 */
class RoomMsgHelper {
    companion object {
        private var instance: RoomMsgHelper? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun obtain(): RoomMsgHelper {
            if (instance == null) {
                instance = RoomMsgHelper()
            }
            return instance!!
        }
    }

    /**
     * Main message list; showNewData only acts when its adapter is a BaseLoadMoreAdapter.
     */
    private var mMessageRecyclerView: RecyclerView? = null
    /**
     * Gift list; addGift only acts when its adapter is a BaseAdapter, and its remove listener
     * feeds msgList.
     */
    private var mChatRecyclerView: RecyclerView? = null

    /**
     * Gates MSG_INVITEWHEAT display in both handCmdMsg and handTxtMsg; set through
     * setInviteEnabled.
     */
    private var mInviteOnMic: Boolean = false
    /**
     * uId of the last accepted message; onNewMsg drops a message whose uId equals it, so only
     * back-to-back repeats are filtered.
     */
    private var lastUId: String? = null
    /**
     * True after RoomMsgHasNewEvent(true) is posted and until RoomMsgHasNewEvent(false) clears it,
     * so each event is posted once per change instead of once per message.
     */
    private var hasNewMsg: Boolean = false
    /**
     * Gifts waiting for a free (non-animating) slot in the chat list; pastWithAnima and addGift
     * add to it, and the adapter's remove listener takes from the front one at a time.
     */
    private val messageQueue = LinkedList<RoomMsgEntity>()
    /**
     * Buffer of rows the chat adapter removed, waiting to be moved into the main list;
     * copy-on-write so the main-thread listener can add while scheduleChatScreen reads it on IO.
     */
    private val msgList = CopyOnWriteArrayList<RoomMsgEntity>()
    /**
     * Guards the snapshot-and-clear of msgList in scheduleChatScreen so two flushes cannot take
     * the same rows.
     */
    private val lock = Any()
    private var lastTime = 0L
    private var oldKey: String = ""

    /**
     * Returns the index of the newest animating row that shows the same gift id, giver, receiver
     * ids in the same order and random flag, or -1. When there is no such row and every row is
     * animating, it also merges into a matching queued entry by adding counts (queued 3 plus
     * incoming 2 becomes 5) or appends the gift to messageQueue. On an empty list it returns -1
     * without queuing, and when some row is free it returns -1 so the caller can use that slot.
     */
    private fun pastWithAnima(contentList: List<RoomMsgEntity>, giftDate: RoomMsgEntity): Int {
        var flag = -1
        if (contentList.isEmpty()) {
            return flag
        }
        try {
            // Walking backwards picks the most recent matching row when several match.
            for (i in contentList.indices.reversed()) {
                val item = contentList[i]
                if (item.isShowAnima && item.giftData != null && item.giverData != null && item.recieverData != null
                    && (item.giftData?.giftId == giftDate.giftData?.giftId)
                    && (item.giverData?.giverUserId == giftDate.giverData?.giverUserId)
                    && (item.recieverData?.recieverUserId.contentEquals(giftDate.recieverData?.recieverUserId))
                    && (item.isRandomGift == giftDate.isRandomGift)
                ) {
                    flag = i
                    break
                }
            }
            // Checked only after the search, since it decides whether a gift with no match must
            // wait in the queue.
            val isAllHasAnima = contentList.all { o -> o.isShowAnima }
            //没有可叠加的展示中消息
            if (flag < 0) {
                //有动画的消息都在播放
                if (isAllHasAnima) {
                    var merged = false
                    for (item in messageQueue) {
                        //如果消息队列当中存在可叠加的消息
                        if (item.giftData != null && item.giverData != null && item.recieverData != null
                            && (item.giftData?.giftId == giftDate.giftData?.giftId)
                            && (item.giverData?.giverUserId == giftDate.giverData?.giverUserId)
                            && (item.recieverData?.recieverUserId.contentEquals(giftDate.recieverData?.recieverUserId))
                            && (item.isRandomGift == giftDate.isRandomGift)
                        ) {
                            // Merging here means the incoming message itself is never queued; only
                            // the queued entry's count grows.
                            item.giftData?.giftNumber =
                                (item.giftData?.giftNumber
                                    ?: 0) + (giftDate.giftData?.giftNumber ?: 0)
                            merged = true
                            break
                        }
                    }
                    // Skips adding when the queue already holds an entry equal to this one, so
                    // repeated calls with the same message do not queue it twice.
                    if (!merged && !messageQueue.contains(giftDate)) {
                        messageQueue.offer(giftDate)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return flag
    }

    private fun playCar(giftData: RoomMsgEntity) {
        EventBus.getDefault().post(PlayCarEvent(giftData))
    }

    /**
     * Posts a GiftPlayEvent only for lucky-bag gifts or gifts with a non-blank effect URL or magic
     * effect; plain gifts play nothing. The count passed is the number of receiver names, or 1
     * when that array is null. It returns silently when gift or receiver data is missing.
     */
    private fun playGift(giftData: RoomMsgEntity) {
        var gifData = giftData.giftData ?: return
        val isFudai = giftData.isFuDai
        if (isFudai || !gifData.giftEffectUrl.isBlank() || !gifData.magicEffect.isBlank()) {
            var gifReciver = giftData.recieverData ?: return
            var size = gifReciver.recieverName?.size ?: 1
            EventBus.getDefault().post(GiftPlayEvent(gifData, giftData.fudaiData, size, gifReciver))
        }
    }

    /**
     * Splits a multi-receiver message into one message per receiver. Receiver 0 is shown at once;
     * the rest are shown in a main-thread coroutine that runs after this call returns. With three
     * receivers, copy 0 appears now and copies 1 and 2 follow in order.
     */
    private fun randomGiftHandler(giftData: RoomMsgEntity) {
        val msg = copy(giftData, 0)
        showNewData(msg, false)
        MainScope().launch(Dispatchers.Main) {
            //逐个展示其余接收者的消息
            val size = giftData.recieverData?.recieverName?.size ?: 0
            for (num in 1 until size) {
                showNewData(copy(giftData, num), false)
            }
        }
    }

    /**
     * Builds a new message whose receiver arrays hold only the element at index, with a new gift
     * object carrying the listed gift fields. Gift fields not listed keep the defaults of a new
     * RoomGiftDataEntity. Other object fields such as giverData, UserData and giftDatas are shared
     * with the source. The source must have giftData, or the !! throws.
     */
    private fun copy(giftData: RoomMsgEntity, index: Int): RoomMsgEntity {
        val msg = RoomMsgEntity()
        msg.content = giftData.content
        msg.isRandomGift = giftData.isRandomGift
        msg.giftData = RoomGiftDataEntity().apply {
            tag = giftData.giftData!!.tag
            content = giftData.giftData?.content ?: ""
            giftId = giftData.giftData!!.giftId
            giftNum = giftData.giftData!!.giftNum
            giftNumber = giftData.giftData!!.giftNumber
            giftName = giftData.giftData!!.giftName
            giftImgUrl = giftData.giftData!!.giftImgUrl
            giftEffectUrl = giftData.giftData!!.giftEffectUrl
            originGiftName = giftData.giftData!!.originGiftName
            getFinalGift = giftData.giftData!!.getFinalGift
            isCritGift = giftData.giftData!!.isCritGift
        }
        msg.giftDatas = giftData.giftDatas
        msg.UserData = giftData.UserData
        msg.msgType = giftData.msgType
        msg.giverData = giftData.giverData
        msg.createTime = giftData.createTime
        msg.isFollow = giftData.isFollow
        msg.desc = giftData.desc
        msg.bossName = giftData.bossName
        msg.bossPhoto = giftData.bossPhoto
        msg.isAllMicGift = giftData.isAllMicGift
        msg.isFuDai = giftData.isFuDai
        msg.onlyNumChange = giftData.onlyNumChange
        msg.isShowAnima = giftData.isShowAnima
        msg.photo = giftData.photo
        msg.relation = giftData.relation
        msg.relationDay = giftData.relationDay
        msg.userId = giftData.userId
        msg.userName = giftData.userName
        msg.recieverData = RoomGiftRecieverEntity().apply {
            giftData.recieverData?.let {
                // When index is past the end of an array, that field stays as the default of a new
                // RoomGiftRecieverEntity instead of failing.
                if (index < (it.recieverName?.size ?: 0))
                    recieverName = arrayOf(it.recieverName?.get(index) ?: "")
                if (index < (it.recieverUserId?.size ?: 0))
                    recieverUserId = arrayOf(it.recieverUserId?.get(index) ?: "")
                if (index < (it.recieverGender?.size ?: 0))
                    recieverGender = arrayOf(it.recieverGender?.get(index) ?: 1)
            }
        }
        return msg
    }

    /**
     * Parses the command payload once as RoomMsgEntity to read msgType. Several branches parse the
     * same JSON again into a more specific entity. Types with no branch are ignored.
     */
    private fun handCmdMsg(ctx: Context, message: Message, plain: Boolean) {
        if (message.getContent() !is CommandMessage) {
            return
        }
        val msgContent = message.getContent() as CommandMessage
        val data = GsonProvider.getGson().fromJson(
            msgContent.getData(),
            RoomMsgEntity::class.java
        )
        when {
            // The ECard dialog event goes only to the user named by remoteId, and only while
            // dfReceiveFlag is 0. The whole branch is skipped when the disableRoomGiftAnim
            // preference is set.
            data.msgType == RoomMsgType.MSG_SendECard.code -> {
                if (MmkvStore.getBooleanOrDefault("disableRoomGiftAnim", false)) {
                    return
                }
                val model = GsonProvider.getGson().fromJson(
                    msgContent.getData(),
                    EcardDataEntity::class.java
                )
                UserInfoCache.getCachedUserInfo()?.let {
                    if (model.remoteId == it.userId) {
                        if (model.dfReceiveFlag == 0) {
                            model.isDialogShow = true
                            EventBus.getDefault()
                                .post(EcardDialogEvent(RoomMsgType.MSG_SendECard.code, model))
                        }
                    }
                }
            }
            // The receive result goes only to the user who sent the card.
            data.msgType == RoomMsgType.MSG_ReceiverECard.code -> {
                val model = GsonProvider.getGson().fromJson(
                    msgContent.getData(),
                    EcardDataEntity::class.java
                )
                UserInfoCache.getCachedUserInfo()?.let {
                    if (model.sendId == it.userId) {
                        EventBus.getDefault()
                            .post(EcardDataEvent(RoomMsgType.MSG_ReceiverECard.code, model, true))
                    }
                }
            }
            // Entries flagged privilegeHideGoRoom == 1 leave no row and play no car. playCar is
            // only called when UserData is present.
            data.msgType == RoomMsgType.MSG_ENTERNORMAL.code -> { //进入房间成功
                if (data.UserData?.privilegeHideGoRoom == 1) {
                    return
                }
                showNewData(data, plain)
                //进入房间后显示座驾特效（隐身进入者除外）
                data.UserData?.let {
                    playCar(data)
                }
            }
            // Shown only after setInviteEnabled(true); otherwise dropped.
            data.msgType == RoomMsgType.MSG_INVITEWHEAT.code -> { //邀请上麦
                if (mInviteOnMic) {
                    showNewData(data, plain)
                }
            }
            // Posts the kick event only when the kicked user id matches the cached current user;
            // with no cached user nothing happens.
            data.msgType == RoomMsgType.NOTICE_USER_KICKED.code -> { //被踢出房间
                UserInfoCache.getCachedUserInfo()?.let {
                    if (it.userId.toInt() == data.userId) {
                        EventBus.getDefault().post(RoomOnkickOutEvent(data))
                    }
                }
            }
            data.msgType == RoomMsgType.CLOSE_ROOM.code -> { //房间被关闭
                EventBus.getDefault().post(RoomCloseEvent(data.closeReason))
            }
            // Here the target is data.userId; a conversion failure is logged and no event is
            // posted.
            data.msgType == RoomMsgType.INVITE_USER_ONMAI.code -> { //房间成员邀请上麦
                UserInfoCache.getCachedUserInfo()?.let {
                    try {
                        if (it.userId == data.userId.toLong()) {
                            EventBus.getDefault().post(
                                InviteOnMicEvent(
                                    data.UserData,
                                    data.photo
                                )
                            )
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                }
            }
            // In this type content holds the invited user's id as text. Null content, non-numeric
            // text or missing UserData throws inside the try and is only logged.
            data.msgType == RoomMsgType.MSG_INVITEUSERWHEAT.code -> { //Boss邀请嘉宾上麦
                UserInfoCache.getCachedUserInfo()?.let {
                    try {
                        if (it.userId == data.content!!.toLong()) {
                            EventBus.getDefault().post(
                                InviteOnMicEvent(
                                    data.UserData!!,
                                    data.photo
                                )
                            )
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                }
            }
            // Gifts without receiver names are dropped. adventureLottery gifts skip merging and go
            // straight to the main list. Other gifts reach addGift with refresh code 1 through an
            // IO-to-Main hop, so the playGift call below posts its event before addGift runs.
            data.msgType == RoomMsgType.GIFT.code -> {
                if (data.recieverData == null ||
                    data.recieverData?.recieverName == null
                ) return
                if (data.giftData?.tag == "adventureLottery") {
                    playGift(data)
                    showNewData(data, false)
                    return
                }
                //计算聚合礼物数量 处理异步伴随礼物动画
                MainScope().launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        addGift(data, 1)
                    }
                }
                playGift(data)
            }
            // If any gift in the batch is a crit gift, the batch is split by receiver through
            // groupAndSendGifts. Otherwise each gift is written into data and snapshotted with
            // copy(data, 0) before the next one overwrites it, then played and added with refresh
            // code 2.
            data.msgType == RoomMsgType.GIFT_BATCH.code -> {
                val batchGifts = data.giftDatas
                if (!batchGifts.isNullOrEmpty() && batchGifts.any { it.isCritGift }) {
                    groupAndSendGifts(data)
                } else {
                    MainScope().launch(Dispatchers.Main) {
                        batchGifts?.forEach { gift ->
                            data.giftData = gift
                            data.recieverData = gift.recieverData
                            val msg = copy(data, 0)
                            playGift(msg)
                            addGift(msg, 2)
                        }
                    }
                }
            }
            data.msgType == RoomMsgType.GIFT_RANDOM.code -> {
                randomGiftHandler(data)
            }
            // The SVGA steps need ctx to be a FragmentActivity for the cast.
            data.msgType == RoomMsgType.ZENDAVEX_SVGA_PLAY_STEP1.code -> {
                // 播放SVGA
                IxviDor.showSvgaPlay(
                    ctx as FragmentActivity, "love_planet_step1.svga",
                    ImageView.ScaleType.FIT_END
                )

            }
            data.msgType == RoomMsgType.ZENDAVEX_SVGA_PLAY_STEP2.code -> {
                // 播放SVGA
                IxviDor.showSvgaPlay(
                    ctx as FragmentActivity, "love_planet_step2.svga",
                    ImageView.ScaleType.FIT_CENTER
                )

            }
            // Step 3 carries its own payload shape, so the JSON is parsed again as
            // ZendaVexPublishEntity and posted with 0 as its second argument.
            data.msgType == RoomMsgType.ZENDAVEX_SVGA_PLAY_STEP3.code -> {
                var model = GsonProvider.getGson().fromJson(
                    msgContent.getData(),
                    ZendaVexPublishEntity::class.java
                )

                EventBus.getDefault()
                    .post(ZendaVexPublishEvent(model, 0))
            }
            data.msgType == RoomMsgType.ZENDAVEX_SVGA_PLAY_STEP4.code -> {
                val model = GsonProvider.getGson().fromJson(
                    msgContent.getData(),
                    ZendaVexFinishMsgEntity::class.java
                )

                EventBus.getDefault()
                    .post(ZendaVexEndEvent(model))
            }
            data.msgType == RoomMsgType.ROOMGAME_UPDATE_MYRANK.code -> { //游戏排行榜
                val model = GsonProvider.getGson().fromJson(
                    msgContent.getData(),
                    RoomGameRankMsgEntity::class.java
                )
                EventBus.getDefault()
                    .post(RoomGameRankEvent(model))
            }
            //展示部分房间游戏聊天区 后期其他房间游戏可继续往这里添加
            data.msgType in listOf(
                RoomMsgType.MSG_ROOM_GAME_START.code,
                RoomMsgType.MSG_ROOM_GAME_ANSWER.code,
                RoomMsgType.MSG_ROOM_GAME_CORRECT.code,
                RoomMsgType.MSG_ROOM_GAME_WRONG.code,
                RoomMsgType.MSG_ROOM_GAME_END.code,
                RoomMsgType.MSG_GUESSWORDS_OPEN.code,
                RoomMsgType.MSG_GUESSWORDS_SELECTAUTHOR.code,
                RoomMsgType.MSG_GUESSWORDS_SELECTWORDS.code,
                RoomMsgType.MSG_GUESSWORDS_PUBLISHANSWER_ENDGAME.code,
                RoomMsgType.MSG_JOIN_FANS_GROUP.code, //粉丝团加入
                RoomMsgType.MSG_BOMB_OPEN.code,//拆弹炸弹类型消息
                RoomMsgType.MSG_BOMB_UPDATE_NUMBER.code,
                RoomMsgType.MSG_BOMB_BOMB.code,
                RoomMsgType.MSG_BOMB_NEW.code,
                RoomMsgType.MSG_BOMB_OVER.code,
                RoomMsgType.MSG_UNDER_COVER_START.code,//谁是卧底开始
                RoomMsgType.MSG_UNDER_COVER_JOIN.code,//谁是卧底加入
                RoomMsgType.MSG_UNDER_COVER_OUT.code,//谁是卧底退出
                RoomMsgType.MSG_UNDER_COVER_END.code,//谁是卧底结束
                RoomMsgType.MSG_UNDER_COVER_AGAIN.code,//谁是卧底继续
                RoomMsgType.MSG_UNDER_COVER_CLOSE.code,//谁是卧底关闭
                RoomMsgType.LOVE_CONFESSION.code//表白
            )
            -> {
                // These types go straight to the main list, and plain decides between forced
                // scrolling and the badge logic.
                showNewData(data, plain)
            }
            // PK result payloads are parsed again as PkResultEntity and only posted; they add no
            // row.
            data.msgType == RoomMsgType.ROOMPK_END.code -> {
                val model = GsonProvider.getGson().fromJson(
                    msgContent.getData(),
                    PkResultEntity::class.java
                )
                EventBus.getDefault()
                    .post(PkEndEvent(model))
            }
            // Only the red packet id is forwarded; listeners refresh from it.
            data.msgType == RoomMsgType.MSG_ENDREDPACKET_CHANGE.code -> {
                EventBus.getDefault()
                    .post(EnvelopChangeEvent(data.roomRedPacketId))
            }
        }
    }

    /**
     * Only reached for RC:TxtMsg objects, which is what makes the TextMessage cast hold. The JSON
     * lives in the text body. Invites use the same id-in-content rule as the command branch, and
     * every other type is shown in the main list.
     */
    private fun handTxtMsg(message: Message, plain: Boolean) {
        if (message.getContent() == null) return
        val msgContent = message.getContent() as TextMessage
        if (msgContent.getContent() == null) return
        val data = GsonProvider.getGson().fromJson(msgContent.getContent(), RoomMsgEntity::class.java)
        if (data.msgType == RoomMsgType.MSG_INVITEUSERWHEAT.code) {//邀请上麦
            UserInfoCache.getCachedUserInfo()?.let {
                try {
                    if (it.userId == data.content!!.toLong()) {
                        EventBus.getDefault().post(
                            InviteOnMicEvent(
                                data.UserData!!,
                                data.photo
                            )
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        } else if (data.msgType == RoomMsgType.MSG_INVITEWHEAT.code) {
            if (mInviteOnMic) {
                showNewData(data, plain)
            }
        } else {
            showNewData(data, plain)
        }
    }

    /**
     * Smooth scroll, so the list animates to the new row instead of jumping.
     */
    private fun scrollToPosition(position: Int) {
        this.mMessageRecyclerView?.smoothScrollToPosition(position)
    }

    /**
     * Places a gift in the chat list in one of three ways: add its count to a matching animating
     * row, take the newest non-animating row, or wait in messageQueue. number is the count shown
     * when the gift takes a fresh row. For example, an all-mic single pack of 2 to 3 receivers
     * gives 6, while a final gift uses giftNum. position is the refresh code (1 single gift, 2
     * batch) later passed to scheduleChatScreen.
     */
    private fun addGift(data: RoomMsgEntity, position: Int) {
        val giftData = data.giftData!!
        val number = when {
            data.isAllMicGift -> { //全麦礼物
                if (giftData.getFinalGift) {
                    //总礼物
                    giftData.giftNum
                } else {
                    //单包
                    giftData.giftNumber * data.recieverData!!.recieverName!!.size
                }
            }
            giftData.getFinalGift -> {//总礼物
                giftData.giftNum
            }
            else -> {//单包、福袋礼物
                giftData.giftNumber
            }
        }
        val adapter = this.mChatRecyclerView?.adapter
        adapter ?: return
        if (adapter is BaseAdapter<*>) {
            // The cast is unchecked; the list is assumed to hold RoomMsgEntity rows.
            val gnAdapter = adapter as BaseAdapter<RoomMsgEntity>
            val msgList = gnAdapter.data
            //判断该消息是否可以聚合,并且是合并还是放入消息队列
            val gift = pastWithAnima(msgList, data)
            // Registered again on every call. Inside this block the bare msgList is the adapter's
            // data captured above, while this.msgList is the flush buffer. Each removed row is
            // buffered, a flush is scheduled, and the oldest queued gift takes the newest
            // non-animating slot.
            gnAdapter.setRemoveListener { applyMessages ->
                applyMessages ?: return@setRemoveListener
                try {
                    //存入缓冲区
                    if (!this.msgList.contains(applyMessages)) {
                        this.msgList.add(applyMessages)
                    }
                    // The 300 ms delay lets removals that happen close together build up. The
                    // first flush to run takes them all, and later flushes find the buffer empty
                    // and return.
                    Handler(Looper.getMainLooper()).postDelayed({
                        scheduleChatScreen(position)
                    }, 300L)
                    if (messageQueue.isNotEmpty()) {
                        var index = -1
                        for (i in msgList.indices.reversed()) {
                            if (!msgList[i].isShowAnima) {
                                index = i
                                break
                            }
                        }
                        // If no row is free, the queued gift stays in the queue for a later
                        // removal.
                        if (index > -1) {
                            val msg = messageQueue.pollFirst()
                            msg?.isShowAnima = true
                            msg?.onlyNumChange = false
                            if (msg != null) {
                                msgList[index] = msg
                            }
                            adapter.notifyItemChanged(index)
                            return@setRemoveListener
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }

            try {
                // Merge branch. For an all-mic single pack, the added amount is per-mic count
                // times receivers: an existing 5 plus 2 each to 4 receivers gives 13. Final gifts
                // add both giftNumber and giftNum. The all-mic branch checks the existing row's
                // final flag, the other branch checks the incoming gift's.
                if (gift > -1 && gift < msgList.size) {
                    //如果存在可聚合礼物
                    val _msgData = msgList[gift]
                    if (_msgData.giftData == null) return
                    val recieverSize = data.recieverData?.recieverName?.size ?: 0
                    if (data.isAllMicGift) { //全麦礼物
                        if (_msgData.giftData!!.getFinalGift) {
                            //总礼物  总数=总数+此消息总数
                            _msgData.giftData!!.giftNumber += giftData.giftNumber
                            _msgData.giftData!!.giftNum += giftData.giftNum
                        } else {
                            //单包礼物  总数=单个麦上礼物数*麦上人数
                            _msgData.giftData!!.giftNumber += giftData.giftNumber * recieverSize
                        }
                    } else {
                        if (giftData.getFinalGift) {
                            //总礼物  总数=总数+此消息总数
                            _msgData.giftData!!.giftNumber += giftData.giftNumber
                            _msgData.giftData!!.giftNum += giftData.giftNum
                        } else {
                            //单包、福袋礼物
                            _msgData.giftData!!.giftNumber += giftData.giftNumber
                        }
                    }
                    //仅修改消息总数
                    msgList[gift].onlyNumChange = true
                    // The fresh timestamp marks the merged row as just updated.
                    msgList[gift].createTime = Date().time
                    MainScope().launch(Dispatchers.Main) {
                        adapter.notifyItemChanged(gift)
                    }
                    return
                }

                // height is the index of the newest row not currently animating, or -1 when every
                // row is animating or the list is empty.
                var height = -1
                //msgList为空、或者超出聚合范围、或者全部处于展示状态
                for (i in msgList.indices.reversed()) {
                    if (!msgList[i].isShowAnima) {
                        height = i
                        break
                    }
                }
                if (height > -1) {
                    if (!giftData.getFinalGift) {
                        // Final gifts keep their own giftNumber; other gifts get the total worked
                        // out above.
                        giftData.giftNumber = number
                    }
                    data.isShowAnima = true
                    data.createTime = Date().time
                    msgList[height] = data
                    MainScope().launch(Dispatchers.Main) {
                        adapter.notifyItemChanged(height)
                    }
                    return
                }
                // Every row is busy, so the gift waits until the remove listener frees a slot.
                if (!messageQueue.contains(data)) {
                    messageQueue.offer(data)
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * Appends data to the main list, then decides between the badge and scrolling. When called on
     * the main thread, the add runs in a later coroutine, so itemCount in the check does not yet
     * include data. With flag false, the badge is raised when position itemCount-5 is past the
     * last visible row: with 20 items and last visible 10, 15 is outside 0..10, so the badge
     * shows. With last visible 16 it scrolls to the end. flag true always clears the badge and
     * scrolls.
     */
    private fun showNewData(data: RoomMsgEntity, flag: Boolean) {
        val adapter = this.mMessageRecyclerView?.adapter
        adapter ?: return
        if (adapter !is BaseLoadMoreAdapter<*>) return
        notifyAdapter(adapter, data)
        val layoutManager = this.mMessageRecyclerView!!.layoutManager ?: return
        var lastVisibleItem = -1
        try {
            // If the layout manager is not a LinearLayoutManager, the cast throws and
            // lastVisibleItem stays -1, which takes the scroll path.
            lastVisibleItem =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        } catch (e: Exception) {
            // 非LinearLayoutManager时保持-1
        }
        if (!flag && lastVisibleItem != -1 && adapter.itemCount > 5 &&
            adapter.itemCount - 5 !in 0..lastVisibleItem
        ) {
            MainScope().launch(Dispatchers.Main) {
                if (!hasNewMsg) {
                    EventBus.getDefault().post(RoomMsgHasNewEvent(true))
                    hasNewMsg = true
                }
            }
        } else {
            MainScope().launch(Dispatchers.Main) {
                if (hasNewMsg) {
                    EventBus.getDefault().post(RoomMsgHasNewEvent(false))
                    hasNewMsg = false
                }
                scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * Groups the batch by each gift's first receiver id and drops gifts with no id. For each
     * receiver it builds a GIFT_RANDOM message from a Gson clone, holding that receiver's gifts,
     * the last gift's receiver, and a copy of the gift marked final whose content is the summary
     * text. randomGiftHandler then shows it per receiver.
     */
    private fun groupAndSendGifts(giftData: RoomMsgEntity) {
        val entityMessages = giftData.giftDatas ?: return
        val giftsMap = entityMessages.groupBy {
            it.recieverData?.recieverUserId?.firstOrNull() ?: ""
        }
        giftsMap.forEach { (receiverId, giftList) ->
            if (receiverId.isBlank() || giftList.isEmpty()) return@forEach
            val msg = cloneEntity(giftData).apply {
                msgType = RoomMsgType.GIFT_RANDOM.code
                giftDatas = giftList.toMutableList()
                recieverData = giftList.last().recieverData
                this.giftData = (giftData.giftData ?: giftList.last()).copy().apply {
                    getFinalGift = true
                    content = buildGiftText(giftList)
                }
            }
            randomGiftHandler(msg)
        }
    }

    /**
     * Lists normal gifts first, then crit gifts after the 暴击 label, each as a space, the name, x
     * and giftNum, joined with full-width commas. With normal Rose×2 and Car×1 and crit Rose×5 it
     * yields " Rosex2， Carx1，暴击 Rosex5", including the leading space.
     */
    private fun buildGiftText(giftList: List<RoomGiftDataEntity>): String {
        val builder = StringBuilder()
        val normal = giftList.filter { !it.isCritGift }
        val crit = giftList.filter { it.isCritGift }

        normal.forEachIndexed { index, item ->
            builder.append(" ").append(item.giftName).append("x").append(item.giftNum)
            if (index != normal.lastIndex) builder.append("，")
        }

        if (crit.isNotEmpty()) {
            if (builder.isNotEmpty()) builder.append("，")
            builder.append("暴击")
            crit.forEachIndexed { index, item ->
                builder.append(" ").append(item.giftName).append("x").append(item.giftNum)
                if (index != crit.lastIndex) builder.append("，")
            }
        }
        return builder.toString()
    }

    //聚合礼物队列消息和普通消息刷新
    private fun scheduleChatScreen(refreshCode: Int) {
        // Runs on IO. It takes and clears the buffered rows under lock and merges rows with the
        // same key. With code 1 the key is giver_gift. With code 2 it is giver_firstReceiver_gift,
        // e.g. giver 7, receiver "9", gift 3 gives "7_9_3". Any other code gives the key "", which
        // merges every row into the first. The result is shown in the main list on the main
        // thread.
        MainScope().launch(Dispatchers.IO) {
            if (msgList.isEmpty()) return@launch
            try {
                val batch = synchronized(lock) {
                    // Checked again inside the lock because another flush may have emptied the
                    // buffer after the first check.
                    if (msgList.isEmpty()) return@launch
                    ArrayList<RoomMsgEntity>().also {
                        it.addAll(msgList)
                        msgList.clear()
                    }
                }
                when {
                    // A single row needs no merging and is shown as is.
                    batch.size <= 1 -> {
                    }
                    else -> {
                        val map = hashMapOf<String, RoomMsgEntity>()
                        batch.forEach { item ->
                            val key = when (refreshCode) {
                                1 -> "${item.giverData?.giverUserId}_${item.giftData?.giftId}"
                                2 -> "${item.giverData?.giverUserId}_${item.recieverData?.recieverUserId?.first()}_${item.giftData?.giftId}"
                                else -> ""
                            }
                            if (map.containsKey(key)) {
                                val msg = map[key]!!
                                val recieverUserId =
                                    (msg.recieverData?.recieverUserId?.toMutableList()
                                        ?: mutableListOf())
                                val itemRecieverUserId = item.recieverData?.recieverUserId
                                if (itemRecieverUserId?.isNotEmpty() == true &&
                                    !recieverUserId.containsAll(itemRecieverUserId.toList())
                                ) {
                                    // Nothing is added when every incoming id is already present;
                                    // otherwise the item's whole array is appended.
                                    recieverUserId.addAll(itemRecieverUserId)
                                }
                                msg.recieverData?.recieverUserId =
                                    recieverUserId.toTypedArray()
                                val recieverName =
                                    (msg.recieverData?.recieverName?.toMutableList()
                                        ?: mutableListOf())
                                val itemRecieverName = item.recieverData?.recieverName
                                if (itemRecieverName?.isNotEmpty() == true &&
                                    !recieverName.containsAll(itemRecieverName.toList())
                                ) {
                                    recieverName.addAll(itemRecieverName)
                                }
                                msg.recieverData?.recieverName =
                                    recieverName.toTypedArray()
                                val recieverGender =
                                    (msg.recieverData?.recieverGender?.toMutableList()
                                        ?: mutableListOf())
                                val itemGender = item.recieverData?.recieverGender
                                // Genders are appended only while the gender list is shorter than
                                // the merged name list.
                                if (itemGender?.isNotEmpty() == true &&
                                    recieverGender.size < recieverName.size
                                ) {
                                    recieverGender.addAll(itemGender)
                                }
                                msg.recieverData?.recieverGender =
                                    recieverGender.toTypedArray()
                            } else {
                                map[key] = item
                            }
                        }
                        batch.clear()
                        // Rows now follow HashMap iteration order, not arrival order.
                        batch.addAll(map.values.toList())
                    }
                }
                MainScope().launch(Dispatchers.Main) {
                    batch.forEach { showNewData(it, false) }
                }
            } catch (ex: Exception) {
                // On failure, whatever is still in the buffer is shown unmerged and then cleared.
                LogUtils.e(ex.message)
                MainScope().launch(Dispatchers.Main) {
                    msgList.forEach { showNewData(it, false) }
                    msgList.clear()
                }
            }
        }
    }

    /**
     * Unchecked cast to the load-more adapter. The add is posted to the main thread, so it runs
     * after the current main-thread work.
     */
    private fun notifyAdapter(adapter: RecyclerView.Adapter<*>, messageEntity: RoomMsgEntity) {
        val msgAdapter = adapter as BaseLoadMoreAdapter<RoomMsgEntity>
        MainScope().launch(Dispatchers.Main) {
            msgAdapter.addItem(messageEntity)
        }
    }

    /**
     * A deep copy made by a Gson round trip, so the clone shares no nested objects with the
     * source. Fields Gson does not serialize come back with their defaults.
     */
    private fun cloneEntity(entity: RoomMsgEntity): RoomMsgEntity {
        val s = GsonProvider.getGson().toJson(entity)
        return GsonProvider.getGson().fromJson(s, RoomMsgEntity::class.java)
    }

    /** 同一条消息可能回调两次，按 uId 去重 */
    fun onNewMsg(context: Context, message: Message?, plain: Boolean = false) {
        // A blank or missing uId is always processed and still replaces lastUId. Only a repeat of
        // the immediately previous uId is dropped, so A, B, A processes all three. Only chat-room
        // RC:CmdMsg and RC:TxtMsg are handled. The handlers run later in launched coroutines,
        // outside this try block.
        message ?: return
        if (message.getContent() == null) return
        val uId = message.getUId()
        if (uId.isNullOrBlank() || lastUId != message.getUId()) {
            lastUId = message.getUId()
        } else {
            return
        }
        try {
            when {
                message.getConversationType() == Conversation.ConversationType.CHATROOM &&
                        message.getObjectName() == "RC:CmdMsg" -> {
                    MainScope().launch(Dispatchers.Main) { handCmdMsg(context, message, plain) }
                }
                message.getConversationType() == Conversation.ConversationType.CHATROOM &&
                        message.getObjectName() == "RC:TxtMsg" -> {
                    MainScope().launch(Dispatchers.Main) { handTxtMsg(message, plain) }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Sets the dedupe id directly; null lets the next message through whatever its uId.
     */
    fun setLastUId(uId: String?) {
        lastUId = uId
    }

    /**
     * Only affects MSG_INVITEWHEAT messages handled after this call.
     */
    fun setInviteEnabled(inviteOnMic: Boolean) {
        this.mInviteOnMic = inviteOnMic
    }

    /**
     * Entry point for locally made messages; they get the same badge-or-scroll handling as
     * incoming ones.
     */
    fun showMsg(msg: RoomMsgEntity) {
        showNewData(msg, false)
    }

    /**
     * Needed before gifts can be placed; addGift returns early without it.
     */
    fun setChatRecyclerView(recyclerView: RecyclerView) {
        this.mChatRecyclerView = recyclerView
    }

    /**
     * Needed before anything is shown in the main list; showNewData returns early without it.
     */
    fun setMainRecyclerView(recyclerView: RecyclerView) {
        this.mMessageRecyclerView = recyclerView
    }
}
