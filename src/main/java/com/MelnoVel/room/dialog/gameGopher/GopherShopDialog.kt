/*
 * Shows a bottom popup where gift items are fetched from the server into a two-row horizontal grid
 * and can be exchanged; each exchange posts the item id and then reloads the list. An SVGA
 * animation plays behind the grid, and server-provided tips are drawn into its "txt" slot. The
 * SVGA decode and the tips request run at the same time and share videoEntity, tips and firstTip.
 * Whichever of the two finishes second shows the first tip, and later taps on the animation show a
 * random other tip. The record icon opens the exchange-record popup, and the item detail action
 * opens a preview popup.
 */
package com.melnovel.room.dialog.gameGopher

import app.gift.adapter.MouseGiftDebrisAdapter
import app.gift.adapter.MouseGiftDebrisListener
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import androidx.recyclerview.widget.GridLayoutManager
import bindings.GopherShopBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LuckyInfoEntity
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.room.LuckyResultSingleView
import com.melnovel.room.beans.MouseGiftDebrisInfoEntity
import com.lxj.xpopup.core.BottomPopupView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import app.decoration.ItemSpacingDecoration
import app.http.RequestBodies
import app.http.ResultCallback
import api.ApiService
import okhttp3.RequestBody
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R

class GopherShopDialog(var mContext: Context) : BottomPopupView(mContext) {
    private lateinit var binding: GopherShopBinding
    private lateinit var api: ApiService
    private var adapter: MouseGiftDebrisAdapter? = null
    /**
     * Decoded background animation, kept so new drawables with other tip text can be built from
     * it; while it is null, playNextTip changes nothing.
     */
    private var videoEntity: SVGAVideoEntity? = null
    private var tips: MutableList<String> = arrayListOf()
    /**
     * True until tips[0] has been shown once; whichever path shows it sets this false, so later
     * tips are picked from the rest.
     */
    private var firstTip = true
    override fun getImplLayoutId(): Int {
        return R.layout.gopher_shop
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set before the steps below, since all of them, and their async callbacks, read
        // binding views.
        binding = GopherShopBinding.bind(popupImplView)
        api = RetrofitUtils.getInstance().createService(ApiService::class.java)
        getTips()
        loadBackgroundSvg()
        initGiftGrid()
        binding.ivRecord.clickWithTrigger {
            showSynthesisRecord()
        }
        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        // Runs after initGiftGrid because onData goes through adapter?, so a result arriving with
        // no adapter would be dropped.
        getGiftList()
    }

    private fun loadBackgroundSvg() {
        val parser = SVGAParser(context)
        parser.decodeFromAssets("gopher_bg_shop.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                videoEntity = videoItem
                // The decode callback may not run on the main thread, so the view update is posted
                // to it.
                val handler = Handler(Looper.getMainLooper()) // 获取主线程的Handler

                handler.post {
                    // 在主线程中执行的代码
                    val drawable = if (tips.isEmpty()) SVGADrawable(videoItem)
                    else {
                        firstTip = false
                        SVGADrawable(videoItem, createTextEntity(tips[0]))
                    }
                    binding.svgaBg.setImageDrawable(drawable)
                    binding.svgaBg.startAnimation()
                }
            }

            override fun onError() {
            }
        })
        // Tags crash reports with the channel and with the asset this dialog loads.
        CrashReport.setAppChannel(context, DeviceUtils2.getChannelName())
        CrashReport.putUserData(context, "GopherShopDialog-initBgSvg", "gopher_bg_shop.svga")
    }

    private fun initGiftGrid() {
        adapter = MouseGiftDebrisAdapter(context, object : MouseGiftDebrisListener {
                override fun onExchange(entity: MouseGiftDebrisInfoEntity) {
                    exchangeDebris(entity)
                }

                override fun onDetail(entity: MouseGiftDebrisInfoEntity) {
                    showGiftPreview(toLuckyInfo(entity))
                }
            }
        )
        // Two rows scrolling sideways, so items fill the grid column by column.
        binding.rvGift.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        binding.rvGift.addItemDecoration(
            ItemSpacingDecoration(
                0,
                DeviceUtils2.dpToPx(16f)
            )
        )
        binding.rvGift.adapter = adapter
        // Tapping the animation swaps in another tip; with no tips the tap is ignored.
        binding.svgaBg.clickWithTrigger {
            if (tips.isEmpty()) {
                return@clickWithTrigger
            }
            playNextTip()
        }
    }

    private fun showGiftPreview(staticGiftInfo: LuckyInfoEntity) {
        // 创建自定义弹窗
        val giftDialog = GopherGiftPreviewDialog(
            context,
            staticGiftInfo
        )
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(giftDialog) // 指定自定义弹窗布局与其他链式操作
            .show() //显示弹窗
    }

    private fun exchangeDebris(entity: MouseGiftDebrisInfoEntity) {
        // Only success is handled. It shows a one-gift result and refetches the list so owned
        // counts and the item set stay current.
        HttpHelper.Builder.builder(api.exchangeMouseDebrisMallGift(buildExchangeBody(entity.id)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(t: BaseEntity<String>?) {
                    showLuckyResult(toLuckyResult(entity))
                    getGiftList()
                }
            })
            .toSubscribe()
    }


    /**
     * The body carries a single "id" field holding the item's id, not its giftId.
     */
    private fun buildExchangeBody(giftId: Long): RequestBody {
        val params: Map<String?, Any?> = HashMap()
        (params as HashMap<String?, Any?>?)!!["id"] = giftId
        return RequestBodies.formatBody(params as Map<String, *>)
    }

    private fun showSynthesisRecord() {
        // 创建自定义弹窗
        val giftDialog = GopherSythesisRecordDialog(
            context
        )
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(giftDialog) // 指定自定义弹窗布局与其他链式操作
            .show() //显示弹窗
    }


    /**
     * Maps an item for the preview popup; the count shown is the owned count, and the type is
     * fixed at 1.
     */
    fun toLuckyInfo(entity: MouseGiftDebrisInfoEntity): LuckyInfoEntity {
        val payload = entity
        val luckyInfo = LuckyInfoEntity()
        luckyInfo.giftId = payload.giftId
        luckyInfo.giftName = payload.giftName
        luckyInfo.giftIcon = payload.giftIcon
        luckyInfo.giftNum = payload.ownedNum
        luckyInfo.giftType = 1
        luckyInfo.price = payload.price
        return luckyInfo
    }

    fun toLuckyResult(entity: MouseGiftDebrisInfoEntity): LuckyResultEntity {
        val payload = entity
        val luckyResult = LuckyResultEntity()
        luckyResult.giftId = payload.giftId
        luckyResult.giftName = payload.giftName
        luckyResult.giftIcon = payload.giftIcon
        // One exchange is shown as yielding exactly one gift.
        luckyResult.giftNum = 1
        luckyResult.price = payload.price
        return luckyResult
    }

    fun showLuckyResult(entity: LuckyResultEntity) {
        DialogLauncher
            .showLuckyResultSingle(context, entity, EmptyResultListener())
    }

    /**
     * The result popup takes a click callback; this one does nothing, so the popup only closes
     * itself.
     */
    private class EmptyResultListener : LuckyResultSingleView.ClickCallback {
        override fun onClick() {
        }
    }

    /**
     * Example with tips ["a","b","c"]: the first call shows "a" and later calls show "b" or "c" at
     * random. With only ["a"], every call shows "a".
     */
    private fun playNextTip() {
        if (tips.isEmpty()) return
        videoEntity?.let {
            val nextDrawable = if (firstTip) {
                firstTip = false
                SVGADrawable(
                    it, createTextEntity(tips[0])
                )
            } else {
                // 随机展示除第一条以外的提示，只有一条时仍展示第一条
                val otherTips = tips.subList(1, tips.size)
                val randomTip = if (otherTips.isEmpty()) tips[0] else otherTips.random()
                SVGADrawable(it, createTextEntity(randomTip))
            }
            binding.svgaBg.setImageDrawable(nextDrawable)
            binding.svgaBg.startAnimation()
        }
    }

    private fun createTextEntity(text: String): SVGADynamicEntity {
        // Server text may contain the two characters backslash and n; they are turned into real
        // line breaks, so "x\ny" is drawn on two lines.
        val formattedText = if (text.contains("\\n")) text.replace("\\n", "\n") else text
        val dynamicEntity = SVGADynamicEntity()
        val formattedSpan = SpannableStringBuilder(formattedText)
        val textPaint = TextPaint().apply {
            // Tip text is drawn at 12sp in a fixed brown, with single line spacing and no extra
            // spacing.
            color = Color.parseColor("#823e21")
            textSize = DeviceUtils2.spToPx(12f).toFloat()
        }
        val staticLayout = StaticLayout(
            formattedSpan,
            0,
            formattedSpan.length,
            textPaint,
            0,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0f,
            false
        )
        // "txt" must match the dynamic text key in gopher_bg_shop.svga, or the tip is not drawn.
        dynamicEntity.setDynamicText(staticLayout, "txt")
        return dynamicEntity
    }

    private fun getGiftList() {
        HttpHelper.Builder.builder(api.queryMouseMallList())
            .callback(object : ResultCallback<BaseEntity<List<MouseGiftDebrisInfoEntity>>>() {
                override fun onData(t: BaseEntity<List<MouseGiftDebrisInfoEntity>>?) {
                    if (t != null && t.data != null) {
                        // A successful response replaces the whole list; a null body or null data
                        // leaves the shown items as they are.
                        adapter?.setNewItem(t.data!!)
                    }
                }
            })
            .toSubscribe()
    }


    private fun getTips() {
        HttpHelper.Builder.builder(api.queryMouseDebrisTips())
            .callback(object : ResultCallback<BaseEntity<List<String>>>() {
                override fun onData(t: BaseEntity<List<String>>?) {
                    if (t != null && t.data != null) {
                        // Each response replaces the whole tip list, and the first tip is shown at
                        // once if the animation is already decoded.
                        tips = t.data as MutableList<String>
                        playNextTip()
                    }

                }
            })
            .toSubscribe()
    }
}
