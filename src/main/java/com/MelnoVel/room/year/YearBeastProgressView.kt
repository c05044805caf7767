/*
 * Shows a full-width center popup with the year-beast blessing progress for the room held in
 * RoomManager. onCreate binds the layout, attaches the record-list adapter and wires the buttons.
 * It then starts two requests, one for the room's blessing detail and one for team status. Their
 * callbacks fill the progress bar, the counter texts, the record list and the joined-room label.
 * maxBlessingVal is set from the detail response and reused by updateBlessingProgress, so later
 * updates show against the same maximum. Both requests live in one CompositeSubscription, which is
 * cleared when the popup leaves the window.
 */
package com.melnovel.room.year

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.year.JoinYearBeastTeam
import com.melnovel.common.entity.year.YearBeastDetailEntity
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.adapter.YearBeastProgressAdapter
import com.lxj.xpopup.core.CenterPopupView
import api.ApiService
import databinding.YearBeastProgressBinding
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import rx.subscriptions.CompositeSubscription
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class YearBeastProgressView : CenterPopupView {

    private val mContext: Context
    private var binding: YearBeastProgressBinding? = null
    private val subscriptions = CompositeSubscription()
    private var adapter: YearBeastProgressAdapter? = null
    /**
     * Written only by bindEntity; it stays 0 until the detail response arrives, so an earlier
     * updateBlessingProgress shows "n/0".
     */
    private var maxBlessingVal = 0
    /**
     * Called with -1 from the back button or when the joined room is the current one, and with the
     * joined room id otherwise; it is a no-op when the one-argument constructor is used.
     */
    private var openGiftPanel: (Int) -> Unit = {}

    /**
     * Created lazily on the first request, so building the popup does not create the service.
     */
    private val api by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    constructor(context: Context, openGiftPanel: (Int) -> Unit) : this(context) {
        this.openGiftPanel = openGiftPanel
    }

    override fun getImplLayoutId(): Int = R.layout.yearBeastProgress

    override fun getMaxWidth(): Int = DeviceUtils2.getScreenWidth(context)

    override fun onCreate() {
        super.onCreate()
        // Every later step goes through binding?., so the binding must be created before the
        // listeners and loads run, or they silently do nothing.
        binding = YearBeastProgressBinding.bind(popupImplView)

        adapter = YearBeastProgressAdapter(mContext)
        binding?.recyclerView?.adapter = adapter

        setupClickListeners()
        loadBlessingDetail()
        loadTeamStatus()

        // The !! makes this throw if binding is still null, so it has to stay after the bind call
        // above.
        Glide.with(mContext)
            .load("file:///android_asset/year_beast_main.svga")
            .into(binding?.svgaView!!)
    }

    private fun setupClickListeners() {
        binding?.let { b ->
            // 关闭
            b.closeButton.clickWithTrigger {
                dismiss()
            }

            // 活动说明
            b.ruleButton.clickWithTrigger {
                WebActivity.start(
                    mContext,
                    "https://protocol.host.example/h5_lnik.html?id=68",
                    "年兽活动说明"
                )
            }

            // 驱逐榜
            b.rankButton.clickWithTrigger {
                WebActivity.start(
                    mContext,
                    "https://h5.host.example/act/nian_beast_rank.html",
                    "年兽驱逐榜"
                )
            }

            // 打开礼物面板
            b.backButton.clickWithTrigger {
                openGiftPanel.invoke(-1)
                dismiss()
            }

            // 已加入队伍则打开礼物面板，否则弹出加入窗口
            b.joinButton.clickWithTrigger {
                // Without room info the click is ignored and the popup stays open.
                val model = RoomManager.getInstance().roomInfo ?: return@clickWithTrigger
                val roomId = model.roomId
                val inRoomId = RoomManager.getInstance().joinedRoomId
                // For example, with current room 10: joinedRoomId 10 calls openGiftPanel(-1),
                // joinedRoomId 7 calls openGiftPanel(7), and 0 or less opens the join popup
                // instead.
                if (inRoomId > 0) {
                    if (roomId == inRoomId) {
                        openGiftPanel.invoke(-1)
                        dismiss()
                    } else {
                        openGiftPanel.invoke(inRoomId)
                        dismiss()
                    }
                } else {
                    XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(false)
                        .hasStatusBarShadow(true)
                        .asCustom(YearBeastJoinView(mContext) { loadTeamStatus() }).show()
                }
            }

            // 送出福气礼物 增加对应价值的福气值
            b.progressBar.clickWithTrigger {
                ToastUtils.show("送出“福气礼物”，增加对应价值的福气值")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadTeamStatus() {
        val subscribe = HttpHelper.Builder.builder(api.queryRoomTeam())
            .callback(object : ResultCallback<BaseEntity<JoinYearBeastTeam>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(entity: BaseEntity<JoinYearBeastTeam>) {
                    val rankRoom = entity.data
                    if (rankRoom == null) {
                        // The rank index is -1 when the response has no team; otherwise it is the
                        // team's roomId.
                        RoomManager.getInstance().setRankIndex(-1)
                        binding?.roomLayout?.let { it.setGone() }
                    } else {
                        RoomManager.getInstance().setRankIndex(rankRoom.roomId)
                        // The label appears only when the roomId is positive and the name is
                        // non-empty; otherwise the label is left as it is.
                        if (rankRoom.roomId > 0 && rankRoom.roomName.isNotEmpty()) {
                            binding?.roomLayout?.let { it.setVisible() }
                            binding?.roomNameText?.text = "已加入：" + rankRoom.roomName
                        }
                    }
                }
            }).toSubscribe()
        // Kept in the shared subscription so that onDetachedFromWindow can cancel it.
        subscriptions.add(subscribe)
    }

    private fun loadBlessingDetail() {
        // Without room info no detail request is sent, and the bar, texts and list keep their
        // layout defaults.
        val model = RoomManager.getInstance().roomInfo ?: return
        val roomId = model.roomId
        val map = mutableMapOf<String, Any>()
        map["roomId"] = roomId
        val subscribe = HttpHelper.Builder
            .builder(api.summonBeastDetail(RequestBodies.fromMap(map)))
            .callback(object : ResultCallback<BaseEntity<YearBeastDetailEntity>>() {
                override fun onData(entity: BaseEntity<YearBeastDetailEntity>) {
                    // A response with null data leaves every view unchanged.
                    entity.data?.let { bindEntity(it) }
                }
            }).toSubscribe()
        subscriptions.add(subscribe)
    }

    @SuppressLint("SetTextI18n")
    private fun bindEntity(entity: YearBeastDetailEntity) {
        binding?.let { b ->
            b.titleView.text = entity.title
            b.expelCountView.text = "已驱逐${entity.expelBeastsNum}次"
            // The summon value is converted with toInt and kept so that updateBlessingProgress can
            // reuse the same maximum.
            maxBlessingVal = entity.summonBlessingVal.toInt()
            b.progressBar.maxProgress = maxBlessingVal
            b.blessingText.text = "${entity.currentBlessingVal}/$maxBlessingVal"
            b.progressBar.progress = entity.currentBlessingVal.toInt()
            b.progressBar.setGradientColors(
                intArrayOf(
                    Color.parseColor("#FFFA6B"),
                    Color.parseColor("#FC7A47")
                )
            )
            b.progressBar.setBackGroundColor(Color.parseColor("#96193A"))
            b.progressBar.horizontalGradientDirection = 1
        }
        // Replaces the whole record list with the response's records rather than appending to it.
        adapter?.setNewData(entity.blessingRecordVOS)
    }

    @SuppressLint("SetTextI18n")
    fun updateBlessingProgress(progress: Int) {
        binding?.let { b ->
            b.progressBar.progress = progress
            b.blessingText.text = "$progress/$maxBlessingVal"
        }
    }

    /**
     * This clears only this popup's subscriptions, which hold both requests from onCreate.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }
}
