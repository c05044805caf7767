/*
 * Offers one entry point per popup kind. Each builds an XPopup.Builder with its own flags, wraps a
 * custom view made from the caller's data and callbacks, and shows it at once. Every launcher
 * turns off dismissal by touching outside, so each popup closes through its own controls or, where
 * allowed, the back key. The launchers keep no state between calls. Only showEcard returns the
 * shown popup; the others return nothing.
 */
package com.melnovel.common.utils.dialog

import android.content.Context
import android.text.SpannableString
import android.view.View
import app.room.callback.SuccessCallback
import com.melnovel.common.dialog.TitleWallPopup
import com.melnovel.common.dialog.popup.FullScreenSvgaPopup
import com.melnovel.common.entity.EcardDataEntity
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.entity.PartyRoomEntity
import com.melnovel.common.entity.PlateInfoEntity
import com.melnovel.common.utils.dialog.view.CommonConfirmDialogView
import com.melnovel.common.utils.dialog.view.CommonOntButtonDialogView
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import com.melnovel.common.utils.dialog.view.DatePickView
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.dialog.view.SelectHideCardView
import com.melnovel.common.utils.dialog.view.SelectMyRoomView
import com.melnovel.common.utils.dialog.view.room.LuckyPlateMultipleView
import com.melnovel.common.utils.dialog.view.room.LuckyPlateSingleView
import com.melnovel.common.utils.dialog.view.room.LuckyResultMultipleView
import com.melnovel.common.utils.dialog.view.room.LuckyResultSingleView
import com.melnovel.common.utils.dialog.view.room.RoomMsgAtView
import com.melnovel.common.utils.dialog.view.room.ShowEcardView
import com.melnovel.common.utils.dialog.view.room.UserGuideView
import com.melnovel.common.utils.dialog.view.talk.TalkTopicSelectView
import com.lxj.xpopup.core.BasePopupView
import app.constants.CardType
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R

class DialogLauncher {
    companion object DialogLauncherCompanion {
        /**
         * UserGuideView takes the coin count before the tips flag, which is the reverse of this
         * method's parameter order. Keep that in mind when changing either signature.
         */
        fun showUserGuide(context: Context, showTips: Boolean, coinCount: Int, onClick: () -> Unit) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    UserGuideView(context, coinCount, showTips, onClick)
                ).show()
        }

        /**
         * The tip and reason are stored inside apply before show(). The view copies them into its
         * labels only when its window becomes visible, so setting them after show() could leave
         * the labels out of date.
         */
        fun showAccountBanned(context: Context, tip: String, reason: String) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    AccountBannedDialogView(context).apply {
                        setTipAndReason(
                            tip,
                            reason
                        )
                    }
                ).show()
        }


        /**
         * Passes an empty string as the plain content and hands the styled text through the named
         * spannableContent argument. The title is also given by name to skip any parameters
         * between them.
         */
        fun showPublishWithSpannable(
            context: Context,
            listener: PublishDialogView.ButtonListener,
            btnLeftTxt: String,
            btnRightTxt: String,
            content: SpannableString,
            title: String
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PublishDialogView(context, listener).apply {
                        setDialogData(
                            btnLeftTxt,
                            btnRightTxt, "", title = title, spannableContent = content
                        )
                    }
                ).show()
        }

        /**
         * The listener may be null here. showPublishDialogNonNull builds the same
         * PublishDialogView with the same setDialogData arguments but requires a listener.
         */
        fun showPublishDialog(
            context: Context,
            clickCallback: PublishDialogView.ButtonListener? = null,
            btnLeftTxt: String,
            btnRightTxt: String,
            content: String,
            title: String,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PublishDialogView(context, clickCallback).apply {
                        setDialogData(
                            btnLeftTxt,
                            btnRightTxt,
                            content,
                            title,
                        )
                    }
                ).show()
        }

        /**
         * The listener goes to the view as selectListener and is also used in the dismissWith
         * block to call onConfirm. setTexts receives the confirm label, content and title in that
         * order.
         */
        fun showConfirmButtonDialog(
            context: Context,
            listener: CommonOntButtonDialogView.ConfirmListener,
            btnConfirmTxt: String,
            content: String,
            title: String
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    CommonOntButtonDialogView(context = context, selectListener = listener).apply {
                        dismissWith {
                            listener.onConfirm()
                        }
                        setTexts(
                            btnConfirmTxt,
                            content,
                            title
                        )
                    }
                ).show()
        }

        /**
         * This is the only launcher that sets the dim colour, taken from the dialogBg colour
         * resource. Context.getColor(int) needs API level 23 or higher.
         */
        fun showConfirmDialog(context: Context, btnConfirmTxt: String, content: String, title: String) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .shadowBgColor(context.getColor(R.color.dialogBg))
                .asCustom(
                    CommonConfirmDialogView(context = context).apply {
                        setTexts(
                            btnConfirmTxt,
                            content,
                            title
                        )
                    }
                ).show()
        }

        /**
         * showDate goes to the constructor. Year, month, maxSize, the day toggle and the title are
         * applied through setDateConfig before show(), so the view has its configuration before it
         * is displayed.
         */
        fun showCustomDatePick(
            context: Context,
            listener: CustomDatePickView.DateSelectListener,
            initYear: Int,
            initMonth: Int,
            maxSize: Int,
            showDay: Boolean,
            title: String,
            showDate: Int
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    CustomDatePickView(context, listener, showDate).apply {
                        setDateConfig(
                            initYear,
                            initMonth,
                            maxSize,
                            showDay,
                            title
                        )
                    }
                ).show()
        }

        /**
         * Returns the shown BasePopupView so the caller can keep it and close it later. Neither
         * outside touch nor the back key dismisses this popup, so the caller or the view must
         * close it. The callback is passed to ShowEcardView unchanged.
         */
        fun showEcard(context: Context, data: EcardDataEntity, callback: () -> Unit):BasePopupView {
           return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBar(true)
                .asCustom(
                    ShowEcardView(context, data, callback)
                )
                .show()
        }

        /**
         * Replaces the dim shadow with a blurred background. rightPhotoUrl may be null and auto
         * defaults to true, and both go to FullScreenSvgaPopup unchanged.
         */
        fun showFullScreenSvga(
            context: Context,
            svga: String,
            leftPhoto: String,
            rightPhotoUrl: String?,
            auto: Boolean = true
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .hasBlurBg(true)
                .asCustom(
                    FullScreenSvgaPopup(context, svga, leftPhoto, rightPhotoUrl, auto)
                )
                .show()
        }

        /**
         * This launcher and the three after it use the same builder setup: blurred background, and
         * no dismissal by outside touch or back key. Note that the view's constructor takes
         * bigSize before the callback, the reverse of this method's parameter order.
         */
        fun showLuckyResultMultiple(
            context: Context,
            data: List<LuckyResultEntity>,
            callback: LuckyResultMultipleView.ClickCallback,
            bigSize: Boolean=false
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasBlurBg(true)
                .dismissOnBackPressed(false)
                .asCustom(
                    LuckyResultMultipleView(context, data, bigSize, callback)
                )
                .show()
        }

        /**
         * success defaults to false. As with bigSize above, it comes before the callback in the
         * view's constructor.
         */
        fun showLuckyResultSingle(
            context: Context,
            data: LuckyResultEntity,
            callback: LuckyResultSingleView.ClickCallback,
            success: Boolean=false
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasBlurBg(true)
                .dismissOnBackPressed(false)
                .asCustom(
                    LuckyResultSingleView(context, data, success, callback)
                )
                .show()
        }

        /**
         * Passes the whole plate list and the click listener to LuckyPlateMultipleView.
         */
        fun showLuckyPlateMultiple(
            context: Context,
            data: List<PlateInfoEntity>,
            callback: LuckyPlateMultipleView.LuckyPlateClickListener,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasBlurBg(true)
                .dismissOnBackPressed(false)
                .asCustom(
                    LuckyPlateMultipleView(context, data, callback)
                )
                .show()
        }

        /**
         * Single-plate counterpart of showLuckyPlateMultiple, with the same builder flags.
         */
        fun showLuckyPlateSingle(
            context: Context,
            data: PlateInfoEntity,
            callback: LuckyPlateSingleView.ClickCallback,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasBlurBg(true)
                .dismissOnBackPressed(false)
                .asCustom(
                    LuckyPlateSingleView(context, data, callback)
                )
                .show()
        }


        /**
         * Same popup and setDialogData call as showPublishDialog, except that the listener type
         * does not allow null.
         */
        fun showPublishDialogNonNull(
            context: Context,
            listener: PublishDialogView.ButtonListener,
            btnLeftTxt: String,
            btnRightTxt: String,
            content: String,
            title: String,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PublishDialogView(context, listener).apply {
                        setDialogData(
                            btnLeftTxt,
                            btnRightTxt,
                            content,
                            title,
                        )
                    }
                ).show()
        }


        /**
         * This is the only launcher that anchors its popup to a view through atView. The blur is
         * turned off explicitly, and onClick is handed to RoomMsgAtView.
         */
        fun showRoomMsgAt(
            context: Context,
            view: View,
            onClick: () -> Unit,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(view)
                .hasBlurBg(false)
                .asCustom(
                    RoomMsgAtView(context, onClick)
                ).show()
        }

        /**
         * Builds SelectHideCardView with CardType.HIDE_CARD.type. The trailing lambda adapts
         * SuccessCallback to a plain function, so successCallback.onSuccess() runs each time the
         * view invokes that lambda.
         */
        fun showHideCardSelect(
            context: Context,
            cardId: Int,
            list: MutableList<KnapsackEntity>,
            successCallback: SuccessCallback,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .hasBlurBg(true)
                .asCustom(
                    SelectHideCardView(context, cardId, CardType.HIDE_CARD.type, list) { successCallback.onSuccess() }
                ).show()
        }

        /**
         * The callback receives the PartyRoomEntity that the view hands back. The popup uses a
         * blurred background without the shadow.
         */
        fun showMyRoomSelect(
            context: Context,
            list: MutableList<PartyRoomEntity>,
            callback: (PartyRoomEntity) -> Unit,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .hasBlurBg(true)
                .asCustom(
                    SelectMyRoomView(context, list, callback)
                ).show()
        }

        /**
         * Same as showHideCardSelect except for the card type CardType.UNBIND_CARD.type, so one
         * view class serves both flows and tells them apart by that value.
         */
        fun showUnbindCardSelect(
            context: Context,
            cardId: Int,
            list: MutableList<KnapsackEntity>,
            successCallback: SuccessCallback,
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .hasBlurBg(true)
                .asCustom(
                    SelectHideCardView(context, cardId, CardType.UNBIND_CARD.type, list) { successCallback.onSuccess() }
                ).show()
        }

        /**
         * Plain date picker; DatePickView reports the result to the listener it is given.
         */
        fun showDatePick(
            context: Context,
            listener: DatePickView.DateTimeSelectListener
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    DatePickView(context, listener)
                )
                .show()
        }

        /**
         * Shows the given strings in TitleWallPopup over a blurred background without the shadow.
         * The back key does not dismiss it either.
         */
        fun showTitleWall(
            context: Context,
            list: MutableList<String>
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .hasBlurBg(true)
                .dismissOnBackPressed(false)
                .asCustom(
                    TitleWallPopup(context, list)
                ).show()
        }

        /**
         * The selected topic is reported through the TopicSelectCallback given to
         * TalkTopicSelectView.
         */
        fun showTalkTopicSelect(
            context: Context,
            callback: TalkTopicSelectView.TopicSelectCallback
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    TalkTopicSelectView(context, callback)
                ).show()
        }
    }

}
