/*
 * A bottom popup that lets the user join the current room's fans group for a price in shells. Each
 * time it is shown, it sends two independent requests: one fills in the host's name, avatar,
 * member count and badge, and the other fills in the discounted and original prices. The
 * discounted amount is kept for the confirmation prompt. Confirming sends the join request;
 * success marks the room as joined, runs joinCb and dismisses, while a not-enough-money code
 * offers a jump to recharge. Tapping the member count opens a members popup that is built once and
 * reused.
 */
package com.melnovel.room.dialog.anchorRoom

import android.content.Context
import android.graphics.Paint
import androidx.fragment.app.FragmentActivity
import app.binding.JoinFansDialogBinding
import app.callback3.RequestCallback2
import app.constants.FunType
import app.constants.HttpCode
import app.core.RoomManager
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import app.json.GsonProvider
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.AnchorRoom.FansGroupPriceEntity
import com.melnovel.common.entity.AnchorRoom.JoinFansGroupEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import java.lang.reflect.Type

/**
 * joinCb runs after a successful join and is also handed to the members popup; it may be null, in
 * which case nothing is invoked.
 */
class JoinFansDialog(context: Context, var joinCb: (() -> Unit)?) : BottomPopupView(context) {
    private lateinit var binding: JoinFansDialogBinding

    private var popupView: BasePopupView? = null

    /**
     * Set only by a successful price response; until then it stays 0, and the confirmation prompt
     * would show 0 shells.
     */
    private var discountDiamondNum = 0
    override fun getImplLayoutId(): Int = R.layout.dialog_join_fans

    override fun onCreate() {
        super.onCreate()
        // Every view access, including the network callbacks, goes through this binding, so it
        // must be set here before any request is started in onShow.
        binding = JoinFansDialogBinding.bind(popupImplView)

        binding.ivExplain.clickWithTrigger {
            var url = "https://protocol.example/fans_explain.html"
            IxviDor.buildTurnTableWebView(context as FragmentActivity, url).show()
        }

        binding.ivJoin.clickWithTrigger {
            // Only onConfirm sends the join request; cancelling just closes the prompt.
            DialogLauncher.showPublishDialog(context, object : PublishDialogView.ButtonListener {
                override fun onConfirm() {
                    joinFansGroup()
                }

                override fun onCancel() {
                }
            }, "取消", "确定", "加入粉丝团需要花费${discountDiamondNum}贝壳,是真的要加入吗?", "温馨提示")
        }

        binding.tvMemberCount.clickWithTrigger {
            // The first tap builds the members popup, and later taps reuse it, showing it only
            // when it is not already showing, so repeated taps never stack copies.
            if (popupView == null) {
                popupView = XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        FansGroupMembersDialog(
                            context
                        ) { joinCb?.invoke() })
                // Lets the members popup span the full screen width instead of the popup's default
                // maximum.
                popupView!!.popupInfo.maxWidth = DeviceUtils2.getScreenWidth(context)
                popupView!!.show()
            } else if (!popupView!!.isShow) {
                popupView!!.show()
            }
        }
        // Strike through the original price
        binding.tvOriginalPrice.paint!!.flags = binding.tvOriginalPrice.paint!!.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Redraws the label so the strike-through flag set just above takes effect.
        binding.tvOriginalPrice.invalidate()
    }

    override fun onShow() {
        super.onShow()
        // onShow runs on every showing, so both requests are sent again each time; they are not
        // ordered, and either may finish first.
        getData()
        getGuaDou()
    }

    private fun getData() {
        val params = RequestParams2("chatroom/broadcast/queryJoinFansGroupInfo", false)
        params.addParam("roomId", RoomManager.getInstance().roomId)
        RequestClient.getInstance().request(false, true, params,
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type: Type = object : TypeToken<BaseEntity<JoinFansGroupEntity?>?>() {}.type
                    val entity: BaseEntity<JoinFansGroupEntity> = GsonProvider.getGson().fromJson(result, type)
                    LogUtils.d("JoinFansDialog", "requestSuccess: " + GsonProvider.getGson().toJson(entity))
                    // The view is updated only for the success code with non-null data; any other
                    // response leaves the previous content unchanged and shows no error.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                        setData(entity.data!!)
                    }
                }
            })

    }

    private fun setData(entity: JoinFansGroupEntity){
        // fansGroupMemberCount is used directly as the next fan's ordinal, while the member label
        // below subtracts one. For example, a count of 5 shows "5th fan" here and "members 4"
        // there.
        binding.tvInviteTip.text = "快来成为我的第 ${entity.fansGroupMemberCount.toInt()} 个粉丝吧"
        binding.tvUserName.text = entity.userName
        ImageLoader2.loadCircle(context, entity.photo, 0,
            0, binding.ivAvatar, false);
        binding.tvMemberCount.text = "团成员  ${entity.fansGroupMemberCount.toInt() -1 }"
        applyEntity(entity)
    }

    private fun getGuaDou(){
        val params = RequestParams2("chatroom/broadcast/queryJoinFansGroupDiamond", false)
        RequestClient.getInstance().request(false, true, params,
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type: Type = object : TypeToken<BaseEntity<FansGroupPriceEntity?>?>() {}.type
                    val entity: BaseEntity<FansGroupPriceEntity> = GsonProvider.getGson().fromJson(result, type)
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                        // The price is stored as an Int for the prompt, while the labels below
                        // show the raw values from the response.
                        discountDiamondNum = entity.data!!.discountDiamondNum.toInt()
                        binding.tvJoinPrice.text = "加入粉丝团${entity.data!!.discountDiamondNum}贝壳"
                        binding.tvOriginalPrice.text = "${entity.data!!.diamondNum}贝壳"
                    }
                }
            })

    }
    private fun applyEntity(entity: JoinFansGroupEntity){
        // The badge is set only when both the image URL and the group name are non-blank;
        // otherwise it keeps whatever it showed before.
        if (entity.imgUrl.isNullOrBlank() || entity.fansGroupName.isNullOrBlank()) return
        binding.fansBadge.setGroup(entity.imgUrl, entity.fansGroupName)
    }

    private fun joinFansGroup(){
        var params = RequestParams2("wallet/user/account/joinFansGroup", false);
        params.addParam("roomId",RoomManager.getInstance().roomId)
        RequestClient.getInstance().request(false, true, params,
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type: Type = object : TypeToken<BaseEntity<String?>?>() {}.type
                    val entity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
                    // The result falls into three cases: joined, not enough shells, or any other
                    // code, which shows the server message.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        // The fans-group flag is set before joinCb runs, so the callback already
                        // sees the room as joined.
                        RoomManager.getInstance().setFansGroupFlag(true)
                        joinCb?.invoke();
                        dismiss();
                    }else if(entity.code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code){
                        DialogLauncher.showPublishDialog(context, object : PublishDialogView.ButtonListener {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                var baseManager = BaseManager.getInstance();
                                // Asks BaseManager to open recharge with no argument; this dialog
                                // stays open behind it.
                                baseManager.callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null);
                            }
                        }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示")
                    }else{
                        ToastUtils.show(entity.msg)
                    }
                }
            })
    }
}
