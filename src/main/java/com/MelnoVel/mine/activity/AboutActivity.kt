/*
 * Shows the app's about screen: a label with the installed version name and three tappable areas.
 * Two of them open agreement pages in a web activity, and the third asks the server for the latest
 * version. The version callback shows an "up to date" toast when no entity comes back or the
 * server version is not newer. Otherwise it saves the URL and version into fields and opens an
 * update dialog, whose confirm button downloads the APK from those fields. Click listeners are
 * registered in initViews, while the toolbar and version label are filled in initPresenter.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import app.base.BaseActivity
import app.ui.binding.MainPageBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.VersionEntity
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.common.version.DialogHelper2
import com.melnovel.common.version.VersionCheckView
import com.melnovel.common.version.VersionService
import com.melnovel.common.utils.clickWithTrigger

@ARouter(path = "/module_mine/AboutActivity")
class AboutActivity : BaseActivity<MainPageBinding>() {

    /**
     * Holds the version from the latest check, which the dialog's confirm callback reads later, so
     * each new check overwrites what a pending confirm will download.
     */
    private var version = ""

    /**
     * Download URL from the latest check, passed to downloadApk together with the version field.
     */
    private var appUrl = ""

    override fun initViews() {

        viewBinding.emptyLayout.clickWithTrigger{
            WebActivity.start(this, "https://docs.example/user.html", "用户协议")
        }

        viewBinding.contentLayout.clickWithTrigger{
            WebActivity.start(this, "https://docs.example/secret.html", "隐私协议")
        }


        viewBinding.headerLayout.clickWithTrigger{
            // The `!!` throws if getInstance returns null, unlike the download call below, which
            // uses `?.` and does nothing in that case.
            VersionService.getInstance()!!.checkAppVersion(this, object : VersionService.VersionCallback{
                override fun onVersionLoaded(entity: VersionEntity?) {
                    // A null entity is treated the same as "no newer version" and only shows the
                    // toast.
                    if (entity == null) {
                        ToastUtils.show("已经是最新版本")
                    } else {
                        appUrl = entity.appUrl
                        version = entity.version

                        // Only a tips value of 2 sets forceUpdate to true, and that flag is the
                        // dialog's last argument; any other value, such as 1, passes false.
                        val forceUpdate = entity.tips == 2

                        // The server and installed versions are compared segment by segment as
                        // integers, as the start screen compares them, e.g. "1.10.0" is greater
                        // than "1.9.3". The dialog appears only when the server version is strictly
                        // greater; equal or lower shows the up-to-date toast.
                        val installedVersion = AppUtils.getVersionName(this@AboutActivity).orEmpty()
                        if (AppUtils.compareVersionNames(entity.version, installedVersion) > 0) {
                            DialogHelper2.showVersionCheck(this@AboutActivity,
                                object : VersionCheckView.SelectListener {
                                    override fun onConfirm() {
                                        // Reads the fields rather than the entity, so it uses
                                        // whatever the most recent check stored.
                                        VersionService.getInstance()?.downloadApk(this@AboutActivity, appUrl, version)
                                    }
                                },
                                "亲爱的用户，星聊新版本已发布。更新后将获得更多新功能以及更好的用户体验。",
                                entity.version + "版本更新", forceUpdate)
                        } else {
                            ToastUtils.show("已经是最新版本")
                        }
                    }
                }
            })
        }
    }



    override fun initPresenter(bundle: Bundle?) {
        setupToolbar(viewBinding.layoutTop.toolbar, "关于我们")

        viewBinding.versionText.text =
            String.format("Version %s", AppUtils.getVersionName(this))
    }

    override fun initData() {
    }

    override fun createBinding(): MainPageBinding {
        return MainPageBinding.inflate(layoutInflater)
    }

}
