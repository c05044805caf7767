/*
 * Shows the room's gift entries in a four-column grid, tracks one selected entry and reports it to
 * the host through onGiftSelected as a RoomGiftMsgEntity or as null. The host fills the list
 * through the secondary constructor, setGiftList or selectGiftById. It calls consumeGift,
 * reduceCritCount and showGiftById as gifts are sent or unlocked. Every notify call in this class
 * uses gifts indexes as adapter positions, so the two orders must stay aligned. In pack mode the
 * clear button opens ClearRepoDialog with the per-currency totals, and the tab chosen there
 * triggers RoomApi.clearBatchPack. Its onRefresh callback posts one batch gift message on EventBus
 * and may first show a YearBeastJoinView popup.
 */
package app.room4

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarListBinding
import app.base.BaseRecyclerFragment
import app.constants.RoomMsgType
import app.core.RoomManager
import app.gift.request.RoomApi
import app.gift.request.RoomApi.RoomListener
import com.lxj.xpopup.XPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.RoomGiftAdapter
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftGiverEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.year.YearBeastGiftParams
import com.melnovel.common.event.SendGiftMsgEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.ClearRepoEntity
import com.melnovel.room.dialog.ClearRepoDialog
import com.melnovel.room.year.YearBeastJoinView
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus

/**
 * The no-argument constructor leaves every callback null, and several methods call onGiftSelected
 * with !!. An instance that reports selections therefore has to come from the secondary
 * constructor.
 */
class RoomGiftPanel constructor() : BaseRecyclerFragment<GiftInfoEntity, AvatarListBinding>() {

    /**
     * Handed to the adapter by replaceData in initViews and in setGiftList. Changes made here
     * reach the screen only through the notify calls that follow them.
     */
    private val gifts: MutableList<GiftInfoEntity>     = mutableListOf()
    /**
     * Holds the currencyType 1 entries of gifts and is rebuilt only by recalcTotals.
     * sendGiftsByTab sends this list for tab 1.
     */
    private val typeOneGifts: MutableList<GiftInfoEntity> = mutableListOf()
    /**
     * Holds the currencyType 3 entries of gifts and is rebuilt only by recalcTotals.
     * sendGiftsByTab sends this list for tab 2.
     */
    private val typeThreeGifts: MutableList<GiftInfoEntity> = mutableListOf()
    /**
     * Equals the sum of price times giftNum. For example, two entries priced 10 with giftNum 3 and
     * 5 give 80.
     */
    private var currencyOneTotal: Long = 0                              // currencyType==1 礼物总价
    private var currencyThreeTotal: Long = 0                              // currencyType==3 礼物总价
    /**
     * Kept so a new popup can dismiss the previous one before it is shown.
     */
    private var yearBeastPopup: BasePopupView? = null


    /**
     * Set by setGiftList, or to 0 by setGiftListSimple. It is read only to choose the locked-entry
     * toast.
     */
    private var relationLevel: Long = 0
    /**
     * A value at or beyond itemCount also falls back to 0, and only values above 0 make
     * selectFirstGift scroll.
     */
    private var initialPosition: Int = -1    // 进入时预选位置（小于 0 时取 0）
    /**
     * disableResumeRefresh clears it to skip one auto-selection, and onResume sets it back after
     * every check.
     */
    private var resumeRefresh = true     // onResume 时是否自动选中
    private var packMode: Int = 0   // 为 1 时显示清空背包按钮
    /**
     * Copied into isFuDai of every message built here.
     */
    private var fuDai : Boolean = false
    private var clearRepoProvider: (() -> ClearRepoEntity?)? = null    // 获取清空背包目标
    private var refreshRepoProvider: (() -> Unit)? = null              // 清空背包成功后刷新背包
    private var onGiftSelected: ((giftType: RoomGiftMsgEntity?) -> Unit)? = null
    /**
     * The entry treated as selected. selectGift unselects and redraws the previous one when a
     * different entry takes its place.
     */
    private var selectedGift: GiftInfoEntity? = null
    private var repoTarget: ClearRepoEntity? = null  // 清空背包的目标用户

    /**
     * The list is copied into gifts but reaches the adapter only when initViews runs.
     */
    constructor(
        fuDai: Boolean,
        packMode: Int,
        list: List<GiftInfoEntity>,
        initialPosition: Int = -1,
        onClick: (RoomGiftMsgEntity?) -> Unit,
        clearRepo: () -> ClearRepoEntity?,
        refreshRepo: () -> Unit = {}
    ) : this() {
        gifts.addAll(list)
        this.packMode = packMode
        this.initialPosition = initialPosition
        onGiftSelected = onClick
        this.fuDai = fuDai
        clearRepoProvider = clearRepo
        refreshRepoProvider = refreshRepo
    }

    /**
     * Uses four spans per row; applyGridSpanSize lets some item types fill all four.
     */
    private fun createGridLayoutManager() = GridLayoutManager(
        requireContext(), 4
    )


    /**
     * Builds a single-gift message with giftNumber 1. It passes the message on only when the entry
     * is selected or tagged confession. Otherwise it reports null, as it also does for a giftId of
     * 0 or below.
     */
    private fun emitGiftMsg(entity: GiftInfoEntity) {
        if (entity.giftId <= 0) {
            // ── 无效礼物：通知未选中 ──
            onGiftSelected!!.invoke(null)
        } else {
            val msg = RoomGiftMsgEntity()
            msg.msgType = RoomMsgType.GIFT.code
            msg.isFuDai = fuDai
            msg.isAllMicGift = false
            msg.isPackGift = packMode
            // A non-zero itemViewType sets both the AI flag and the pack flag, overriding
            // packMode. For example, packMode 0 with itemViewType 4 sends isPackGift 1 and
            // isAiGift 1.
            msg.isAiGift = if (entity.itemViewType != 0) 1 else 0
            if (entity.itemViewType != 0) {
                msg.isPackGift = 1
            }
            msg.feedFlag = entity.feedFlag
            val data = RoomGiftDataEntity()
            data.giftNumber = 1
            data.giftId = entity.giftId.toInt()
            data.giftName = entity.giftName
            data.giftImgUrl = entity.giftIcon
            data.giftEffectUrl = entity.giftEffect
            data.tag = entity.tag
            data.giftPrice = entity.price
            data.magicEffect = entity.magicEffect
            msg.giftData = data
            data.descImageUrl = entity.descImageUrl
            data.linkType = entity.linkType
            data.linkUrl = entity.linkUrl
            onGiftSelected!!.invoke(if (entity.isSelected || entity.tag == "confession") msg else null)
        }
    }

    /**
     * The recycler view and adapter are set up first, so the observer can be registered on the
     * adapter. Any later data change or insertion then reapplies the span lookup.
     */
    override fun initViews(savedInstanceState: android.os.Bundle?) {
        initRecyclerView()
        // Shown only in pack mode with at least one gift. consumeGift and setGiftList repeat this
        // check after the list changes.
        viewBinding.ivClearRepo.visibility = if (packMode == 1 && gifts.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                applyGridSpanSize()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                applyGridSpanSize()
            }
        })
        // An empty starting list leaves the adapter untouched.
        if (gifts.isNotEmpty()) {
            adapter.replaceData(gifts)
            showData(gifts)
        }
    }

    private fun showClearRepoDialog(target: ClearRepoEntity) {
        // The dialog gets both currency totals and reports a tab index back. sendGiftRequest turns
        // that index into the server request.
        XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(true).enableDrag(false)
            .asCustom(ClearRepoDialog(requireContext(), target, currencyOneTotal, currencyThreeTotal) { type ->
                sendGiftRequest(type)
            })
            .show()
    }

    override fun bindEvents() {
        clickWithTrigger(viewBinding.ivClearRepo) {
            // Nothing happens unless the provider returns a target with selectOne set and a
            // positive userId. The target is stored so sendGiftRequest and buildReceiverEntity can
            // read it after the dialog closes.
            val target = clearRepoProvider?.invoke() ?: return@clickWithTrigger
            if (!target.selectOne || target.userId <= 0) return@clickWithTrigger
            repoTarget = target
            showClearRepoDialog(target)
        }

        // ── 点击礼物 → 选中并通知 ──
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as GiftInfoEntity
            // isShow false marks a locked entry: only a toast is shown and the selection is left
            // as it is.
            if (entity.isShow) {
                val isConfession = entity.tag == "confession"
                // A confession entry is reported on every tap, even when already selected, and
                // each tap also passes it to selectGift.
                if (isConfession) {
                    // 告白礼物：不切换选中状态，直接通知
                    emitGiftMsg(entity)
                    this@RoomGiftPanel.selectGift(entity, adapter)
                } else {
                    // 其他礼物：选中后再点击直接返回
                    if (entity.isSelected) return@setOnItemClickListener
                    entity.isSelected = true
                    adapter.notifyItemChanged(position)
                    // 发射事件：选中传消息体，未选中传 null
                    emitGiftMsg(entity)
                    if (entity.isSelected) {
                        this@RoomGiftPanel.selectGift(entity, adapter)
                    } else {
                        selectedGift = null
                    }
                }
            } else {
                // ── 未解锁：弹提示 ──
                when {
                    // The entry's own lockGiftTip takes precedence. Otherwise relationLevel 10
                    // picks the last text and any other level picks the middle one.
                    entity.lockGiftTip.isNotEmpty() -> {
                        ToastUtils.show(entity.lockGiftTip)
                    }
                    relationLevel != 10L -> {
                        ToastUtils.show("您未开通该贵族，无法送出")
                    }
                    else -> {
                        ToastUtils.show("关系等级不足，无法赠送")
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseMultiAdapter<GiftInfoEntity> = RoomGiftAdapter(requireContext())

    override fun createRecyclerView(): RecyclerView = viewBinding.recyclerViewGift

    override fun isLoadMoreEnabled(): Boolean = false

    override fun createLayoutManager(): RecyclerView.LayoutManager = createGridLayoutManager()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AvatarListBinding =
        AvatarListBinding.inflate(layoutInflater)


    /**
     * Lowers critCount of the first entry with this id and stops at 0; for example, 2 minus 5
     * gives 0. Counts of 0 or less are ignored.
     */
    fun reduceCritCount(giftId: Int, count: Int) {
        if (count <= 0) return
        val pos = gifts.indexOfFirst { it.giftId.toInt() == giftId }
        if (pos >= 0) {
            gifts[pos].critCount = (gifts[pos].critCount - count).coerceAtLeast(0)
            adapter.notifyItemChanged(pos)
        }
    }

    /** 礼物发出，减库存 */
    fun consumeGift(giftId: Int, num: Int) {
        // Subtracts from the first entry with this id. When its giftNum reaches 0 or below, the
        // row is removed from the adapter and null is reported.
        val idx = gifts.indexOfFirst { it.giftId.toInt() == giftId }
        if (idx >= 0) {
            gifts[idx].giftNum -= num
            if (gifts[idx].giftNum <= 0) {
                onGiftSelected!!.invoke(null)
                adapter.remove(idx)
            } else {
                adapter.notifyItemChanged(idx)
            }
        }
        // In pack mode the totals and per-currency lists are rebuilt, so the next clear dialog
        // shows the reduced stock.
        if (packMode == 1) {
            recalcTotals()
            viewBinding?.ivClearRepo?.visibility = if (packMode == 1 && gifts.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // An empty grid reports no selection even when no entry matched the id.
        if (adapter.itemCount <= 0) {
            onGiftSelected?.invoke(null)
        }
    }

    /** 解锁指定礼物 */
    fun showGiftById(giftId: Int) {
        // Unlocks only the first entry with this id; other entries sharing the id stay locked.
        val pos = gifts.indexOfFirst { it.giftId.toInt() == giftId }
        if (pos >= 0) { gifts[pos].isShow = true; adapter.notifyItemChanged(pos) }
    }

    /**
     * Replaces gifts with the new list and looks for an entry matching both giftId and feedFlag.
     * No match reports null. A match with giftNum 0 or below leaves nothing newly selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectGiftById(list: List<GiftInfoEntity>, giftId: Int, feedFlag: Int) {
        gifts.clear()
        gifts.addAll(list)
        val target = gifts.firstOrNull { it.giftId.toInt() == giftId && it.feedFlag == feedFlag }// 先在 gifts 中找到目标礼物，再找到同类的可用（num>0）项
        if (target == null) {
            adapter?.notifyDataSetChanged()
            onGiftSelected!!.invoke(null)
            return
        }
        val selectEntity = gifts.firstOrNull { it.giftId.toInt() == giftId && it.feedFlag == feedFlag && it.giftNum > 0 }// 选中可用礼物，调用 selectGift 处理 selectedGift + 通知
        if (selectEntity != null) {
            // isSelected is set before selectGift, which clears and redraws the former
            // selectedGift. onGiftSelected is not called for a found entry.
            selectEntity.isSelected = true
            selectGift(selectEntity, adapter)
        }
        adapter?.notifyDataSetChanged()
        if (adapter.itemCount <= 0) {
            onGiftSelected?.invoke(null)
        }
    }

    /**
     * Stores the list and rebuilds the totals on every call. The adapter receives the new list
     * only when refresh is true in pack mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setGiftList(list: List<GiftInfoEntity>, relationLevel: Long , refresh : Boolean = false) {
        this.relationLevel = relationLevel
        gifts.clear()
        gifts.addAll(list)
        recalcTotals()
        if (refresh && packMode == 1) {
            adapter?.replaceData(gifts)
            viewBinding?.ivClearRepo?.visibility = if (packMode == 1 && gifts.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setGiftListSimple(list: List<GiftInfoEntity> , refresh : Boolean = false) {
        // Passes relationLevel 0, so a locked entry without lockGiftTip shows the middle toast
        // text.
        setGiftList(list , 0 , refresh)
    }

    fun disableResumeRefresh() { resumeRefresh = false }

    /**
     * When visible and not disabled, the first gift is auto-selected 300 ms later via the recycler
     * view. The flag is reset on each resume, so disableResumeRefresh skips exactly one.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible && resumeRefresh) {
            viewBinding.recyclerViewGift.postDelayed({
                selectFirstGift()
            }, 300)
        }
        resumeRefresh = true  // 重置，下次正常生效
    }

    private fun selectFirstGift() {
        if (adapter.itemCount <= 0) {
            onGiftSelected!!.invoke(null)
            return
        }

        // Takes initialPosition only inside 0 until itemCount; for example, 7 with five items
        // falls back to 0.
        val pos = if (initialPosition >= 0 && initialPosition < adapter.itemCount) initialPosition else 0
        var targetPos = pos
        var entity = adapter.getItem(targetPos) as GiftInfoEntity
        
        // 若该条为整行项(itemViewType == 1)，则改选下一条
        if (entity.itemViewType == 1 && pos + 1 < adapter.itemCount) {
            targetPos = pos + 1
            entity = adapter.getItem(targetPos) as GiftInfoEntity
        }

        if (entity.isShow) {
            // 自动点击一次：选中 + 联动（与用户点击效果一致）
            if (entity.tag == "confession") {
                // A confession entry is never auto-selected; null is reported instead.
                onGiftSelected!!.invoke(null)
                return
            }
            // The flag is toggled rather than set. An entry that is already selected therefore
            // becomes unselected, and emitGiftMsg reports null.
            entity.isSelected = !entity.isSelected
            gifts[targetPos] = entity
            adapter.notifyItemChanged(targetPos)
            emitGiftMsg(entity)
            if (entity.isSelected) {
                selectGift(entity, adapter)
            } else {
                selectedGift = null
            }
            // Scrolls only when initialPosition is above 0. The target is targetPos, which can be
            // one past initialPosition.
            if (initialPosition > 0) viewBinding.recyclerViewGift.scrollToPosition(targetPos)
        } else {
            // 礼物不可用，通知未选中
            onGiftSelected!!.invoke(null)
        }
    }

    /** 按索引打包筛选的礼物一次性发出 */
    private fun sendBatchGiftMsg(tabGifts: List<GiftInfoEntity>) {
        // Builds one GIFT_BATCH message with an entry per gift, carrying its whole giftNum and
        // repoTarget as receiver. It runs only in pack mode with a non-empty list.
        if (tabGifts.isNotEmpty() && packMode == 1) {
            val msg = RoomGiftMsgEntity()
            val datas = tabGifts.map { gift ->
                RoomGiftDataEntity().apply {
                    recieverData = buildReceiverEntity()
                    tag = msg.giftData?.tag ?: ""
                    giftId = gift.giftId.toInt()
                    giftImgUrl = gift.giftIcon
                    giftNumber = gift.giftNum
                    giftName = gift.giftName
                    giftPrice = gift.price
                    giftEffectUrl = gift.giftEffect
                    originGiftName = msg.giftData?.giftName
                    magicEffect = gift.magicEffect
                    descImageUrl = gift.descImageUrl
                    linkType = gift.linkType
                    linkUrl = gift.linkUrl
                }
            }
            msg.isAllMicGift = false
            msg.msgType = RoomMsgType.GIFT_BATCH.code
            msg.giftDatas = datas
            msg.isFuDai = fuDai
            msg.isPackGift = packMode
            val userInfo = UserInfoCache.getCachedUserInfo()
            // With no cached user, the giver fields fall back to empty strings and zeros.
            msg.giverData = RoomGiftGiverEntity().apply {
                // 当前用户 → 发送者字段
                giverGender = userInfo?.gender ?: 0
                giverName = userInfo?.name ?: ""
                giverPhoto = userInfo?.avatar ?: ""
                giverUserId = userInfo?.userId?.toInt() ?: 0
                giverNobilityIcon = userInfo?.nobilityIcon ?: ""
                giverPrivilegeHighlightGift = userInfo?.privilegeHighlightGift ?: 0
            }
            // ── 年兽入驻弹窗判断 ──────────────────────────────────
            val token = RoomManager.getInstance().getToken()
            val isSeat = RoomManager.getInstance().getRoomOpenState() > 0
            // The message is posted in both branches. The popup is tried first only when
            // getRoomOpenState is 0 or below and a token is present.
            if (isSeat || token.isNullOrEmpty()) {
                // 不弹年兽窗口，只发送消息
                EventBus.getDefault().post(SendGiftMsgEvent(msg))
                return
            }
            // ──────────────────────────────────────────────────
            showYearBeastPopup(datas)
            EventBus.getDefault().post(SendGiftMsgEvent(msg))
        }
    }

    /** 设置选中礼物 */
    private fun selectGift(entity: GiftInfoEntity, adapter: BaseQuickAdapter<*, *>) {
        // Makes entity the selectedGift and, when another entry was held before, clears its flag
        // and redraws its row. Callers set entity.isSelected themselves.
        if (selectedGift == null) {
            selectedGift = entity
        } else {
            selectedGift!!.isSelected = false
            val pos = gifts.indexOf(selectedGift)
            if (pos >= 0) { gifts[pos] = selectedGift!!; adapter.notifyItemChanged(pos) }
            selectedGift = entity
        }
    }

    /** 取消礼物选中 */
    fun clearSelection() {
        // Unselects every flagged entry, not only selectedGift, and redraws each one. selectedGift
        // is cleared once a flagged entry is found; the host is not notified.
        if(adapter == null || gifts.isEmpty()) return
        val list = gifts.filter { it.isSelected }
        if(list.isNotEmpty()){
            list.forEach{
                it.isSelected = false
                val pos = gifts.indexOf(it)
                if (pos >= 0) {
                    gifts[pos] = it;
                    adapter.notifyItemChanged(pos)
                    selectedGift = null
                }
            }
        }
    }

    // ═══════════════════════════ 私有方法 ═══════════════════════════

    private fun sendGiftsByTab(tabIndex: Int) {
        val tabGifts = mutableListOf<GiftInfoEntity>()
        // Tab 1 sends currencyType 1 entries, tab 2 currencyType 3 entries and tab 3 every entry.
        // Any other index gives an empty list, which sendBatchGiftMsg ignores.
        when (tabIndex) {
            1 -> tabGifts.addAll(typeOneGifts)
            2 -> tabGifts.addAll(typeThreeGifts)
            3 -> tabGifts.addAll(gifts)
        }
        sendBatchGiftMsg(tabGifts)
    }

    private fun sendGiftRequest(tabIndex: Int) {
        // No request is made when there is no room info or no stored repoTarget.
        val roomId = RoomManager.getInstance().getRoomInfo()?.roomId ?: return
        val userId = repoTarget?.userId ?: return
        RoomApi.clearBatchPack(userId, roomId, tabIndex, object : RoomListener {
            // onRefresh is the only callback handled, so the batch send and the bag refresh run
            // from it.
            override fun onRefresh() { sendGiftsByTab(tabIndex); refreshRepoProvider?.invoke() }
        })
    }

    private fun recalcTotals() {
        // Runs over the whole list each time. For example, entries priced 5 with giftNum 2 and 20
        // with giftNum 1, both currencyType 3, give 30. Other currency types count in neither
        // total.
        currencyOneTotal = gifts.filter { it.currencyType == 1 }.sumOf { it.price * it.giftNum }
        currencyThreeTotal = gifts.filter { it.currencyType == 3 }.sumOf { it.price * it.giftNum }
        typeOneGifts.clear(); typeOneGifts.addAll(gifts.filter { it.currencyType == 1 })
        typeThreeGifts.clear(); typeThreeGifts.addAll(gifts.filter { it.currencyType == 3 })
    }

    /**
     * Wraps the stored repoTarget into one-element arrays. With no target, the id entry is the
     * string "null", the name is empty and the gender is 0.
     */
    private fun buildReceiverEntity(): RoomGiftRecieverEntity {
        val entity = RoomGiftRecieverEntity()
        val names = arrayListOf<String>()
        val ids = arrayListOf<String>()
        val genders = arrayListOf<Int>()
        ids.add(repoTarget?.userId.toString())
        names.add(repoTarget?.name ?: "")
        genders.add(repoTarget?.gender ?: 0)
        entity.recieverName = names.toTypedArray()
        entity.recieverUserId = ids.toTypedArray()
        entity.recieverGender = genders.toTypedArray()
        return entity
    }

    private fun applyGridSpanSize() {
        // Nothing happens unless a GridLayoutManager is attached (none is once the view is destroyed).
        val lm = (viewBinding?.recyclerViewGift?.layoutManager as? GridLayoutManager) ?: return
        lm.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions outside the adapter range take one span.
                val item = if (position in 0 until adapter.itemCount) adapter.getItem(position) else null
                // itemViewType 1 and 4 fill the whole row, which is four spans with this layout
                // manager; every other type takes one.
                return if (item?.itemViewType == 1 || item?.itemViewType == 4) {
                    lm.spanCount
                } else {
                    1
                }
            }
        })
    }

    /**
     * 年兽入驻弹窗。
     */
    private fun showYearBeastPopup(datas: List<RoomGiftDataEntity>) {
        // ── 防骚扰：当日已关闭则不弹 ─────────────────────────────
        val userId = UserInfoCache.getCachedUserInfo()?.userId
        // Returns early for the rest of the day once the stored tag for this user equals today's
        // DateUtils.getEN_YMD string.
        val today  = DateUtils.getEN_YMD()
        val closeTag = MmkvStore.getString("year_beast_no_tips_$userId")
        if (closeTag.isNotEmpty() && closeTag == today) return

        // ── 可参与年兽的礼物 id 列表（逗号分隔）及金额倍率 ──
        val token = RoomManager.getInstance().getToken()
        // This value multiplies each qualifying gift's price and count in totalAmount.
        val rate = RoomManager.getInstance().getSessionTime()
        if (token.isNullOrEmpty() || datas.isEmpty()) return

        // Any earlier popup is dismissed before the gifts are checked, even if no new popup ends
        // up shown.
        yearBeastPopup?.dismiss()

        // Each giftId in datas is converted to text and compared with these pieces.
        val tokens = token.split(",")
        val giftParams = mutableListOf<YearBeastGiftParams>()
        var totalAmount = 0L
        var giftListStr = ""
        var hasYearBeastGift = false

        for (i in datas.indices) {
            // Ends as the first gift's name and count, with "..." appended when there are two or
            // more entries. For example, Ax2 then Bx1 gives "Ax2...".
            giftListStr =
                if (i == 0) "${datas[i].giftName}x${datas[i].giftNumber}"
                else "${datas[0].giftName}x${datas[0].giftNumber}..."
            if (tokens.contains(datas[i].giftId.toString())) {
                val giftId = datas[i].giftId
                giftParams.add(
                    YearBeastGiftParams(
                        giftId = giftId,
                        num = datas[i].giftNumber
                    )
                )
                // For example, price 10, giftNumber 3 and rate 2 add 60.
                totalAmount += datas[i].giftPrice * datas[i].giftNumber * rate
                hasYearBeastGift = true
            }
        }

        // No popup is shown when none of the gifts is in the token list.
        if (!hasYearBeastGift) return

        yearBeastPopup = YearBeastJoinView(
            context = requireContext(),
            recieverEntity = buildReceiverEntity(),
            giftMsg = giftListStr,
            fortuneValue = totalAmount,
            giftParams = giftParams
        )
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .dismissOnBackPressed(true)
            .asCustom(yearBeastPopup)
            .show()
    }

}
