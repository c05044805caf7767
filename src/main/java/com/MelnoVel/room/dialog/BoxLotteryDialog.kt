/*
 * A bottom-sheet dialog for a chat-room lottery. It reads the lottery state from a chat-room
 * key-value attribute and shows the current holder, a countdown, the main and reward gifts and the
 * progress, and it lets the user send the lottery's gift to one guest who is on the mic. initView
 * registers EventBus and the chat-room listeners and asks for the current attributes. Every
 * key-value callback then runs through dispatchKvUpdate, applyLotteryInfo and updateLotteryView,
 * and that last step stores sendGift. A send tap goes through buildAndSendGift, which needs
 * selectedGuest and giftNumber, then sendGiftToServer, then handleSendGiftResult, which posts a
 * SendGiftMsgEvent. onDestroyView undoes the registrations made in initView and stops the timer.
 */
package com.melnovel.room.dialog

import android.content.DialogInterface
import android.graphics.PointF
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.enums.PopupAnimation
import app.binding.BoxLotteryDialogBinding
import app.room.callback.RoomCallback
import room.ChatRoomService
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.dialog.BottomMvvmDialog
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.GiftNumEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftGiverEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BoxLotteryKv
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.SendGiftSuccessEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.event.GiftPanelMicUserEvent
import com.melnovel.common.event.RechargeEvent
import com.melnovel.common.event.SendGiftMsgEvent
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.common.viewmodel.BoxLotteryViewModel
import com.melnovel.room.adapter.BoxLotteryGiftAdapter
import com.melnovel.room.adapter.BoxLotteryUserAdapter
import com.melnovel.room.views.BoxLotteryLayoutManager
import app.constants.FunType
import app.constants.RoomMsgType
import app.core.RoomManager
import app.json.GsonProvider
import app.gift.request.RoomApi
import app.image.ImageUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import java.util.concurrent.CopyOnWriteArrayList
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import ixvidor.TimeFormatter
import app.json.setInvisible
import app.json.setVisible

/**
 * 盲盒弹窗
 */
class BoxLotteryDialog() : BottomMvvmDialog<BoxLotteryViewModel, BoxLotteryDialogBinding>(), ChatRoomAttrsListener,
    RongChatRoomClient.KVStatusListener {
    /**
     * Replaced every time a lottery state is applied. It stays null until the first state arrives,
     * so the send tap does nothing before then.
     */
    private var sendGift: GiftInfoEntity? = null
    /**
     * Rebuilt from the room's mic map by refreshOnMicUsers and handed to the user adapter after
     * each rebuild.
     */
    private var onMicGuests = CopyOnWriteArrayList<GuestInfo>()
    /**
     * The single recipient. A tap in the user list sets or clears it. A reset refresh clears it,
     * and so does the guest leaving the mic.
     */
    private var selectedGuest: GuestInfo? = null
    private var userAdapter: BoxLotteryUserAdapter? = null
    /**
     * Starts at 1 and is replaced only by a choice in the quantity picker.
     */
    private var giftNumber = 1
    private var giftAdapter: BoxLotteryGiftAdapter? = null
    /**
     * The same list instance is filled by loadGiftNums and passed to the picker, so a picker holds
     * whatever entries the list has when it is built.
     */
    private var giftNumList: MutableList<GiftNumEntity> = ArrayList()
    /**
     * Set only by the secondary constructor and left null by the no-arg one. It is forwarded as
     * the key argument, which onChatRoomKVUpdate does not read.
     */
    private var chatroomId: String? = null
    /**
     * Holds at most one running timer, because startCountDown cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Use this constructor when the caller knows the room. The primary one leaves chatroomId null.
     */
    constructor(chatroomId: String) : this() {
        this.chatroomId = chatroomId
    }

    /**
     * These are three independent refreshes: the diamond balance, the quantity options and the mic
     * users. The true argument clears any earlier recipient selection.
     */
    override fun loadData() {
        //刷新余额
        loadRoomInfo()
        //获取礼物数量配置
        loadGiftNums()
        //刷新麦上用户
        refreshOnMicUsers(true)
    }

    /**
     * An empty map returns early, and a null map reaches no forEach. Each removed key is
     * dispatched with a null value, which applyLotteryInfo ignores, so a removal leaves the last
     * shown state on screen.
     */
    override fun onChatRoomKVRemove(key: String?, value: MutableMap<String, String>?) {
        if (value?.isEmpty() == true) return
        value?.keys?.forEach { dispatchKvUpdate(it, null) }
    }

    override fun onChatRoomKVSync(key: String?) {
    }

    /**
     * Every key in the map is dispatched with its own value. Only the lottery key has any effect
     * further down.
     */
    override fun onChatRoomKVUpdate(key: String?, value: MutableMap<String, String>?) {
        if (value?.isEmpty() == true) return
        value?.keys?.forEach { dispatchKvUpdate(it, value[it]) }
    }

    /**
     * The result of the initial attribute request runs through the same path as live updates.
     */
    override fun chatRoomAttrs(attrs: MutableMap<String, String>?) {
        onChatRoomKVUpdate(chatroomId, attrs)
    }

    override fun onShow(dialog: DialogInterface?) {

    }

    /**
     * The binding is inflated from the fragment's own layoutInflater, without a parent.
     */
    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BoxLotteryDialogBinding {
        return BoxLotteryDialogBinding.inflate(layoutInflater)
    }

    /**
     * Refreshes without a reset, so the current recipient stays selected if that user is still on
     * the mic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micUserEvent(micUserEvent: GiftPanelMicUserEvent) {
        refreshOnMicUsers(false)
    }

    /**
     * A completed recharge changes the balance, so the balance is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeEvent) {
        loadRoomInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstRechargeEvent(event: FirstRechargeEvent) {
        loadRoomInfo()
    }

    override fun initView() {
        // Each registration made here has a matching removal in onDestroyView.
        EventBus.getDefault().register(this)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, javaClass.simpleName)
        // Requests the current value of the key that applyLotteryInfo reacts to, for a fixed room
        // id rather than chatroomId. The class name tags the request, and the answer comes back
        // through chatRoomAttrs.
        RongChatRoomHelper.getInstance().chatRoomId("60000005").chatRoomKey("adventureLotteryInfo")
            .currentTag(
                javaClass.simpleName
            ).getChatRoomAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
        context?.let {
            // 通过AssetManager打开字体文件
            val typeface = Typeface.createFromAsset(it.assets, "fonts/NotoSansHans-Bold.ttf");
            // 应用到TextView
            viewBinding.confirmButton.setTypeface(typeface)
        }
        // Single selection. Tapping the selected guest clears the selection. Tapping another guest
        // clears every flag, then flags each entry with the same userId and stores it as
        // selectedGuest.
        userAdapter = BoxLotteryUserAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                var item: GuestInfo = adapter.getItem(position) as GuestInfo
                if (item.isSelect) {
                    item.isSelect = false
                    selectedGuest = null
                } else {
                    adapter.data.forEach {
                        if (it is GuestInfo) {
                            it.isSelect = false
                            if (it.userId == item.userId) {
                                selectedGuest = it
                                it.isSelect = true
                            }
                        }
                    }
                }
                // A full refresh, since the old and the new selected row can both change.
                adapter.notifyDataSetChanged()
            }
        }
        viewBinding.secondListView.apply {
            adapter = userAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        giftAdapter = BoxLotteryGiftAdapter()
        viewBinding.listView.apply {
            adapter = giftAdapter
            layoutManager = BoxLotteryLayoutManager(context)
        }
        // nameText acts as the send button.
        viewBinding.nameText.setOnClickListener {
            onSendButtonClick(it)
        }

        // Opens the recharge screen through its router path, with this dialog as the navigation
        // source.
        viewBinding.tipText.clickWithTrigger {
            RouterManager.getInstance().build("/module_mine/RechargeActivity")
                .navigation(this@BoxLotteryDialog)
        }
        // Opens a fixed web page in WebActivity with a fixed title.
        viewBinding.boxIcon3.clickWithTrigger {
            WebActivity.start(
                requireContext(),
                "https://protocol.app.example/h5_lnik.html?id=66",
                "奇遇巡乐会"
            )
        }
        viewBinding.boxIcon2.clickWithTrigger {
            // The records dialog is shown in the parent fragment manager, so it does not depend on
            // this dialog's child manager.
            BoxLotteryRecordDialog().showInManager(getParentFragmentManager())
        }

        viewBinding.rewardIcon1.clickWithTrigger {
            dismiss()
        }
        // The arrow icon and the number label both open the same quantity picker.
        viewBinding.rewardIcon3.clickWithTrigger {
            showGiftNumPicker()
        }
        viewBinding.priceText.clickWithTrigger {
            showGiftNumPicker()
        }
    }

    /**
     * 显示送礼数量选择对话框
     */
    private fun showGiftNumPicker() {
        // A choice stores the number and shows it on priceText. Dismissal turns the arrow back to
        // collapsed, while the end of this method turns it to expanded.
        val popupWindow: BoxLotteryNumDialog =
            BoxLotteryNumDialog(requireContext(), giftNumList, object : GiftNumListener {
                override fun onGiftNumSelected(data: GiftNumEntity) {
                    giftNumber = data.num
                    viewBinding.priceText.text = data.num.toString()
                }

                override fun onDismiss() {
                    viewBinding.rewardIcon3.setImageResource(R.drawable.iconNumCollapsed)
                }
            })

        // The popup is anchored at the top-right corner of contentLayout, raised by 10dp. For
        // example, with the view at x=40 and y=1200, a width of 300 and dpToPx giving 30, the
        // point is (340, 1170).
        val icon: View = viewBinding.contentLayout
        val location = IntArray(2)
        icon.getLocationOnScreen(location)
        val contentWidth = location[0] + icon.measuredWidth
        val contentHeight = location[1]
        val offsetX = contentWidth.toFloat()
        val offsetY = contentHeight - DeviceUtils2.dpToPx(requireContext(), 10f)
        val point = PointF(offsetX, offsetY.toFloat())
        // Outside touches and the back key do not close it, so only the picker itself can dismiss
        // it. It opens with no animation.
        XPopup.Builder(getContext())
            .dismissOnTouchOutside(false)
            .hasStatusBarShadow(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .atPoint(point).asCustom(popupWindow).show()
        viewBinding.rewardIcon3.setImageResource(R.drawable.iconNumExpanded)
    }

    /**
     * A null or empty answer keeps the previous options. Otherwise the list is replaced in place.
     */
    private fun loadGiftNums() {
        RoomApi.getAdventureGiftNumConfig(object : RoomApi.GiftNumCallback {
            override fun onSuccess(data: List<GiftNumEntity>?) {
                data?.takeIf { it.isNotEmpty() }?.let {
                    giftNumList.clear()
                    giftNumList.addAll(it)
                }
            }
        })
    }

    /**
     * The tap is ignored until a lottery state has supplied sendGift.
     */
    private fun onSendButtonClick(view: View) {
        val giftInfo = sendGift ?: return
        buildAndSendGift(giftInfo)
    }

    /**
     * Shows the account's diamond count through CountFormatter. Both a recharge and a send call
     * this again.
     */
    private fun loadRoomInfo() {
        ChatRoomService.getInstance()?.cashAccountWithDialog(false, object : RoomCallback {
            override fun queryAccountCash(data: AccountCashEntity) {
                viewBinding.balanceText.text = CountFormatter.format(data.diamond)
            }
        })
    }

    /**
     * Does nothing when RoomManager has no current room. The non-null assertions need giftData and
     * a receiver id array without nulls, and buildAndSendGift always sets both.
     */
    private fun sendGiftToServer(
        msgData: RoomGiftMsgEntity,
        userName: String,
        userId: String,
        gender: Int
    ) {
        RoomManager.getInstance().getRoomInfo()?.let {
            RoomApi.sendBatchGifts(
                it.roomId,
                msgData.giftData!!.giftId, msgData.giftData!!.giftNumber,
                msgData.isPackGift, msgData.recieverData!!.recieverUserId!!.requireNoNulls(), 0, 0, "", 0,
                msgData.isAiGift, msgData.feedFlag, 0L, ArrayList(),
                object : RoomApi.RoomListener {
                    // The success toast needs a non-empty result list. The chat message and the
                    // balance refresh happen either way.
                    override fun onSendGiftData(data: List<SendGiftSuccessEntity>?) {
                        if (!data.isNullOrEmpty()) {
                            ToastUtils.show("赠送成功")
                        }
                        handleSendGiftResult(userName, userId, gender, msgData, data)
                        loadRoomInfo()
                    }

                    // Returns when the fragment is detached, because requireContext would throw
                    // then. Confirming jumps to recharge through BaseManager.
                    fun onShellNotEnough() {
                        if (!isAdded) {
                            return
                        }
                        //显示充值对话框
                        DialogLauncher.showPublishDialog(
                            requireContext(),
                            object : PublishDialogView.ButtonListener {
                                override fun onConfirm() {
                                    BaseManager.getInstance()
                                        .callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
                                }
                            },
                            "取消",
                            "确定",
                            "您的贝壳余额不足，快点充值吧~",
                            "温馨提示"
                        )
                    }

                    // Same flow as the other shortage prompt, with a different message.
                    fun onShrimpNotEnough() {
                        if (!isAdded) {
                            return
                        }
                        DialogLauncher.showPublishDialog(
                            requireContext(),
                            object : PublishDialogView.ButtonListener {
                                override fun onConfirm() {
                                    BaseManager.getInstance()
                                        .callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
                                }
                            },
                            "取消",
                            "确定",
                            "很遗憾您的虾米不足",
                            "温馨提示"
                        )
                    }
                })
        }
    }

    /**
     * Builds the chat message for a finished send and posts it. A copy is edited so the request
     * object stays as it was. The giver comes from the cached user info, with 0 or an empty string
     * for each field that is missing.
     */
    private fun handleSendGiftResult(
        userName: String,
        userId: String,
        gender: Int,
        msgData: RoomGiftMsgEntity,
        data: List<SendGiftSuccessEntity>?
    ) {
        val copyGiftMsg = copyGiftMsg(msgData)
        val userEntity: UserInfoEntity? = UserInfoCache.getCachedUserInfo()
        val roomGiftGiverEntity = RoomGiftGiverEntity()
        roomGiftGiverEntity.giverGender = userEntity?.gender ?: 0
        roomGiftGiverEntity.giverName = userEntity?.name ?: ""
        roomGiftGiverEntity.giverPhoto = userEntity?.avatar ?: ""
        roomGiftGiverEntity.giverUserId = userEntity?.userId?.toInt() ?: 0
        roomGiftGiverEntity.giverNobilityIcon = userEntity?.nobilityIcon ?: ""
        roomGiftGiverEntity.giverPrivilegeHighlightGift =
            userEntity?.privilegeHighlightGift ?: 0
        copyGiftMsg.giverData = roomGiftGiverEntity
        val recieverEntity: RoomGiftRecieverEntity = RoomGiftRecieverEntity()
        // Builds one-entry recipient arrays from the name, id and gender that buildAndSendGift
        // passed in.
        val tempNameList = ArrayList<String>()
        val tempIdList = ArrayList<String>()
        val tempGenderList = ArrayList<Int>()
        tempNameList.add(userName)
        tempIdList.add(userId)
        tempGenderList.add(gender)
        if (tempNameList.isEmpty()) {
            ToastUtils.show("请选择心仪的收礼用户")
            return
        }
        recieverEntity.recieverName = tempNameList.toTypedArray<String?>()
        recieverEntity.recieverUserId = tempIdList.toTypedArray<String?>()
        recieverEntity.recieverGender = tempGenderList.toTypedArray<Int?>()
        copyGiftMsg.recieverData = recieverEntity
        copyGiftMsg.isAllMicGift = false
        // Keeps the sent gift's name before the random-gift branch below may replace giftName.
        copyGiftMsg.giftData?.originGiftName = copyGiftMsg.giftData?.giftName
        if (!data.isNullOrEmpty()) {
            // The first returned entry is kept on the message in every non-empty case, whatever
            // the tag.
            copyGiftMsg.fudaiData = data.first()
            when (copyGiftMsg.giftData?.tag) {
                "blindBox", "draw", "fortune", "deepsea", "secretRealm" -> {
                    copyGiftMsg.isAllMicGift = false
                    copyGiftMsg.giftData?.giftId = data.first().giftId
                    copyGiftMsg.giftData?.giftImgUrl = data.first().giftImgUrl
                    copyGiftMsg.giftData?.giftNum = 1
                    copyGiftMsg.giftData?.giftName = data.first().giftName
                    copyGiftMsg.giftData?.giftEffectUrl = data.first().giftEffectUrl
                    copyGiftMsg.giftData?.getFinalGift = true//是否已获取最终礼物
                }

                "adventureLottery" -> {
                    // content lists every won gift. For example, A×2 and B×1 become " Ax2， Bx1",
                    // with the separator only between items.
                    copyGiftMsg.giftData?.content = ""
                    data.forEachIndexed { index, giftInfoEntity ->
                        if (copyGiftMsg.giftData != null) {
                            copyGiftMsg.giftData!!.content = copyGiftMsg.giftData!!.content +
                                    " ${giftInfoEntity.giftName}x${giftInfoEntity.giftNum}${if (index == data.size - 1) "" else "，"}"
                        }
                    }

                }

                else -> {

                }
            }
        } else {
            // An empty result on a random-type tag, or on any gift with randomGiftFlag 1, marks
            // the gift as not yet final. Other gifts are posted unchanged.
            if (copyGiftMsg.giftData?.tag == "draw" || copyGiftMsg.giftData?.tag == "fortune" || copyGiftMsg.giftData?.tag == "deepsea"
                || copyGiftMsg.giftData?.tag == "secretRealm" || copyGiftMsg.giftData?.randomGiftFlag == 1
            ) {
                copyGiftMsg.giftData?.getFinalGift = false//是否已获取最终礼物
            }
        }
        // Subscribers to SendGiftMsgEvent receive the copy with the giver, recipient and result
        // filled in.
        EventBus.getDefault().post(SendGiftMsgEvent(copyGiftMsg))
    }

    /**
     * Ignores a gift id of 0 or less and shows a toast when no recipient is chosen. Only the
     * receiver id goes into the request. The name and gender travel separately and are filled in
     * after the server answers.
     */
    private fun buildAndSendGift(giftInfo: GiftInfoEntity) {
        if (giftInfo.giftId <= 0L) return
        val selectedUser = selectedGuest ?: run {
            ToastUtils.show("请选择心仪的收礼用户")
            return
        }

        val msgData = RoomGiftMsgEntity().apply {
            msgType = RoomMsgType.GIFT.code
            isFuDai = false
            isAllMicGift = false
            isPackGift = 0
            recieverData = RoomGiftRecieverEntity().also {
                it.recieverUserId = arrayOf(selectedUser.userId.toString())
            }
            giftData = RoomGiftDataEntity().also {
                it.giftNumber = giftNumber
                it.giftId = giftInfo.giftId.toInt()
                it.giftName = giftInfo.giftName
                it.giftImgUrl = giftInfo.giftIcon
                it.giftEffectUrl = giftInfo.giftEffect
                it.randomGiftFlag = giftInfo.randomGiftFlag
                it.tag = giftInfo.tag
                it.giftPrice = giftInfo.price
                it.magicEffect = giftInfo.magicEffect
                it.descImageUrl = giftInfo.descImageUrl
                it.linkType = giftInfo.linkType
                it.linkUrl = giftInfo.linkUrl
            }
        }

        sendGiftToServer(
            msgData, selectedUser.name, selectedUser.userId.toString(), selectedUser.gender
        )
    }

    /**
     * endTime is an absolute epoch time in ms, since the duration is endTime minus now. If that
     * difference is 0 or negative, CountDownTimer calls onFinish at once.
     */
    private fun startCountDown(endTime: Long) {
        countDownTimer?.cancel()
        val countDownInterval = 1000L// 每秒更新
        countDownTimer = object : CountDownTimer(endTime - System.currentTimeMillis(), countDownInterval) {
            // Called about once a second, with the milliseconds still left.
            override fun onTick(millisUntilFinished: Long) {
                // 更新UI显示剩余时间
                viewBinding.confirmButton.text = TimeFormatter.formatMinuteSecond(millisUntilFinished)
            }

            // Shows a zeroed label when the time runs out.
            override fun onFinish() {
                // 倒计时结束
                viewBinding.confirmButton.text = "00:00"
                countDownTimer?.cancel()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Drops empty keys and updates that arrive while the fragment is not attached. The view work
     * is moved to the UI thread before any binding is touched.
     */
    private fun dispatchKvUpdate(attrKey: String?, value: String?) {
        if (TextUtils.isEmpty(attrKey) || this@BoxLotteryDialog.activity == null || !isAdded) {
            return
        }
        requireActivity().runOnUiThread {
            applyLotteryInfo(attrKey, value)
        }
    }

    /**
     * Only the "adventureLotteryInfo" key is parsed. A null or empty value is skipped, so the view
     * keeps its last state.
     */
    private fun applyLotteryInfo(attrKey: String?, value: String?) {
        if (attrKey == "adventureLotteryInfo") {
            if (!TextUtils.isEmpty(value)) {
                val lotteryInfo = GsonProvider.getGson().fromJson(value, BoxLotteryKv::class.java)
                updateLotteryView(lotteryInfo)
            }
        }
    }


    /**
     * isAdded is checked again because the runnable posted by dispatchKvUpdate may run after a
     * detach.
     */
    private fun updateLotteryView(lotteryInfo: BoxLotteryKv) {
        if (!isAdded) {
            return
        }

        viewBinding.numberImageLayout.setNumberString(lotteryInfo.currStepNo.toString())
        sendGift = lotteryInfo.sendGift
        // A holder id of 0 shows a placeholder avatar and hides the decoration animation.
        if (lotteryInfo.currUserId == 0L) {
            viewBinding.ivUserHead.setImageResource(R.drawable.iconNoUser)
            viewBinding.statusText.setText("暂无用户")
            viewBinding.svgaImageView.stopAnimation()
            viewBinding.svgaImageView.setInvisible()
        } else {
            viewBinding.statusText.setText(lotteryInfo.currUserName)
            if (!isAdded) {
                return
            }
            ImageUtils.loadWithCache(requireContext(), lotteryInfo.currUserPhoto, viewBinding.ivUserHead)
            // An empty decoration hides the animation view. Otherwise the SVGA is loaded into it.
            if (lotteryInfo.currUserDecoration.isEmpty()) {
                viewBinding.svgaImageView.stopAnimation()
                viewBinding.svgaImageView.setInvisible()
            } else {
                viewBinding.svgaImageView.setVisible()
                SvgaLoader.getInstance().load(requireContext()).url(lotteryInfo.currUserDecoration)
                    .into(viewBinding.svgaImageView)
            }
        }
        // countDown is an absolute end time. The label is set at once so it does not wait for the
        // first tick, for example 90000 ms remaining. A value of 0 or less leaves any running
        // timer untouched.
        if (lotteryInfo.countDown > 0) {
            val countdownSeconds = lotteryInfo.countDown - System.currentTimeMillis()
            viewBinding.confirmButton.text = TimeFormatter.formatMinuteSecond(countdownSeconds)
            startCountDown(lotteryInfo.countDown)
        }

        //gift
        var mainGiftList = lotteryInfo.mainGiftList
        // Up to two main gifts are shown. More entries are ignored, and each missing slot is made
        // invisible rather than gone.
        if (mainGiftList.size > 1) {
            viewBinding.boxLotteryView1.setData(mainGiftList[0])
            viewBinding.boxLotteryView1.setVisible()

            viewBinding.boxLotteryView2.setData(mainGiftList[1])
            viewBinding.boxLotteryView2.setVisible()
        } else if (mainGiftList.size > 0) {
            viewBinding.boxLotteryView1.setData(mainGiftList[0])
            viewBinding.boxLotteryView1.setVisible()
            viewBinding.boxLotteryView2.setInvisible()
        } else {
            viewBinding.boxLotteryView1.setInvisible()
            viewBinding.boxLotteryView2.setInvisible()
        }
        // ruleText shows the price of the gift that this lottery sends.
        viewBinding.ruleText.setText(lotteryInfo.sendGift.price.toString())

        //奖励礼物
        giftAdapter?.setNewData(lotteryInfo.rewardGiftList)

        //进度
        updateProgress(lotteryInfo.currTimes, lotteryInfo.nextStepTimes)
    }

    /**
     * 如果麦上有用户, 刷新麦上用户
     *
     * @param reset 是否清除已选中的用户
     */
    private fun refreshOnMicUsers(reset: Boolean) {
        // Any exception abandons the refresh and leaves the adapter with its previous list.
        try {
            if (reset) {
                this.selectedGuest = null
            }

            val roomManager = RoomManager.getInstance()

            // 只包含麦上用户且包含老板
            onMicGuests.clear()
            // Entries whose userId equals the cached user's id are left out, so the current user
            // can never be a recipient.
            val user = UserInfoCache.getCachedUserInfo()
            val guestInfoMap: MutableMap<String, GuestInfo?> = roomManager.onMicUserMap
            val iterator: MutableIterator<MutableMap.MutableEntry<String, GuestInfo?>> =
                guestInfoMap.entries.iterator()
            while (iterator.hasNext()) {
                val (key, guestInfo) = iterator.next()
                if (guestInfo != null) {
                    // Every flag is reset on each refresh, and only the still-selected guest gets
                    // its flag back.
                    guestInfo.isSelect = false
                }
                if (guestInfo != null && (user == null || guestInfo.userId != user.userId)) {
                    val isSelect =
                        this.selectedGuest != null && guestInfo.userId == this.selectedGuest!!.userId
                    if (isSelect) {
                        guestInfo.isSelect = true
                    }
                    // A key like "guestInfo_3" gives micPosition 3 and index "3". A suffix that is
                    // not a number throws and ends the refresh.
                    if (key.startsWith("guestInfo_")) {
                        guestInfo.micType = 3
                        val plusIndex = key.indexOf("_") + 1
                        guestInfo.micPosition = key.substring(plusIndex).toInt()
                        guestInfo.index = key.substring(plusIndex)
                        onMicGuests.add(guestInfo)
                    } else if (key == "hostInfo") {
                        guestInfo.micType = 1
                        guestInfo.index = "主持"
                        onMicGuests.add(0, guestInfo)
                    } else if (key == "guestInfoBoss") {
                        guestInfo.micType = 2
                        guestInfo.index = "老板"
                        // The boss goes right after a host who is first in the list, or to the
                        // front otherwise.
                        if (onMicGuests.isEmpty()) {
                            onMicGuests.add(guestInfo)
                        } else {
                            if (onMicGuests[0] != null && onMicGuests[0]!!.micType == 1) {
                                onMicGuests.add(1, guestInfo)
                            } else {
                                onMicGuests.add(0, guestInfo)
                            }
                        }
                    } else {
                        // Any other key takes the same placement as the boss.
                        guestInfo.micType = 4
                        guestInfo.index = "嘉宾"
                        if (onMicGuests.isEmpty()) {
                            onMicGuests.add(guestInfo)
                        } else {
                            if (onMicGuests[0] != null && onMicGuests[0]!!.micType == 1) {
                                onMicGuests.add(1, guestInfo)
                            } else {
                                onMicGuests.add(0, guestInfo)
                            }
                        }
                    }
                }
            }
            // The stable sort by micPosition sets the final order. Entries with equal positions
            // keep the order in which they were inserted.
            if (onMicGuests.size > 1) {
                onMicGuests.sortWith(Comparator { o1, o2 ->
                    compareValues(
                        o1.micPosition, o2.micPosition
                    )
                })
            }

            // Drops a selection whose user is no longer among the listed guests.
            if (this.selectedGuest != null && onMicGuests.none { it.userId == selectedGuest?.userId }) {
                this.selectedGuest = null
            }
            userAdapter?.setNewData(onMicGuests)
        } catch (ignored: java.lang.Exception) {
        }

    }

    /**
     * 更新进度条
     *
     * @param currentNum 当前进度
     * @param totalNum 最大进度
     */
    private fun updateProgress(currentNum: Int, totalNum: Int) {
        // The maximum is set before the progress value.
        viewBinding.progressBar.max = totalNum.toFloat()
        viewBinding.progressBar.progress = currentNum.toFloat()
    }

    /**
     * 复制礼物
     */
    fun copyGiftMsg(msgData: RoomGiftMsgEntity): RoomGiftMsgEntity {
        // giftData is rebuilt as a new instance, so later edits leave the original untouched.
        // giverData and recieverData are assigned by reference. Fields not listed here, such as
        // originGiftName or fudaiData, keep their defaults.
        var copyGiftMsg = RoomGiftMsgEntity()
        // 基本类型字段直接复制
        copyGiftMsg.msgType = msgData.msgType
        copyGiftMsg.isFuDai = msgData.isFuDai
        copyGiftMsg.isAllMicGift = msgData.isAllMicGift
        copyGiftMsg.isPackGift = msgData.isPackGift
        copyGiftMsg.isECard = msgData.isECard

        // 复制giverData
        copyGiftMsg.giverData = msgData.giverData

        // 复制recieverData
        copyGiftMsg.recieverData = msgData.recieverData

        // 复制giftData（创建新实例避免引用共享）
        msgData.giftData?.let {
            val newGiftData = RoomGiftDataEntity().apply {
                giftId = it.giftId
                giftName = it.giftName
                giftImgUrl = it.giftImgUrl
                giftEffectUrl = it.giftEffectUrl
                giftNumber = it.giftNumber
                giftPrice = it.giftPrice
                tag = it.tag
                magicEffect = it.magicEffect
                customBubble = it.customBubble
                content = it.content
                descImageUrl = it.descImageUrl
                linkType = it.linkType
                linkUrl = it.linkUrl
                getFinalGift = it.getFinalGift
                randomGiftFlag = it.randomGiftFlag
            }
            copyGiftMsg.giftData = newGiftData
        }
        return copyGiftMsg
    }

    /**
     * Undoes the EventBus and chat-room registrations and stops the timer, so no further tick or
     * attribute callback reaches this dialog after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
