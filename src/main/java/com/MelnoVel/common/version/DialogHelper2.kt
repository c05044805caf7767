/*
 * Static helpers that build XPopup dialogs around custom views. Each one creates the view, fills
 * in its data before show(), and stops taps outside the popup from closing it. The progress,
 * privacy and version popups also set the back-press and outside-touch flags on popupInfo. For the
 * version popup these flags depend on forceUpdate. showDownloadProgress returns its view so the
 * caller can update it.
 */
package com.melnovel.common.version

import android.content.Context
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import com.melnovel.common.utils.dialog.view.DownloadProgressView
import com.melnovel.common.utils.dialog.view.FirstPrivateView
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

class DialogHelper2 {
    companion object {
        fun showDatePicker(
            context: Context,
            listener: CustomDatePickView.DateSelectListener,
            selectYear: Int,
            selectMonth: Int,
            uid: Int,
            currentTime: Boolean,
            title: String,
            pickerType: Int
        ) {
            val datePickerView = CustomDatePickView(context, listener, pickerType)
            // The view's data is set before the popup is built and shown, so it is in place when
            // the view first draws.
            datePickerView.setDateConfig(selectYear, selectMonth, uid, currentTime, title)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(datePickerView)
                .show()
        }

        /**
         * Neither outside taps nor back close this popup, so the caller must dismiss it through
         * the returned view.
         */
        fun showDownloadProgress(context: Context): DownloadProgressView {
            val progressView: DownloadProgressView = DownloadProgressView(context)
            val xPopupBuilder: BasePopupView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(progressView)
            // Both flags are written straight to popupInfo after asCustom, which also blocks back
            // presses that the builder call alone does not cover.
            xPopupBuilder.popupInfo.isDismissOnTouchOutside = (false)
            xPopupBuilder.popupInfo.isDismissOnBackPressed = (false)
            xPopupBuilder.show()

            return progressView
        }

        fun showPrivacy(context: Context, selectedListener: FirstPrivateView.PrivacyListener) {
            val privateView = FirstPrivateView(context, selectedListener)
            val xPopupBuilder: BasePopupView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(privateView)
            // As with the progress popup, neither an outside tap nor back closes the privacy view.
            xPopupBuilder.popupInfo.isDismissOnTouchOutside = (false)
            xPopupBuilder.popupInfo.isDismissOnBackPressed = (false)
            xPopupBuilder.show()
        }

        fun showLogin(
            context: Context,
            selectListener: LoginView.SelectListener,
            confirmFlag: Boolean = false
        ) {
            // confirmFlag is passed back to the listener unchanged when the user confirms.
            val loginView = LoginView(context, selectListener, confirmFlag)

            // Unlike the privacy and progress popups, back-press handling is left at XPopup's
            // default.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(loginView)
                .show()
        }

        fun showPublishDialog(
            context: Context,
            buttonListener: PublishDialogView.ButtonListener,
            btnLeftTxt: String,
            btnRightTxt: String,
            content: String,
            title: String
        ) {
            val publishVieww = PublishDialogView(context, buttonListener)
            publishVieww.setDialogData(btnLeftTxt, btnRightTxt, content, title)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(publishVieww)
                .show()
        }

        /**
         * Same as showVersionCheck, under a second name.
         */
        fun showUpdate(context: Context, selectListener: VersionCheckView.SelectListener, content: String, title: String, forceUpdate: Boolean) =
            showVersionCheck(context, selectListener, content, title, forceUpdate)

        fun showVersionCheck(
            context: Context,
            selectListener: VersionCheckView.SelectListener,
            content: String,
            title: String,
            forceUpdate: Boolean
        ) {
            val checkView = VersionCheckView(context, selectListener)
            checkView.setUpdateInfo(content, title, forceUpdate)

            val xPopupBuilder: BasePopupView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(checkView)
            // A forced update cannot be closed by an outside tap or back; otherwise both are
            // allowed, which overrides the builder's outside-touch false.
            xPopupBuilder.popupInfo.isDismissOnTouchOutside = (!forceUpdate)
            xPopupBuilder.popupInfo.isDismissOnBackPressed = (!forceUpdate)
            xPopupBuilder.show()
        }
    }
}
