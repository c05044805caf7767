/*
 * Opens popups with XPopup: each function constructs one popup view from its arguments and wraps
 * it in a fresh XPopup.Builder. Functions named show* call show() at once, while build* functions
 * return the configured BasePopupView unshown, so the caller decides when it appears. Every
 * builder turns off dismissal on an outside tap. Calls differ in whether the backdrop is dimmed,
 * whether the popup is anchored to a view or a point, and whether isDestroyOnDismiss(false) is
 * set. Nothing is stored between calls.
 */
package ixvidor

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melnovel.common.dialog.TipsDialog
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.ZendaVexRankGuestEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomMsg.ZendaVexFinishMsgEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import com.melnovel.room.beans.LoveResEntity
import com.melnovel.room.dialog.debris.DebrisDialog
import com.melnovel.room.onlineaward.OnlineAwardPopups
import com.melnovel.room.onlineaward.OnlineGiftPopups
import com.melnovel.room.onlineaward.OnlineReceiveAwardPopup
import com.melnovel.room.utils.dialog.view.ControllerView
import com.melnovel.room.utils.dialog.view.DebrisDialogView
import com.melnovel.room.utils.dialog.view.GiftListView
import com.melnovel.room.utils.dialog.view.HeartBeatLineFinalView
import com.melnovel.room.utils.dialog.view.HeartBeatSetRelationView
import com.melnovel.room.utils.dialog.view.ZendaVexChooseFailedVIew
import com.melnovel.room.utils.dialog.view.ZendaVexChooseSuccessVIew
import com.melnovel.room.utils.dialog.view.ZendaVexFinalVIew
import com.melnovel.room.utils.dialog.view.ZendaVexSetRelationView
import com.melnovel.room.utils.dialog.view.MicApplyListView
import com.melnovel.room.utils.dialog.view.MicMXApplyListView
import com.melnovel.room.utils.dialog.view.NewYearDialogView
import com.melnovel.room.utils.dialog.view.NewYearMoreDialogView
import com.melnovel.room.utils.dialog.view.PlateDialogView
import com.melnovel.room.utils.dialog.view.PlateMoreDialogView
import com.melnovel.room.utils.dialog.view.RoomInfoView
import com.melnovel.room.utils.dialog.view.RoomRankView
import com.melnovel.room.utils.dialog.view.UserControllerPopup
import com.melnovel.room.utils.dialog.view.WheelMoreDialogView
import com.melnovel.room.utils.dialog.view.WheelRecordDialogView
import com.melnovel.room.utils.dialog.view.WishStoneDialogView
import com.melnovel.room.utils.dialog.view.love.LoveGiftDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import app.function.NoArgFunction

class DialogLauncher {

    companion object{

        /**
         * Anchored to view and placed using pointF, with no dimmed backdrop. XPopup will not close
         * it on an outside tap.
         */
        fun showPlateDialog(context: Context, view: View, pointF: PointF) {
            val dialog = PlateDialogView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .atPoint(pointF)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * Same anchoring and options as showPlateDialog, for WishStoneDialogView.
         */
        fun showWishStoneDialog(context: Context, view: View, pointF: PointF) {
            val dialog = WishStoneDialogView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .atPoint(pointF)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * The functions anchored at a point (this one, the two above and showTips) differ only in
         * the view they build.
         */
        fun showNewYear(context: Context, view: View, pointF: PointF){
            val dialog = NewYearDialogView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .atPoint(pointF)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }


        /**
         * The onFollow lambda is wrapped in NoArgFunction before it is handed to RoomInfoView. The
         * popup is not anchored and has no dimmed backdrop.
         */
        fun showRoomInfo(context: FragmentActivity, isRoomHost: Boolean, roomInfo: GetRoomInfoEntity, onFollow: () -> Unit) {
            val dialog = RoomInfoView(context, isRoomHost, roomInfo, NoArgFunction(onFollow))
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * Unlike showRoomInfo, this sets isDestroyOnDismiss(false), asking XPopup to keep the
         * popup after dismissal instead of destroying it.
         */
        fun showRoomRank(context: FragmentActivity) {
            val dialog = RoomRankView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * onClick is passed straight to UserControllerPopup, and this popup dims the backdrop.
         */
        fun showUserController(context: Context, userInfo: UserInfoEntity, onClick: (Int) -> Unit) {
            val popup = UserControllerPopup(context, userInfo, onClick)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .isDestroyOnDismiss(false)
                .asCustom(popup)
                .show()
        }

        /**
         * index and isShowController go straight to ControllerView, and nothing is anchored.
         */
        fun showController(context: Context, index: Int, isShowController: Boolean) {
            val view = ControllerView(context, index, isShowController)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
                .show()
        }

        /**
         * Dimmed backdrop and kept on dismiss; type is passed to DebrisDialogView unchanged.
         */
        fun showDebrisDialog(context: FragmentActivity, type: Int) {
            val dialog = DebrisDialogView(context, type)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show()
        }

        /**
         * Anchored to view but given no point, unlike showPlateDialog; grade goes to
         * WheelMoreDialogView.
         */
        fun showWheelMoreDialog(context: Context, view: View, grade: Int) {
            val dialog = WheelMoreDialogView(context, grade)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * grade goes to WheelRecordDialogView; the popup has a dimmed backdrop and is kept on
         * dismiss.
         */
        fun showWheelRecord(context: FragmentActivity, grade: Int) {
            val dialog = WheelRecordDialogView(context, grade)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show()
        }

        /**
         * The three online-award functions set hasStatusBarShadow(false) but do not call
         * hasShadowBg, so the backdrop follows XPopup's default. Each passes its
         * RoomViewModelStoreOwner through to the popup it builds.
         */
        fun showOnlineAward(
            context: Context,
            moneyTotal: Int,
            title: String,
            roomViewModelStoreOwner: RoomViewModelStoreOwner
        ) {
            val popup = OnlineAwardPopups(context, moneyTotal, title, roomViewModelStoreOwner)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasStatusBarShadow(false)
                .asCustom(popup)
                .show()
        }

        fun showOnlineGift(
            context: Context,
            roomViewModelStoreOwner: RoomViewModelStoreOwner) {
            val popup = OnlineGiftPopups(context, roomViewModelStoreOwner)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasStatusBarShadow(false)
                .asCustom(popup)
                .show()
        }
        /**
         * data is handed to OnlineReceiveAwardPopup as it is.
         */
        fun showOnlineReceiveAward(
            context: Context,
            data: OnlineAwardEntity,
            roomViewModelStoreOwner: RoomViewModelStoreOwner
        ) {
            val popup = OnlineReceiveAwardPopup(context, data, roomViewModelStoreOwner)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasStatusBarShadow(false)
                .asCustom(popup)
                .show()
        }
        /**
         * Only context, userId and isSend are required. The rest default to false, 0 or a new
         * empty list created on each call, and all nine values reach GiftListView in declaration
         * order.
         */
        fun showGiftList(
            context: Context,
            userId: Int,
            isSend: Boolean,
            isShowTip: Boolean = false,
            isH5Shop: Boolean = false,
            isHideRank: Boolean = false,
            giftSilentTo: Long = 0,
            sudUserIds: MutableList<String> = mutableListOf(),
            isAutoShow: Boolean = false,
        ) {
            val popup = GiftListView(
                context,
                userId,
                isSend,
                isShowTip,
                isH5Shop,
                isHideRank,
                giftSilentTo,
                sudUserIds,
                isAutoShow
            )
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(popup)
                .show()
        }

        /**
         * Returns the configured popup without showing it. The caller must call show(), and
         * because of isDestroyOnDismiss(false) it may keep the instance and show it again.
         */
        fun buildDebrisPopup(context: Context): BasePopupView {
            val view = DebrisDialog(context)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
        }

        /**
         * Anchored to view with no point, like showWheelMoreDialog.
         */
        fun showPlateMore(context: Context, view: View) {
            val dialog = PlateMoreDialogView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * Same placement and options as showPlateMore, for NewYearMoreDialogView.
         */
        fun showNewYearMore(context: Context, view: View) {
            val dialog = NewYearMoreDialogView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * The tips text goes to TipsDialog, and the popup is placed like showPlateDialog.
         */
        fun showTips(context: Context, view: View, pointF: PointF, tips: String) {
            val dialog = TipsDialog(context, tips)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .atPoint(pointF)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }

        /**
         * zendaVexResult may be null and is passed on unchanged.
         */
        fun buildZendaVexSuccessPopup(context: FragmentActivity, zendaVexResult: List<ZendaVexRankGuestEntity>?): BasePopupView {
            // toMutableList gives the view a new mutable copy, so later changes to the caller's
            // list are not seen by the view. A null list stays null through the safe call.
            val view = ZendaVexChooseSuccessVIew(context, zendaVexResult?.toMutableList())
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
        }

        /**
         * Same as buildZendaVexSuccessPopup but with the failed view.
         */
        fun buildZendaVexFailedPopup(context: FragmentActivity, zendaVexResult: List<ZendaVexRankGuestEntity>?): BasePopupView {
            // Here the list is passed as given, not copied, unlike in the success popup.
            val view = ZendaVexChooseFailedVIew(context, zendaVexResult)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
        }

        /**
         * Declared to return BasePopupView? although asCustom's result is returned directly, so
         * callers must treat the result as nullable because of the declared type.
         */
        fun buildZendaVexFinalPopup(context: FragmentActivity, relation: ZendaVexFinishMsgEntity.RelationDTO): BasePopupView? {
            val view = ZendaVexFinalVIew(context, relation)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
        }

        /**
         * Shown at once, with the same options as the build functions around it.
         */
        fun showZendaVexSetRelation(context: FragmentActivity) {
            val view = ZendaVexSetRelationView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
                .show()
        }

        fun showHeartBeatSetRelation(context: Context){
            val view = HeartBeatSetRelationView(context)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
                .show()
        }

        /**
         * Takes the same RelationDTO type as buildZendaVexFinalPopup but accepts any Context; its
         * return type is also declared nullable.
         */
        fun buildHeartBeatLinePopup(context: Context, relation: ZendaVexFinishMsgEntity.RelationDTO): BasePopupView? {
            val view = HeartBeatLineFinalView(context, relation)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
        }
        fun showLoveGift(
            context: FragmentActivity,
            anchorInfo: UserInfoEntity?,
            mOnMicUserList: List<GuestInfo>,
            callback: (LoveResEntity) -> Unit
        ) {
            // Named arguments map anchorInfo to user and mOnMicUserList to giftMicList. anchorInfo
            // may be null and is passed on as it is.
            val dialog = LoveGiftDialog(
                context = context,
                user =anchorInfo,
                giftMicList =mOnMicUserList,
                callback =callback,
            )
            // Dimmed backdrop, and kept on dismiss like the other FragmentActivity popups here.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show()
        }

        fun buildMicApplyListPopup(
            context: Context,
            isAnchor:Boolean,
            isAdmin:Boolean,
            secondTabIndex: Int,
            isAutoShow: Boolean
		): BasePopupView {
            // isAnchor, isAdmin, secondTabIndex and isAutoShow go to MicApplyListView in that
            // order. The popup is returned unshown.
            val view = MicApplyListView(context, isAnchor,isAdmin, secondTabIndex, isAutoShow)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
        }
        /**
         * Unlike buildMicApplyListPopup, this needs a FragmentActivity and takes isMute instead of
         * the admin, tab and auto-show values.
         */
        fun buildMicMXApplyListPopup(
            context: FragmentActivity,
            isAnchor:Boolean,
            isMute:Boolean,
        ): BasePopupView {
            val view = MicMXApplyListView(context, isAnchor, isMute)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(view)
        }
    }
}
