/*
 * Runs a room-creation form: the user picks a game from a server-loaded list, optionally a tag
 * under that game, a cover image and a name and announcement, then submits them as one request.
 * Selections and upload results land in the fields gameId, gameSecondId and coverImage through
 * adapter clicks and async callbacks, and submitRoom reads all three at send time. Cover images go
 * through permission checks, a picker dialog and the shared OssUploadUtil, whose result comes back
 * to onAllUploaded because initData registered this activity as the listener. A successful create
 * closes the screen and broadcasts a CreateRoomEvent.
 */
package com.melnovel.mine.room

import app.room.adapter2.CreateRoomAdapter
import app.room.adapter2.GameTagAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.account.callback.UserApi
import app.base.BaseActivity
import app.room.callback.FriendListCallback
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.AlbumCameraDialog
import com.melnovel.common.entity.CreateRoomEntity
import com.melnovel.common.entity.GameTagEntity
import com.melnovel.common.event.CreateRoomEvent
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.google.android.flexbox.FlexboxLayoutManager
import app.constants.RoomType
import app.ui.binding.LinearListBinding
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import imagepicker.SelectImagesUtil
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import app.oss.OssUploadUtil
import app.list.binding.AudioPermissionHelper
import res.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/CreateRoomActivity")
class CreateRoomActivity : BaseActivity<LinearListBinding>(), OssUploadUtil.UploadListener {

    companion object {
        /**
         * Starts the screen with no extras; every value is chosen on the screen itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, CreateRoomActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var roomAdapter: CreateRoomAdapter? = null
    private var gameTagAdapter: GameTagAdapter? = null
    /**
     * Zero means no game chosen yet, and submitRoom refuses to send while it is zero.
     */
    private var gameId = 0
    /**
     * Set from the clicked tag or from the first tag a load returns, and reset to 0 when a game
     * has no tags.
     */
    private var gameSecondId = 0
    /**
     * Stays empty until an upload succeeds; submitRoom treats an empty value as an incomplete
     * form.
     */
    private var coverImage = ""

    override fun createBinding(): LinearListBinding {
        return LinearListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Registers this activity as the upload singleton's listener, so results arrive in
        // onAllUploaded or onUploadFailed.
        OssUploadUtil.getInstance().initWithListener(this, this)
    }

    override fun onAllUploaded(urlList: ArrayList<String>) {
        // Only the first returned URL becomes the cover; indexing an empty list here would throw.
        coverImage = urlList[0]
        // runOnUiThread keeps the view update on the main thread whichever thread delivers the
        // upload result.
        runOnUiThread {
            ImageLoader2.loadRoundedImage(this@CreateRoomActivity, coverImage, -1, -1, 10f, -1, null, binding.actionImage)
        }
    }

    override fun onUploadFailed(msg: String) {
    }

    override fun initViews() {
        binding.iconImage.clickWithTrigger{
            openImagePicker()
        }
        // Validation, filtering and the network call all happen inside submitRoom, not here.
        binding.submitButton.clickWithTrigger{
            submitRoom()
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(binding.headerBinding.toolbar, "创建房间")
        roomAdapter = CreateRoomAdapter(this)
        binding.itemList.adapter = roomAdapter
        //获取游戏类型列表
        loadRoomList()
        //点击事件
        roomAdapter?.setOnItemClickListener(object : OnItemClickListener<CreateRoomEntity> {
            override fun onItemClick(view: View, item: CreateRoomEntity, position: Int) {
                // Single selection: every game is cleared to state 0, then only the clicked one is
                // marked 1.
                for (roomEntity in roomAdapter!!.allItem) {
                    roomEntity.state = 0
                }
                item.state = 1
                gameId = item.gameId
                roomAdapter?.notifyDataSetChanged()
                // gameSecondId still holds the previous game's tag until this load's callback
                // replaces or resets it.
                loadGameTags(item.gameId)
            }
        })
        //游戏标签列表
        gameTagAdapter = GameTagAdapter(this)
        binding.gameTagRecyclerView.adapter = gameTagAdapter
        val layoutManager = FlexboxLayoutManager(this)
        // In the flexbox library 0 is the row direction and 1 is wrap mode, so tags run left to
        // right and break onto new lines.
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        binding.gameTagRecyclerView.layoutManager = layoutManager
        //标签点击事件
        gameTagAdapter?.setOnItemClickListener(object : OnItemClickListener<GameTagEntity> {
            override fun onItemClick(view: View, item: GameTagEntity, position: Int) {
                // Same single-selection rule as the game list, applied to tags.
                for (tagEntity in gameTagAdapter!!.allItem) {
                    tagEntity.state = 0
                }
                item.state = 1
                gameSecondId = item.gameSecondId
                gameTagAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun loadRoomList() {
        // If getInstance returns null, the ?. call skips the request and the game list stays
        // empty.
        UserApi.getInstance()?.requestRoomGames(object : FriendListCallback {
            override fun onCreateRooms(rooms: List<CreateRoomEntity>) {
                roomAdapter?.setNewItem(rooms)
            }
        })
    }

    private fun loadGameTags(gameId: Int) {
        UserApi.getInstance()?.requestRoomGameSecond(gameId, object : FriendListCallback {
            override fun onGameTags(tags: List<GameTagEntity>?) {
                // Null and empty results are treated alike: the tag header and list are hidden and
                // no tag is recorded.
                if (tags.isNullOrEmpty()) {
                    this@CreateRoomActivity.gameSecondId = 0
                    binding.roomGameTag.setGone()
                    binding.gameTagRecyclerView.setGone()
                }else{
                    // The first tag is preselected, so a game with tags always has a nonzero
                    // gameSecondId unless the user's data holds 0.
                    this@CreateRoomActivity.gameSecondId = tags.first().gameSecondId
                    tags.first().state = 1
                    gameTagAdapter?.setNewItem(tags)
                    binding.roomGameTag.setVisible()
                    binding.gameTagRecyclerView.setVisible()
                }
            }
        })
    }

    private fun submitRoom() {
        // Checks name, cover, announcement and game; the tag is checked later and only for chat
        // rooms.
        if (binding.nameInput.text.toString() == "" || coverImage == "" || binding.valueInput.text.toString() == "" || gameId == 0) {
            ToastUtils.show("房间信息未填写完整")
            return
        }
        //敏感词过滤
        val enterWord = SensitiveWordFilter.filter(binding.nameInput.text.toString())
        if (enterWord.contain) {
            // The field is overwritten with the filtered text, so the user sees what will be sent.
            binding.nameInput.setText(enterWord.result)
        }
        val valueWord = SensitiveWordFilter.filter(binding.valueInput.text.toString())
        if (valueWord.contain) {
            binding.valueInput.setText(valueWord.result)
        }
        // Both fields are filtered before the dialog, so one prompt covers either or both hits.
        if (enterWord.contain || valueWord.contain) {
            DialogLauncher.showPublishDialog(
                this,
                object : PublishDialogView.ButtonListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        // Confirming reruns the whole submit on the rewritten fields; those are
                        // filtered again, and the request goes out only once neither field is
                        // flagged.
                        submitRoom()
                    }
                },
                "取消", "确定",
                "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?", "温馨提示"
            )
            // Without this return the request would go out before the user answers the prompt.
            return
        }
        // Only chat rooms send a game tag; other room types send 0
        var secondId = 0
        // Example: a chat room whose game returned no tags has gameSecondId 0, so the user gets a
        // toast and nothing is sent; a non-chat game with gameSecondId 5 still sends 0.
        if (gameId == RoomType.ROOM_TYPE_CHAT.id) {
            secondId = gameSecondId
            if (secondId <= 0) {
                ToastUtils.show("未选择房间玩法标签")
                return
            }
        }
        val params = RequestParams2("chatroom/chatroom/createRoom", false)
        params.addParam("name", binding.nameInput.text.toString())
        params.addParam("coverImage", coverImage)
        params.addParam("announcement", binding.valueInput.text.toString())
        params.addParam("gameId", gameId)
        params.addParam("gameSecondId", secondId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The screen closes first, then the event tells subscribers a room was created;
                // failures fall to the callback's default handling.
                finish()
                EventBus.getDefault().post(CreateRoomEvent())
            }
        })
    }

    /**
     * Centers the dialog and sizes its window to its content; nothing changes when the dialog has
     * no window.
     */
    private fun setDialogWindowSize(dialog: MaterialDialog) {
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            val layoutParams = dialog.window!!.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
    }

    private fun checkPermissionsThen(callback: () -> Unit) {
        val needPermissions: Array<String>
        // From Android 13 the storage permissions are replaced by the per-media read permissions,
        // so the set depends on the API level.
        needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        } else {
            arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
        var allGranted = true
        for (permission in needPermissions) {
            // Stays true only if every permission in the set is already held.
            allGranted = allGranted && AudioPermissionHelper.hasPermission(this, permission)
        }
        if (!allGranted) {
            val dialog = DialogHelper.Builder(this).dimAmount(0.4f).gravity(Gravity.CENTER).title("权限申请").content("在用于拍照和图片的场景时，需要使用到您的拍照相册和存储权限。请问是否允许?").positiveText("允许").positiveColor(Color.parseColor("#B872FF")).negativeText("取消").negativeColorRes(R.color.negativeText).customAutoWidth(true).onPositive { _: MaterialDialog, which: DialogAction ->
                if (which == DialogAction.POSITIVE) {
                    // The return value reflects the state before the request, because the system
                    // answers asynchronously through the activity's permission result, so a fresh
                    // grant does not run callback here.
                    if (requestPermissionsIfNeeded(needPermissions)) {
                        callback()
                    }
                }
            }.build()
            setDialogWindowSize(dialog)
            dialog.show()
        } else {
            // With everything already granted the picker opens at once, with no explanation
            // dialog.
            callback()
        }
    }

    private fun requestPermissionsIfNeeded(needPermissions: Array<String>): Boolean {
        var allGranted = true
        for (str in needPermissions) {
            if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
            }
        }
        // Asks for the whole set on every call, including permissions already held.
        requestPermissions(needPermissions, 1432)
        return allGranted
    }

    private fun openImagePicker() {
        // The picker dialog opens only after checkPermissionsThen decides to run it.
        checkPermissionsThen {
            // Created once per opening and shared by both listeners, so each pick is inserted at
            // index 0 and every upload sends the whole list.
            val selectList: ArrayList<ImageBean> = ArrayList<ImageBean>()
            AlbumCameraDialog(this@CreateRoomActivity).apply {
                setAlbumListen {
                    SelectImagesUtil.getInstance().pickImages(this@CreateRoomActivity, 1, 1, { media ->
                        for (mediaSelect in media) {
                            selectList.add(0, mediaSelect)
                        }
                        OssUploadUtil.getInstance().uploadImages(selectList, this@CreateRoomActivity, true)
                    })
                }
                setCameraListen {
                    SelectImagesUtil.getInstance().pickSingle(this@CreateRoomActivity, 1, 1) { media ->
                        media?.let {
                            for (mediaSelect in it) {
                                selectList.add(0, mediaSelect)
                            }
                        }
                        // A null camera result adds nothing, but the upload call still runs with
                        // the list as it stands.
                        OssUploadUtil.getInstance().uploadImages(selectList, this@CreateRoomActivity, true)
                    }
                }
                show()
            }
        }
    }
}
