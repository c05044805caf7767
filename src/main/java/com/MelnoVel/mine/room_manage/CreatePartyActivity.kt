/*
 * Lets a room manager compose and submit a party listing for one of their rooms by choosing a
 * room, a start and end time, one tag from a three-column grid, a cover image and an announcement.
 * On start the activity fetches the managed rooms and the tag list; the first room becomes the
 * default choice and the tags fill the list adapter. A cover goes through a permission check, an
 * album-or-camera dialog and an upload, whose result comes back through onAllUploaded and sets
 * coverImage. The submit button checks every field in a fixed order and shows a preview popup.
 * Only the preview's confirm calls submitParty, which posts the form and closes the screen on a
 * success code.
 */
package com.melnovel.mine.room_manage

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.dialog.AlbumCameraDialog
import com.melnovel.common.dialog.PartyDialogView
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PartyDialogEntity
import com.melnovel.common.entity.PartyMarkEntity
import com.melnovel.common.entity.PartyRoomEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.DatePickView
import com.melnovel.mine.adapter.PartyMarkAdapter
import com.melnovel.mine.entity.DatePickEntity
import app.api.ApiService
import app.base.BaseListActivity
import app.constants.HttpCode
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageLoader2
import app.list.binding.AudioPermissionHelper
import app.oss.OssUploadUtil
import app.ui.binding.RelativeListBinding
import com.MelnoVel.app.R
import imagepicker.SelectImagesUtil
import okhttp3.RequestBody
import com.lxj.xpopup.XPopup
import core.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts both as the list screen whose items are tag entries and as the upload listener that
 * initPresenter registers with OssUploadUtil.
 */
@ARouter(path = "/module_mine/CreatePartyActivity")
class CreatePartyActivity : BaseListActivity<PartyMarkEntity, RelativeListBinding>(),
    OssUploadUtil.UploadListener {
    /**
     * Assigned in initPresenter; every request builder receives apiService?.…, so no request may
     * start before that assignment.
     */
    private var apiService: ApiService? = null
    /**
     * Values below this get a leading zero, so month, day, hour and minute always come out as two
     * digits.
     */
    private val zeroPadLimit = 10
    private val textColor = Color.parseColor("#252932")
    /**
     * Filled by loadRooms and offered by the room picker; while it is empty, tapping the room
     * field shows a toast instead of the picker.
     */
    private val rooms = mutableListOf<PartyRoomEntity>()

    /**
     * Zero means no room has been chosen, which the submit check rejects. It is always set
     * together with roomName and roomCover, which the preview dereferences with !!.
     */
    private var roomId: Long = 0
    private var icon: String? = null
    /**
     * Both are held as "yyyy-MM-dd HH:mm" strings built from toDatePickEntity, so the end-time
     * listener can parse them with that same pattern.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Zero means no tag has been selected; the grid click handler sets it together with icon.
     */
    private var gameSecondId: Int = 0
    /**
     * Set to the first URL reported by onAllUploaded; it is shown in secondImage and sent as
     * coverImage.
     */
    private var coverImage: String? = null
    private var roomName: String? = null
    private var roomCover: String? = null

    // --- Helpers ---

    private fun configureDialogWindow(dialog: MaterialDialog) {
        // Centers the dialog and sizes it to its content; the edited attributes are assigned back
        // to the window because changes to the LayoutParams object only take effect through that
        // setter.
        dialog.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = this
            }
        }
    }

    /**
     * For example hour 9 and minute 5 become "09" and "05", while 12 stays "12"; the year is
     * passed through unpadded.
     */
    private fun toDatePickEntity(
        year: Int, month: Int, day: Int, hour: Int, minute: Int
    ): DatePickEntity {
        fun pad(value: Int): String =
            if (value < zeroPadLimit) "0$value" else value.toString()
        return DatePickEntity(year.toString(), pad(month), pad(day), pad(hour), pad(minute))
    }

    /**
     * Requires startTime, endTime and coverImage to be non-null, which the submit checks guarantee
     * before the preview can lead here. The announcement is read from the input when the body is
     * built, not taken from the preview, and state is always sent as 1.
     */
    private fun buildRequestBody(): RequestBody {
        val params = hashMapOf<String, Any>().apply {
            put("roomId", roomId)
            put("startTime", startTime!!)
            put("endTime", endTime!!)
            put("gameSecondId", gameSecondId)
            put("coverImage", coverImage!!)
            put("announcement", viewBinding.searchInput.text.toString())
            put("state", 1)
        }
        return RequestBodies.formatBody(params)
    }

    /**
     * Called only from the preview's confirm. Only a response whose code equals HTTP_CODE_SUCCESS
     * shows the pending-review toast and closes the activity; any other code leaves the form
     * unchanged.
     */
    private fun submitParty() {
        addSubscription(
            HttpHelper.Builder.builder(apiService?.createRoomParty(buildRequestBody()))
                .loadable(this).callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onData(entity: BaseEntity<String>) {
                        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                            ToastUtils.show("发布成功，待审核")
                            finish()
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Appends the returned rooms; with a non-empty list the first room becomes the default
     * selection and its name replaces the placeholder in summaryText. A null or empty list leaves
     * roomId at 0, so submitting stays blocked.
     */
    private fun loadRooms() {
        addSubscription(
            HttpHelper.Builder.builder(apiService?.getManagedRoomList())
                .callback(object : ResultCallback<BaseEntity<List<PartyRoomEntity>>>() {
                    override fun onData(entity: BaseEntity<List<PartyRoomEntity>>) {
                        entity.data?.let { list ->
                            if (list.isNotEmpty()) {
                                rooms.addAll(list)
                                if (rooms.isNotEmpty()) {
                                    roomId = rooms[0].roomId
                                    roomName = rooms[0].roomName
                                    roomCover = rooms[0].roomCoverImage
                                    viewBinding.summaryText.text = roomName
                                    viewBinding.summaryText.setTextColor(textColor)
                                }
                            }
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Passes a non-empty tag list to the base class's showData; a null or empty list leaves the
     * grid as it was.
     */
    private fun loadPartyMarks() {
        addSubscription(
            HttpHelper.Builder.builder(apiService?.listGameSecondCategories())
                .callback(object : ResultCallback<BaseEntity<List<PartyMarkEntity>>>() {
                    override fun onData(entity: BaseEntity<List<PartyMarkEntity>>) {
                        entity.data?.let { if (it.isNotEmpty()) showData(it) }
                    }
                }).toSubscribe()
        )
    }

    // Requests the permissions and reports whether all of them were already granted before the request.
    private fun requestPermissionsAndCheck(permissions: Array<String>): Boolean {
        var allGranted = true
        for (p in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    p
                ) != androidx.core.content.PermissionChecker.PERMISSION_GRANTED
            ) {
                allGranted = false
            }
        }
        // The request is issued even when every permission is already held; the returned flag
        // reflects only the state read by the loop above.
        requestPermissions(permissions, 1432)
        return allGranted
    }

    private fun ensurePermissions(call: () -> Unit) {
        // From API 33 the three media-read permissions replace the external-storage pair; CAMERA
        // is included on both branches.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO
                )
            } else {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        // Every permission in the list must be held.
        var hasAllPermissions = true
        for (permission in permissions) {
            hasAllPermissions = hasAllPermissions && AudioPermissionHelper.hasPermission(this, permission)
        }
        // When any permission is missing, an explanatory dialog comes first. call runs only from
        // its positive button, and only when requestPermissionsAndCheck reports that everything
        // was already granted; cancelling does nothing.
        if (!hasAllPermissions) {
            val dialog = DialogHelper.Builder(this).dimAmount(0.4f).gravity(
                Gravity.CENTER
            ).title("权限申请").content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?")
                .positiveText("允许").positiveColor(Color.parseColor("#B872FF")).negativeText("取消")
                .negativeColorRes(R.color.negativeColor).customAutoWidth(true).onPositive { _, w ->
                    if (w == DialogAction.POSITIVE && requestPermissionsAndCheck(
                            permissions
                        )
                    ) call()
                }.build()
            configureDialogWindow(dialog)
            dialog.show()
        } else {
            // All permissions are already held, so the action runs at once without a dialog.
            call()
        }
    }

    /**
     * selectedList is created once per ensurePermissions pass and shared by the album and camera
     * listeners. Each picked image is inserted at index 0, the whole list is handed to the
     * uploader, and the result arrives in onAllUploaded.
     */
    private fun showPhotoPicker() {
        ensurePermissions {
            val selectedList = arrayListOf<ImageBean>()
            val albumCameraDialog = AlbumCameraDialog(context)
            albumCameraDialog.setAlbumListen {
                SelectImagesUtil.getInstance().pickImages(
                    this, 1, 1, { images ->
                        for (img in images) selectedList.add(
                            0, img
                        )
                        OssUploadUtil.getInstance()
                            .uploadImages(selectedList, context, true)
                    },
                )
            }
            // A null camera result adds nothing through images?.forEach, but uploadImages is still
            // called with whatever the list already holds.
            albumCameraDialog.setCameraListen {
                SelectImagesUtil.getInstance().pickSingle(
                    this, 1, 1, { images ->
                        images?.forEach { selectedList.add(0, it) }
                        OssUploadUtil.getInstance()
                            .uploadImages(selectedList, context, true)
                    },
                )
            }
            albumCameraDialog.show()
        }
    }

    // --- OssUploadUtil ---

    override fun onAllUploaded(images: ArrayList<String>) {
        // The first URL becomes the cover. runOnUiThread runs the image load immediately when
        // already on the main thread and otherwise queues it there, since the view must only be
        // touched on that thread.
        coverImage = images[0]
        runOnUiThread {
            ImageLoader2.loadRoundedImage(
                context, coverImage, -1, -1, 10f,
                -1, null, viewBinding.secondImage
            )
        }
    }

    /**
     * A failed upload leaves coverImage as it was, so the submit check still asks for a cover if
     * none succeeded earlier.
     */
    override fun onUploadFailed(msg: String) {}

    // --- Lifecycle ---

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        // firstImage acts as the back button.
        clickWithTrigger(viewBinding.firstImage) { finish() }
        // A chosen room sets the same three fields that loadRooms fills with its default.
        clickWithTrigger(viewBinding.summaryText) {
            if (rooms.isEmpty()) {
                ToastUtils.show("暂无房间")
                return@clickWithTrigger
            }
            DialogLauncher.showMyRoomSelect(
                this@CreatePartyActivity, rooms
            ) { room ->
                roomId = room.roomId
                roomName = room.roomName
                roomCover = room.roomCoverImage
                viewBinding.summaryText.text = room.roomName
                viewBinding.summaryText.setTextColor(textColor)
            }
        }
        // Each new start overwrites startTime; an end that was already chosen is checked against
        // it below.
        clickWithTrigger(viewBinding.footerText) {
            DialogLauncher.showDatePick(
                this@CreatePartyActivity,
                object : DatePickView.DateTimeSelectListener {
                    override fun onDateTimeSelected(
                        year: Int, month: Int, day: Int, hour: Int, minute: Int
                    ) {
                        val e = toDatePickEntity(year, month, day, hour, minute)
                        startTime = "${e.year}-${e.month}-${e.day} ${e.hour}:${e.minute}"
                        viewBinding.footerText.text = startTime
                        viewBinding.footerText.setTextColor(textColor)
                        // An end picked before that now lies before the start is dropped. Both come
                        // from toDatePickEntity with two-digit fields, so they compare as text.
                        if (endTime != null && endTime!! < startTime!!) {
                            endTime = null
                            viewBinding.subtitleText.text = "请选择结束时间"
                        }
                    }
                })
        }
        // The end picker is refused until a start exists, because its check parses startTime.
        clickWithTrigger(viewBinding.subtitleText) {
            if (startTime.isNullOrEmpty()) {
                ToastUtils.show("请先选择开始时间")
                return@clickWithTrigger
            }
            DialogLauncher.showDatePick(
                this@CreatePartyActivity,
                object : DatePickView.DateTimeSelectListener {
                    @SuppressLint("SimpleDateFormat")
                    override fun onDateTimeSelected(
                        year: Int, month: Int, day: Int, hour: Int, minute: Int
                    ) {
                        val e = toDatePickEntity(year, month, day, hour, minute)
                        val newEnd = "${e.year}-${e.month}-${e.day} ${e.hour}:${e.minute}"
                        // Both strings follow the "yyyy-MM-dd HH:mm" layout produced above, so
                        // this pattern parses them.
                        val f = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        val startDate = f.parse(startTime!!)
                        val endDate: Date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(newEnd)
                        // before() is strict, so an end equal to the start is accepted: with a
                        // start of 10:30, an end of 10:30 the same day passes, while 10:29 shows
                        // the toast. On rejection the return leaves endTime unchanged.
                        if (endDate.before(startDate)) {
                            ToastUtils.show("结束时间必须大于开始时间")
                            return
                        }
                        endTime = newEnd
                        viewBinding.subtitleText.text = endTime
                        viewBinding.subtitleText.setTextColor(textColor)
                    }
                })
        }
        clickWithTrigger(viewBinding.secondImage) { showPhotoPicker() }
        // Keeps a single selection: every item's flag is cleared before the tapped one is set,
        // then the whole grid is redrawn. gameSecondId and icon are stored together, which the
        // preview relies on when it reads icon!!.
        adapter.setOnItemClickListener { _, _, position ->
            val tag = adapter.getItem(position) as PartyMarkEntity
            for (item in adapter.data) item.isSelect = false
            tag.isSelect = true
            gameSecondId = tag.gameSecondId
            icon = tag.icon
            adapter.notifyDataSetChanged()
        }
        // Checks room, start, end, tag, cover and announcement in that order. The first failure
        // shows its toast and stops; only when all pass is the preview opened.
        clickWithTrigger(viewBinding.titleText) {
            if (roomId == 0L) {
                ToastUtils.show("请选择房间")
                return@clickWithTrigger
            }
            if (startTime.isNullOrEmpty()) {
                ToastUtils.show("请选择开始时间")
                return@clickWithTrigger
            }
            if (endTime.isNullOrEmpty()) {
                ToastUtils.show("请选择结束时间")
                return@clickWithTrigger
            }
            if (gameSecondId == 0) {
                ToastUtils.show("请选择标签玩法")
                return@clickWithTrigger
            }
            if (coverImage.isNullOrEmpty()) {
                ToastUtils.show("请上传派对封面")
                return@clickWithTrigger
            }
            val announcement = viewBinding.searchInput.text
            if (announcement.isNullOrEmpty()) {
                ToastUtils.show("请输入活动公告")
                return@clickWithTrigger
            }
            // With no cached user, the preview's name and avatar fall back to empty strings.
            val user = UserInfoCache.getCachedUserInfo()
            // roomName, roomCover and icon are set in the same places as roomId and gameSecondId,
            // which were just checked to be non-zero, before they are dereferenced here.
            val view = PartyDialogView(
                context, PartyDialogEntity(
                    roomId = roomId,
                    roomName = roomName!!,
                    coverImage = coverImage!!,
                    roomCoverImage = roomCover!!,
                    userName = user?.name ?: "",
                    userAvatar = user?.avatar ?: "",
                    gameSecondId = gameSecondId,
                    icon = icon!!,
                    startTime = startTime!!,
                    endTime = endTime!!,
                    announcement = viewBinding.searchInput.text.toString(),
                    tipText = "注：一个房间一天最多发布3条",
                    btnText = "确定发布"
                ), object : PartyDialogView.SelectListener {
                    // The preview's confirm is the only path to submitParty.
                    override fun onConfirm() {
                        submitParty()
                    }
                })
            // Back presses and outside taps do not dismiss the preview, so it closes only through
            // the view itself.
            val builder = XPopup.Builder(context)
            builder.dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(
                    view
                ).show()
        }
    }

    /**
     * apiService is created before loadRooms and loadPartyMarks because both pass apiService?.… to
     * their builders. The upload listener is registered here, before the user can reach the
     * picker.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        applyTopMargin(viewBinding.contentLayout)
        initRecyclerView()
        apiService = retrofit.createService(ApiService::class.java)
        OssUploadUtil.getInstance().initWithListener(context, this)
        loadRooms()
        loadPartyMarks()
        // ADJUST_PAN pans the window to keep the focused announcement input visible instead of
        // resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun createAdapter(): BaseAdapter<PartyMarkEntity> {
        // Also stores the adapter in the inherited field that the grid click handler in initViews
        // reads.
        this.adapter = PartyMarkAdapter(mutableListOf())
        return adapter
    }

    override fun createBinding(): RelativeListBinding = RelativeListBinding.inflate(layoutInflater)

    override fun createRecyclerView(): RecyclerView = viewBinding.markRecycleView

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so a three-column grid meets this
     * return type.
     */
    override fun createLayoutManager(): LinearLayoutManager = GridLayoutManager(this, 3)

    override fun getPageSize(): Int = AppContextHolder.pageSize()
}
