/*
 * Lets a user edit their own profile: the avatar, nickname, signature, email, birthday, gender,
 * tags, voice recording and a photo wall of up to six pictures. loadUserInfo fills every row from
 * the user info answer, and each row click opens a dialog or screen. The listener for that dialog
 * or screen sends the change, and its callback writes the new value into the page and calls
 * loadFinishReward to refresh the completion-reward chip. photoList is shared with AlbumAdapter
 * and holds the photos plus, while there are fewer than six, an empty trailing "add photo" slot.
 * Picked images go to OssUploadUtil, which reports back to onAllUploaded, where pendingAction
 * decides whether the URLs go to the photo wall (1) or become the avatar (anything else).
 * initPresenter must create the adapter and register with EventBus before loadUserInfo runs, and
 * onDestroy unregisters from EventBus.
 */
package com.melnovel.mine.activity.userinfo

import app.account.callback.UserApi
import album.AlbumAdapter
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.base.BaseActivity
import app.account.UserCenterView
import app.account.UserInfoView2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.melnovel.common.entity.UpdateInfoResultCode
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.adapter.SelectTagAdapter
import com.melnovel.common.dialog.AlbumCameraDialog
import com.melnovel.common.dialog.BindEmailDialog
import com.melnovel.common.dialog.ChangeNickNameDialog
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.dialog.SignatureEditDialog
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.entity.PicEntity
import com.melnovel.common.entity.SelectTagEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.UserIsBanInformationEntity
import com.melnovel.common.entity.UserPerfectTypeEntity
import com.melnovel.common.entity.VoiceEventBusEntity
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.melnovel.common.utils.CrashLogger
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.room.LuckyResultMultipleView
import com.melnovel.common.utils.dialog.view.room.LuckyResultSingleView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import app.ui.binding.MainScreenBinding
import app.room.callback.GoodsApi
import app.room.callback.GoodsListView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import imagepicker.SelectImagesUtil
import app.json.GsonProvider
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.oss.OssUploadUtil
import app.list.binding.AudioPermissionHelper
import app.json.setGone
import app.json.setVisible
import com.melnovel.common.utils.ConstellationUtils
import com.melnovel.common.utils.dialog.view.CustomDatePickView

/**
 * 用户信息编辑页
 * 
 * 处理个性签名、邮箱、生日及相册照片的更新
 */
@ARouter(path = "/module_mine/UpdateInfoActivity")
class UpdateInfoActivity : BaseActivity<MainScreenBinding>(), OssUploadUtil.UploadListener, UserCenterView {

    /**
     * Read from the "userId" intent extra in loadUserInfo, or 0 when the extra is missing. It keys
     * both the user info request and the album request.
     */
    private var userId: Int = 0
    /**
     * Stays null until the user info answer arrives. Until then, its avatarStatus and soundStatus
     * read as null, so the review checks in the click handlers do not block anything.
     */
    private var userInfo: UserInfoEntity? = null
    /**
     * The same list object is handed to AlbumAdapter, so every edit is made in place and followed
     * by notifyDataSetChanged. A trailing ImageBean with an empty imagePath is the add slot, and
     * the "(n/6)" counter is built from size - 1.
     */
    private val photoList: ArrayList<ImageBean> = ArrayList()
    private var photoWallAdapter: AlbumAdapter? = null
    /**
     * Set to 1 by photo wall clicks and deletes, and to 2 by either avatar picker button.
     * onAllUploaded reads it to route the uploaded URLs.
     */
    private var pendingAction: Int = 0
    /**
     * Comes from the ban info answer and starts as false. When true, it blocks avatar uploads and
     * every photo wall add or delete with a toast.
     */
    private var editForbidden: Boolean = false
    /**
     * True only in reward state 1. The claim click on playIcon is ignored while this is false.
     */
    private var rewardPending: Boolean = false
    /**
     * A value of 1 is shown as 男 and any other value as 女. It is passed to SelectSexActivity as
     * "my_sex".
     */
    private var gender: Int = 0
    /**
     * A value of 1 means the gender can no longer be changed, so the gender row only shows a
     * toast.
     */
    private var genderModifyFlag: Int = 0
    private var pendingStatus: Int = 0

    /**
     * On API 33 (TIRAMISU) and above, the READ_MEDIA_* permissions take the place of external
     * storage access. The same array is used for the check in checkPermissions, for the request,
     * and for the result test in permissionLauncher.
     */
    private val permissions: Array<String> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * One adapter serves the tag grid for the whole lifetime of the activity. The server answer
     * sets its data with setNewData, and the tag screen result replaces it with replaceData.
     */
    private val tagAdapter: SelectTagAdapter by lazy {
        SelectTagAdapter(true)
    }

    /**
     * Built on first use from the base activity's retrofit instance. It is used only for the
     * completion-reward query and for claiming the reward.
     */
    private val mineApi: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }

    /**
     * The labels currently shown. They are serialized to JSON and passed to SelectTabActivity so
     * that screen starts from the current choice, and they are updated from both the server answer
     * and the tag result.
     */
    private var selectedTags: List<SelectTagEntity> = ArrayList()

    // Handles the results of both the gender and the tag selection screens
    private val sexLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val intentData = result.data
        val resultCode = result.resultCode
        // RESULT_SEX comes from SelectSexActivity. Missing data falls back to 2, which
        // displays as "女" because only 1 maps to "男".
        if (resultCode == UpdateInfoResultCode.RESULT_SEX) {
            val value: Int = if (intentData != null) {
                intentData.getIntExtra("selected_sex", 2)
            } else {
                2
            }
            gender = value
            viewBinding.oldPriceText.setText(if (value == 1) "男" else "女")
            // Setting the flag here means a second click on the gender row in the same session
            // shows the "used up" toast, just as a server flag of 1 would.
            genderModifyFlag = 1
        } else if (resultCode == UpdateInfoResultCode.RESULT_TAG) {
            // RESULT_TAG comes from SelectTabActivity, which returns the chosen tags as
            // JSON.
            val tagJson: String? = intentData?.getStringExtra("selected_tag")
            // The anonymous TypeToken keeps the generic List<SelectTagEntity> type, so Gson builds
            // SelectTagEntity elements instead of maps. It is the same type used to serialize the
            // tags in initViews.
            val type = object : TypeToken<List<SelectTagEntity>>() {}.type
            val list = GsonProvider.getGson().fromJson(tagJson, type) as MutableList<SelectTagEntity>
            tagAdapter.replaceData(list)
            selectedTags = list
            // The tag completion hint is hidden as soon as at least one tag is chosen, and shown
            // again when the returned list is empty.
            if (list.isNotEmpty()) {
                viewBinding.tvProgressTag.setGone()
            } else {
                viewBinding.tvProgressTag.setVisible()
            }
            // A changed tag list can change the completion reward, so the reward state is
            // requested again.
            loadFinishReward()
        }
    }

    /**
     * The avatar picker opens only when every returned grant is true and the result covers every
     * requested permission. If any permission is denied, nothing further happens.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
        if (result.values.all { it } && result.keys.containsAll(permissions.toList())) {
            showAvatarPicker()
        }
    }

    /**
     * Centers the dialog and sizes it to its content. The ?.let leaves a dialog that has no window
     * untouched.
     */
    private fun configureDialogWindow(dialog: MaterialDialog) {
        dialog.window?.let { win ->
            win.setGravity(Gravity.CENTER)
            val params = win.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            win.attributes = params
        }
    }

    /**
     * The request is started on the IO dispatcher. Its answer goes to PhotoWallCallback, which
     * rebuilds photoList from scratch. This runs after user info loads and again after a photo
     * wall save reports onRetry.
     */
    private fun loadPhotoWall() {
        lifecycleScope.launch(Dispatchers.IO) {
            UserApi.getInstance()?.requestAlbumList(userId, PhotoWallCallback(this@UpdateInfoActivity))
        }
    }

    /**
     * Asks whether the user owns a rename card before any nickname edit. With a card, confirming
     * leads through ReduceCardListener to the nickname input. Without one, confirming leads
     * through GoToShopListener to the shop, and a null answer is treated the same as having no
     * card.
     */
    private fun showCostReductionDialog() {
        GoodsApi.getInstance()?.queryUserIsRenameCard(object : GoodsListView {
            override fun setRefreshing(hasCard: Boolean?) {
                if (hasCard == true) {
                    val dialog = CommonDialog.Builder(this@UpdateInfoActivity)
                        .setTopTitle("温馨提示")
                        .setTitle("您是否要消耗1张改名卡改名？")
                        .setCancelText("取消")
                        .setCommitText("确定")
                        .setListener(ReduceCardListener(this@UpdateInfoActivity))
                        .getDialog()
                    dialog.show()
                } else {
                    val dialog = CommonDialog.Builder(this@UpdateInfoActivity)
                        .setTopTitle("温馨提示")
                        .setTitle("您当前未拥有改名卡")
                        .setCancelText("关闭")
                        .setCommitText("前往商城")
                        .setListener(GoToShopListener(this@UpdateInfoActivity))
                        .getDialog()
                    dialog.show()
                }
            }
        })
    }

    /**
     * Only sets the hint texts. For example, perfectNum 10 gives "完成度+10%", because %% prints a
     * literal percent sign. Types not listed are ignored. Whether each hint is visible is decided
     * separately in loadUserInfo.
     */
    private fun showPerfectProgress(perfectTypeEntities: List<UserPerfectTypeEntity>) {
        for (entity in perfectTypeEntities) {
            when (entity.type) {
                UserPerfectTypeEntity.TYPE_AVATAR -> viewBinding.tvProgressHead.setText(String.format("完成度+%d%%", entity.perfectNum))
                UserPerfectTypeEntity.TYPE_BIRTHDAY -> viewBinding.tvProgressBirthday.setText(String.format("完成度+%d%%", entity.perfectNum))
                UserPerfectTypeEntity.TYPE_EMAIL -> viewBinding.tvProgressEmail.setText(String.format("完成度+%d%%", entity.perfectNum))
                UserPerfectTypeEntity.TYPE_SIGN -> viewBinding.tvProgressSign.setText(String.format("完成度+%d%%", entity.perfectNum))
                UserPerfectTypeEntity.TYPE_MY_SOUND -> viewBinding.tvProgressMyVoice.setText(String.format("完成度+%d%%", entity.perfectNum))
                UserPerfectTypeEntity.TYPE_LABEL -> viewBinding.tvProgressTag.setText(String.format("完成度+%d%%", entity.perfectNum))
                UserPerfectTypeEntity.TYPE_PHOTO_WALL -> viewBinding.chipEight.setText(String.format("完成度+%d%%", entity.perfectNum))
            }
        }
    }

    /**
     * The subscription built from getPerfectReward reports to FinishRewardCallback. It is
     * registered through addSubscription so the base activity keeps it. This is called on load and
     * after every successful field change.
     */
    private fun loadFinishReward() {
        lifecycleScope.launch(Dispatchers.IO) {
            val subscription = HttpHelper.Builder.builder(mineApi.getPerfectReward())
                .callback(FinishRewardCallback(this@UpdateInfoActivity)).toSubscribe()
            addSubscription(subscription)
        }
    }

    /**
     * Registers this activity as the upload listener first, so every later upload reports to
     * onAllUploaded or onUploadFailed. The reward query at the end starts right away and does not
     * wait for the user info answer.
     */
    private fun loadUserInfo() {
        OssUploadUtil.getInstance().initWithListener(this, this)
        userId = intent.getIntExtra("userId", 0)
        val userIdToLog = userId
        val simpleName = javaClass.simpleName
        // The user id and the class name are passed to CrashLogger, tagged "initData()", before
        // the request goes out.
        CrashLogger.recordCrash(userIdToLog, simpleName, "initData()")

        val userApi = UserApi.getInstance()
        userApi?.requestUserInfo(userId, 0, object : UserInfoView2 {
            override fun queryUserInfoById(data: UserInfoEntity) {
                userInfo = data
                viewBinding.emptyText.setText(data.name)
                // Shows the birthday and constellation separated by a space. A null constellation
                // leaves only the birthday followed by a space.
                viewBinding.searchLabel.setText(String.format("%s %s", data.birthday, data.constellation ?: ""))
                viewBinding.nameText.setText(data.email)
                gender = data.gender
                genderModifyFlag = data.modifyGenderFlag
                viewBinding.oldPriceText.setText(if (data.gender == 1) "男" else "女")
                // A soundStatus of 0 means the recording is under review. The actionRow click uses
                // the same test to refuse a new recording.
                viewBinding.captionText.setText(
                    if (data.soundStatus == 0) "审核中" else "前往录制声音"
                )

                // An avatar still under review is shown from newAvatar
                val logoUrl = if (data.avatarStatus != null && data.avatarStatus == 0) {
                    data.newAvatar
                } else {
                    data.avatar
                }
                // The avatar view also serves as the avatar click target in initViews.
                ImageLoader2.loadCircle(this@UpdateInfoActivity, logoUrl, -1, -1, viewBinding.closeIcon)

                // A null or empty signature shows placeholder text. That placeholder is then what
                // the signature dialog starts with.
                if (!data.sign.isNullOrEmpty()) {
                    viewBinding.tabLabel.setText(data.sign)
                } else {
                    viewBinding.tabLabel.setText("这家伙很懒，啥都没留下")
                }

                // The server labels become both the JSON passed to the tag screen and the adapter
                // data.
                selectedTags = data.labelList
                tagAdapter.setNewData(data.labelList)

                // Uses a row direction with wrapping, so the tags flow onto new lines. A new
                // layout manager is set on each user info answer.
                val layoutManager = FlexboxLayoutManager(this@UpdateInfoActivity)
                layoutManager.setFlexDirection(0)
                layoutManager.setFlexWrap(1)
                viewBinding.gridView.setLayoutManager(layoutManager)
                viewBinding.gridView.setAdapter(tagAdapter)

                // The percentages are filled in first. The checks below only make hints visible
                // for fields that are missing and never hide a hint.
                showPerfectProgress(data.userPerfectTypes)

                // An avatar with sysImgFlag 1 counts as missing, so the avatar hint is shown.
                if (userInfo?.sysImgFlag == 1) {
                    viewBinding.tvProgressHead.setVisible()
                }
                // A birthday of exactly "1900-01-01" is treated as not set.
                if ("1900-01-01" == data.birthday) {
                    viewBinding.tvProgressBirthday.setVisible()
                }
                if (data.sign.isBlank()) {
                    viewBinding.tvProgressSign.setVisible()
                }
                if (data.email.isBlank()) {
                    viewBinding.tvProgressEmail.setVisible()
                }
                if (data.mySound.isBlank()) {
                    viewBinding.tvProgressMyVoice.setVisible()
                }
                if (data.labelList.isEmpty()) {
                    viewBinding.tvProgressTag.setVisible()
                }
                // The photo wall is requested only after user info has arrived, so photoList stays
                // empty until then.
                loadPhotoWall()
            }
        })
        loadFinishReward()
    }

    // True when the last entry is the empty "add photo" slot and the wall is not full
    private fun canAddPhoto(): Boolean {
        // An empty list gives false. For example, 3 photos plus the slot give size 4 with an empty
        // last path, so the result is true. 5 photos plus the slot give size 6, so the result is
        // false.
        if (photoList.isNotEmpty() && photoList.size < 6) {
            return photoList[photoList.size - 1].imagePath.isNullOrEmpty()
        }
        return false
    }

    override fun createBinding(): MainScreenBinding {
        return MainScreenBinding.inflate(layoutInflater)
    }

    /**
     * The Calendar is captured once here, so the birthday picker starts on the date this method
     * ran, not the date of the click.
     */
    override fun initViews() {
        val calendar = Calendar.getInstance()

        viewBinding.coverImage.clickWithTrigger {
            finish()
        }

        // The checks run in order: edit ban first, then an avatar still under review, and only
        // then permissions. A null userInfo passes the review check.
        viewBinding.closeIcon.clickWithTrigger {
            if (editForbidden) {
                ToastUtils.show("禁止编辑资料，无法上传头像")
                return@clickWithTrigger
            }

            val avatarStatus = userInfo?.avatarStatus
            if (avatarStatus == 0) {
                ToastUtils.show("您上传的头像正在审核中，请审核通过后再进行上传")
            } else {
                checkPermissions()
            }
        }

        // The nickname can only be changed through the rename card check.
        viewBinding.emptyState.clickWithTrigger {
            showCostReductionDialog()
        }

        // The dialog starts with the signature text currently shown, and SignUpdateListener sends
        // the edited text.
        viewBinding.tabBar.clickWithTrigger {
            SignatureEditDialog(
                this,
                viewBinding.tabLabel.text.toString(),
                SignUpdateListener(this),
                "修改个性签名"
            ).show()
        }

        // The dialog starts with the email currently shown. EmailUpdateListener sends the result.
        viewBinding.infoRow.clickWithTrigger {
            val dialog = BindEmailDialog(
                this,
                false,
                "修改邮箱",
                "确定修改",
                EmailUpdateListener(this),
                viewBinding.nameText.text.toString()
            )
            dialog.show()
        }

        // birthdayClickListener returns a lambda, which is called here with the clicked view.
        viewBinding.searchBar.clickWithTrigger { birthdayClickListener(calendar, this).invoke(it) }

        viewBinding.footerRow.clickWithTrigger {
            if (genderModifyFlag == 1) {
                ToastUtils.show("您的性别修改次数已用完")
            } else {
                val intent = Intent(this, SelectSexActivity::class.java)
                intent.putExtra("my_sex", gender)
                sexLauncher.launch(intent)
            }
        }

        // Launched through sexLauncher too. The result comes back in its RESULT_TAG branch, where
        // the returned JSON replaces the tags.
        viewBinding.bottomPanel.clickWithTrigger {
            val intent = Intent(this, SelectTabActivity::class.java)
            val tagsJson = GsonProvider.getGson().toJson(selectedTags, object : TypeToken<List<SelectTagEntity>>() {}.type)
            intent.putExtra("my_labels", tagsJson)
            sexLauncher.launch(intent)
        }

        // Claims the reward only in state 1. The answer reaches RewardClaimCallback, which shows
        // the awards.
        viewBinding.playIcon.clickWithTrigger {
            if (rewardPending) {
                val subscription = HttpHelper.Builder.builder(mineApi.receivePerfectReward())
                    .callback(RewardClaimCallback(this)).toSubscribe()
                addSubscription(subscription)
            }
        }

        // Recording opens AudioRecordActivity with type 1. When recording finishes, a
        // VoiceEventBusEntity arrives in voiceFinish.
        viewBinding.actionRow.clickWithTrigger {
            if (userInfo?.soundStatus == 0) {
                ToastUtils.show("您上传的声音正在审核中，请审核通过后再进行上传")
            } else {
                RouterManager.getInstance()
                    .build("/module_found/AudioRecordActivity")
                    .withInt("type", 1)
                    .navigation(this)
            }
        }
    }

    /**
     * Runs before loadUserInfo, which it calls last, so the photo wall adapter already exists when
     * PhotoWallCallback fills photoList.
     */
    override fun initPresenter(bundle: Bundle?) {
        applyTopMargin(viewBinding.coverImage)

        EventBus.getDefault().register(this)

        // The ban answer arrives asynchronously. Until it does, editForbidden stays false and
        // edits are allowed.
        UserApi.getInstance()?.requestBanInfo(object : UserCenterView {
            override fun showBanInfo(data: UserIsBanInformationEntity) {
                editForbidden = data.banAlterInformationTag
            }
        })

        photoWallAdapter = AlbumAdapter(this, photoList, object : AlbumAdapter.AlbumListener {
            override fun onItemClick(position: Int, item: ImageBean) {
                if (editForbidden) {
                    ToastUtils.show("编辑失败，禁止编辑资料")
                    return
                }
                // Marks the next upload as a photo wall upload for onAllUploaded.
                pendingAction = 1
                val lastPath = photoList[photoList.size - 1].imagePath
                // A full wall has no empty slot, so nothing more can be picked. Otherwise the real
                // photo count is size - 1. For example, 3 photos plus the slot gives size 4, so
                // 6 - 4 + 1 = 3 more can be picked.
                val maxCount = if (!lastPath.isNullOrBlank()) 0 else (6 - photoList.size + 1)
                if (maxCount <= 0) return

                // The picked images go to ImagesAddedHandler, which inserts them before the add
                // slot and starts the upload.
                SelectImagesUtil.getInstance().pickMultiple(
                    this@UpdateInfoActivity,
                    1,
                    maxCount,
                    1,
                    ImagesAddedHandler(this@UpdateInfoActivity)
                )
            }

            override fun onItemDelete(position: Int) {
                if (editForbidden) {
                    ToastUtils.show("编辑失败，禁止编辑资料")
                    return
                }
                pendingAction = 1
                // A size of 2 is one photo plus the slot, so the last photo cannot be deleted.
                if (photoList.size == 2) {
                    ToastUtils.show("最后一张背景不能被删除")
                    return
                }
                // After deleting from a full wall (6 photos, no slot), 5 photos remain with a
                // filled last entry, so canAddPhoto is false and a new slot is appended, giving
                // size 6. With 4 photos plus the slot, one deletion leaves size 4 and the existing
                // slot is kept.
                photoList.removeAt(position)
                if (!canAddPhoto()) {
                    val bean = ImageBean()
                    photoList.add(bean)
                }
                photoWallAdapter?.notifyDataSetChanged()
                viewBinding.headerText.setText("(" + (photoList.size - 1) + "/6)")

                // Only entries with a server id are sent, so the add slot is skipped. The album is
                // saved as the remaining set, and DefaultApiCallback ignores the answer.
                val picList = ArrayList<PicEntity>()
                for (i in photoList.indices) {
                    if (photoList[i].id != null) {
                        val pic = PicEntity()
                        pic.photo = photoList[i].imagePath
                        pic.id = photoList[i].id
                        // The owner id comes from the cached user info. It falls back to 0 when
                        // the cache is empty.
                        pic.userId = UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: 0
                        picList.add(pic)
                    }
                }
                UserApi.getInstance()?.saveAlbum(picList, DefaultApiCallback())
            }
        })
        viewBinding.listView.setAdapter(photoWallAdapter)

        loadUserInfo()
    }

    /**
     * granted stays true only if every permission in the array is held. Otherwise an explanation
     * dialog appears, and only its positive button starts the system request.
     */
    private fun checkPermissions() {
        var granted = true
        for (perm in permissions) {
            granted = granted && AudioPermissionHelper.hasPermission(this, perm)
        }
        if (!granted) {
            val dialog = DialogHelper.Builder(this)
                .dimAmount(0.4f)
                .gravity(Gravity.CENTER)
                .title("权限申请")
                .content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                .positiveText("允许")
                .positiveColor(Color.parseColor("#B872FF"))
                .negativeText("取消")
                .negativeColorRes(R.color.negativeButton)
                .customAutoWidth(true)
                .onPositive { _, which ->
                    if (which == DialogAction.POSITIVE) {
                        permissionLauncher.launch(permissions)
                    }
                }.build()
            // The window is adjusted before show so the dialog appears centered at its content
            // size.
            configureDialogWindow(dialog)
            dialog.show()
        } else {
            showAvatarPicker()
        }
    }

    /**
     * More than one award shows the multiple-result dialog, and exactly one shows the
     * single-result dialog. An empty list shows nothing and leaves the chip as it was. Closing
     * either dialog sets the chip to claimed.
     */
    private fun showAwardDialog(awardList: List<OnlineAwardEntity>) {
        if (awardList.size > 1) {
            DialogLauncher.showLuckyResultMultiple(
                this,
                toLuckyResults(awardList),
                object : LuckyResultMultipleView.ClickCallback {
                    override fun onClick() {
                        updateRewardState(2)
                    }
                }
            )
        } else if (awardList.size == 1) {
            val results = toLuckyResults(awardList)
            val first = results.first()
            DialogLauncher.showLuckyResultSingle(
                this,
                first,
                object : LuckyResultSingleView.ClickCallback {
                    override fun onClick() {
                        updateRewardState(2)
                    }
                }
            )
        }
    }

    /**
     * The dialog starts with the nickname currently shown. NicknameUpdateCallback writes the new
     * name to the page.
     */
    private fun showNicknameInputDialog() {
        val dialog = ChangeNickNameDialog(
            this,
            viewBinding.emptyText.text.toString(),
            object : ChangeNickNameDialog.NickNameUpdateListener {
                override fun onNickNameChanged(newNickName: String?) {
                    UserApi.getInstance()?.modifyNickname(
                        newNickName,
                        false,
                        NicknameUpdateCallback(this@UpdateInfoActivity, newNickName)
                    )
                }
            }
        )
        dialog.show()
    }

    // 0: reward not available, 1: reward can be claimed, 2: reward already claimed
    private fun updateRewardState(status: Int) {
        // Each branch sets the text, text color, gradient and rewardPending, and intoBackground at
        // the end applies the builder. Any status other than 0, 1 or 2 only re-applies the builder
        // and leaves the text and rewardPending unchanged.
        val drawableBuilder = viewBinding.chipOne.shapeDrawableBuilder
        when (status) {
            0 -> {
                viewBinding.chipOne.setText("领奖励")
                viewBinding.chipOne.setTextColor(ContextCompat.getColor(this, R.color.rewardIdleText))
                drawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(this, R.color.rewardIdleBackground),
                    ContextCompat.getColor(this, R.color.rewardIdleBackground)
                )
                rewardPending = false
            }
            1 -> {
                viewBinding.chipOne.setText("待领取")
                viewBinding.chipOne.setTextColor(ContextCompat.getColor(this, R.color.rewardPendingText))
                drawableBuilder.setSolidGradientColors(Color.parseColor("#FE74A6"), Color.parseColor("#FF4A6B"))
                rewardPending = true
            }
            2 -> {
                viewBinding.chipOne.setText("已领取")
                viewBinding.chipOne.setTextColor(ContextCompat.getColor(this, R.color.rewardIdleText))
                drawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(this, R.color.rewardIdleBackground),
                    ContextCompat.getColor(this, R.color.rewardIdleBackground)
                )
                rewardPending = false
            }
        }
        drawableBuilder.intoBackground()
    }

    /**
     * Keeps the award order. The name maps to giftName and the URL to giftIcon, and the price is
     * always 0.
     */
    private fun toLuckyResults(awards: List<OnlineAwardEntity>): List<LuckyResultEntity> {
        val results = ArrayList<LuckyResultEntity>()
        for (award in awards) {
            val result = LuckyResultEntity()
            result.giftName = award.businessName
            result.businessStr = award.businessStr
            result.price = 0L
            result.giftIcon = award.businessUrl
            results.add(result)
        }
        return results
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initPresenter, so voiceFinish receives no events after
        // the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sends the URL as the new photo. The showLoading callback shows it at once and sets
     * avatarStatus to 0, so the next avatar click reports that the avatar is under review.
     */
    private fun uploadMedia(url: String) {
        UserApi.getInstance()?.modifyUserBase(object : UserCenterView {
            override fun showLoading() {
                ImageLoader2.loadCircle(this@UpdateInfoActivity, url, -1, -1, viewBinding.closeIcon)
                userInfo?.avatarStatus = 0
            }
        }, photo = url)
    }

    /**
     * pickedList is created on each call and shared by both buttons of this dialog. Each pick
     * appends its path, with a null path stored as an empty string, and uploads every path in the
     * list. pendingAction 2 routes the result to uploadMedia.
     */
    private fun showAvatarPicker() {
        val pickedList = ArrayList<String>()
        val dialog = AlbumCameraDialog(this)
        dialog.setAlbumListen {
            pendingAction = 2
            SelectImagesUtil.getInstance().pickImages(this, 1, 1, { imageBeans ->
                    if (imageBeans != null && imageBeans.isNotEmpty()) {
                        pickedList.add(imageBeans.first().imagePath ?: "")
                        val uploader = OssUploadUtil.getInstance()
                        uploader.uploadImages(ArrayList(pickedList.map { ImageBean(imagePath = it) }), this@UpdateInfoActivity, true)
                    }
            }, true)
        }
        dialog.setCameraListen {
            pendingAction = 2
            SelectImagesUtil.getInstance().pickSingle(this, 1, 1, { imageBeans ->
                    if (imageBeans != null && imageBeans.isNotEmpty()) {
                        pickedList.add(imageBeans.first().imagePath ?: "")
                        val uploader = OssUploadUtil.getInstance()
                        uploader.uploadImages(ArrayList(pickedList.map { ImageBean(imagePath = it) }), this@UpdateInfoActivity, true)
                    }
            })
        }
        dialog.show()
    }

    /**
     * Keeps the first occurrence of each entry, in order, comparing entries with contains, which
     * uses PicEntity's equals. It takes quadratic time in the list size.
     */
    fun distinctPics(list: ArrayList<PicEntity>): ArrayList<PicEntity> {
        val seen = ArrayList<PicEntity>()
        for (pic in list) {
            if (!seen.contains(pic)) {
                seen.add(pic)
            }
        }
        return seen
    }

    /**
     * Receives the URLs from OssUploadUtil. pendingAction 1 saves them as part of the photo wall,
     * and any other value makes each URL an avatar change.
     */
    override fun onAllUploaded(list: ArrayList<String>) {
        val url = StringBuilder()
        for (item in list) {
            url.append(item).append(",")
        }
        url.substring(0, url.length - 1)
        val picList = ArrayList<PicEntity>()
        // pendingAction 1: photo wall upload, otherwise: avatar upload
        if (pendingAction == 1) {
            // Photos that already have server ids keep their ids, and the new URLs are added
            // without ids. The ids and URLs together form the full album sent to saveAlbum.
            for (i in photoList.indices) {
                if (photoList[i].id != null) {
                    val pic = PicEntity()
                    pic.photo = photoList[i].imagePath
                    pic.id = photoList[i].id
                    pic.userId = UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: 0
                    picList.add(pic)
                }
            }
            for (img in list) {
                val pic = PicEntity()
                pic.photo = img
                pic.userId = UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: 0
                picList.add(pic)
            }
            val unique = distinctPics(picList)
            UserApi.getInstance()?.saveAlbum(unique, object : UserCenterView {
                override fun hideLoading() {
                    // Once the save finishes, a trailing empty add slot is replaced with a fresh
                    // one and the counter is refreshed.
                    if (canAddPhoto()) {
                        photoList.removeAt(photoList.size - 1)
                        val addBean = ImageBean()
                        photoList.add(addBean)
                        viewBinding.headerText.setText("(" + (photoList.size - 1) + "/6)")
                    }
                    photoWallAdapter?.notifyDataSetChanged()
                }

                override fun onRetry() {
                    ToastUtils.show("照片墙上传成功，正在审核")
                    // The wall is loaded again so the new photos carry their server ids.
                    loadPhotoWall()
                }
            })
        } else {
            // Each URL gets its own modifyUserBase call, so with one picked image the avatar is
            // set once.
            for (img in list) {
                uploadMedia(img)
            }
        }
    }

    override fun onUploadFailed(msg: String) {
        ToastUtils.show(msg)
        // The message is also shown to the user as a toast.
        LogUtils.d("TAG----", msg + "-----onFailure-----")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voiceFinish(updateEvent: VoiceEventBusEntity) {
        userInfo?.soundStatus = 0
        viewBinding.captionText.setText("审核中")
    }

    /**
     * 处理照片添加事件的处理器类
     */
    private class ImagesAddedHandler(
        private val activity: UpdateInfoActivity
    ) : (ArrayList<ImageBean>?) -> Unit {
        override fun invoke(selectedPhotos: ArrayList<ImageBean>?) {
            // 新照片插入到末尾的添加占位项之前
            selectedPhotos?.let { photos ->
                for (photo in photos) {
                    // Assumes the last entry is the add slot, which holds because maxCount is 0
                    // when the wall is full. For example, 3 photos plus the slot (size 4) with 2
                    // picked inserts them at index 3 and 4, giving size 6 and the counter "(5/6)".
                    activity.photoList.add(activity.photoList.size - 1, photo)
                }
            }
            
            // 更新UI状态
            val binding = activity.viewBinding
            binding.headerText.text = "(${activity.photoList.size - 1}/6)"
            
            // 已满6张时移除末尾的添加占位项
            val maxPhotos = 6
            // Removes the slot only when 6 photos plus the slot give size 7. A trailing entry that
            // holds a path is left alone.
            if (activity.photoList.size - 1 == maxPhotos) {
                val lastPhoto = activity.photoList[activity.photoList.size - 1]
                if (lastPhoto.imagePath.isNullOrBlank()) {
                    activity.photoList.removeAt(activity.photoList.size - 1)
                }
            }
            
            // 更新适配器
            activity.photoWallAdapter?.notifyDataSetChanged()
            
            // 上传照片
            val uploadPhotos = ArrayList(activity.photoList)
            // A copy of the whole list is handed over, with existing photos and any slot included.
            // The results return to onAllUploaded, where pendingAction is 1.
            OssUploadUtil.getInstance().uploadImages(uploadPhotos, activity)
        }
    }

    /**
     * 处理生日选择的自定义监听器类
     */
    private class BirthdayPickListener(
        private val activity: UpdateInfoActivity
    ) : CustomDatePickView.DateSelectListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            // Pads single digits with a zero. For example, year 1999, month 3 and day 7 give
            // "1999-03-07". The constellation is computed from the same month and day numbers.
            val formattedMonth = if (month < 10) "0$month" else month.toString()
            val formattedDay = if (day < 10) "0$day" else day.toString()
            val birthday = "$year-$formattedMonth-$formattedDay"
            val constellation = ConstellationUtils.getConstellation(
                formattedMonth.toInt(), formattedDay.toInt()
            )
            
            UserApi.getInstance()?.modifyUserBase(
                BirthdayUpdateCallback(activity, birthday, constellation),
                birthday = birthday,
                constellation = constellation
            )
        }
    }

    /**
     * 生日更新回调类
     */
    private class BirthdayUpdateCallback(
        private val activity: UpdateInfoActivity,
        private val birthday: String,
        private val constellation: String
    ) : UserCenterView {
        /**
         * The new birthday and constellation are written to the page in showLoading, before any
         * result comes back, and then loadFinishReward runs.
         */
        override fun showLoading() {
            super.showLoading()
            activity.apply {
                val displayText = String.format("%s %s", birthday, constellation)
                viewBinding.searchLabel.text = displayText
                // Hides the birthday hint, because the birthday is now set.
                viewBinding.tvProgressBirthday.setGone()
            }
            activity.loadFinishReward()
        }
    }

    /**
     * 邮箱更新监听器类
     */
    private class EmailUpdateListener(
        private val activity: UpdateInfoActivity
    ) : BindEmailDialog.BindEmailListener {
        override fun onEmailBound(email: String?) {
            UserApi.getInstance()?.modifyUserBase(
                EmailUpdateCallback(activity, email),
                email = email
            )
        }
    }

    /**
     * 邮箱更新回调类
     */
    private class EmailUpdateCallback(
        private val activity: UpdateInfoActivity,
        private val email: String?
    ) : UserCenterView {
        override fun showLoading() {
            super.showLoading()
            activity.apply {
                viewBinding.nameText.text = email
                // A blank email shows the email hint again, and any other value hides it.
                if (email.isNullOrBlank()) {
                    viewBinding.tvProgressEmail.setVisible()
                } else {
                    viewBinding.tvProgressEmail.setGone()
                }
            }
            activity.loadFinishReward()
        }
    }

    /**
     * 签名更新监听器类
     */
    private class SignUpdateListener(
        private val activity: UpdateInfoActivity
    ) : SignatureEditDialog.SignatureUpdateListener {
        override fun onUpdate(signature: String?) {
            UserApi.getInstance()?.modifyUserBase(
                SignUpdateCallback(activity, signature),
                sign = signature
            )
        }
    }

    /**
     * 签名更新回调类
     */
    private class SignUpdateCallback(
        private val activity: UpdateInfoActivity,
        private val signature: String?
    ) : UserCenterView {
        override fun showLoading() {
            super.showLoading()
            activity.apply {
                viewBinding.tabLabel.text = signature
                // Hides the signature hint even when the new signature is empty.
                viewBinding.tvProgressSign.setGone()
            }
            activity.loadFinishReward()
        }
    }

    /**
     * The birthday row opens a year-month-day picker on today's date, limited to today; the picked
     * date goes to BirthdayPickListener.
     */
    private fun birthdayClickListener(calendar: Calendar, activity: UpdateInfoActivity): (android.view.View) -> Unit = {
        DialogLauncher.showCustomDatePick(
            activity, BirthdayPickListener(activity),
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH],
            true, "选择生日", 1
        )
    }

    /**
     * The album answer replaces the photo wall: one entry a photo (with its server id), then the
     * empty "add photo" slot while the wall is not full, and the counter.
     */
    private class PhotoWallCallback(
        private val activity: UpdateInfoActivity
    ) : UserCenterView {
        /**
         * For example, 4 albums give 5 entries and "(4/6)". With 6 albums no slot is added, so the
         * counter is built from size 6 and clicks find no slot to fill.
         */
        override fun showAlbumList(data: ArrayList<com.melnovel.common.entity.AlbumEntity>) {
            activity.apply {
                photoList.clear()
                for (album in data) {
                    photoList.add(ImageBean(imagePath = album.photo, id = album.id))
                }
                if (photoList.size < 6) {
                    photoList.add(ImageBean())
                }
                viewBinding.headerText.setText("(" + (photoList.size - 1) + "/6)")
                photoWallAdapter?.notifyDataSetChanged()
            }
        }
    }

    /** Confirming the use of a rename card opens the nickname input. */
    private class ReduceCardListener(
        private val activity: UpdateInfoActivity
    ) : CommonDialog.DialogListener {
        override fun commit() {
            activity.showNicknameInputDialog()
        }
    }

    /** Without a rename card, confirming opens the shop on the prop cards. */
    private class GoToShopListener(
        private val activity: UpdateInfoActivity
    ) : CommonDialog.DialogListener {
        override fun commit() {
            com.melnovel.mine.knapsack.ShoppingActivity.startWithTab(activity, app.constants.CardType.PROP_TYPE.type)
        }
    }

    /** The profile-completion reward state (receiveFlag 0, 1 or 2) sets the reward chip. */
    private class FinishRewardCallback(
        private val activity: UpdateInfoActivity
    ) : app.http.ResultCallback<com.melnovel.common.entity.BaseEntity<com.melnovel.common.entity.InfoFinishRewardEntity>>() {
        override fun onData(result: com.melnovel.common.entity.BaseEntity<com.melnovel.common.entity.InfoFinishRewardEntity>) {
            // A null data field leaves the chip and rewardPending unchanged.
            result.data?.let { activity.updateRewardState(it.receiveFlag) }
        }
    }

    /** A claimed reward answers the awards as JSON text; they are shown in the award dialog. */
    private class RewardClaimCallback(
        private val activity: UpdateInfoActivity
    ) : app.http.ResultCallback<com.melnovel.common.entity.BaseEntity<String>>() {
        override fun onData(result: com.melnovel.common.entity.BaseEntity<String>) {
            val json = result.data
            // An empty answer is taken as already claimed, so the chip goes to state 2 without a
            // dialog.
            if (json.isNullOrBlank()) {
                activity.updateRewardState(2)
                return
            }
            val type = object : TypeToken<List<OnlineAwardEntity>>() {}.type
            // An empty JSON array reaches showAwardDialog, which shows nothing and leaves the chip
            // unchanged.
            val awards: List<OnlineAwardEntity> = GsonProvider.getGson().fromJson(json, type)
            activity.showAwardDialog(awards)
        }
    }

    /** An album save after a deletion needs no answer handled. */
    private class DefaultApiCallback : UserCenterView

    /** A saved nickname (the rename answer reports success through onNetworkError) is shown and the completion reward is asked for again. */
    private class NicknameUpdateCallback(
        private val activity: UpdateInfoActivity,
        private val nickName: String?
    ) : UserCenterView {
        override fun onNetworkError() {
            super.onNetworkError()
            activity.viewBinding.emptyText.text = nickName
            activity.loadFinishReward()
        }
    }
}
