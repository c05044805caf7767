/*
 * Centered dialog that previews one privilege item and picks its layout from the item's typeId.
 * initView shows one group of views per type: a number view, an SVGA entry effect filled with the
 * cached user's avatar and name, a static Glide image, or an SVGA frame. onShown wires the confirm
 * button and a preview button that opens a full-screen SVGA or a GiftPlayDialog for the vehicle
 * and decoration types. SVGA decoding runs on a main-dispatcher scope that onDismiss cancels.
 */
package com.melnovel.mine.noble

import android.content.Context
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.melnovel.common.base.dialog.BaseCenterDialog2
import com.melnovel.common.dialog.GiftPlayDialog
import com.melnovel.common.entity.NobilityGoodsEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.DialogLauncher
import app.constants.CardType
import app.ui.binding.ItemBannerBinding
import app.image.ImageLoader2
import app.image.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import media.SvgaLoader
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible
import kotlinx.coroutines.cancel

/**
 * 类描述：特权详情弹窗
 */
class NobleGoodsDialog(context: Context) :
    BaseCenterDialog2<ItemBannerBinding>(context) {
    /**
     * Set only by the secondary constructor; when it is null, both initView and the preview tap do
     * nothing.
     */
    private var goods: NobilityGoodsEntity? = null

    /**
     * Passed to SvgaUtil.decodeFromURL and cancelled in onDismiss, so decodes still running stop
     * when the dialog closes.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Needed only by the vehicle preview, which hands it to GiftPlayDialog.
     */
    private var owner: LifecycleOwner? = null

    constructor(context: Context,owner: LifecycleOwner,item: NobilityGoodsEntity) : this(context) {
        this.goods = item
        this.owner = owner
    }

    override fun onShown() {
        binding.tvConfirm.clickWithTrigger(block = {
            dismiss()
        })

        binding.tvPreview.clickWithTrigger(block = {
            goods?.let { item ->
                if (item.typeId == CardType.MOBILIZATION_CAR.type) {
                    // Leaves the let block without playing anything when the dialog was built
                    // without an owner.
                    val owner = this.owner ?: return@let
                    val source = item.source
                    if(!source.isNullOrEmpty()){
                        GiftPlayDialog(mContext, item.goodId, source, owner).show()
                    }
                }else if (item.typeId == CardType.DECORATION_CARD.type
                    || item.typeId == CardType.DECORATION_USER_INFO.type
                    || item.typeId == CardType.TZZH_TYPE.type
                    || item.typeId == CardType.GAME_8_BALL_CLUB.type
                    || item.typeId == CardType.GAME_8_BALL_CUE_BALL.type){
                    // Card, profile, wedding and 8-ball types play the source full screen with the
                    // cached avatar. If no user is cached, an empty string is used instead.
                    val source = item.source
                    if(!source.isNullOrEmpty()){
                        val userInfo = UserInfoCache.getCachedUserInfo()
                        val avatar=userInfo?.avatar?: ""
                        DialogLauncher.showFullScreenSvga(mContext,source,avatar,null)
                    }
                }else if (item.typeId == CardType.DECORATION_TWO_SEATER.type) {
                    val source = item.source
                    if(!source.isNullOrEmpty()){
                        val userInfo = UserInfoCache.getCachedUserInfo()
                        val avatar=userInfo?.avatar?: ""
                        // The two-seater path is the same call with an extra false argument.
                        DialogLauncher.showFullScreenSvga(mContext,source,avatar,null,false)
                    }
                }
            }
        })
    }

    /**
     * Fills the SVGA's "img" slot with the avatar at size 80 and its "txt" slot with the name plus
     * 进入房间. Does nothing when no user is cached.
     */
    private fun showEnterRoomSvga(svga: String,userInfo: UserInfoEntity?) {
        if (userInfo==null) return
        val params = mutableListOf<SvgaParamEntity>()
        val simPaint = TextPaint()
        var textName = "  ${userInfo.name} 进入房间"
        // Names of 7 or more UTF-16 chars drop the padding. For example, "ABCDEFG" gives
        // "ABCDEFG进入房间", while "AB" gives "  AB 进入房间".
        if (userInfo.name.length>=7) {
            textName = "${userInfo.name}进入房间"
        }
        simPaint.textSize = 34.toFloat()
        simPaint.color = ContextCompat.getColor(mContext,R.color.svga_text)
        params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img", userInfo.avatar, imgSize = 80f))
        params.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt", textName, textPaint = simPaint))
        // In the callback, stateType 1 stops the animation and clears floatingImage's drawable, 2
        // hides the view, and any other value is ignored.
        SvgaUtil.decodeFromURL(mContext, scope, binding.floatingImage, svga, params){ stateType ->
            when(stateType){
                1 -> {
                    binding.floatingImage.stopAnimation(true)
                    binding.floatingImage.clearAnimation()
                    binding.floatingImage.setImageDrawable(null)
                }
                2 -> binding.floatingImage.setGone()
                else -> {}
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal; any later decode on this scope will not start.
        scope.cancel()
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_noble_goods
    }

    override fun createBinding(): ItemBannerBinding {
        return ItemBannerBinding.bind(popupImplView)
    }

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(mContext)
    }

    override fun initView() {
        goods?.let { item ->
            binding.tvTypeName.setText(item.typeName)
            binding.tvTitle.text = item.title

            // Each branch makes visible only the views it needs; views a branch does not touch
            // keep whatever visibility they already had.
            if (item.typeId == CardType.USER_NUMBER.type) {
                //靓号
                binding.floatingImage.setGone()
                binding.floatingImage.setGone()
                binding.llGoodType.setVisible()
                ImageUtils.load(mContext, item.smallImg, binding.numImage)
                binding.numberView.setNumberString(item.title)
            } else if (item.typeId == CardType.MOBILIZATIO_SCREEN.type) {
                //入场特效
                val source = item.source
                if(!source.isNullOrEmpty()){
                    // Uses the cached user; qiPaoSvgaImageView is hidden so only the floating
                    // effect shows.
                    showEnterRoomSvga(source, UserInfoCache.getCachedUserInfo())
                    binding.floatingImage.setVisible()
                    binding.qiPaoSvgaImageView.setGone()
                }
            } else if (item.typeId == CardType.DECORATION_DOUBLE_ENTRY.type) {
                //双重特效入场
                val source = item.source
                if(!source.isNullOrEmpty()) {
                    val userInfo = UserInfoCache.getCachedUserInfo()
                    // Fills four slots: img1 is the avatar and img2 the local ic_double_entry
                    // drawable with an empty URL, both at size 30. txt1 is the name and txt2 is
                    // 进入房间, both at text size 28 instead of 34.
                    val params = mutableListOf<SvgaParamEntity>()
                    val simPaint = TextPaint()
                    simPaint.textSize = 28.toFloat()
                    simPaint.color = ContextCompat.getColor(mContext,R.color.svga_text)
                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img1", userInfo?.avatar?: "", imgSize = 30f))
                    val drawable = R.drawable.ic_double_entry
                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img2", "",drawable,30f))
                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt1", userInfo?.name?: "", textPaint = simPaint))
                    params.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "txt2", "进入房间", textPaint = simPaint))
                    // No state callback is passed here, unlike in showEnterRoomSvga, so
                    // floatingImage stays visible whatever the decode reports.
                    SvgaUtil.decodeFromURL(mContext, scope, binding.floatingImage, source, params)
                    binding.floatingImage.setVisible()
                    binding.qiPaoSvgaImageView.setGone()
                }
            } else if (item.typeId == CardType.CHAT_BUBBLE_CARD.type ||
                item.typeId == CardType.DECORATION_TITLE.type ||
                item.typeId == CardType.DECORATION_SEAT.type) {
                //气泡 VIP标题  VIP座驾
                Glide.with(mContext).load(item.smallImg).into(binding.qiPaoSvgaImageView)
                binding.qiPaoSvgaImageView.setVisible()
                binding.floatingImage.setGone()
            } else if (item.typeId == CardType.MOBILIZATION_CAR.type //座驾
                || item.typeId == CardType.DECORATION_TWO_SEATER.type //双人座驾
                || item.typeId == CardType.TZZH_TYPE.type //太子之婚
                || item.typeId == CardType.DECORATION_CARD.type //VIP卡片 动态
                || item.typeId == CardType.DECORATION_USER_INFO.type //个人信息 动态
                || item.typeId == CardType.GAME_8_BALL_CLUB.type //球杆
                || item.typeId == CardType.GAME_8_BALL_CUE_BALL.type) {//球
                // These types show only a static thumbnail here; the animation comes from
                // tvPreview, which is made visible only in this branch.
                Glide.with(mContext).load(item.smallImg).into(binding.cardImage)
                binding.cardImage.setVisible()
                binding.tvPreview.setVisible()
            } else if (item.typeId == CardType.HEAD_CARD.type) {
                //动态头像框
                binding.topLayout.setVisible()
                val userInfo = UserInfoCache.getCachedUserInfo()
                // Loads the cached avatar as a circle into ivAvatar; with no cached user, a null
                // URL is passed to loadCircle.
                ImageLoader2.loadCircle(mContext, userInfo?.avatar, -1, -1, binding.ivAvatar)
                val source = item.source
                if(!source.isNullOrEmpty()) {
                    // Skipped for an empty source, so only the avatar is shown.
                    SvgaLoader.instance().with(mContext).load(source).into(binding.svgaImage)
                }
            } else if(item.typeId == CardType.VOICEPRINT_CARD.type ||
                item.typeId == CardType.DECORATION_COMPANION.type) {
                //声纹
                binding.topLayout.setVisible()
                val source = item.source
                if(!source.isNullOrEmpty()) {
                    // Voiceprint and companion show only the SVGA in svgaImage, with no avatar
                    // load.
                    SvgaLoader.instance().with(mContext).load(source).into(binding.svgaImage)
                }
            }else {
                //其它从图片
                Glide.with(mContext).load(item.smallImg).into(binding.qiPaoSvgaImageView)
                binding.qiPaoSvgaImageView.setVisible()
                binding.floatingImage.setGone()
            }
        }
    }

}
