/*
 * Shows the update dialog for a version result and starts the APK download once the user confirms.
 * onVersionLoaded saves the download URL and version, then opens the dialog with this presenter as
 * the listener. onConfirm later reads those saved values, so it does nothing until a non-blank
 * pair has been loaded. Every use of the activity reads the current top of ActivityStack anew.
 */
package com.melnovel.common.version

import android.app.Activity
import com.melnovel.common.entity.VersionEntity
import app.gift.request.ActivityStack

class VersionUpdatePresenter : VersionService.VersionCallback, VersionCheckView.SelectListener {
    private var latestVersion: String? = null
    private var appUrl: String? = null

    companion object {
        private var instance: VersionUpdatePresenter? = null

        fun getInstance(): VersionUpdatePresenter? {
            if (instance == null) {
                instance = VersionUpdatePresenter()
            }
            return instance
        }
    }

    override fun onVersionLoaded(versionEntity: VersionEntity?) {
        if (null == versionEntity) {
            return
        }
        val currentActivity = activity ?: return
        appUrl = versionEntity.appUrl
        latestVersion = versionEntity.version
        val content = "亲爱的用户，乐聊新版本已发布。更新后将获得更多新功能以及更好的用户体验。"
        // For example, version 3.2.0 gives the title 3.2.0版本更新.
        val title = versionEntity.version + "版本更新"
        DialogHelper2.showVersionCheck(currentActivity, this, content, title, true)
    }

    public fun StartVersionCheck() {
        if (null == activity) {
            return
        }
        // Passes this presenter as the callback, so the result arrives in onVersionLoaded without
        // any version comparison.
        VersionService.getInstance()!!.checkAppVersion(activity!!, this)
    }

    override fun onConfirm() {
        if (!appUrl.isNullOrBlank() && !latestVersion.isNullOrBlank() && null != activity) {
            VersionService.getInstance()?.let {
                it.downloadApk(activity!!, appUrl!!, latestVersion!!)
            }
        }
    }

    private val activity: Activity?
        get() = ActivityStack.getTopActivity()
}
