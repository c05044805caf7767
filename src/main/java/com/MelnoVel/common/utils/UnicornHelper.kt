/*
 * Wraps the Unicorn customer-service SDK. configure fills the avatar and keyboard options of the
 * shared YSFOptionsEntity.OPTIONS and installs an event factory that answers the SDK's permission
 * requests with the app's own dialog. updateUserInfo packs the user's fields into a JSON list of
 * key-value entries and passes it to Unicorn.setUserInfo. Its UserInfoCallback opens the chat
 * screen through openServiceChat only when that upload succeeds.
 */
package com.melnovel.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.dialogs.helper.DialogHelper
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.YSFKvEntity
import com.melnovel.common.entity.YSFOptionsEntity
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import app.json.GsonProvider
import com.MelnoVel.app.R
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.MmkvStore

object UnicornHelper {

    /**
     * Opens the SDK chat screen with a fixed entry title and fixed source strings; nothing about
     * the calling page is passed.
     */
    fun openServiceChat(context: Context) {
        Unicorn.openServiceActivity(
            context,
            "示例客服", // 客服聊天入口
            ConsultSource("sourceUrl", "sourceTitle", "custom information string") // 来源页面相关信息及参数
        )
    }

    /**
     * 初始化 SDK 选项（UICustomization）
     */
    fun configure(context: Context, type: Boolean = false) {
        // 用于自定义界面，如头像等
        val ysfOptions = YSFOptionsEntity.OPTIONS ?: return
        // An existing UICustomization is reused, so fields this method does not set keep their
        // earlier values. When OPTIONS is null the method has already returned, and no events are
        // installed.
        if (ysfOptions.uiCustomization == null) {
            ysfOptions.uiCustomization = UICustomization()
        }

        // 左侧客服头像使用本地资源
        ysfOptions.uiCustomization.leftAvatar =
            "android.resource://" + context.packageName + "/" + R.drawable.serviceAvatar

        // 右侧头像使用本地资源或用户头像
        if (type) {
            ysfOptions.uiCustomization.rightAvatar =
                "android.resource://" + context.packageName + "/" + R.drawable.defaultAvatar
        } else {
            // With no cached user, or no avatar on that user, rightAvatar becomes null.
            val userInfo = UserInfoCache.getCachedUserInfo()
            // 用户头像
            ysfOptions.uiCustomization.rightAvatar = userInfo?.avatar
        }

        // 显示左侧客服头像
        ysfOptions.uiCustomization.hideLeftAvatar = false
        // 显示右侧自己头像
        ysfOptions.uiCustomization.hideRightAvatar = false
        // 进入会话时关闭键盘
        ysfOptions.uiCustomization.hideKeyboardOnEnterConsult = true

        // 设置事件回调
        setupEvents(ysfOptions)
    }

    /**
     * 设置七鱼事件监听
     */
    private fun setupEvents(options: YSFOptions) {
        // Each call replaces sdkEvents with a fresh instance, so any event settings made earlier
        // on these options are dropped.
        options.sdkEvents = SDKEvents()
        // 发送权限申请事件
        val demoRequestPermissionEvent = PermissionRequestEvent()
        // One PermissionRequestEvent is created per setup and shared by every event the factory is
        // asked for.
        options.sdkEvents.eventProcessFactory = EventProcessFactory { type ->
            eventProcessor(demoRequestPermissionEvent, type)
        }
    }

    /**
     * 按事件类型返回对应的事件处理实例
     */
    private fun eventProcessor(
        demoRequestPermissionEvent: PermissionRequestEvent,
        s: Int
    ): UnicornEventBase<RequestPermissionEventEntry>? {
        // 5：权限申请事件
        return if (s == 5) {
            // The factory returns null for every other event type.
            demoRequestPermissionEvent
        } else null
    }

    /**
     * 七鱼sdk 注销
     */
    fun logout() {
        Unicorn.logout()
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(context: Context, userInfo: UserInfoEntity?) {
        // Entries are serialized in insertion order into info.data. The first four carry only a
        // key and a value.
        val userInfoList: MutableList<YSFKvEntity> = ArrayList()
        // A null user still produces the full list: the name becomes the anonymous label, and
        // email and avatar become empty strings.
        userInfoList.add(YSFKvEntity("real_name", userInfo?.name ?: "匿名"))
        // The phone number comes from MmkvStore, not from userInfo, and is read on every call.
        userInfoList.add(YSFKvEntity("mobile_phone", MmkvStore.getString("mobile")))
        userInfoList.add(YSFKvEntity("email", userInfo?.email ?: ""))
        // 用户头像
        userInfoList.add(YSFKvEntity("avatar", userInfo?.avatar ?: ""))
        // 用户的ID
        userInfoList.add(
            YSFKvEntity(
                "account",
                userInfo?.userId.toString(),
                "用户ID", 0
            )
        )
        // 版本号
        userInfoList.add(
            YSFKvEntity(
                "version",
                "Android-V" + DeviceUtils2.getAppVersionName(context)!!,
                "版本号", 1
            )
        )

        // The version entry above needs a non-null version name, or the !! throws. For example,
        // version name 2.4.0 becomes Android-V2.4.0.
        val info = YSFUserInfo()
        // userId is null for a null user, while the account entry above holds the text "null",
        // because toString on a null receiver yields that string.
        info.userId = userInfo?.userId?.toString()
        info.data = GsonProvider.getGson().toJson(userInfoList)
        // The chat opens when this upload succeeds, not when this method returns. A failed upload
        // shows a toast instead.
        Unicorn.setUserInfo(info, UserInfoCallback(context))
    }

    /**
     * 申请权限事件类。
     */
    class PermissionRequestEvent : UnicornEventBase<RequestPermissionEventEntry> {
        /**
         * Maps Android permission strings to the display names shown in the dialog. Several
         * permissions share one name, so they collapse to a single word.
         */
        private val permissionNames: MutableMap<String, String>

        init {
            permissionNames = HashMap<String, String>()
            permissionNames["android.permission.RECORD_AUDIO"] = "麦克风"
            permissionNames["android.permission.CAMERA"] = "相机"
            permissionNames["android.permission.READ_EXTERNAL_STORAGE"] = "存储"
            permissionNames["android.permission.WRITE_EXTERNAL_STORAGE"] = "存储"
            permissionNames["android.permission.READ_MEDIA_AUDIO"] = "多媒体文件"
            permissionNames["android.permission.READ_MEDIA_IMAGES"] = "多媒体文件"
            permissionNames["android.permission.READ_MEDIA_VIDEO"] = "多媒体文件"
            permissionNames["android.permission.POST_NOTIFICATIONS"] = "通知栏权限"
        }

        /**
         * 设置dialog对话框样式。
         *
         * @param dialog 当前的Dialog对象。
         */
        private fun setDialogWindow(dialog: MaterialDialog) {
            // Centers the window and sizes it to its content. The whole step is skipped when the
            // dialog has no window.
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.CENTER)
                val params = dialog.window!!.attributes
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = params
            }
        }

        /**
         * 展示权限申请dialog对话框
         */
        private fun showPermissionDialog(
            context: Context,
            entry: RequestPermissionEventEntry,
            callback: EventCallback<RequestPermissionEventEntry>
        ) {
            // An empty result, from a missing list or from only unknown permissions, is replaced
            // by the generic label when the content text is built.
            val permission = buildPermissionNames(entry.permissionList)
            // Scene types 3 and 4 keep this initial video label; unlisted types get the generic
            // label.
            var event = "视频"
            when (entry.scenesType) {
                0, 2, 6 -> event = "相册"
                1 -> event = "拍摄"
                3, 4 -> {}
                5 -> event = "文件"
                7 -> event = "拍照"
                8 -> event = "录音"
                9 -> event = "视频通话"
                10 -> event = "通知栏通知"
                else -> event = "相关"
            }
            // 使用自己的dialog展示
            val builder: DialogHelper.Builder = DialogHelper.Builder(context)
                .dimAmount(0.4f)
                .gravity(Gravity.CENTER)
                .title("权限申请")
                .content("在用于" + event + "的场景时，需要使用到您的" + (if (TextUtils.isEmpty(permission)) "相关" else permission) + "权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.dialogNegativeText)
                .customAutoWidth(true)
                .onPositive { dialog: MaterialDialog, which: DialogAction ->
                    onPositiveClick(
                        callback,
                        entry,
                        dialog,
                        which
                    )
                }
            // Window attributes are set after build and before show, so the first display already
            // uses them. Only the positive action is wired to the SDK callback; pressing the
            // negative button calls nothing on it.
            val dialog = builder.build()
            setDialogWindow(dialog)
            dialog.show()
        }

        /**
         * 当对话框的肯定按钮被点击后回调的方法
         *
         * @param callback EventCallback<RequestPermissionEventEntry> 回调实例
         * @param entry 权限申请事件实体对象。
         * @param dialog Dialog 当前的Dialog对象。
         * @param which DialogAction 事件的结果对象。
         */
        private fun onPositiveClick(
            callback: EventCallback<RequestPermissionEventEntry>,
            entry: RequestPermissionEventEntry,
            dialog: MaterialDialog,
            which: DialogAction
        ) {
            // onProcessEventSuccess is called only when the user picks the positive action.
            if (which == DialogAction.POSITIVE) {
                callback.onProcessEventSuccess(entry)
            }
        }

        /**
         * 组装权限名称
         */
        private fun buildPermissionNames(list: List<String>?): String {
            // Example: READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA give a set holding
            // the storage and camera names. These are joined with the ideographic comma, and
            // because a HashSet has no fixed order, the two names may come out in either order.
            var names = ""
            if (list == null || list.isEmpty()) {
                return names
            }
            val nameSet: MutableSet<String> = HashSet<String>()
            for (i in list.indices) {
                if (!TextUtils.isEmpty(permissionNames[list[i]])) {
                    nameSet.add(permissionNames[list[i]]!!)
                }
            }
            if (nameSet.isEmpty()) {
                return names
            }
            val sb = StringBuilder()
            for (name in nameSet) {
                sb.append(name)
                sb.append("、")
            }
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }
            names = sb.toString()
            return names
        }

        /**
         * 处理权限申请事件
         *
         * @param requestPermissionEventEntry 权限申请事件实体类。
         * @param context 当前界面的上下文Context
         * @param callback 回调
         */
        override fun onEvent(
            requestPermissionEventEntry: RequestPermissionEventEntry,
            context: Context,
            callback: EventCallback<RequestPermissionEventEntry>
        ) {
            // Returns without showing anything, and without calling the callback, when the
            // activity is finishing. The check looks at the context directly or through one
            // ContextWrapper layer; deeper wrappers are not unwrapped.
            if (context is Activity) {
                if (context.isFinishing) {
                    return
                }
            } else if (context is ContextWrapper) {
                if (context.baseContext is Activity) {
                    if ((context.baseContext as Activity).isFinishing) {
                        return
                    }
                }
            }
            // No dialog is shown for scene type 10, and the callback is not called for it.
            if (requestPermissionEventEntry.scenesType != 10) {
                showPermissionDialog(context, requestPermissionEventEntry, callback)
            }
        }

        /**
         * 用户拒绝访问权限
         *
         * @param context Context 当前Activity
         * @param requestPermissionEventEntry RequestPermissionEventEntry 权限申请事件实体对象。
         */
        override fun onDenyEvent(context: Context, requestPermissionEventEntry: RequestPermissionEventEntry): Boolean {
            // Every denial returns false, and nothing else happens.
            return false
        }
    }

}
