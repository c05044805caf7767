/*
 * Shows a bottom-sheet purchase dialog for one goods item: it parses the item's props JSON into
 * purchasable options, lists them in a grid with a payment type each, and previews the item by
 * static image or SVGA animation according to goodsType. Tapping a grid row moves the selection
 * held in selectedProps, which the buy and give buttons hand to callbacks the caller registers
 * through the setters. Account balances load asynchronously into the header text views. dismiss
 * clears the SVGA view, resets and releases the shared GiftPlayerHelper, and cancels the coroutine
 * scope used for SVGA decoding.
 */
package com.melnovel.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.PaymentDaysAdapter
import app.binding4.GoodsDialogBinding
import app.constants.CardType
import app.constants.FunType
import app.image.ImageLoader2
import app.image.ImageUtils
import app.json.GsonProvider
import app.res.UserApi
import com.melnovel.common.utils.DeviceUtils2
import com.bumptech.glide.Glide
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.GoodsAnyProps
import com.melnovel.common.entity.GoodsEntity
import com.melnovel.common.entity.ZaldeNiaEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.GridSpacingItemDecoration
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.google.gson.reflect.TypeToken
import formatting.NumberFormatUtils
import gift.GiftPlayerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import media.SvgaLoader
import com.MelnoVel.app.R
import java.math.BigDecimal
import app.json.setGone
import app.json.setVisible

/**
 * goodsType picks the preview branch and the click behaviour of the preview layer; payList
 * supplies the payment type codes, and its first entry becomes every option's default.
 */
class GoodsPurchaseDialog(context: Context, private val goodsEntity: GoodsEntity, private val activity: Activity,
                          private val owner: LifecycleOwner, private val goodsType: Int, private val payList: List<String>) : Dialog(context, R.style.bottomDialog) {

    private lateinit var binding: GoodsDialogBinding

    /**
     * Must be set through setBuyGoodsListen before the buy button is tapped, because reading an
     * unassigned lateinit property throws.
     */
    private lateinit var buyGoodsListen: (goodsId: Int, goodsEntity: ZaldeNiaEntity) -> Unit
    /**
     * Receives the option's num as an int, then its payment type as an int, in that order.
     */
    private lateinit var goodsGiveListen: (goodsId: Int, styleStr: Int) -> Unit
    private lateinit var previewCarGiveListen: (days: Int, giveStr: String) -> Unit

    /**
     * Index of the last tapped grid row; only the adapter listener writes it.
     */
    private var selectedPosition = 0
    private var adapter: PaymentDaysAdapter? = null
    /**
     * Main-dispatcher scope passed to SvgaUtil for decoding, cancelled in dismiss.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var dialogContext: Context = context

    /**
     * Starts as the first parsed option and follows each tap on an unselected row; it stays null
     * when props has no list.
     */
    private var selectedProps: ZaldeNiaEntity? = null

    /**
     * The binding must exist before setupContent and bindListeners, since both read its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoodsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupContent()
        bindListeners()
    }

    fun setBuyGoodsListen(listen: (goodsId: Int, goodsEntity: ZaldeNiaEntity) -> Unit) {
        buyGoodsListen = listen
    }

    fun setGoodsGiveListen(listen: (goodsId: Int, styleStr: Int) -> Unit) {
        goodsGiveListen = listen
    }

    fun getGoodsType() = goodsType

    fun setPreviewCarGiveListen(listen: (days: Int, giveStr: String) -> Unit) {
        previewCarGiveListen = listen
    }

    /**
     * Cleanup runs after super.dismiss(), so the SVGA view and the player helper are released once
     * the window is gone.
     */
    override fun dismiss() {
        super.dismiss()
        SvgaLoader.getInstance().clear(binding.floatingImage)
        GiftPlayerHelper.getInstance().reset()
        GiftPlayerHelper.getInstance().release()
        scope.cancel()
    }

    /**
     * Places the window at the bottom edge, full width and as tall as its content.
     */
    override fun show() {
        super.show()
        val window: Window = window!!
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    private fun setupContent() {
        // The helper is initialised here and reset and released in dismiss.
        GiftPlayerHelper.getInstance().init(dialogContext, activity, owner)
        val zaldeNiaType = object : TypeToken<GoodsAnyProps>() {}.type
        val zaldeNia = GsonProvider.getGson().fromJson<GoodsAnyProps>(goodsEntity.props, zaldeNiaType) as GoodsAnyProps

        // With no list in props, setup stops here, so the grid, title, preview, give and rule
        // visibility, row listener and balance load are all skipped.
        val list = zaldeNia.list ?: return
        adapter = PaymentDaysAdapter(dialogContext, payList)

        // Expects payList and list to hold at least one entry each: every option takes payList[0]
        // as its payment type and the first option starts selected.
        list.forEach { item -> item.paymentType = payList[0] }
        list[0].isSelect = true
        selectedProps = list[0]

        // Columns are the option count capped at 3: 2 options give 2 columns, while 5 give 3
        // columns over two rows.
        if (list.size > 1) {
            binding.propsRecyclerView.layoutManager = GridLayoutManager(dialogContext, if (list.size <= 3) list.size else 3).apply {
                orientation = GridLayoutManager.VERTICAL
            }
        } else {
            binding.propsRecyclerView.layoutManager = GridLayoutManager(dialogContext, 1)
        }

        // Recomputed with the same cap so the spacing decoration matches the layout manager's
        // columns.
        val spanCount = if (list.size <= 3) list.size else 3
        val spacing = DeviceUtils2.dpToPx(15f)
        binding.propsRecyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing))
        binding.propsRecyclerView.adapter = adapter
        adapter?.setItem(list)

        binding.goodsTitle.text = goodsEntity.title

        // Each branch shows only the views its preview needs; others keep their layout defaults.
        when (goodsType) {
            // User-number cards show the small image beside the title drawn as a number string.
            CardType.USER_NUMBER.type -> {
                binding.floatingImage.setGone()
                binding.floatingImage.setGone()
                binding.llGoodType.setVisible()
                ImageUtils.load(dialogContext, goodsEntity.smallImg, binding.numImage)
                binding.numberView.setNumberString(goodsEntity.title)
            }
            // Plays the avatar-and-name animation; playSvgaGift does nothing when no user is
            // cached, yet the view is still made visible.
            CardType.MOBILIZATIO_SCREEN.type -> {
                if (goodsEntity.source?.isNotEmpty() == true) {
                    val userInfo = UserInfoCache.getCachedUserInfo()
                    playSvgaGift(goodsEntity.source!!, userInfo)
                    binding.floatingImage.setVisible()
                    binding.qiPaoSvgaImageView.setGone()
                }
            }
            // Fills four SVGA keys: img1 with the avatar, img2 with a local drawable, txt1 with
            // the name and txt2 with a fixed label; a missing user leaves empty strings.
            CardType.DECORATION_DOUBLE_ENTRY.type -> {
                if (goodsEntity.source?.isNotEmpty() == true) {
                    val userInfo = UserInfoCache.getCachedUserInfo()
                    val params = ArrayList<SvgaParamEntity>()

                    val textPaint = TextPaint()
                    textPaint.textSize = 28f
                    textPaint.color = ContextCompat.getColor(dialogContext, R.color.svgaTextColor)

                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img1", userInfo?.avatar ?: "", imgSize = 30f))
                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img2", "", R.drawable.doubleEntryImage, 30f))
                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt1", userInfo?.name ?: "", textPaint = textPaint))
                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt2", "进入房间", textPaint = textPaint))

                    SvgaUtil.decodeFromURL(dialogContext, scope, binding.floatingImage, goodsEntity.source!!, params)
                    binding.floatingImage.setVisible()
                    binding.qiPaoSvgaImageView.setGone()
                }
            }
            // Static image in the bubble view, with the animation view hidden.
            CardType.CHAT_BUBBLE_CARD.type, CardType.DECORATION_TITLE.type, CardType.DECORATION_SEAT.type -> {
                Glide.with(dialogContext).load(goodsEntity.smallImg).into(binding.qiPaoSvgaImageView)
                binding.qiPaoSvgaImageView.setVisible()
                binding.floatingImage.setGone()
            }
            // These types show a car-style preview image; tapping it opens a full preview in
            // bindListeners.
            CardType.MOBILIZATION_CAR.type,CardType.DECORATION_TWO_SEATER.type, CardType.TZZH_TYPE.type, CardType.DECORATION_CARD.type, CardType.DECORATION_USER_INFO.type,
                CardType.GAME_8_BALL_CLUB.type, CardType.GAME_8_BALL_CUE_BALL.type -> {
                Glide.with(dialogContext).load(goodsEntity.smallImg).into(binding.carImage)
                binding.carLayout.setVisible()
                binding.goodsTitle.text = goodsEntity.title
            }
            // Shows the user's circular avatar with the item's SVGA loaded into the preview view
            // over it.
            CardType.HEAD_CARD.type -> {
                binding.topLayout.setVisible()
                val currentUserInfo = UserInfoCache.getCachedUserInfo()
                ImageLoader2.loadCircle(dialogContext, currentUserInfo?.avatar, -1, -1, binding.avatarImage)

                if (goodsEntity.source?.isNotEmpty() == true) {
                    SvgaLoader.getInstance().with(dialogContext).load(goodsEntity.source!!).into(binding.previewSvgaImage)
                }
                binding.goodsTitle.text = goodsEntity.title
            }
            CardType.VOICEPRINT_CARD.type, CardType.DECORATION_COMPANION.type -> {
                binding.topLayout.setVisible()
                if (goodsEntity.source?.isNotEmpty() == true) {
                    SvgaLoader.getInstance().with(dialogContext).load(goodsEntity.source!!).into(binding.previewSvgaImage)
                }
                binding.goodsTitle.text = goodsEntity.title
            }
            else -> {
                Glide.with(dialogContext).load(goodsEntity.smallImg).into(binding.qiPaoSvgaImageView)
                binding.qiPaoSvgaImageView.setVisible()
                binding.floatingImage.setGone()
            }
        }

        // The give button appears only when give equals 1.
        if (goodsEntity.give == 1) binding.shoppingGiveText.setVisible() else binding.shoppingGiveText.setGone()

        // The chosen payment type is written to the tapped row only.
        // A tap on an unselected row then moves the selection: all flags are cleared, the tapped
        // row is marked, and the whole list is refreshed.
        adapter?.setListener { viewId, item, position ->
            selectedPosition = position
            // Only the two payment-type buttons change the code; a tap on another view leaves it
            // as it was.
            when (viewId) {
                R.id.paymentTypeTwo -> {
                    item.paymentType = "2"
                }
                R.id.paymentTypeThree -> {
                    item.paymentType = "3"
                }
            }

            // The tapped row is redrawn even when already selected, so a changed payment type
            // shows at once.
            adapter?.notifyItemChanged(position)
            if (!item.isSelect) {
                val allItem = adapter!!.allItem
                selectedProps = item
                for (index in allItem.indices) {
                    allItem[index].isSelect = false
                }
                item.isSelect = true
                adapter?.notifyDataSetChanged()
            }
        }

        // The rule icon appears only for a non-blank remark.
        if (!goodsEntity.remark.isNullOrBlank()) {
            binding.ivPropRule.setVisible()
        } else {
            binding.ivPropRule.setGone()
        }

        loadAccountCash()
    }


    private fun bindListeners() {
        // preview layer click
        binding.carLayout.clickWithTrigger {
            // Types not listed here ignore taps on the preview layer.
            when (goodsType) {
                CardType.MOBILIZATION_CAR.type -> {
                    goodsEntity.source?.let {
                        if (it.isNotEmpty()) {
                            // Car previews play in their own dialog, keyed by the goods id.
                            GiftPlayDialog(dialogContext, goodsEntity.id.toLong(), it, owner).show()
                        }
                    }
                }
                CardType.DECORATION_CARD.type, CardType.DECORATION_USER_INFO.type,
                CardType.TZZH_TYPE.type,CardType.GAME_8_BALL_CLUB.type,
                CardType.GAME_8_BALL_CUE_BALL.type -> {
                    goodsEntity.source?.let {
                        if (it.isNotEmpty()) {
                            val userInfo = UserInfoCache.getCachedUserInfo()
                            val selectedImg = userInfo?.avatar ?: ""
                            DialogLauncher.showFullScreenSvga(
                                dialogContext,
                                it,
                                selectedImg,
                                null
                            )
                        }
                    }
                }
                // Same full-screen preview as above, with an extra false argument.
                CardType.DECORATION_TWO_SEATER.type -> {
                    goodsEntity.source?.let {
                        if (it.isNotEmpty()) {
                            val userInfo = UserInfoCache.getCachedUserInfo()
                            val selectedImg = userInfo?.avatar ?: ""
                            DialogLauncher.showFullScreenSvga(dialogContext, it, selectedImg, null, false)
                        }
                    }
                }
            }
        }

        binding.shoppingGiveText.clickWithTrigger {
            // Giving needs a selected option with a payment type; otherwise the tap does nothing.
            val item = selectedProps ?: return@clickWithTrigger
            val time = item.paymentType ?: return@clickWithTrigger
            // num defaults to "1"; an option with num "7" and payment type "2" calls
            // goodsGiveListen(7, 2).
            val days = item.num ?: "1"
            goodsGiveListen(days.toInt(), time.toInt())
        }

        binding.diamondText.clickWithTrigger {
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }

        // The dialog closes after the buy tap even when no option is selected and no callback
        // runs.
        binding.buyText.clickWithTrigger {
            selectedProps?.let {
                buyGoodsListen(goodsEntity.id, it)
            }
            dismiss()
        }

        binding.ivPropRule.setOnClickListener {
            // Shows the remark text in a confirm dialog.
            DialogLauncher.showConfirmDialog(dialogContext, "我知道了", goodsEntity.remark ?: "", "说明")
        }
    }

    /**
     * Amounts above 10000 show NumberFormatUtils.format's result followed by "w"; exactly 10000 or
     * less shows the raw value, so 10000 prints as "10000".
     */
    private fun loadAccountCash() {
        UserApi.getAccountCash { data ->
            val dmd = data.diamond
            if (dmd > 10000) {
                val dmdStr = NumberFormatUtils.format(dmd)
                binding.diamondText.setText("${dmdStr}w")
            } else {
                binding.diamondText.setText(dmd.toString())
            }
            // honor is a BigDecimal, so it is compared with compareTo against BigDecimal(10000)
            // rather than an int.
            if (data.honor > BigDecimal(10000)) {
                val silStr = NumberFormatUtils.format(data.honor)
                binding.honorText.setText("${silStr}w")
            } else {
                binding.honorText.setText(data.honor.toString())
            }
        }
    }

    private fun playSvgaGift(source: String, currentUserInfo: UserInfoEntity?) {
        // Without a cached user no animation is built.
        currentUserInfo ?: return
        val paramList = ArrayList<SvgaParamEntity>()

        // Names of 7 or more characters get the label appended directly; shorter ones are padded,
        // so "Ann" becomes two spaces, "Ann", a space, then the label.
        val name: String = if (currentUserInfo.name.length >= 7) {
            currentUserInfo.name + "进入房间"
        } else {
            "  " + currentUserInfo.name + " " + "进入房间"
        }

        // Build text paint
        val paint = TextPaint().apply {
            textSize = 34f
            color = ContextCompat.getColor(dialogContext, R.color.svgaTextColor)
        }

        // Add params to svga play to fill img and txt
        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img", currentUserInfo.avatar, imgSize = 80f))
        paramList.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt", name, textPaint = paint))

        // Status 1 stops the animation and clears the drawable, status 2 hides the view, and any
        // other code changes nothing.
        SvgaUtil.decodeFromURL(dialogContext, scope, binding.floatingImage, source, paramList) { statusCode ->
            when (statusCode) {
                1 -> {
                    binding.floatingImage?.stopAnimation(true)
                    binding.floatingImage?.clearAnimation()
                    binding.floatingImage?.setImageDrawable(null)
                }
                2 -> binding.floatingImage?.let { it.setGone() }
            }
        }
    }
}
