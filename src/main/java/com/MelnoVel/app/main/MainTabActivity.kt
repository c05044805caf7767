/*
 * Hosts the app's main tabbed screen and ties together the IM connection, EventBus events,
 * floating popups and background timers. initPresenter registers for EventBus, builds the four tab
 * pages and, on a fresh start, registers the IM connection and message listeners. It then posts
 * initAfterEnter one second later, which wires the tabs, starts the heartbeat, connects IM, loads
 * user info and schedules a room join. A successful connection routes the cached user into
 * handleUserStatus. onResume and onPause start and stop a one-second polling thread that decides
 * when to fetch a recommended room; chat-room KV changes are written into MmkvStore.
 */
package com.MelnoVel.app.main

import com.lxj.xpopup.XPopup
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.MelnoVel.app.R
import com.MelnoVel.app.event.CloseLoginEvent
import com.MelnoVel.app.event.CloseRoomDialogEvent
import com.MelnoVel.app.event.SwitchTabEvent
import com.MelnoVel.app.event.UserGuideEvent
import com.MelnoVel.app.lucky2.IphoneDialog
import com.MelnoVel.app.view.MainBottomTabLayout
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.constant.Cons
import com.raltedor.toolkit.file.FileUtils
import com.raltedor.toolkit.image.ScreenUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import core.AppContextHolder as BaseApp
import com.melnovel.common.base.BaseNoticeActivity
import com.melnovel.common.base.BaseManager
import com.melnovel.common.dialog.room.InputPasswordDialog
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.DialogShowParams
import com.melnovel.common.entity.FindNewUserMessage
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.entity.PopRechargeEntity
import com.melnovel.common.entity.PushRoomConfigEntity
import com.melnovel.common.entity.PushRoomDataEntity
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.entity.SensitiveWordsEntity
import com.melnovel.common.entity.SystemNoticeEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.BackToAppEvent
import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.event.KvSyncEvent
import com.melnovel.common.event.LogoutEvent
import com.melnovel.common.event.OpenH5GameEvent
import com.melnovel.common.event.OpenIphoneEvent
import com.melnovel.common.event.OpenSweetDateEvent
import com.melnovel.common.event.RoomDialogEvent
import com.melnovel.common.event.SelectMainPositionEvent
import com.melnovel.common.event.ToSquareEvent
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.ImageDownloadUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.RichLevelUpdater
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.common.version.VersionService
import com.melnovel.home.dialog.FindNewUserDialog
import com.melnovel.room.game.H5GameDialog
import com.melnovel.home.match.MMatchActivity
import com.melnovel.room.dialog.RechargeBagDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.opensource.svgaplayer.SVGAImageView
import com.qiyukf.unicorn.api.Unicorn
import com.tencent.bugly.crashreport.CrashReport

import app.account2.AccountApi
import app.account2.LoginCallback
import app.adapter2.TabPagerAdapter
import room.ChatRoomService
import app.room.callback.UserApi as StatisticsApi
import app.constants.FunType
import app.constants.RoomMsgType
import app.gift.request.ActivityStack
import app.gift.request.RoomApi
import app.binding3.MainTabsBinding
import app.friends2.MainFragment
import core.AppContextHolder
import app.home.HomeFragment
import com.raltedor.http.core.HttpCallback
import app.http.RequestBodies
import app.image.ImageLoader2
import app.json.GsonProvider
import receiver.ReceiveMessageListener as MessageReceiveAdapter
import app.room2.NoticeListener
import app.login.WxLoginUtil
import startup.AppManager
import media.SvgaLoader
import app.res.MineFragment
import app.moment.home.MomentHomeFragment
import api.ApiService
import app.zenraren.ZenraRenHelper
import app.chat2.ChatEventManager
import app.notice.PushRoomView
import app.preload.PreLoadServiceHandler
import session.SessionManager
import medal.ActivityHelper
import app.agora.AgoraManager
import app.core.RoomManager

import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.biz.RongIMHelper
import io.rong.imkit.event.enums.IMError
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imkit.listener.impl.KitConnectionListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.CommandMessage

import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with the router under this path. It implements the KV status and attribute listener
 * interfaces, so chat-room KV sync, update and remove callbacks and full attribute snapshots
 * arrive in this activity once joinChatRoomListeners has registered it.
 */
@ARouter(path = "/app/MainTabActivity")
class MainTabActivity : BaseNoticeActivity<MainTabsBinding>(),
    RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    /**
     * Created once by animateRoomImage with a 5000 ms duration and reused by every later call, so
     * the same set is started or ended each time.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Each of these tag strings is passed to oo.h_2 calls for the popups built here, and onDestroy
     * passes all three to oo.h_2.g.
     */
    private val matchTag = "match"
    private val rechargeTag = ""
    private val roomTag = "room"

    /**
     * Starts at -1 so the first selection of tab 0 counts as a change and is applied to the pager.
     */
    private var currentTabIndex = -1

    /**
     * Kept so toSquareEvent and handleUserStatus can forward a sub-tab selection into this page;
     * setupViewPager replaces it.
     */
    private var momentFragment: MomentHomeFragment? = null

    /**
     * Kept so toSquareEvent can pass a position to this page; replaced on every setupViewPager
     * call.
     */
    private var mainFragment: MainFragment? = null

    /**
     * Pages in tab order: 0 HomeFragment, 1 momentFragment, 2 mainFragment, 3 MineFragment.
     * onTabSelected ignores any position at or past the end of this list.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * 弹出窗任务线程池
     */
    private lateinit var dialogThreadPool: ExecutorService

    /**
     * Built on the first openRechargeBagDialog call and then reused, so later opens show the same
     * instance with the entity it was built with.
     */
    private var rechargeBagDialog: RechargeBagDialog? = null

    /**
     * -1 means the user's own room is unknown. joinRoomIfNeeded acts only when this is 0 or more,
     * and loadUserInfoThenJoin sets it.
     */
    private var userRoomId: Int = -1

    /**
     * True when the activity is recreated from saved state. It makes initPresenter and
     * initAfterEnter skip the one-time IM, Agora and RoomManager setup, and initAfterEnter clears
     * it at the end.
     */
    private var fromSaveInstance = false

    /**
     * Created on first use; fetchAiPartnerId is its only caller here.
     */
    private val apiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    /**
     * Seconds outside a room required before a recommendation, stored as the configured stay time
     * plus one. tryShowPushRoom needs idleSeconds to be strictly greater than this value.
     */
    private var stayTimeLimit: Int = 0
    /**
     * Maximum number of recommendations. While it is 0 the polling thread never calls
     * tryShowPushRoom.
     */
    private var upperLimit: Int = 0
    /**
     * Minimum gap between recommendations, in seconds; tryShowPushRoom multiplies it by 1000 to
     * compare with milliseconds.
     */
    private var intervalTime: Int = 0
    /**
     * Counts recommendations shown by fetchPushRoom.
     */
    private var pushRoomCount = 0
    /**
     * Time in milliseconds of the last dismissed, confirmed or empty recommendation; the interval
     * gate measures from here.
     */
    private var lastPushTime = 0L
    /**
     * False while a recommendation view is attached, which blocks both polling and fetchPushRoom
     * from adding another. It is reset on dismiss, on confirm and in onPause.
     */
    private var canShowPushRoom = true


    /**
     * Result of the builder chain in showRoomPopup; the hide branch of showRoomPopup calls s() on
     * it.
     */
    private var roomPopupView: oo.h_2<*>? = null

    /**
     * Latest recommendation view, readable from outside but set only by showPushRoomView; onPause
     * calls dismiss on it.
     */
    var pushRoomView: PushRoomView? = null
        private set

    /**
     * Last entity returned by popRechargeBag. When the recharge dialog closes, it is used to show
     * the floating recharge entry again.
     */
    private var popRechargeEntity: PopRechargeEntity? = null

    /**
     * 创建视图绑定
     */
    override fun createBinding(): MainTabsBinding {
        return MainTabsBinding.inflate(layoutInflater)
    }


    /**
     * Marks that the post-login tasks already ran. onResume runs doSamePageTask only while this is
     * false, and onDestroy resets it.
     */
    private var initialized = false

    /**
     * Order matters here: EventBus registration and page setup happen synchronously, while
     * everything that needs views or a live IM session waits for initAfterEnter.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        //是不是从缓存恢复的activity
        fromSaveInstance = savedInstanceState?.getBoolean("fromSaveInstance", false) ?: false

        // Pushed onto ActivityStack so that the topActivity checks in firstRecharge and openH5Game
        // can see this screen.
        ActivityStack.pushActivity(this)
        // The screen is locked to portrait on every SDK level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // EventBus throws if a subscriber registers twice, so a second registration is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The partner id is cached in MMKV with -1 as the default. A negative value triggers the
        // network fetch, which writes the id back, so later launches skip the request.
        aiPartnerId = MmkvStore.getIntOrDefault("has_ai_partner_id", -1)
        if (aiPartnerId < 0) {
            fetchAiPartnerId()
        }

        // 初始化主页面
        setupViewPager()

        // This one-time setup runs only on a fresh start. A restored instance keeps the listeners
        // and managers set up by the earlier run of the process.
        if (!fromSaveInstance) {
            if (isRedmiDevice()) {
                RongCoreClient.getInstance().enableSingleProcess(true)
            }
            AppManager.getInstance().init()
            RongIMHelper.getInstance().registerConnectionListener(connectionListener)
            RongIMHelper.getInstance().registerMessageReceiveListener(messageListener)
        }

        ActivityHelper.setup(this)
        // Makes sure the gift download folder under the shared download directory exists before
        // anything writes into it.
        val giftDir = Cons.DOWNLOAD_DIR + File.separator + "gift" + File.separator
        if (!FileUtils.isFolderExist(giftDir)) {
            FileUtils.makeFolders(giftDir)
        }

        // The rest of startup runs on the main looper 1000 ms later, through initAfterEnter.
        Handler(mainLooper).postDelayed({ initAfterEnter() }, 1000)

    }

    override fun initListener() {}


    /**
     * Each call builds a new ChatEventManager and asks it to open the app session.
     */
    private fun loadRoomConfig() {
        ChatEventManager().openApp()
    }

    /**
     * Called on every onResume. The callback copies the push-flow limits into the gating fields.
     * For example, a stayTime of 10 becomes stayTimeLimit 11, so a recommendation needs 12 idle
     * seconds.
     */
    private fun loadPushRoomConfig() {
        ChatEventManager().queryPushFlowConfig(object : ChatEventManager.PushFlowListener {

            override fun onPushRoomConfig(config: PushRoomConfigEntity) {
                super.onPushRoomConfig(config)
                this@MainTabActivity.stayTimeLimit = config.stayTime + 1
                this@MainTabActivity.upperLimit = config.upperLimit
                this@MainTabActivity.intervalTime = config.intervalTime
            }
        })
    }


    /**
     * pushType is 1 when the polling thread asks and 2 after a room dialog closes. Type 2 skips
     * the tryShowPushRoom gates; only canShowPushRoom is checked when the data comes back.
     */
    private fun fetchPushRoom(pushType: Int) {
        ChatEventManager().getPushRoomData(
            pushType,
            object : ChatEventManager.PushFlowListener {


                override fun onPushRoomData(dataEntity: PushRoomDataEntity) {
                    super.onPushRoomData(dataEntity)
                    // Shows a view only when the response carries a room id and no view is
                    // attached. The shared DialogShowParams.upperLimit counter is what
                    // tryShowPushRoom compares with upperLimit, so each shown room counts toward
                    // the cap.
                    if (dataEntity.roomId != null && canShowPushRoom) {
                        showPushRoomView(dataEntity)
                        DialogShowParams.upperLimit += 1
                        pushRoomCount++
                    } else {
                        // An empty response, or one that arrives while a view is showing, still
                        // restarts the interval clock, so polling waits a full intervalTime before
                        // asking again.
                        lastPushTime = System.currentTimeMillis()
                    }
                }
            })
    }

    /**
     * -1 until it is read from MMKV or fetched from the server.
     */
    private var aiPartnerId: Int = -1


    /**
     * Sends the cached user id, or 0 when no user is cached. On success it stores the returned id
     * both in the field and in MMKV; a null data payload leaves both unchanged.
     */
    private fun fetchAiPartnerId() {
        val map = HashMap<String, Any>()
        map["userId"] = UserInfoCache.getCachedUserInfo()?.userId ?: 0L
        val requestBody = RequestBodies.formatBody(map)
        addSubscription(
            HttpHelper.Builder.builder(apiService.queryAiPartner(requestBody))
                .callback(object : HttpCallback<BaseEntity<AIPartnerEntity>>() {
                    override fun onSuccessful(base: BaseEntity<AIPartnerEntity>) {
                        val data = base.data
                        if (data != null) {
                            aiPartnerId = data.id.toInt()
                            MmkvStore.putInt("has_ai_partner_id", data.id.toInt())
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Receives IM messages. It handles kicks from the current room, marquee notices from public
     * messages, and new-user hints from system messages.
     */
    private val messageListener = object : MessageReceiveAdapter() {
        override fun onReceivedChatRoomMessage(
            message: Message,
            chatRoomId: String,
            messageContent: MessageContent
        ) {
            // Ignores messages when the user is not in a room or when the message targets a
            // different chat room id than the current room's.
            val room = RoomManager.getInstance().roomInfo ?: return
            if (message.targetId != room.chatroomId.toString()) return
            // Parsing and the reaction run on the UI thread because onKickedFromRoom shows a toast
            // and leaves the room.
            runOnUiThread {
                val content = message.content
                // Only command messages whose object name is the command type are handled. Their
                // data string is JSON that is parsed into RoomMsgEntity.
                if (content != null &&
                    message.objectName == "RC:CmdMsg" &&
                    content is CommandMessage
                ) {
                    val commandMessage = content

                    val roomMsgEntity = GsonProvider.getGson()
                        .fromJson(
                            commandMessage.data,
                            RoomMsgEntity::class.java
                        )
                    // A kick notice affects this client only when its userId matches the cached
                    // user's id after conversion to Int.
                    if (roomMsgEntity.msgType == RoomMsgType.NOTICE_USER_KICKED.code) {
                        val userInfo = UserInfoCache.getCachedUserInfo()
                        if (userInfo != null && userInfo.userId.toInt() == roomMsgEntity.userId) {
                            onKickedFromRoom()
                        }
                    }
                }
            }
        }


        // Public messages are not filtered by room. Any command message whose type is the room
        // marquee type is queued as a system notice.
        override fun onReceivedPublicMessage(
            message: Message,
            chatRoomId: String,
            messageContent: MessageContent
        ) {
            //房间内跑马灯
            val content = message.content
            if (content != null && content is CommandMessage) {
                val commandMessage = content

                val systemNoticeEntity = GsonProvider.getGson()
                    .fromJson(
                        commandMessage.data,
                        SystemNoticeEntity::class.java
                    )
                if (systemNoticeEntity.msgType == RoomMsgType.MSG_COMMON_ROOM_HORSE_RACE_LAMP.code) {
                    enqueueSystemNotice(systemNoticeEntity)
                }
            }
        }

        override fun onReceivedSystemMessage(
            message: Message?,
            objectName: String?,
            messageContent: MessageContent?
        ) {
            super.onReceivedSystemMessage(message, objectName, messageContent)

            // The new-user dialog appears only for FindNewUserMessage with tipFlag 1, and is
            // posted 300 ms later on the view pager.
            if (messageContent is FindNewUserMessage && messageContent.tipFlag == 1) {
                // 新用户提示，延迟0.3s弹出对话框
                binding.viewPager.postDelayed({
                    showFindNewUserDialog()
                }, 300)
            }
        }
    }

    private fun showFindNewUserDialog() {
        // A dialog is not shown once the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing) {
            FindNewUserDialog().showDialog(supportFragmentManager)
        }
    }

    /**
     * Tells the user they were kicked, then leaves the room through RoomManager.
     */
    private fun onKickedFromRoom() {
        ToastUtils.show("您被主持人踢出了房间！")
        RoomManager.getInstance().leaveRoom()
    }

    /**
     * When ChatRoomService has no instance or returns a null entity, nothing happens. Otherwise
     * the entity is stored for reuse and shown as a first pop 300 ms later.
     */
    private fun fetchRechargePopup() {
        ChatRoomService.getInstance()?.popRechargeBag { entity: PopRechargeEntity? ->
            if (entity != null) {
                popRechargeEntity = entity
                Handler().postDelayed({
                    showRechargePopup(entity, true)
                }, 300)
            }
        }
    }



    /**
     * 刷新聊天室
     */
    private fun refreshChatRoom() {
        // When the chat room is still connected, only the room info is refreshed. Otherwise the IM
        // client disconnects and reconnects, and the connection listener's onSuccess then runs
        // handleUserStatus again.
        if (RongChatRoomHelper.getInstance().isConnected) {
            RoomManager.getInstance().refreshRoomInfo()
        } else {
            RongIMHelper.getInstance().disconnect()
            RongIMHelper.getInstance().connection()
        }
    }


    /**
     * Called after the user jumps into a recommended room from the push view.
     */
    private fun fetchRoomSummary() {
        ChatEventManager().joinPushFlowRoom()
    }

    /**
     * 展示房间信息
     */
    private fun showRoomPopup(showDialog: Boolean) {
        oo.h_2.g(roomTag)
        val popupView = LayoutInflater.from(this).inflate(R.layout.pop_room_entrance, null)
        val rlMainPopup = popupView.findViewById<RelativeLayout>(R.id.rl_main_popup_room)
        val room_image = popupView.findViewById<ImageView>(R.id.iv_room_entrance)
        val iv_close = popupView.findViewById<AppCompatImageView>(R.id.iv_close)
        val tv_room_name = popupView.findViewById<AppCompatTextView>(io.rong.imkit.R.id.tvRoomName)
        val tv_room_id = popupView.findViewById<AppCompatTextView>(io.rong.imkit.R.id.tvRoomId)
        if (showDialog) {
            val roomInfo: GetRoomInfoEntity? = RoomManager.getInstance().roomInfo
            if (roomInfo != null) {
                ImageLoader2.loadImage(
                    this,
                    roomInfo.coverImage,
                    -1,
                    -1,
                    room_image,
                )
                tv_room_name.text = roomInfo.roomName
                tv_room_name.isSelected = true
                // The room id is shown as its string form.
                tv_room_id.text = "" + roomInfo.roomId
                // Tapping the popup row or the cover refreshes the chat room; the close icon
                // leaves the room instead.
                rlMainPopup.clickWithTrigger { refreshChatRoom() }
                room_image.clickWithTrigger { refreshChatRoom() }
                iv_close.setOnClickListener {
                    onRoomImageClick(it)
                }
                // The chain takes the screen width, the screen height minus 100 dp, 140 dp, the
                // inflated view and roomTag, and the result is kept so the hide branch can reach
                // it.
                roomPopupView = oo.h_2.J(this)
                    .x(Gravity.TOP)
                    .F(DeviceUtils2.getScreenWidth(this))
                    .G(
                        DeviceUtils2.getScreenHeight(this) - DeviceUtils2.dpToPx(this, 100f)
                    )
                    .E(DeviceUtils2.dpToPx(this, 140f))
                    .v(popupView)
                    .D(roomTag)
                    .w(po.e_2())
                roomPopupView?.H()
                animateRoomImage(room_image, true)
                return
            }
        }
        animateRoomImage(room_image, false)
        roomPopupView?.s()
    }

    /**
     * The clicked view is ignored; any tap just leaves the current room.
     */
    private fun onRoomImageClick(it: View?) {
        RoomManager.getInstance().leaveRoom()
    }

    /**
     * 房间图片动画
     */
    private fun animateRoomImage(imageView: ImageView, rotate: Boolean) {
        if (animatorSet != null) {
        } else {
            animatorSet = AnimatorSet()
            animatorSet?.setDuration(5000)
        }
        val rotation =
            ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.repeatMode = ValueAnimator.RESTART
        rotation.interpolator = LinearInterpolator()
        animatorSet?.playTogether(rotation)
        if (rotate) {
            animatorSet?.start()
        } else {
            animatorSet?.end()
        }
    }

    /**
     * 充值礼包悬浮入口
     */
    private fun showRechargePopup(entity: PopRechargeEntity, isFirstPop: Boolean) {
        oo.h_2.g(rechargeTag)
        val popupView = LayoutInflater.from(this).inflate(R.layout.pop_recharge, null)
        val svgaImageView = popupView.findViewById<SVGAImageView>(io.rong.imkit.R.id.svgaImageView)
        svgaImageView.setOnClickListener {
            openRechargeBagDialog(entity)
        }

        // The animation is loaded from a bundled asset file, so it does not depend on the network.
        SvgaLoader.getInstance().with(applicationContext).load("file:///android_asset/recharge_bag.svga")
            .into(svgaImageView)

        if (isFirstPop && entity.popType == 1) {
            openRechargeBagDialog(entity)
        } else {
            oo.h_2.J(this)
                .x(Gravity.BOTTOM)
                .F(DeviceUtils2.getScreenWidth(this))
                .G(
                    DeviceUtils2.getScreenHeight(this) - DeviceUtils2.dpToPx(this, 565f)
                )
                .v(popupView)
                .w(po.e_2())
                .D(rechargeTag)
                .H()
        }
    }

    /**
     * 关闭充值礼包弹窗
     */
    private fun dismissRechargeBag() {
        // Does nothing until openRechargeBagDialog has created the dialog at least once.
        if (rechargeBagDialog != null) XPopup.Builder(this).asCustom(rechargeBagDialog).dismiss()
    }

    /**
     * 弹出充值框
     */
    private fun openRechargeBagDialog(entity: PopRechargeEntity) {
        // Opening is skipped while the activity is finishing, to avoid attaching a popup to a
        // dying window.
        if (this.isFinishing) return
        if (rechargeBagDialog == null) {
            rechargeBagDialog = RechargeBagDialog(this, entity)
        }
        XPopup.Builder(this)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {

                }

                // Returning false leaves back-press handling to the popup; the builder below also
                // turns off dismiss on back press.
                override fun onBackPressed(popupView: BasePopupView?) = false

                override fun beforeShow(popupView: BasePopupView?) {}
                override fun onDrag(
                    popupView: BasePopupView?,
                    offsetX: Int,
                    offsetY: Float,
                    isScroll: Boolean
                ) {
                }

                override fun onShow(popupView: BasePopupView?) {}
                override fun beforeDismiss(popupView: BasePopupView?) {}
                override fun onKeyBoardStateChanged(popupView: BasePopupView?, position: Int) {}
                // When the dialog closes, the floating recharge entry is restored from the stored
                // entity, provided one was fetched.
                override fun onDismiss(popupView: BasePopupView?) {
                    popRechargeEntity?.let {
                        showRechargePopup(it, false)
                    }

                }

                override fun onClickOutside(popupView: BasePopupView?) {}
            })
            .dismissOnBackPressed(false)
            .offsetY(
                (ScreenUtils.getScreenHeight() - DeviceUtils2.dpToPx(554f)) / 2
            )
            .asCustom(rechargeBagDialog)
            .show()
        oo.h_2.g(rechargeTag)
    }

    /**
     * 弹出房间推荐
     */
    private fun showPushRoomView(pushRoomDataEntity: PushRoomDataEntity) {
        pushRoomView = PushRoomView(this, pushRoomDataEntity, object : PushRoomView.MainFriendsRoomListener {
            override fun onDismissed(view: View) {
                super.onDismissed(view)
                binding.mainContainer.removeView(view)
                canShowPushRoom = true
                lastPushTime = System.currentTimeMillis()
            }

            override fun onConfirm(view: View) {
                binding.mainContainer.removeView(view)
                canShowPushRoom = true
                lastPushTime = System.currentTimeMillis()
            }

            // Jumps only for a non-blank room id, passing the id and a second empty argument to
            // the share-go-room function. It then asks for the push-flow room summary and detaches
            // the view.
            override fun onDetail() {
                super.onDetail()
                val roomId = pushRoomDataEntity.roomId ?: return
                if (roomId.isNotBlank()) {
                    val list = ArrayList<String>()
                    list.add("" + roomId)
                    list.add("")
                    BaseManager.getInstance().callFunction(
                        FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM,
                        list
                    )
                    fetchRoomSummary()
                    binding.mainContainer.removeView(pushRoomView)
                }
            }
        })
        if (canShowPushRoom) {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            binding.mainContainer.addView(pushRoomView, layoutParams)
            canShowPushRoom = false
        }
    }

    /**
     * Selects the bottom tab at the position the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchTab(switchTabEvent: SwitchTabEvent) {
        binding.tabLayout.setCurrentTab(switchTabEvent.position)
    }

    private var lastBackPressTime = 0L

    /**
     * Two back presses within 2000 ms exit the app. For example, a press at t=10000 shows the
     * toast, and a press at t=11500 (1500 ms later) leaves the voice channel and exits after 300
     * ms. Presses with a repeat count above 0 fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.repeatCount == 0) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastBackPressTime > 2000) {
                    ToastUtils.show("再按一次退出应用")
                    lastBackPressTime = currentTime
                } else {
                    AgoraManager.getInstance().leaveChannel()
                    Handler().postDelayed({ exitApp() }, 300)
                }
                // Consuming the first press keeps the default back behaviour from finishing the
                // activity.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Ends the whole process with status 0 rather than just finishing the activity.
     */
    private fun exitApp() {
        exitProcess(0)
    }

    /**
     * Wearing a prop changes the user's profile, so cached user info is refreshed; the callback
     * does nothing further.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHead(wearPropsEvent: WearPropsEvent) {
        //刷新用户信息
        AccountApi.getInstance()?.refreshUserInfo(this, false,
            object : LoginCallback {
                override fun onSuccess() {}
            }
        )
    }

    /**
     * Clears the session before finishing, so a new login starts without the old user's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLogoutEvent(logoutEvent: LogoutEvent) {
        SessionManager.getInstance().clear()
        finish()
    }

    /**
     * A null event is ignored; otherwise showDialog chooses between showing and hiding the room
     * popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRoomDialog(event: RoomDialogEvent?) {
        if (event != null) {
            showRoomPopup(event.showDialog)
        }
    }


    /**
     * Closing a room dialog asks at once for a type 2 recommendation, without waiting for the
     * idle, cap or interval checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeRoomDialog(event: CloseRoomDialogEvent) {
        fetchPushRoom(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun firstRecharge(firstRechargeEvent: FirstRechargeEvent) {
        // The event is handled only while this activity is on top of ActivityStack and a recharge
        // bag id is set.
        if (ActivityStack.topActivity() !is MainTabActivity) return
        if (AppContextHolder.rechargeBagId != 0) {
            dismissRechargeBag()
            oo.h_2.g(rechargeTag)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showUserGuideEvent(userGuideEvent: UserGuideEvent) {
        ZenraRenHelper.showTeenagersPopup(this)
    }

    /**
     * Only type 1 events open the dialog. It has no dim background, ignores back presses and is
     * destroyed when dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openSweetDate(event: OpenIphoneEvent) {
        if (event.type != 1) return
        XPopup.Builder(this).dismissOnBackPressed(false).hasShadowBg(false).isDestroyOnDismiss(true).asCustom(
            IphoneDialog(this)
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openSweetDateScreen(event: OpenSweetDateEvent) {
        RouterManager.getInstance().build("/module_room/SweetDateActivity").navigation(this)
    }

    /** A mini program (web skip 18): its H5 game by the given app id, over the screen that asked (a room's web page too). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openH5Game(event: OpenH5GameEvent) {
        val host = ActivityStack.topActivity()
        XPopup.Builder(host).enableDrag(false).asCustom(H5GameDialog(host, event.appId)).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toSquareEvent(toSquareEvent: ToSquareEvent) {
        // Type 1 switches to tab 1 and selects foundPosition inside the moments page. Type 2
        // switches to tab 2 and forwards the position to mainFragment. Types 3 and 4 only switch
        // to tabs 1 and 0, and other types are ignored.
        when (toSquareEvent.type) {
            1 -> {
                binding.tabLayout.setCurrentTab(toSquareEvent.type)
                momentFragment?.selectTab(toSquareEvent.foundPosition)
            }
            2 -> {
                binding.tabLayout.setCurrentTab(2)
                mainFragment?.selectPosition(toSquareEvent.foundPosition)
            }
            3 -> {
                binding.tabLayout.setCurrentTab(1)
            }
            4 -> {
                binding.tabLayout.setCurrentTab(0)
            }
        }
    }

    /**
     * The tab listener moves the pager without animation, and only for an in-range position
     * different from the current one. Tabs 1, 2 and 3 report behaviours 4, 6 and 5, and tab 2 also
     * posts SelectMainPositionEvent(2); tab 0 reports nothing.
     */
    private fun setupTabs() {
        binding.tabLayout.setOnTabSelectedListener(object : MainBottomTabLayout.TabSelectedListener {
            override fun onTabSelected(position: Int) {

                if (fragments.size > position && position != currentTabIndex) {
                    currentTabIndex = position
                    binding.viewPager.setCurrentItem(currentTabIndex, false)
                    // 处理埋点
                    when (position) {
                        1->{
                            StatisticsApi.getInstance()?.reportBehavior(4)
                        }
                        2->{
                            StatisticsApi.getInstance()?.reportBehavior(6)
                            EventBus.getDefault().post(SelectMainPositionEvent(2))
                        }
                        3->{
                            StatisticsApi.getInstance()?.reportBehavior(5)
                        }
                    }
                }
            }
        })
        binding.tabLayout.initTabs()
        binding.tabLayout.setCurrentTab(0)
    }

    /**
     * 开启弹窗计时线程
     */
    private fun startDialogThread() {
        // Runs on the single-thread executor created in onResume. Each pass sleeps one second,
        // counts the second as idle only when the user is not in a room, and tries a
        // recommendation while a cap is configured.
        dialogThreadPool.execute {
            while (pollingActive) {
                try {
                    TimeUnit.SECONDS.sleep(1)
                    if (RoomManager.getInstance().roomInfo == null) {
                        idleSeconds++
                    }
                    if (upperLimit != 0) {
                        tryShowPushRoom()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Set true in onResume and false in onPause; it is the only exit condition of the polling
     * loop.
     */
    private var pollingActive = false

    /**
     * Seconds spent outside a room since the last resume; onPause resets it to 0.
     */
    private var idleSeconds: Int = 0

    /**
     * A sync for a chat room other than the current one, or a sync while no room is joined, is
     * ignored. Otherwise listeners are told through KvSyncEvent.
     */
    override fun onChatRoomKVSync(chatRoomId: String?) {
        val room = RoomManager.getInstance().roomInfo ?: return
        if (chatRoomId != room.chatroomId.toString()) return

        EventBus.getDefault().post(KvSyncEvent())

    }

    /**
     * Null or empty maps are ignored. Each key is applied with its new value.
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, data: Map<String, String>?) {
        if (data.isNullOrEmpty()) return
        data.keys.forEach { key ->
            applyRoomConfig(key, data[key])
        }
    }

    /**
     * Removed keys are applied with a null value, which saveRoomConfig stores as an empty string.
     */
    override fun onChatRoomKVRemove(chatRoomId: String?, data: Map<String, String>?) {
        if (data.isNullOrEmpty()) return
        data.keys.forEach { key ->
            applyRoomConfig(key, null)
        }
    }

    /**
     * A full attribute snapshot goes through the same path as an update; the chat room id argument
     * is not used there.
     */
    override fun chatRoomAttrs(chatRoomAttrs: MutableMap<String, String>?) {
        onChatRoomKVUpdate("", chatRoomAttrs)
    }

    /**
     * Empty keys are skipped, and saving is moved to the UI thread because the callbacks may
     * arrive on another thread.
     */
    private fun applyRoomConfig(key: String, value: String?) {
        if (TextUtils.isEmpty(key)) return
        runOnUiThread { saveRoomConfig(key, value) }
    }

    /**
     * 保存聊天室KV中的等级限制配置
     */
    private fun saveRoomConfig(key: String, value: String?) {
        // Only the six listed keys are stored, and unknown keys are ignored. A null or blank value
        // is stored as an empty string. The AI turnplate, crystal temple and AI keys also re-sync
        // game states against the cached user when given a value.
        when (key) {
            "minAITurnplateRichLevel" -> {
                if (value.isNullOrBlank()) {
                    MmkvStore.putString("minAITurnplateRichLevel", "")
                } else {
                    MmkvStore.putString("minAITurnplateRichLevel", value)
                    UserInfoCache.getCachedUserInfo()?.let { RichLevelUpdater.syncGameStates(it) }
                }
            }
            "minPrizeWheelRichLevel" -> {
                if (value.isNullOrBlank()) {
                    MmkvStore.putString("minPrizeWheelRichLevel", "")
                } else {
                    MmkvStore.putString("minPrizeWheelRichLevel", value)
                }
            }
            "minMouseRichLevel" -> {
                if (value.isNullOrBlank()) {
                    MmkvStore.putString("minMouseRichLevel", "")
                } else {
                    MmkvStore.putString("minMouseRichLevel", value)
                }
            }
            "minCrystalTempleRichLevel" -> {
                if (value.isNullOrBlank()) {
                    MmkvStore.putString("minCrystalTempleRichLevel", "")
                } else {
                    MmkvStore.putString("minCrystalTempleRichLevel", value)
                    UserInfoCache.getCachedUserInfo()?.let { RichLevelUpdater.syncGameStates(it) }
                }
            }
            "minAIRichLevel" -> {
                if (value.isNullOrBlank()) {
                    MmkvStore.putString("minAIRichLevel", "")
                } else {
                    MmkvStore.putString("minAIRichLevel", value)
                    UserInfoCache.getCachedUserInfo()?.let { RichLevelUpdater.syncGameStates(it) }
                }
            }
            "kittyPlanetRichLevel" -> {
                if (value.isNullOrBlank()) {
                    MmkvStore.putString("kittyPlanetRichLevel", "")
                } else {
                    MmkvStore.putString("kittyPlanetRichLevel", value)
                }
            }
        }
    }

    /**
     * Tries to join the user's own room only when that room id is known, no room info is held and
     * the chat room is not connected. Otherwise it does nothing.
     */
    private fun joinRoomIfNeeded() {
        if (userRoomId >= 0 &&
            RoomManager.getInstance().roomInfo == null &&
            !RongChatRoomHelper.getInstance().isConnected
        ) {


            RoomApi.goRoom(userRoomId, 0, "", listener = object : RoomApi.RoomListener {

                // Stores the game URL and room info in RoomManager before showing the popup,
                // because showRoomPopup reads roomInfo.
                override fun onGo(roomInfo: GoRoomEntity, getRoomInfoEntity: GetRoomInfoEntity) {
                    val roomManager = RoomManager.getInstance()
                    roomManager.sooFunGameUrl = getRoomInfoEntity.sooFunGameUrl
                    roomManager.roomInfo = getRoomInfoEntity
                    showRoomPopup(true)
                }

                // For a password-protected room, an input dialog opens on the current context. Its
                // completion calls joinRoomIfNeeded again, which re-checks all three conditions.
                override fun onPassRoom() {
                    AppContextHolder.getCurrentContext()?.let { context ->
                        InputPasswordDialog(
                            context,
                            this@MainTabActivity.userRoomId.toLong()
                        ) {
                            joinRoomIfNeeded()
                        }
                            .let { dialog ->
                                XPopup.Builder(context)
                                    .dismissOnBackPressed(false)
                                    .asCustom(dialog)
                                    .show()
                            }
                    }
                }
            })
        }
    }

    /**
     * Only records the user's room id. The join itself happens when scheduleRoomJoin's timer
     * fires.
     */
    private fun loadUserInfoThenJoin() {
        //刷新用户信息
        AccountApi.getInstance()?.loadUserInfo(this, false, object : LoginCallback {
            override fun onUserInfo(userInfo: UserInfoEntity) {
                this@MainTabActivity.userRoomId = userInfo.userRoomId.toInt()
            }
        }, 1)
    }

    /**
     * The setting is written only when the user has an alert_message entry. It is true exactly
     * when that entry's status is 1.
     */
    private fun updateMessageNotification() {
        UserInfoCache.getCachedUserInfo()?.let {
            if (it.userSettings?.alert_message != null) {
                MmkvStore.putBoolean(
                    "messageNotification",
                    it.userSettings?.alert_message?.status == 1
                )
            }
        }
    }

    /**
     * With no cached user, the user info is refreshed first and the sign config loads only on
     * success. Otherwise the sign config loads at once.
     */
    private fun ensureLoggedInWithContext(context: Context) {
        if (UserInfoCache.getCachedUserInfo() == null) {
            AccountApi.getInstance()
                ?.refreshUserInfo(context, false, object : LoginCallback {
                    override fun onSuccess() {
                        ZenraRenHelper.loadSignConfig(context)
                    }
                })
        } else {
            ZenraRenHelper.loadSignConfig(context)
        }
    }


    /**
     * 根据用户状态处理不同的业务逻辑
     */
    private fun handleUserStatus(userInfo: UserInfoEntity) {
        when (userInfo.userStatus) {
            // 2、3：进入用户所在房间
            2, 3 -> {
                if (RongChatRoomHelper.getInstance().isConnected) {
                    initialized = true
                    RoomManager.getInstance().enterRoom(userInfo.userRoomId.toInt())
                }
            }

            // 4、5：切换到广场
            4, 5 -> {
                binding.tabLayout.postDelayed({ postToSquare(userInfo) }, 50)
                Handler().postDelayed({ showGuide(this) }, 1000)
            }

            // 6：进入匹配页面
            6 -> {
                MMatchActivity.start(this)
            }

            // 其它状态：初始化主界面
            else -> {
                initMainAfterLogin(this)
            }
        }
        (momentFragment?.takeIf { it.isAdded && !it.isDetached })?.selectTab(1)
    }

    /**
     * 发送到广场界面的通用方法
     */
    private fun postToSquare(userInfo: UserInfoEntity) {
        // The sub-tab index is userStatus minus 3, so status 4 gives ToSquareEvent(1, 1) and
        // status 5 gives ToSquareEvent(1, 2).
        EventBus.getDefault().post(ToSquareEvent(1, userInfo.userStatus - 3))
    }


    /**
     * Only loads the sign config for the given activity.
     */
    private fun showGuide(context: MainTabActivity) {
        ZenraRenHelper.loadSignConfig(context)
    }


    /**
     * 延迟执行同一页面内的操作任务
     */
    private fun doSamePageTask(context: MainTabActivity) {
        if (!isFinishing) {
            ZenraRenHelper.showTeenagersPopup(this)
        }
        Handler().postDelayed({
            fetchRechargePopup()
        }, 50)
        Handler().postDelayed({
            ensureLoggedInWithContext(context)
        }, 500)
        initialized = true
    }

    /**
     * Runs one second after initPresenter. The IM connection starts only after the listeners were
     * registered in initPresenter, so its callbacks reach this activity.
     */
    private fun initAfterEnter() {
        setupNoticeView()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Tells any login screens to close now that the main screen is up.
        EventBus.getDefault().post(CloseLoginEvent())
        if (!fromSaveInstance) {
            PreLoadServiceHandler.instance?.bindPreloadService(this)
            AgoraManager.getInstance().init(this)
            RoomManager.getInstance().init(this)
        }

        loadSensitiveWords()
        AppManager.getInstance().start()
        if (binding == null) return
        setupTabs()
        binding.button.clickWithTrigger {
            WxLoginUtil.getInstance().startWeixinLogin(this@MainTabActivity)
        }
        VersionService.getInstance()?.checkUpdate()
        startHeartbeatTimer()
        updateMessageNotification()
        loadRoomConfig()
        // Fresh starts alone connect IM, load the user's room id and schedule the 5 s join
        // attempt.
        if (!fromSaveInstance) {
            ChatEventManager().registerListeners()
            RongIMHelper.getInstance().connection()
            Unicorn.logout()
            loadUserInfoThenJoin()
            scheduleRoomJoin()
        }
        // Cleared so only this first pass after a restore is treated as restored.
        fromSaveInstance = false
    }

    private var scheduleTimer: Timer? = null

    /**
     * 启动心跳定时器
     */
    private fun startHeartbeatTimer() {
        scheduleTimer?.cancel()
        val timer = Timer()
        scheduleTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                AccountApi.getInstance()?.reportOnlineState(1)
            }
        }, 0L, 60 * 1000L)
    }

    /**
     * One-shot timer for the delayed room join, cancelled in onDestroy.
     */
    private var joinRoomTimer: Timer? = null


    /**
     * Fires once, 5000 ms later, on a timer thread. If user info has not set userRoomId by then,
     * joinRoomIfNeeded does nothing.
     */
    private fun scheduleRoomJoin() {
        joinRoomTimer?.cancel()
        val timer = Timer()
        joinRoomTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                joinRoomIfNeeded()
            }
        }, 5000L)
    }

    /**
     * Sends the stored word-list version, 0 by default, to the update check. A new list is
     * downloaded, and its version and path are stored before it is loaded. With no new list, the
     * last stored path is reloaded if there is one. A failed check or download falls back to the
     * default list.
     */
    private fun loadSensitiveWords() {
        val currentSensitive = MmkvStore.getIntOrDefault("sensitiveWords", 0)
        val sensitiveWordsPath = MmkvStore.getString("sensitiveWordsPath")
        VersionService.getInstance()?.checkSensitiveWords(
            currentSensitive,
            object : VersionService.ResultCallback<SensitiveWordsEntity> {
                override fun onSuccess(data: SensitiveWordsEntity?) {
                    if (data != null && data.hasNew == 1) { //有新版敏感词
                        //下载敏感词文件
                        VersionService.getInstance()?.let { service ->
                            val url = data.wordsUrl
                            val path = ImageDownloadUtils.getEndFileName(data.wordsUrl)
                            service.download(this@MainTabActivity, url, path, object : VersionService.DownloadCallback {
                                override fun onSuccess(newPath: String) {
                                    MmkvStore.putInt(
                                        "sensitiveWords",
                                        data.newVersion
                                    )
                                    MmkvStore.putString("sensitiveWordsPath", newPath)
                                    SensitiveWordFilter.load(
                                        BaseApp.getContext(),
                                        newPath,
                                    )
                                }

                                override fun onFail() {
                                    SensitiveWordFilter.loadDefault(BaseApp.getContext())
                                }
                            })
                        }
                    } else if (!sensitiveWordsPath.isNullOrEmpty()) {
                        SensitiveWordFilter.load(
                            BaseApp.getContext(),
                            sensitiveWordsPath
                        )
                    }
                }

                override fun onFail() {
                    SensitiveWordFilter.loadDefault(BaseApp.getContext())
                }
            })
    }

    /**
     * On connect it registers the chat-room listeners first, then tags crash reports with the
     * cached user id and routes that user by status. Without a cached user, only the listeners are
     * set up.
     */
    private val connectionListener = object : KitConnectionListener() {
        override fun onSuccess(userId: String?) {
            LogUtils.i("融云连接成功，用户ID：${userId}")

            joinChatRoomListeners()

            // 获取当前用户信息
            val userInfo = UserInfoCache.getCachedUserInfo()
            if (userInfo != null) {
                // 设置崩溃上报的用户ID
                CrashReport.setUserId(userInfo.userId.toString())
                handleUserStatus(userInfo)
            }
        }

        override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
            // The first connection-exists error forces a disconnect and reconnect. Once
            // reconnecting is set, later such errors try the room join and ask the user to restart
            // the app. Other error codes are only logged.
            if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                if (!reconnecting) {
                    RongIMHelper.getInstance().disconnect()
                    RongIMHelper.getInstance().connection()
                    reconnecting = true
                } else {
                    joinRoomIfNeeded()
                    ToastUtils.show("连接失败，请关闭应用，再重新打开")
                }
            }
            LogUtils.e("" + IMError.getMsgByCode(errorCode.value))
        }
    }

    /**
     * Set on the first connection-exists error; once set, later connection-exists errors take the
     * join-and-toast branch.
     */
    private var reconnecting = false


    /**
     * Both listeners are registered before joining and requesting all attributes, so the attribute
     * response can reach chatRoomAttrs.
     */
    private fun joinChatRoomListeners() {
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(
            this,
            MainTabActivity::class.java.simpleName
        )
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
        RongChatRoomHelper.getInstance().chatRoomId("").joinExistChatRoom()
        RongChatRoomHelper.getInstance().chatRoomId("").getChatRoomAllAttrs()
    }

    /**
     * Rebuilds the page list from scratch. Swiping is disabled, so only the tab bar changes pages,
     * and the pager does not save its own state.
     */
    private fun setupViewPager() {
        fragments.clear()

        momentFragment = MomentHomeFragment()
        mainFragment = MainFragment()

        fragments.add(HomeFragment())
        fragments.add(momentFragment!!)
        fragments.add(mainFragment!!)
        fragments.add(MineFragment())

        // 设置缓存页面数量
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.setSaveEnabled(false)

        // 设置适配器
        val adapter = TabPagerAdapter(this, fragments)
        binding.viewPager.setAdapter(adapter)
    }

    /**
     * True when Build.MANUFACTURER matches either literal, ignoring case. It is used to put the IM
     * core into single-process mode.
     */
    private fun isRedmiDevice() =
        Build.MANUFACTURER.equals("", ignoreCase = true) ||
                Build.MANUFACTURER.equals("redmi", ignoreCase = true)

    /**
     * Attaches the notice bar to the main container. A click with jump 1 opens the web page from
     * skipParams, 2 enters the room with the sender as inviter, and 3 opens that user's profile;
     * other values are ignored.
     */
    private fun setupNoticeView() {
        val mainContainer = binding.mainContainer
        attachNoticeContainer(
            mainContainer,
            object : NoticeListener {
                override fun onNoticeClicked(view: View, type: MainNoticeMsgType) {
                    when (type.jump) {
                        1 -> {
                            WebActivity.start(this@MainTabActivity, type.skipParams, "")
                        }

                        2 -> {
                            RoomManager.getInstance().enterRoom(type.roomId, inviteId = type.userId.toLong())
                        }

                        3 -> {
                            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                                .withInt("userId", type.userId)
                                .navigation(this@MainTabActivity)
                        }
                    }
                }
            }
        )
    }

    /**
     * Runs the same steps as doSamePageTask. It is reached from handleUserStatus for statuses not
     * handled by the other branches.
     */
    private fun initMainAfterLogin(context: Context) {
        if (!isFinishing) {
            ZenraRenHelper.showTeenagersPopup(this)
        }
        Handler().postDelayed({
            fetchRechargePopup()
        }, 50)
        Handler().postDelayed({
            ensureLoggedInWithContext(context)
        }, 500)
        initialized = true
    }

    /**
     * Undoes the registrations made in initPresenter and joinChatRoomListeners, releases
     * RoomManager and cancels both timers. The polling thread has already stopped in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        RongChatRoomHelper.getInstance().clearListener()
        RoomManager.getInstance().release()
        RongIMHelper.getInstance().unRegisterMessageReceiveListener(messageListener)
        RongIMHelper.getInstance().unRegisterConnectionListener(connectionListener)
        oo.h_2.g(roomTag)
        oo.h_2.g(rechargeTag)
        oo.h_2.g(matchTag)
        initialized = false
        joinRoomTimer?.cancel()
        joinRoomTimer = null
        scheduleTimer?.cancel()
        scheduleTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Stores this activity as the current context, which joinRoomIfNeeded's password dialog
        // uses.
        AppContextHolder.setCurrentContext(this)
        // 开启弹窗线程
        pollingActive = true
        if (!initialized) doSamePageTask(this)
        // 加载推房配置
        loadPushRoomConfig()
        // 开启触发弹窗任务线程
        dialogThreadPool = Executors.newSingleThreadExecutor()
        startDialogThread()
    }

    /**
     * Stops polling, clears the recommendation state and resets the idle count, so every resume
     * starts counting stay time from zero.
     */
    override fun onPause() {
        super.onPause()
        pollingActive = false
        canShowPushRoom = true
        pushRoomView?.dismiss()
        dialogThreadPool.shutdownNow()
        idleSeconds = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The recreated instance reads this flag in initPresenter and skips the one-time setup.
        outState.putBoolean("fromSaveInstance", true)
    }

    /**
     * app进入前后台事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun appAction(event: BackToAppEvent) {
        if (event.action == 2 || event.action == 3) {
            scheduleTimer?.cancel()
            AccountApi.getInstance()?.reportOnlineState(event.action)
        } else if (event.action == 1) {
            startHeartbeatTimer()
        }
    }

    /**
     * Called from the polling thread, and fetches only when all five gates pass. For example, with
     * stayTime 10 (limit 11), upperLimit 3 and intervalTime 60, a user outside a room at idle
     * second 12, with 1 shown so far and the last push 70 s ago, triggers fetchPushRoom(1).
     */
    private fun tryShowPushRoom() {
        if (RoomManager.getInstance().roomInfo != null || //用户在房间内
            idleSeconds <= stayTimeLimit || //用户停留时间没到
            !canShowPushRoom || //当前不能弹出推荐
            DialogShowParams.upperLimit >= upperLimit || //超过上限
            System.currentTimeMillis() - lastPushTime < intervalTime * 1000 // 间隔时间未到
        ) {
            return
        }
        fetchPushRoom(1)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MainTabActivity::class.java)
            // The new-task and clear-task flags remove the existing task's activities, so this
            // screen becomes the only one in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }
}
