/*
 * Runs a screen where the user throws drift bottles or fishes them out. On start, fetchBottleIndex
 * loads the bottle config into configEntity, and refreshBottleViews turns its free counts and
 * prices into the throw and salvage panels. A bottle tap goes through onBottleClick, which either
 * shows a cost dialog or goes straight to fishOutBottle, or opens the publish dialog with a flag.
 * Both paths write updated free counts back into configEntity and then refresh the panels. A
 * message listener registered in initData and removed in onDestroy feeds marquee notices into
 * DriftBottleRaceNoticeUtil, which onResume attaches to this layout.
 */
package com.melnovel.home.home.driftbottle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import notice.NoticeListener
import com.bumptech.glide.Glide
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.entity.SystemNoticeEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.home.entity.DriftBottleConfigEntity
import com.melnovel.home.entity.SalvageBottleEntity
import com.melnovel.home.home.driftbottle.dialog.DriftBottleDialog
import com.melnovel.home.home.driftbottle.dialog.DriftBottleGenderDialog
import com.melnovel.home.home.driftbottle.dialog.DriftBottlePublishDialog
import com.melnovel.home.home.driftbottle.dialog.DriftBottleResultDialog
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGACallback
import app.constants.FunType
import app.constants.HttpCode
import app.constants.RoomMsgType
import databinding.ActivityDriftBottleBinding
import app.http2.RequestClient
import app.http2.RequestParams2
import app.room2.CustomMessageListener as PublicMessageListener
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.CommandMessage
import app.callback3.RequestCallback2
import app.drift.notice.DriftBottleRaceNoticeUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.json.GsonProvider
import media.SvgaLoader
import java.util.Calendar
import app.json.setGone
import app.json.setVisible

/**
 * 漂流瓶
 */
@ARouter(path = "/module_home/DriftBottleActivity")
class DriftBottleActivity : BaseActivity<ActivityDriftBottleBinding>() {

    /**
     * Sent as the gender param of each fishOut request; initGenderView sets it from MMKV or the
     * cached user gender, and the gender picker updates it.
     */
    var gender = 0 // 捞瓶子-性别选择
    /**
     * Kept so onActivityResult can pass image-picker results to the current publish dialog; each
     * throw tap replaces it.
     */
    private var publishDialog: DriftBottlePublishDialog? = null
    /**
     * A default entity until fetchBottleIndex succeeds; after that, fishOut responses and the
     * publish dialog callback patch its free counts in place.
     */
    var configEntity = DriftBottleConfigEntity()

    override fun createBinding(): ActivityDriftBottleBinding {
        return ActivityDriftBottleBinding.inflate(layoutInflater)
    }

    override fun initViews() {


        binding.ivBack.clickWithTrigger {
            finish()
        }

        // Type 1 is the throw path in onBottleClick; any value other than 2 is treated as a throw.
        binding.ivThrowBottle.clickWithTrigger {
            onBottleClick(1)
        }

        // Type 2 is the salvage path, which may show a cost dialog before fishing out.
        binding.ivSalvageBottle.clickWithTrigger {
            onBottleClick(2)
        }

        binding.ivMyBottle.clickWithTrigger {
            MyBottleActivity.start(this)
        }

        //选择性别
        binding.textGender.clickWithTrigger {
            // The picked value is stored under the same MMKV key that initGenderView reads, so the
            // next visit uses it as-is without remapping.
            val view = DriftBottleGenderDialog(this) {
                gender = it
                MmkvStore.putInt("drift_bottle_gender", it)
                when (it) {
                    0 -> {
                        binding.textGender.setText("")
                    }

                    1 -> {
                        binding.textGender.setText("")
                    }

                    2 -> {
                        binding.textGender.setText("")
                    }
                }
            }
            // Anchored above the gender text, with no shadow background and no dismiss on outside
            // touch.
            XPopup.Builder(this).dismissOnTouchOutside(false).isRequestFocus(false).hasShadowBg(false)
                .atView(binding.textGender).popupPosition(PopupPosition.Top).asCustom(view).show()
        }

    }

    override fun initPresenter(param: Bundle?) {
        // Plays the bundled background SVGA animation in driftBottleSvga.
        SvgaLoader.getInstance().with(this)
            .load("file:///android_asset/drift_bottle_activity.svga")
            .into(binding.driftBottleSvga)
        // Needs binding ready, so it runs here rather than in a field initializer.
        initGenderView()
    }

    override fun initData() {
        // The config request is independent of the listener below; the panels only change when the
        // request returns.
        fetchBottleIndex()
        // Matched by the unregister in onDestroy; without it the listener would outlive the
        // activity.
        RongIMHelper.getInstance().registerMessageReceiveListener(publicMessageListener)//接收公屏消息
    }

    // 添加监听器
    private val publicMessageListener = object : PublicMessageListener {
        override fun onReceivedPublicMessage(
            message: Message,
            objectName: String,
            messageContent: MessageContent
        ) {
            // Only CommandMessage payloads are parsed, as JSON for SystemNoticeEntity, and only
            // the room marquee type is passed on to showHorseRaceLamp.
            if (message.content is CommandMessage) {
                val commandMessage: CommandMessage = message.content as CommandMessage
                val entity = GsonProvider.getGson()
                    .fromJson(commandMessage.data, SystemNoticeEntity::class.java)
                if (entity.msgType == RoomMsgType.MSG_COMMON_ROOM_HORSE_RACE_LAMP.code
                ) {
                    showHorseRaceLamp(entity)
                }
            }
        }
    }

    /**
     * 初始化捞瓶子-性别选择按钮
     */
    private fun initGenderView() {
        // -1 marks that no choice is stored, because the picker only stores 0, 1 or 2.
        val genderInt = MmkvStore.getIntOrDefault("drift_bottle_gender", -1)
        if (genderInt == -1) {
            //设置用户中心性别
            val userInfo = UserInfoCache.getCachedUserInfo()
            val userSex = userInfo?.gender ?: 0
            // Falls back to the cached user gender, or to 0 when no user info is cached.
            val savedGender = MmkvStore.getIntOrDefault("drift_bottle_gender", userSex)
            // The user's gender maps to the other value: 1 gives gender 2, 2 gives 1, and 0 stays
            // 0. Any other value leaves gender at its current value. Nothing is written back here,
            // so this is recomputed on every visit until the picker is used.
            when (savedGender) {
                0 -> {
                    gender = 0
                    binding.textGender.setText("")

                }

                1 -> {
                    gender = 2
                    binding.textGender.setText("")

                }

                2 -> {
                    gender = 1
                    binding.textGender.setText("")

                }
            }
        } else {
            // A stored picker choice is used directly, with no swap.
            gender = genderInt
            when (genderInt) {
                0 -> {
                    binding.textGender.text = ""
                }

                1 -> {
                    binding.textGender.text = ""
                }

                2 -> {
                    binding.textGender.text = ""
                }
            }
        }
    }

    private fun showHorseRaceLamp(systemNoticeinfo: SystemNoticeEntity) {
        val mainNoticeMsgType = systemNoticeinfo.content
        // Only notices whose content category is 8 are queued; null content is ignored.
        if (mainNoticeMsgType != null && mainNoticeMsgType.category == 8) {
            LogUtils.d("DriftBottleActivity", "checkHorseRaceLamp: ")
            DriftBottleRaceNoticeUtil.obtain()
                .addToNoticeQueue(mainNoticeMsgType)
        }
    }

    private fun fetchBottleIndex() {
        val params = RequestParams2("chatroom/drift/bottle/index", false)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The anonymous TypeToken keeps the generic argument, so Gson can build
                // BaseEntity<DriftBottleConfigEntity>.
                val type = (object : TypeToken<BaseEntity<DriftBottleConfigEntity>>() {}).type
                val baseEntity =
                    GsonProvider.getGson().fromJson<BaseEntity<DriftBottleConfigEntity>>(result, type)
                // On any non-success code, configEntity keeps its previous values and only the
                // server message is shown.
                if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    LogUtils.d("DriftBottleActivity", "requestSuccess: $result")
                    configEntity = baseEntity.data!!
                    refreshBottleViews()
                } else {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        })
    }

    /**
     * Writes both counts and all four prices, then picks, per panel, between the free-count text
     * and the price layout. For example, freeOutNumber 0 hides textThrowCount and shows
     * throwPriceLayout, while 3 shows the remaining-count text and hides the price.
     */
    private fun refreshBottleViews() {

        //发漂流瓶
        binding.textThrowCount.setText("今日免费剩余:" + configEntity.freeOutNumber)
        binding.textThrowRebatePrice.setText("" + configEntity.rebatePrice)
        binding.textThrowPrice.setText("" + configEntity.price)

        //捞漂流瓶
        binding.textSalvageCount.setText("今日免费剩余:" + configEntity.freeGainNumber)
        binding.textSalvageRebatePrice.setText("" + configEntity.gainRebatePrice)
        binding.textSalvagePrice.setText("" + configEntity.gainPrice)

        if (configEntity.freeOutNumber <= 0) {
            binding.textThrowCount.setGone()
            binding.throwPriceLayout.setVisible()
        } else {
            binding.textThrowCount.setVisible()
            binding.throwPriceLayout.setGone()
        }
        if (configEntity.freeGainNumber <= 0) {
            binding.textSalvageCount.setGone()
            binding.salvagePriceLayout.setVisible()
        } else {
            binding.textSalvageCount.setVisible()
            binding.salvagePriceLayout.setGone()
        }
    }

    private fun onBottleClick(type: Int) {
        if (type == 2) { //捞漂流瓶
            val lastShowTime = MmkvStore.getString("salvageBottleTime")
            // The cost dialog appears only when isDateExpired accepts the stored salvageBottleTime
            // and no free salvages remain. Otherwise the request goes out directly and the
            // server's reply code decides what happens next.
            if (isDateExpired(lastShowTime) && configEntity.freeGainNumber <= 0) {
                val dia = DriftBottleDialog(
                    this, configEntity.gainRebatePrice.toInt(),
                    2
                ) {
                    // Confirming runs fishOutBottle, which sends isPay 1 because the free count is
                    // 0 or less.
                    fishOutBottle()
                }
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(dia).show()
            } else {
                fishOutBottle()
            }
        } else { //发漂流瓶
            val lastShowTime = MmkvStore.getString("throwBottleTime")
            // The throw path does not show its own cost dialog; it passes the decision to the
            // publish dialog as showDialog.
            val show = isDateExpired(lastShowTime) && configEntity.freeOutNumber <= 0
            showPublishDialog(show)
        }
    }

    //捞漂流瓶
    private fun fishOutBottle() {
        //isPay是否是付费行为，免费次数用完，isPay传1,还有免费次数传0
        val isPay = if (configEntity.freeGainNumber <= 0) 1 else 0
        // Along with gender and isPay, the request gets back an updated free count and paper
        // limit, which are copied into configEntity before the panels refresh.
        val params = RequestParams2("chatroom/drift/bottle/fishOut", false)
        params.addParam("gender", gender)
        params.addParam("isPay", isPay)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = (object : TypeToken<BaseEntity<SalvageBottleEntity>>() {}).type
                val baseEntity =
                    GsonProvider.getGson().fromJson<BaseEntity<SalvageBottleEntity>>(result, type)
                // Success needs both the success code and a non-null data body; a success code
                // without data falls through to the final toast.
                if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
                    configEntity.freeGainNumber = baseEntity.data!!.freeGainNumber.toLong()
                    configEntity.userGainPaperLimit = baseEntity.data!!.userGainPaperLimit.toLong()
                    showSalvageResult(baseEntity.data!!)
                    refreshBottleViews()
                } else if (baseEntity.code == HttpCode.HTTP_CODE_DRIFT_BOTTLE_SALVAGE_LIMIT.code) { //捞瓶子达到上限
                    configEntity.freeGainNumber = baseEntity.data!!.freeGainNumber.toLong()
                    configEntity.userGainPaperLimit = baseEntity.data!!.userGainPaperLimit.toLong()
                    refreshBottleViews()
                    val dia = DriftBottleDialog(
                        this@DriftBottleActivity, configEntity.gainRebatePrice
                            .toInt(), 2
                    ) {
                        fishOutBottle()

                    }
                    XPopup.Builder(this@DriftBottleActivity)
                        .dismissOnTouchOutside(false)
                        .asCustom(dia).show()
                } else if (baseEntity.code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) { //余额不足
                    // On insufficient balance, confirming asks BaseManager to jump to recharge;
                    // cancelling does nothing.
                    DialogLauncher.showPublishDialog(
                        this@DriftBottleActivity,
                        object : PublishDialogView.ButtonListener {
                            override fun onConfirm() {
                                BaseManager.getInstance().callFunction(
                                    FunType.FUN_TYPE_JUMP_TO_RECHARGE,
                                    null
                                )
                            }

                            override fun onCancel() {
                            }
                        }, "", "", "您的贝壳余额不足，快点充值吧~", ""
                    )
                } else {
                    // Any other code only shows the server message and leaves configEntity
                    // unchanged.
                    ToastUtils.show(baseEntity.msg)
                }
            }
        })
    }

    //发布漂流瓶
    private fun showPublishDialog(show: Boolean) {
        //isPay是否是付费行为，免费次数用完，isPay传1,还有免费次数传0
        val isPay = if (configEntity.freeOutNumber <= 0) 1 else 0
        // The dialog starts with an empty image list.
        val images = arrayListOf<ImageBean>()
        publishDialog = DriftBottlePublishDialog(
            context = this,
            pay = isPay,
            showDialog = show,
            price = configEntity.rebatePrice.toInt(),
            imageList = images
        ) {
            // The dialog reports the new free throw count, for example 2, which becomes
            // freeOutNumber and switches the throw panel back to the count text.
            configEntity.freeOutNumber = it.toLong()
            refreshBottleViews()
        }

        // Outside touch, drag and back press are all disabled, so the dialog must be closed from
        // its own controls.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .asCustom(publishDialog).show()
    }

    private fun showSalvageResult(entity: SalvageBottleEntity) {
        // Passes the found bottle's userId and the current user's id to BaseManager as strings.
        BaseManager.getInstance().callFunction(
            FunType.FUN_TYPE_DRIFT_BOTTLE_ALERT_TO_SEND_MSG,
            arrayListOf(entity.userId.toString(), UserInfoCache.getCachedUserInfo()?.userId.toString())
        )
        // The mask and the salvage animation stay visible until onFinished hides them and opens
        // the result dialog.
        binding.layoutMask.setVisible()
        binding.salvageBottleSvga.setVisible()
        Glide.with(this)
            .load("file:///android_asset/salvage_bottle.svga")
            .into(binding.salvageBottleSvga)
        // Only onFinished acts; the pause, repeat and step callbacks are intentionally empty.
        binding.salvageBottleSvga.setCallback(object : SVGACallback {
            override fun onFinished() {
                binding.layoutMask.setGone()
                binding.salvageBottleSvga.setGone()
                val dialog = DriftBottleResultDialog(
                    this@DriftBottleActivity,
                    entity
                )
                XPopup.Builder(this@DriftBottleActivity).dismissOnTouchOutside(false).asCustom(dialog).show()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        })
    }

    /**
     * Forwards picker results to the publish dialog; nothing happens if no throw tap has created
     * one yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        publishDialog?.handlePickerResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Starts this screen from any activity, with no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DriftBottleActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The immersion flag is set before super.onCreate runs the base class setup.
        setImmersionEnabled(true)
        super.onCreate(savedInstanceState)
    }

    /**
     * @param lastShowTime yyyy-MM-dd
     */
    private fun isDateExpired(lastShowTime: String?): Boolean {
        // An empty stored value counts as expired, so a date that was never recorded allows the
        // cost dialog.
        if (lastShowTime == "") {
            return true
        }
        // Splits the yyyy-MM-dd string into year, month and day parts.
        val lastShowDate: List<String> = lastShowTime!!.split("-")
        val currentDate = Calendar.getInstance() //今天
        // Calendar months are zero-based, hence the +1. The method returns true if today's year,
        // month or day number is greater than the stored part, with each part compared on its own.
        return (currentDate[Calendar.YEAR] > lastShowDate[0].toInt()
                || currentDate[Calendar.MONTH] + 1 > lastShowDate[1].toInt()
                || currentDate[Calendar.DAY_OF_MONTH] > lastShowDate[2].toInt())
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the notice util on each resume, so queued marquee notices show in this
        // screen's mainContainer.
        showMainNotice()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that initData registered.
        RongIMHelper.getInstance().unRegisterMessageReceiveListener(publicMessageListener)
        // The unregister drops BaseManager's process-wide listener as well, which the main screen still needs.
        RongIMHelper.getInstance().registerMessageReceiveListener(BaseManager.getInstance().customMessageListener)
    }

    /**
     * 显示主要通知
     */
    private fun showMainNotice() {
        // The listener only acts when a shown notice has jump 1, opening its skipParams in
        // WebActivity; other jump values do nothing.
        DriftBottleRaceNoticeUtil.obtain().attachToActivity(
            this, binding.mainContainer,
            object : NoticeListener {
                override fun onNoticeShown(mainNoticeMsgType: MainNoticeMsgType) {
                    if (mainNoticeMsgType.jump == 1) {
                        WebActivity.start(
                            this@DriftBottleActivity,
                            mainNoticeMsgType.skipParams, ""
                        )
                    }
                }
            }
        )
    }
}
