/*
 * Bottom popup for a ferris wheel, made of a circular, auto-scrolling list of eight seats and a
 * rotating image, filled from two chat room key-value entries. Attaching registers for attribute
 * replies and KV updates and requests both keys. Each key then flows through bindKvData, which
 * parses the JSON on the main dispatcher and either fills seats by seat number or shows the latest
 * winner pair. onShow starts the rotation and scroll; detaching unregisters the listeners and
 * cancels the animation. Buttons open the record popup, a web page and the gift list.
 */
package com.melnovel.room.dialog.ferriswheel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerScreenBinding
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.view.room.MengXinWebView
import com.melnovel.common.view.CircularLayoutManager
import com.melnovel.room.adapter.FerrisWheelAdapter
import com.melnovel.room.beans.FerrisWheelListKV
import com.melnovel.room.beans.FerrisWheelUserKV
import com.lxj.xpopup.core.BottomPopupView
import app.core.RoomManager
import app.image.ImageUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import ixvidor.DialogLauncher
import app.json.GsonProvider
import app.json.setInvisible
import app.json.setVisible

class FerrisWheelDialog(val mContext: Context) : BottomPopupView(mContext),
    RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    private lateinit var binding: RecyclerScreenBinding
    private lateinit var circularLayoutManager: CircularLayoutManager
    private var adapter: FerrisWheelAdapter? = null
    private var animatorSet: AnimatorSet? = null

    /**
     * Eight empty placeholders give the wheel its fixed seat slots; bindSeatList later replaces
     * them by index, so this list has to stay eight long.
     */
    private fun initList() {
        val mockData = mutableListOf<FerrisWheelUserKV>()
        for (i in 0 until 8) {
            mockData.add(FerrisWheelUserKV())
        }

        adapter = FerrisWheelAdapter()
        binding.recyclerView.adapter = adapter

        circularLayoutManager = CircularLayoutManager()
        binding.recyclerView.layoutManager = circularLayoutManager

        adapter?.setNewData(mockData)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ferris_wheel
    }

    override fun onCreate() {
        binding = RecyclerScreenBinding.bind(popupImplView)

        initList()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.image5.clickWithTrigger {
            this@FerrisWheelDialog.dismiss()
        }
        // Both the notice bar and image10 open the same record popup.
        binding.noticeLayout.clickWithTrigger {
            XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(FerrisWheelRecordDialog(mContext))
                .show()
        }
        binding.image10.clickWithTrigger {
            XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(FerrisWheelRecordDialog(mContext))
                .show()
        }
        binding.image12.clickWithTrigger {
            val webView = MengXinWebView(
                mContext,
                "https://protocol.example/h5_lnik.html?id=90"
            )
            val builder = XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .asCustom(webView)

            builder?.show()

            // Closes the web popup when the page reports it is finished, running the dismiss on
            // the main dispatcher.
            webView.setOnFinishWebListener {

                lifecycleScope.launch(Dispatchers.Main) {
                    builder?.dismiss()
                }
            }
        }

        // Opens the gift list with the rank hidden.
        binding.image1.clickWithTrigger {
            DialogLauncher.showGiftList(
                mContext,
                0,
                false,
                isHideRank = true
            )
        }
    }

    override fun onShow() {
        // Clears any view animation before the animator set starts rotating image6 again.
        binding.image6.clearAnimation()
        startRotation()
        circularLayoutManager.startAutoScroll(binding.recyclerView, 0.32f)
    }

    /**
     * Undoes onAttachedToWindow: both listeners are removed, scrolling stops, and the animator set
     * is dropped, so startRotation creates a new one on the next show.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        circularLayoutManager.stopAutoScroll(binding.recyclerView)
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The attribute listener is registered under the class name before the request below uses
        // that same name as its tag.
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(
            this,
            FerrisWheelDialog::class.java.simpleName
        )

        RongChatRoomHelper.getInstance()
            .chatRoomId("60000005")
            .chatRoomKey("luckyFerrisWheelPeriod")
            .chatRoomKey("luckyFerrisWheelAwardUser")
            // 此处可以设置想要加入的K V
            .currentTag(FerrisWheelDialog::class.java.simpleName)
            .getChatRoomAttrs()

        // 监听状态变化
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    /**
     * The reply to the attribute request is handled like a KV update for the current room;
     * roomInfo must be set, or the !! throws.
     */
    override fun chatRoomAttrs(chatRoomKvMap: Map<String?, String?>?) {
        val roomInfo = RoomManager.getInstance().roomInfo!!
        onChatRoomKVUpdate(
            roomInfo.chatroomId.toString(),
            chatRoomKvMap
        )
    }

    override fun onChatRoomKVUpdate(roomId: String?, map: Map<String?, String?>?) {
        if (map.isNullOrEmpty()) return
        // Each key is handled on its own; bindKvData ignores keys it does not know.
        for (key in map.keys) {
            bindKvData(key, map[key])
        }
    }

    override fun onChatRoomKVSync(roomId: String?) {}

    /**
     * Removal passes null JSON, which hides the winner bar or resets the seats to blanks.
     */
    override fun onChatRoomKVRemove(roomId: String?, map: Map<String?, String?>?) {
        if (map.isNullOrEmpty()) return
        for (key in map.keys) {
            bindKvData(key, null)
        }
    }

    private fun bindKvData(key: String?, json: String?) {
        // Null or empty keys are skipped; an empty value for a known key is treated the same as a
        // removal.
        if (TextUtils.isEmpty(key)) return
        lifecycleScope.launch(Dispatchers.Main) {
            if (key == "luckyFerrisWheelPeriod") {
                if (TextUtils.isEmpty(json)) {
                    bindSeatList(null)
                } else {
                    val data: FerrisWheelListKV? = GsonProvider.getGson().fromJson(json, FerrisWheelListKV::class.java)
                    bindSeatList(data)
                }
            } else if (key == "luckyFerrisWheelAwardUser") {
                if (TextUtils.isEmpty(json)) {
                    bindAwardUser(null)
                } else {
                    val data: FerrisWheelUserKV? = GsonProvider.getGson().fromJson(json, FerrisWheelUserKV::class.java)
                    bindAwardUser(data)
                }
            }
        }
    }

    /**
     * 获取到获奖情况时，显示最新获得者
     */
    private fun bindAwardUser(user: FerrisWheelUserKV?) {
        // With no winner data the notice bar is hidden; otherwise it shows the sender on the left
        // and the receiver on the right.
        if (user == null) {
            binding.noticeLayout.setInvisible()
            return
        }

        binding.noticeLayout.setVisible()
        ImageUtils.loadWithCache(mContext, user.sendPhoto, binding.ivLeftUser)
        binding.subtitleText.text = user.sendName

        ImageUtils.loadWithCache(mContext, user.remotePhoto, binding.ivRightUser)
        binding.infoText.text = user.remoteName
    }

    /**
     * 收到人员信息，座位镜像这修改
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun bindSeatList(period: FerrisWheelListKV?) {
        // The gift icon and prompt update whenever period data arrives, even if its seat list is
        // empty.
        if (period != null) {
            ImageUtils.loadWithCache(mContext, period.giftIcon, binding.ivGift)
            binding.titleText.text = "送 ${period.giftName} 可登上车厢\n满座后随机选中一对CP发奖"
        }

        // No data or no seats resets the wheel to eight blank seats.
        if (period == null || period.seatList.isEmpty()) {
            adapter?.data?.clear()
            val mockData = mutableListOf<FerrisWheelUserKV>()
            for (i in 0 until 8) {
                mockData.add(FerrisWheelUserKV())
            }
            adapter?.setNewData(mockData)
            return
        }

        val listSize = period.seatList.size
        for (i in 0 until listSize) {
            val user = period.seatList[i]
            adapter?.let {
                // Seat numbers are 1-based, so seatNo 3 writes index 2. Numbers outside 1..8 are
                // ignored, and seats missing from the list keep their earlier occupant.
                if (user.seatNo >= 1 && user.seatNo <= 8) {
                    it.data[user.seatNo - 1] = user
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    private fun startRotation() {
        if (animatorSet == null) {
            // Made again on each show, since onDetachedFromWindow cancels and drops the set.
            animatorSet = AnimatorSet().setDuration(40000)
        }

        // One full turn per 40-second cycle, linear and restarting endlessly, so the image spins
        // at a constant speed.
        val animator = ObjectAnimator.ofFloat(binding.image6, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
        }

        animatorSet?.playTogether(animator)
        animatorSet?.start()
    }
}
