/*
 * A centred popup that asks the user to join the current room's team, either plainly or after
 * sending an activity gift. Which constructor is used decides the mode: the gift constructor fills
 * the receiver, gift text, fortune value and gift params, and onCreate builds the gift prompt only
 * when fortuneValue is above zero and giftParams is set. The confirm button sends joinRoomTeam
 * when giftParams is null and joinRoomTeamBlessing otherwise. The cancel button can store today's
 * date for the current user before dismissing. Each request is added to one CompositeSubscription,
 * which is cleared on detach.
 */
package com.melnovel.room.year

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.CompoundButton

import api.ApiService
import app.binding.ItemSelectBinding
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import app.json.GsonProvider

import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.year.YearBeastGiftParams
import com.melnovel.common.entity.year.YearBeastJoinParams
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView

import rx.subscriptions.CompositeSubscription

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import room.R

import com.melnovel.common.utils.DeviceUtils2
import app.json.setVisible

class YearBeastJoinView(mContext: Context) : CenterPopupView(mContext) {
    /**
     * Bound in onCreate, so every binding?.let block before that point does nothing.
     */
    private var binding: ItemSelectBinding? = null
    private val subscriptions = CompositeSubscription()

    private var receiver: RoomGiftRecieverEntity? = null
    private var giftMessage = ""
    private var fortuneValue: Long = 0
    private var callback: () -> Unit = { }
    private var giftParams: MutableList<YearBeastGiftParams>? = null
    /**
     * Read once on first access; later changes in RoomManager are not seen, and a missing room
     * falls back to an empty entity.
     */
    private val roomInfo: GetRoomInfoEntity by lazy {
        RoomManager.getInstance().roomInfo ?: GetRoomInfoEntity()
    }
    private val api: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    /**
     * Plain-join mode; this callback runs only after joinRoom succeeds, never after the gift
     * request.
     */
    constructor(context: Context, callback: () -> Unit) : this(context) {
        this.callback = callback
    }

    /**
     * Gift mode; the callback stays the empty default here.
     */
    constructor(
        context: Context,
        recieverEntity: RoomGiftRecieverEntity?,
        giftMsg: String,
        fortuneValue: Long,
        giftParams: MutableList<YearBeastGiftParams>
    ) : this(context) {
        this.receiver = recieverEntity
        this.giftMessage = giftMsg
        this.fortuneValue = fortuneValue
        this.giftParams = giftParams
    }

    override fun getImplLayoutId(): Int = R.layout.item_select

    override fun onCreate() {
        super.onCreate()
        binding = ItemSelectBinding.bind(popupImplView)
        setupListeners()
        if (fortuneValue > 0 && giftParams != null) {
            buildGiftMessage()
        } else {
            buildJoinMessage()
        }
    }

    /**
     * Only the first two receivers are named. For example, [A, B] gives "A，B", and [A, B, C, D]
     * gives "A，B..." because index 2 adds the ellipsis and index 3 is skipped.
     */
    private fun buildGiftMessage() {
        val builder = SpannableStringBuilder("你赠送给 ")
        receiver?.let { userList ->
            userList.recieverName?.forEachIndexed { index, name ->
                if (index > 1) {
                    // Only the first two receivers are named, the rest collapse into one ellipsis
                    if (index == 2) {
                        builder.append("...")
                    }
                    return@forEachIndexed
                }
                // The last name never gets a comma, and a size of -1 from a null list makes this
                // test false.
                if (index == (userList.recieverName?.size ?: -1) - 1) {
                    // Colour is picked by gender value 1 against anything else, including a null
                    // gender list.
                    if (userList.recieverGender?.get(index) == 1) {
                        builder.append(colorText(name, "#65BAFF"))
                    } else {
                        builder.append(colorText(name, "#FFA0F7"))
                    }
                } else {
                    if (userList.recieverGender?.get(index) == 1) {
                        // Only index 0 adds the trailing comma, since index 1 is either last or
                        // followed by the ellipsis.
                        if (index > 0) {
                            builder.append(colorText(name, "#65BAFF"))
                        } else {
                            builder.append(colorText(name + "，", "#65BAFF"))
                        }
                    } else {
                        if (index > 0) {
                            builder.append(colorText(name, "#FFA0F7"))
                        } else {
                            builder.append(colorText(name + "，", "#FFA0F7"))
                        }
                    }
                }
            }
        }

        builder.append(" 的礼物（").append(colorText(giftMessage, "#BCFFDA"))
            .append("）, 是「集福气 召唤年兽」活动礼物，是否加入 ")
            .append(colorText(roomInfo.roomName, "#FDFF84"))
            .append(" 房间小队，为该房间集 “").append(colorText(fortuneValue.toString(), "#FDFF84"))
            .append("” 福气值?")
        binding?.let { viewBinding ->
            viewBinding.titleText.text = builder
            // The "don't show again" checkbox appears only in gift mode.
            viewBinding.dayCheckBox.setVisible()
        }
    }

    private fun buildJoinMessage() {
        val builder = SpannableStringBuilder("加入该房间 ")
        builder.append(colorText(roomInfo.roomName, "#FDFF84"))
            .append(" 小队后才能集福气，加入后不可退出，次日自动取消")
        binding?.let { viewBinding ->
            viewBinding.titleText.text = builder
        }
    }

    private fun setupListeners() {
        binding?.let { viewBinding ->
            viewBinding.iconTwo.clickWithTrigger {
                // Remember today's date so the prompt is not shown again for this user today
                if (viewBinding.dayCheckBox.isSelected()) {
                    // The key is built per user; with no cached user it ends in "null".
                    MmkvStore.putString("year_beast_no_tips_" + UserInfoCache.getCachedUserInfo()?.userId, DateUtils.getEN_YMD())
                }
                dismiss()
            }
            viewBinding.iconThree.clickWithTrigger {
                // The request depends on giftParams alone, so the gift constructor sends the gift
                // request even when fortuneValue is zero and the plain prompt was shown.
                if (giftParams == null) {
                    joinRoom()
                } else {
                    sendJoinWithGift()
                }
            }
            viewBinding.dayCheckBox.setOnCheckedChangeListener { button, isChecked ->
                syncDayCheckBox(viewBinding, button, isChecked)
            }
        }
    }

    /**
     * Keeps the selected flag equal to the checked flag, which the cancel handler reads.
     */
    private fun syncDayCheckBox(viewBinding: ItemSelectBinding, button: CompoundButton, isChecked: Boolean) {
        viewBinding.dayCheckBox.isSelected = isChecked
    }

    private fun joinRoom() {
        val params = HashMap<String, Any>()
        params["roomId"] = roomInfo.roomId
        // Only onData is handled here; the toast, the rank update and the dismiss happen only on
        // success.
        val subscription = HttpHelper.Builder.builder(
            api.joinRoomTeam(RequestBodies.fromMap(params))
        ).callback(object : ResultCallback<BaseEntity<String>>() {
            override fun onData(base: BaseEntity<String>) {
                // Marks this room in RoomManager after the team join succeeds.
                RoomManager.getInstance().setRankIndex(roomInfo.roomId)
                ToastUtils.show("成功加入房间小队")
                callback.invoke()
                dismiss()
            }
        }).toSubscribe()
        subscriptions.add(subscription)
    }

    private fun sendJoinWithGift() {
        // Any missing input dismisses the popup without sending a request.
        val receiver = this.receiver ?: return dismiss()
        val recieverUserId = receiver.recieverUserId ?: return dismiss()
        val giftParams = this.giftParams ?: return dismiss()
        // requireNoNulls throws IllegalArgumentException if any receiver id is null.
        val body = YearBeastJoinParams(roomInfo.roomId, recieverUserId.requireNoNulls(), giftParams)
            .let { GsonProvider.getGson().toJson(it) }
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val subscription = HttpHelper.Builder.builder(
            api.joinRoomTeamBlessing(body)
        ).callback(object : ResultCallback<BaseEntity<String>>() {
            override fun onData(base: BaseEntity<String>) {
                RoomManager.getInstance().setRankIndex(roomInfo.roomId)
                ToastUtils.show("成功为房间集福，并加入房间小队")
                dismiss()
            }
        }).toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * The colour span covers the whole text, and Color.parseColor throws on a malformed colour
     * string.
     */
    private fun colorText(txt: String?, color: String): SpannableString {
        val span = SpannableString(txt)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            0,
            span.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Lets the popup grow to the full screen width.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Requests started here are added to this popup's own subscriptions, so clearing them on detach ties
        // them to the popup's lifetime.
        subscriptions.clear()
    }
}
