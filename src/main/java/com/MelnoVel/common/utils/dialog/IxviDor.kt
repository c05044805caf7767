package com.melnovel.common.utils.dialog

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.gift.request.ActivityStack
import com.melnovel.common.dialog.AwardDialog
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.TaskFinishEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.dialog.view.room.ActivityComePreviewView
import com.melnovel.common.utils.dialog.view.room.ActivityPreviewRuleView
import com.melnovel.common.utils.dialog.view.room.ActivityRecordView
import com.melnovel.common.utils.dialog.view.room.ActivityRewardPreviewView
import com.melnovel.common.utils.dialog.view.room.DisableAnimView
import com.melnovel.common.utils.dialog.view.room.EditTextView
import com.melnovel.common.utils.dialog.view.room.InviteMicView
import com.melnovel.common.utils.dialog.view.room.InviteOnMicDialogView
import com.melnovel.common.utils.dialog.view.room.MengXinWebView
import com.melnovel.common.utils.dialog.view.room.RoomBlackListView
import com.melnovel.common.utils.dialog.view.room.RoomBlackListViewNew
import com.melnovel.common.utils.dialog.view.room.RoomCustomEmojiView
import com.melnovel.common.utils.dialog.view.room.RoomGameTypeView
import com.melnovel.common.utils.dialog.view.room.RoomTopMenuView
import com.melnovel.common.utils.dialog.view.room.RoomTypeChangeVIew
import com.melnovel.common.utils.dialog.view.room.SvgaPlayVIew
import com.melnovel.common.utils.dialog.view.room.TurnTableWebView
import com.melnovel.common.utils.dialog.view.room.UserInfoView
import com.lxj.xpopup.core.BasePopupView
import ro.e_2
import to.d_2

/**
 * Every show function builds a new popup on each call and keeps no reference to it. Repeated calls
 * stack popups, and nothing here can dismiss them.
 */
class IxviDor {

    companion object RoomDialogFactory {

        /**
         * All arguments go straight to UserInfoView; collectionCount and the flags are not checked
         * here.
         */
        fun showUserInfo(
            context: Context,
            userId:Int,
            isSelf: Boolean,
            isGameRoom: Boolean,
            onClick: (action:Int) -> Unit,
            collectionCount: Int,
            isFromRoomActivity: Boolean,
        ) {
            val view = UserInfoView(
                context, userId, isSelf, isGameRoom,
                onClick,
                collectionCount,
                isFromRoomActivity
            )
            // Options must be set before a(view). It returns the BasePopupView, so the chain ends
            // there and show is called on the result.
            e_2.a_2(context)
                .h(false)
                .m(true)
                .a(view)
                .show()
        }

        fun showInviteOnMicDialog(
            context: Context,
            micNum:Int,
            withGuests: GuestInfo?,
            listener: InviteOnMicDialogView.InviteOnMicSelectListener
        ) {
            val view = InviteOnMicDialogView(
                context, micNum, withGuests, listener
            )
            // withGuests may be null and is passed to the view unchecked.
            e_2.a_2(context).h(false).j(false).a(view).show()
        }


        fun showInviteMic(
            context: Context,
            guests: GuestInfo?,
            showReject:Boolean,
            listener: InviteMicView.InviteMicSelectListener
        ) {
            val inviteView = InviteMicView(context, guests, showReject, listener)
            e_2.a_2(context).h(false).j(false).a(inviteView).show()
        }


        fun showSvgaPlay(
            context: FragmentActivity,
            fileName:String,
            scaleType: ImageView.ScaleType
        ) {
            val exit = SvgaPlayVIew(context, fileName,scaleType)
            e_2.a_2(context)
                .h(false)
                .o(true)
                .k(false)
                .m(false)
                .a(exit)
                .show()
        }


        fun showRoomTopMenu(
            context: FragmentActivity,
            isOwner:Boolean,
            onClick: (action:Int) -> Unit
        ) {
            val topMenu = RoomTopMenuView(context, isOwner, onClick)
            e_2.a_2(context)
                .w(d_2.Right)
                .h(false)
                .m(true)
                .k(false)
                .a(topMenu)
                .show()
        }


        fun showRoomTypeChange(
            context: Context,
            roomTypeCallback: Int,
            onClick: (gameType: Int, popupView: BasePopupView?) -> Unit,
            onlyHaveM: Int,
            disableYewuModel: Boolean
        ) {
            // The popupView argument of onClick is nullable, so handlers must check it before use.
            val gameRoomChangeVIew = RoomTypeChangeVIew(context, roomTypeCallback, onClick, onlyHaveM, disableYewuModel)
            e_2.a_2(context)
                .h(false)
                .k(false)
                .m(false)
                .a(gameRoomChangeVIew)
                .show()
        }

        fun showActivityPreviewRule(
            context: Context,
            imgUrl: String = "",
        ) {
            val view = ActivityPreviewRuleView(context, imgUrl)
            e_2.a_2(context).r(DeviceUtils2.getScreenWidth(context)).h(false).a(view).show()
        }

        fun showActivityRewardPreview(context: Context) {
            val view = ActivityRewardPreviewView(context)
            // Unlike showActivityPreviewRule and showActivityRecord, the width comes from
            // ActivityStack's current activity, not from context. The two match only when context
            // is that activity.
            e_2.a_2(context).r(DeviceUtils2.getScreenWidth(ActivityStack.getCurrentActivity()))
                .h(false).a(view).show()
        }

        fun showActivityRecord(context: Context, isGameRoom:Boolean) {
            val view = ActivityRecordView(context, isGameRoom)
            e_2.a_2(context).r(DeviceUtils2.getScreenWidth(context)).h(false).a(view).show()
        }


        fun showActivityComePreview(
            context: Context,
            activityImgUrl: Long,
            attackListener: DialogCloser,
        ) {
            val view = ActivityComePreviewView(context, activityImgUrl, attackListener)
            // r is called twice, first with the current activity's width and then with the width
            // of context. Both values are the same when context is the current activity.
            e_2.a_2(context).r(DeviceUtils2.getScreenWidth(ActivityStack.getCurrentActivity()))
                .h(false)
                .j(false)
                .r(DeviceUtils2.getScreenWidth(context))
                .a(view)
                .show()
        }


        fun showAwardDialog(
            context: FragmentActivity, time: Int,
            data:List<TaskFinishEntity>,
            clickCallback: AwardDialog.ClickCallback?
        ) {
            val awardDialog = AwardDialog(context, time, data, clickCallback)
            // The width is taken from ActivityStack's current activity, not from the
            // FragmentActivity passed in.
            e_2.a_2(context).r(DeviceUtils2.getScreenWidth(ActivityStack.getCurrentActivity())).h(false)
                .a(awardDialog)
                .show()
        }

        fun showEditText(
            context:FragmentActivity,
            defaultStr: String = "",
            isDisableEmoji: Boolean = false,
            onSendMsg: (String) -> Unit,
        ) {
            val editText = EditTextView(context, defaultStr, isDisableEmoji, onSendMsg)
            // h, g and k all follow !isDisableEmoji, so disabling emoji flips all three together.
            // s and m stay false either way.
            e_2.a_2(context)
                .h(!isDisableEmoji)
                .g(!isDisableEmoji)
                .k(!isDisableEmoji)
                .s(false)
                .m(false)
                .a(editText)
                .show()
        }

        /**
         * Same options as showRoomBlackList; only the view class differs.
         */
        fun showRoomBlackListNew(context: Context, originWebUrl: Int) {
            e_2.a_2(context)
                .h(false)
                .k(false)
                .m(false)
                .a(RoomBlackListViewNew(context, originWebUrl))
                .show()
        }

        fun showRoomBlackList(context: Context, originWebUrl: Int) {
            e_2.a_2(context)
                .h(false)
                .k(false)
                .m(false)
                .a(RoomBlackListView(context, originWebUrl))
                .show()
        }

        /**
         * Returns the popup without showing it. The caller must call show and keep the reference,
         * because nothing else holds it.
         */
        fun buildMengXinWebView(context: Context, url: String): BasePopupView {
            return e_2.a_2(context)
                .h(false)
                .k(false)
                .m(false)
                .a(MengXinWebView(context, url))
        }
        
        /**
         * Same options as buildMengXinWebView, but TurnTableWebView needs a FragmentActivity.
         */
        fun buildTurnTableWebView(context: FragmentActivity, url: String): BasePopupView {
            return e_2.a_2(context)
                .h(false)
                .k(false)
                .m(false)
                .a(TurnTableWebView(context, url))
        }

        fun showDisableAnim(
            context: Context,
            clearGiftAnim: (disable:Boolean) -> Unit
        ) {
            e_2.a_2(context)
                .h(false)
                .m(false)
                .a(DisableAnimView(context, clearGiftAnim))
                .show()
        }

        fun showRoomGameType(
            context: Context,
            onClick: (gameType:String) -> Unit,
            isFromRoomMyMic: Boolean,
            gameOnClick: (gameType: Int) -> Unit
        ) {
            e_2.a_2(context)
                .h(false)
                .m(false)
                .a(RoomGameTypeView(context, onClick, isFromRoomMyMic, gameOnClick))
                .show()
        }

        fun showRoomCustomEmoji(
            context: Context,
            onClick: (code:String) -> Unit
        ) {
            e_2.a_2(context)
                .h(false)
                .m(false)
                .a(RoomCustomEmojiView(context, onClick))
                .show()
        }
    }
}
