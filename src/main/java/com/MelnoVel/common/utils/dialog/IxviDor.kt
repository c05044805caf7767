/*
 * Opens the room's popups through the XPopup library. Each method builds one custom view from its
 * arguments, sets options on an XPopup.Builder and attaches the view with asCustom. All but the
 * two build methods then show the popup at once, and those two return it unshown so the caller
 * decides when to call show. The methods sit in the companion object, so they need no instance and
 * keep no state between calls. Every popup except the text-input one ignores the back key.
 */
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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * Has no members of its own; everything lives in the companion object.
 */
class IxviDor {

    /**
     * Because the companion is named, IxviDor.showUserInfo(...) and
     * IxviDor.RoomDialogFactory.showUserInfo(...) reach the same method.
     */
    companion object RoomDialogFactory {

        /**
         * Every argument goes unchanged to UserInfoView, which picks the action code passed to
         * onClick. The popup is destroyed on dismiss, so nothing from one call carries over to the
         * next.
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
            // Options must be set before asCustom(view). It returns the BasePopupView, so the chain ends
            // there and show is called on the result.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(view)
                .show()
        }

        /**
         * withGuests may be null and is forwarded as is. Dragging is off and the back key is
         * ignored, so neither a drag nor the back key closes this popup.
         */
        fun showInviteOnMicDialog(
            context: Context,
            micNum:Int,
            withGuests: GuestInfo?,
            listener: InviteOnMicDialogView.InviteOnMicSelectListener
        ) {
            val view = InviteOnMicDialogView(
                context, micNum, withGuests, listener
            )
            XPopup.Builder(context).dismissOnBackPressed(false).enableDrag(false).asCustom(view).show()
        }


        /**
         * Same options as showInviteOnMicDialog; showReject goes to InviteMicView along with the
         * nullable guests.
         */
        fun showInviteMic(
            context: Context,
            guests: GuestInfo?,
            showReject:Boolean,
            listener: InviteMicView.InviteMicSelectListener
        ) {
            val inviteView = InviteMicView(context, guests, showReject, listener)
            XPopup.Builder(context).dismissOnBackPressed(false).enableDrag(false).asCustom(inviteView).show()
        }


        /**
         * View mode with no shadow draws SvgaPlayVIew inside the activity without dimming what
         * lies behind it. isDestroyOnDismiss(false) keeps the popup's view after it closes, but
         * the BasePopupView returned by show is dropped here.
         */
        fun showSvgaPlay(
            context: FragmentActivity,
            fileName:String,
            scaleType: ImageView.ScaleType
        ) {
            val exit = SvgaPlayVIew(context, fileName,scaleType)
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isViewMode(true)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(exit)
                .show()
        }


        /**
         * The menu is placed with PopupPosition.Right and no shadow; isOwner is passed through and
         * RoomTopMenuView picks the action code given to onClick.
         */
        fun showRoomTopMenu(
            context: FragmentActivity,
            isOwner:Boolean,
            onClick: (action:Int) -> Unit
        ) {
            val topMenu = RoomTopMenuView(context, isOwner, onClick)
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asCustom(topMenu)
                .show()
        }


        /**
         * No reference to the popup is kept here, so the BasePopupView? that RoomTypeChangeVIew
         * hands to onClick is the caller's only handle on it. The other arguments are forwarded
         * unchanged.
         */
        fun showRoomTypeChange(
            context: Context,
            roomTypeCallback: Int,
            onClick: (gameType: Int, popupView: BasePopupView?) -> Unit,
            onlyHaveM: Int,
            disableYewuModel: Boolean
        ) {
            val gameRoomChangeVIew = RoomTypeChangeVIew(context, roomTypeCallback, onClick, onlyHaveM, disableYewuModel)
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(gameRoomChangeVIew)
                .show()
        }

        /**
         * maxWidth is the screen width taken from the passed context, so the popup is never wider
         * than one screen. imgUrl may be left out, and then it takes its default.
         */
        fun showActivityPreviewRule(
            context: Context,
            imgUrl: String = "",
        ) {
            val view = ActivityPreviewRuleView(context, imgUrl)
            XPopup.Builder(context).maxWidth(DeviceUtils2.getScreenWidth(context)).dismissOnBackPressed(false).asCustom(view).show()
        }

        /**
         * Unlike showActivityPreviewRule, the width cap comes from ActivityStack.getTopActivity()
         * rather than context, so it follows whichever activity is on top when this runs.
         */
        fun showActivityRewardPreview(context: Context) {
            val view = ActivityRewardPreviewView(context)
            XPopup.Builder(context).maxWidth(DeviceUtils2.getScreenWidth(ActivityStack.getTopActivity()))
                .dismissOnBackPressed(false).asCustom(view).show()
        }

        /**
         * Same width rule as showActivityPreviewRule; isGameRoom is forwarded to
         * ActivityRecordView.
         */
        fun showActivityRecord(context: Context, isGameRoom:Boolean) {
            val view = ActivityRecordView(context, isGameRoom)
            XPopup.Builder(context).maxWidth(DeviceUtils2.getScreenWidth(context)).dismissOnBackPressed(false).asCustom(view).show()
        }


        /**
         * Dragging is off and the back key is ignored. activityImgUrl, a Long, and attackListener
         * go unchanged to ActivityComePreviewView.
         */
        fun showActivityComePreview(
            context: Context,
            activityImgUrl: Long,
            attackListener: DialogCloser,
        ) {
            val view = ActivityComePreviewView(context, activityImgUrl, attackListener)
            // maxWidth is called twice, first with the current activity's width and then with the width
            // of context. Both values are the same when context is the current activity.
            XPopup.Builder(context).maxWidth(DeviceUtils2.getScreenWidth(ActivityStack.getTopActivity()))
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .maxWidth(DeviceUtils2.getScreenWidth(context))
                .asCustom(view)
                .show()
        }


        /**
         * AwardDialog is itself the popup view, so no wrapper is built. time, data and the
         * nullable clickCallback go to its constructor, and the width cap uses the top activity.
         */
        fun showAwardDialog(
            context: FragmentActivity, time: Int,
            data:List<TaskFinishEntity>,
            clickCallback: AwardDialog.ClickCallback?
        ) {
            val awardDialog = AwardDialog(context, time, data, clickCallback)
            XPopup.Builder(context).maxWidth(DeviceUtils2.getScreenWidth(ActivityStack.getTopActivity())).dismissOnBackPressed(false)
                .asCustom(awardDialog)
                .show()
        }

        /**
         * defaultStr and isDisableEmoji have defaults and onSendMsg comes last, so
         * showEditText(activity) { msg -> ... } is a valid call, with isDisableEmoji left false.
         */
        fun showEditText(
            context:FragmentActivity,
            defaultStr: String = "",
            isDisableEmoji: Boolean = false,
            onSendMsg: (String) -> Unit,
        ) {
            val editText = EditTextView(context, defaultStr, isDisableEmoji, onSendMsg)
            // The back key, keyboard and shadow options all follow !isDisableEmoji, so disabling emoji flips all three together.
            // Moving up with the keyboard and destroying on dismiss stay off either way.
            XPopup.Builder(context)
                .dismissOnBackPressed(!isDisableEmoji)
                .autoOpenSoftInput(!isDisableEmoji)
                .hasShadowBg(!isDisableEmoji)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .asCustom(editText)
                .show()
        }

        /**
         * Same options as showRoomBlackList; the two differ only in the view class. originWebUrl
         * is an Int and is passed on unchanged.
         */
        fun showRoomBlackListNew(context: Context, originWebUrl: Int) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(RoomBlackListViewNew(context, originWebUrl))
                .show()
        }

        fun showRoomBlackList(context: Context, originWebUrl: Int) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(RoomBlackListView(context, originWebUrl))
                .show()
        }

        /**
         * Returns the configured popup without showing it. Because isDestroyOnDismiss is false,
         * the caller can keep the returned popup and call show() again after a dismiss instead of
         * building a new one.
         */
        fun buildMengXinWebView(context: Context, url: String): BasePopupView {
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(MengXinWebView(context, url))
        }
        
        /**
         * Same options as buildMengXinWebView, but it needs a FragmentActivity and wraps
         * TurnTableWebView. Nothing appears until the caller calls show().
         */
        fun buildTurnTableWebView(context: FragmentActivity, url: String): BasePopupView {
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(TurnTableWebView(context, url))
        }

        /**
         * DisableAnimView decides the Boolean passed to clearGiftAnim; this method only opens it.
         */
        fun showDisableAnim(
            context: Context,
            clearGiftAnim: (disable:Boolean) -> Unit
        ) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(DisableAnimView(context, clearGiftAnim))
                .show()
        }

        /**
         * Both callbacks go to RoomGameTypeView, onClick taking a String game type and gameOnClick
         * an Int one, and the view decides which one fires. isFromRoomMyMic is forwarded.
         */
        fun showRoomGameType(
            context: Context,
            onClick: (gameType:String) -> Unit,
            isFromRoomMyMic: Boolean,
            gameOnClick: (gameType: Int) -> Unit
        ) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(RoomGameTypeView(context, onClick, isFromRoomMyMic, gameOnClick))
                .show()
        }

        /**
         * onClick receives the code String chosen in RoomCustomEmojiView.
         */
        fun showRoomCustomEmoji(
            context: Context,
            onClick: (code:String) -> Unit
        ) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(RoomCustomEmojiView(context, onClick))
                .show()
        }
    }
}
