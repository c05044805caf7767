package com.melnovel.common.version

import android.content.Context
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import com.melnovel.common.utils.dialog.view.DownloadProgressView
import com.melnovel.common.utils.dialog.view.FirstPrivateView
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.lxj.xpopup.core.BasePopupView
import popup.PopupBuilder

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
            datePickerView.setDateConfig(selectYear, selectMonth, uid, currentTime, title)
            PopupBuilder.Builder(context)
                .withFlag(false)
                .create(datePickerView)
                .show()
        }

        fun showDownloadProgress(context: Context): DownloadProgressView {
            val progressView: DownloadProgressView = DownloadProgressView(context)
            val xPopupBuilder: BasePopupView = PopupBuilder.Builder(context)
                .withFlag(false)
                .create(progressView)
            xPopupBuilder.popupInfo.b = (false)
            xPopupBuilder.popupInfo.a = (false)
            xPopupBuilder.show()

            return progressView
        }

        fun showFirstPrivate(context: Context, selectedListener: FirstPrivateView.SelectListener) {
            val privateView = FirstPrivateView(context, selectedListener)
            val xPopupBuilder: BasePopupView = PopupBuilder.Builder(context)
                .withFlag(false)
                .create(privateView)
            xPopupBuilder.popupInfo.b = (false)
            xPopupBuilder.popupInfo.a = (false)
            xPopupBuilder.show()
        }

        fun showLogin(
            context: Context,
            selectListener: LoginView.SelectListener,
            confirmFlag: Boolean = false
        ) {
            val loginView = LoginView(context, selectListener, confirmFlag)

            PopupBuilder.Builder(context)
                .withFlag(false)
                .create(loginView)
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
            PopupBuilder.Builder(context)
                .withFlag(false)
                .create(publishVieww)
                .show()
        }

        fun showVersionCheck(
            context: Context,
            selectListener: VersionCheckView.SelectListener,
            content: String,
            title: String,
            forceUpdate: Boolean
        ) {
            val checkView = VersionCheckView(context, selectListener)
            checkView.setUpdateInfo(content, title, forceUpdate)

            val xPopupBuilder: BasePopupView = PopupBuilder.Builder(context)
                .withFlag(false)
                .create(checkView)
            xPopupBuilder.popupInfo.b = (!forceUpdate)
            xPopupBuilder.popupInfo.a = (!forceUpdate)
            xPopupBuilder.show()
        }
    }
}
