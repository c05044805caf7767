/*
 * Shows the number-bomb game popup for a chat room by swapping one of four lazily inflated content
 * views into a shared container, chosen by round state and by the user's role. onCreate binds the
 * layout, registers the popup as a chat-room listener and renders the starting entity. Later, an
 * update to the "numberBomb" key is parsed on the main thread into a new entity and rendered
 * again, and removing that key dismisses the popup. A guess is checked against the entity's range
 * before it is sent through ChatRoomService, and results reach the caller through
 * DigitalBombListener. The listener registered in onCreate is removed in onDismiss.
 */
package com.melnovel.room.dialog.bomb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.room.callback.FriendListCallback
import room.ChatRoomService
import app.room.callback.SuccessCallback
import app.binding.CardItemBinding
import app.binding.ControlBarBinding
import app.binding.SearchBarBinding
import app.binding.SimpleTextBinding
import app.binding.ToolbarPanelBinding
import com.bumptech.glide.Glide
import com.melnovel.common.entity.DigitalBombUserEntity
import com.melnovel.common.utils.MainThreadRunner
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.adapter.DigitalBombAdapter
import com.melnovel.room.beans.DigitalBombEntity
import com.lxj.xpopup.core.CenterPopupView
import com.opensource.svgaplayer.SVGACallback
import app.image.ImageLoader2
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import app.core.RoomManager
import com.MelnoVel.app.R
import app.json.GsonProvider
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * entity holds the latest round snapshot, and onBombUpdated overwrites it, so submitGuess always
 * checks against the current range and periodId.
 */
class DigitalBombPopups(
    context: Context,
    val roomId: Int,
    var entity: DigitalBombEntity,
    val listener: DigitalBombListener
) : CenterPopupView(context), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    /**
     * This is assigned in onCreate. The lazy bindings below use viewBinding.viewContent as their
     * parent, so they must not be read before onCreate runs.
     */
    private lateinit var viewBinding: ToolbarPanelBinding
    /**
     * Each lazy binding is inflated with attachToRoot false, because the show methods add the root
     * to viewContent themselves.
     */
    private val playingBinding: SearchBarBinding by lazy {
        SearchBarBinding.inflate(LayoutInflater.from(context), viewBinding.viewContent, false)
    }
    private val watchBinding: SimpleTextBinding by lazy {
        SimpleTextBinding.inflate(LayoutInflater.from(context), viewBinding.viewContent, false)
    }

    private val oneMoreGameBinding: ControlBarBinding by lazy {
        ControlBarBinding.inflate(
            LayoutInflater.from(context),
            viewBinding.viewContent, false
        )
    }
    private val gameOverBinding: CardItemBinding by lazy {
        CardItemBinding.inflate(
            LayoutInflater.from(context),
            viewBinding.viewContent, false
        )
    }

    /**
     * The adapter lists entity.userList and is refilled through replaceData in onCreate and on
     * every update.
     */
    private val adapter: DigitalBombAdapter by lazy { DigitalBombAdapter() }

    private fun bindClickListeners() {
        viewBinding.menuButton.setOnClickListener {
            WebActivity.start(context, "https://protocol.example/h5_lnik.html?id=6", "")
        }

        // Only hosts and admins see this button, since updateView sets its visibility, so only
        // they can reach the end-game popup from here.
        viewBinding.btnDigitalBombClose.setOnClickListener {
            DigitalBombPopupLauncher.showEndGamePopup(context, listener)
        }

        viewBinding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This is called once from onCreate. onBombUpdated repeats the same branching but adds the
     * animation and refreshes the list.
     */
    private fun updateView() {
        // States 1 and 2: round in progress; state 3: round finished
        if (entity.state == 2 || entity.state == 1) {
            if (RoomManager.getInstance().isSelfPlayer()) {
                showPlayingView(entity)
            } else {
                showWatchView(entity)
            }
        } else if (entity.state == 3) {

            // With no users there is no first entry to show, and the early return also skips the
            // close-button visibility step below.
            if (entity.userList.isEmpty()) {
                return
            }

            // Hosts and admins get the view with the restart button, and everyone else gets the
            // plain result view.
            if (RoomManager.getInstance().isCustomHostSelf() || RoomManager.getInstance()
                    .isRoomAdmin()
            ) {
                showOneMoreGameView(entity.userList.first())
            } else {
                showGameOverView(entity.userList.first())
            }
        }
        if (RoomManager.getInstance().isCustomHostSelf() || RoomManager.getInstance()
                .isRoomAdmin()
        ) {
            viewBinding.btnDigitalBombClose.setVisible()
        } else {
            viewBinding.btnDigitalBombClose.setGone()
        }
    }

    private fun showGameOverView(entity: DigitalBombUserEntity) {
        // An index of -1 means the view is not attached yet. Only then is the container cleared
        // and refilled, so repeated updates reuse the attached view.
        if (viewBinding.viewContent.indexOfChild(gameOverBinding.root) == -1) {
            viewBinding.viewContent.removeAllViews()
            viewBinding.viewContent.addView(gameOverBinding.root)
        }
        // The view is attached before this check, but the image load and text are skipped when the
        // activity is destroyed or finishing.
        if (isContextInvalid()) {
            return
        }
        ImageLoader2.loadCircle(
            context,
            entity.photo,
            imageView = gameOverBinding.imageIcon
        )
        gameOverBinding.textPrimary.text = entity.userName
        // bombNum here comes from the first entry of userList, the user passed in.
        gameOverBinding.textSecondary.text =
            String.format("踩中了数字%d", entity.bombNum)
    }

    private fun showOneMoreGameView(entity: DigitalBombUserEntity) {
        if (viewBinding.viewContent.indexOfChild(oneMoreGameBinding.root) == -1) {
            viewBinding.viewContent.removeAllViews()
            viewBinding.viewContent.addView(oneMoreGameBinding.root)
        }

        if (isContextInvalid()) {
            return
        }
        ImageLoader2.loadCircle(
            context,
            entity.photo,
            imageView = oneMoreGameBinding.leftIcon
        )
        oneMoreGameBinding.titleText.text = entity.userName
        oneMoreGameBinding.subtitleText.text = String.format("踩中了数字%d", entity.bombNum)
        // The restart calls createNumberBomb with true and notifies onBombDismissed only on
        // success. If getInstance returns null, the click does nothing.
        oneMoreGameBinding.backButton.setOnClickListener {
            ChatRoomService.getInstance()
                ?.createNumberBomb(roomId, true, object : SuccessCallback {
                    override fun onSuccess() {
                        listener.onBombDismissed()
                    }
                })
        }
    }

    private fun showPlayingView(entity: DigitalBombEntity) {
        if (viewBinding.viewContent.indexOfChild(playingBinding.root) == -1) {
            viewBinding.viewContent.removeAllViews()
            viewBinding.viewContent.addView(playingBinding.root)
            // The click listener is set only when the view is first attached, so repeated updates
            // do not stack handlers.
            playingBinding.button.setOnClickListener {
                submitGuess()
                hideKeyboard()
            }
        }
        // Title and hint show the same range. With min 1 and max 100, both display 1 and 100.
        playingBinding.title.text =
            String.format("数字范围%d~%d", entity.bombMinNum, entity.bombMaxNum)
        playingBinding.etDigitalBombInput.hint =
            String.format("数字范围%d~%d", entity.bombMinNum, entity.bombMaxNum)
    }

    private fun submitGuess() {
        // For example, "  42 " trims to "42" and passes, while an input of only spaces shows the
        // error hint.
        if (playingBinding.etDigitalBombInput.text.trim().toString().isBlank()) {
            playingBinding.tvErrorHint.setVisible()
            return
        }
        // Non-numeric text such as "4a", or a value beyond Int range, gives null from toIntOrNull
        // and shows the error hint.
        val guess = playingBinding.etDigitalBombInput.text.trim().toString().toIntOrNull()
            ?: run { playingBinding.tvErrorHint.setVisible(); return }
        // Both bounds are inclusive. With a range of 1 to 100, a guess of 1 or 100 is accepted,
        // and 0 or 101 is rejected.
        if (guess < entity.bombMinNum || guess > entity.bombMaxNum) {
            playingBinding.tvErrorHint.setVisible()
            return
        }
        // setInvisible hides the hint but keeps its space, so the layout does not shift.
        playingBinding.tvErrorHint.setInvisible()
        ChatRoomService.getInstance()
            ?.guessNumberBomb(roomId, entity.periodId, guess, object : FriendListCallback {
                override fun onDigitalBombUser(entity: DigitalBombUserEntity) {
                    listener.onUserSelected(entity)
                }
            })

        // The input is cleared right after the request is issued, without waiting for a reply. The
        // same happens when ChatRoomService has no instance.
        playingBinding.etDigitalBombInput.setText("")
    }

    private fun showWatchView(entity: DigitalBombEntity) {
        if (viewBinding.viewContent != watchBinding.root) {
            viewBinding.viewContent.removeAllViews()
            viewBinding.viewContent.addView(watchBinding.root)
        }
        watchBinding.textView.text =
            String.format("数字范围%d~%d", entity.bombMinNum, entity.bombMaxNum)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popupDigitalBomb
    }

    /**
     * The layout must be bound first, because the lazy bindings, the click listeners and
     * updateView all read viewBinding.
     */
    override fun onCreate() {
        super.onCreate()
        viewBinding = ToolbarPanelBinding.bind(popupImplView)
        // With ADJUST_NOTHING the soft keyboard neither resizes nor pans the popup window while
        // the guess input has focus.
        hostWindow.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // This registration is undone in onDismiss. Without that, updates would keep reaching a
        // dismissed popup.
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
        viewBinding.recyclerView.adapter = adapter
        bindClickListeners()
        updateView()
        // An empty user list shows tvNoRecord in place of the list.
        if (entity.userList.isNotEmpty()) {
            adapter.replaceData(entity.userList)
            viewBinding.recyclerView.setVisible()
            viewBinding.tvNoRecord.setGone()
        } else {
            viewBinding.recyclerView.setGone()
            viewBinding.tvNoRecord.setVisible()
        }
    }

    /**
     * Returns true for a null context or a destroyed or finishing FragmentActivity. Any other
     * context counts as usable.
     */
    private fun isContextInvalid(): Boolean {
        if(context == null)
            return true;
        if (context is FragmentActivity) {
            val activity: FragmentActivity = context as FragmentActivity
            if (activity.isDestroyed || activity.isFinishing()) {
                return true
            }
        }
        return false
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the popup root, so this closes the keyboard opened by the guess
        // input.
        imm.hideSoftInputFromWindow(viewBinding.root.windowToken, 0)
    }

    override fun onDismiss() {
        super.onDismiss()
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
    }

    override fun chatRoomAttrs(attrs: MutableMap<String, String>?) {

    }

    override fun onChatRoomKVSync(roomId: String?) {}
    /**
     * Only the "numberBomb" key matters here. Other keys, and null or empty maps, are ignored.
     */
    override fun onChatRoomKVUpdate(roomId: String?, entry: Map<String, String>?) {
        if (entry.isNullOrEmpty()) {
            return
        }
        if (entry.containsKey("numberBomb")) {
            val bomb = entry["numberBomb"]
            if (bomb != null) {
                // Parsing and view changes are posted through MainThreadRunner because they touch
                // views.
                MainThreadRunner.post { onBombUpdated(bomb) }
            }
        }
    }

    private fun onBombUpdated(bomb: String) {
        // The whole JSON value replaces entity, so the next guess uses the new range and periodId.
        val entity = GsonProvider.getGson().fromJson(bomb, DigitalBombEntity::class.java)
        this.entity = entity
        if (entity.state == 1 || entity.state == 2) {
            if (RoomManager.getInstance().isSelfPlayer()) {
                showPlayingView(entity)
            } else {
                showWatchView(entity)
            }
        } else if (entity.state == 3) {
            if (entity.userList.isEmpty()) {
                return
            }
            // The animation plays only when a finished round has at least one user, the same case
            // that shows a result view.
            showSvgaAnimation()
            if (RoomManager.getInstance().isCustomHostSelf() || RoomManager.getInstance()
                    .isRoomAdmin()
            ) {
                showOneMoreGameView(entity.userList.first())
            } else {
                showGameOverView(entity.userList.first())
            }
        }
        // The visibility checks change state only when needed. An empty list hides the list and
        // shows tvNoRecord, as onCreate does.
        if (entity.userList.isNotEmpty()) {
            adapter.replaceData(entity.userList)
            if (viewBinding.recyclerView.visibility == View.GONE) {
                viewBinding.recyclerView.setVisible()
            }
            if (viewBinding.tvNoRecord.visibility == View.VISIBLE) {
                viewBinding.tvNoRecord.setGone()
            }
        } else {
            viewBinding.recyclerView.setGone()
            viewBinding.tvNoRecord.setVisible()
        }
    }

    /**
     * The view is made visible before the context check, then loaded from the app's assets, and
     * onFinished hides it again when playback ends.
     */
    private fun showSvgaAnimation() {
        viewBinding.svgaView.setVisible()
        if (isContextInvalid()) {
            return
        }
        Glide.with(context).load("file:///android_asset/digital_bomb.svga").into(viewBinding.svgaView)
        viewBinding.svgaView.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                viewBinding.svgaView.setGone()
            }

            override fun onRepeat() {}
            override fun onStep(i: Int, v: Double) {}
        }
    }

    /**
     * A removed "numberBomb" key closes the popup, which in turn unregisters the listener through
     * onDismiss.
     */
    override fun onChatRoomKVRemove(roomId: String?, entry: Map<String, String>?) {
        if (entry.isNullOrEmpty()) {
            return
        }
        if (entry.containsKey("numberBomb")) {
            MainThreadRunner.post { dismiss() }
        }
    }
}
