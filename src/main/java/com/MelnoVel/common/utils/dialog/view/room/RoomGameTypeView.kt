/*
 * Bottom popup offering four expression games and three room games. After onCreate binds the
 * layout, expression-game clicks build a RoomGameMsgEntity, send it as JSON through onClick and
 * dismiss. Room-game clicks pass an integer code to gameOnClick and leave the popup open.
 * simpleMode decides whether the room-game entries are hidden.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import com.melnovel.common.entity.RoomGameMsgEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.IconGridBinding
import com.MelnoVel.app.R
import app.json.GsonProvider
import app.json.setGone

/**
 * 房间内 游戏选择view
 */
class RoomGameTypeView constructor(
    context: Context,
    private val onClick: (String) -> Unit,
    private val simpleMode: Boolean,
    private val gameOnClick: (Int) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.icon_grid
    }

    /**
     * Assigned in onCreate before any listener is registered.
     */
    private lateinit var binding: IconGridBinding

    override fun onCreate() {
        super.onCreate()
        binding = IconGridBinding.bind(popupImplView)
        initClickListeners()
    }

    /**
     * Hides the game header and the three room-game entries; their listeners are still registered
     * below.
     */
    private fun hideGameItems() {
        binding.tvGame.setGone()
        binding.linearLayoutTheSpy.setGone()
        binding.linearLayoutDigitalBomb.setGone()
        binding.linearLayoutGameWord.setGone()
    }

    private fun initClickListeners() {
        // The entries are hidden when simpleMode is false and left as laid out when it is true.
        if (!simpleMode) {
            hideGameItems()
        }
        binding.thirdIcon.setOnClickListener {
            getType301Msg()
        }
        binding.fourthIcon.setOnClickListener {
            getType302Msg()
        }
        binding.secondIcon.setOnClickListener {
            getType303Msg()
        }
        binding.firstIcon.setOnClickListener {
            getType304Msg()
        }
        // Codes passed on: 2 for linearLayoutTheSpy, 1 for linearLayoutDigitalBomb, 3 for
        // linearLayoutGameWord. No dismiss follows any of them.
        binding.linearLayoutTheSpy.setOnClickListener {
            gameOnClick.invoke(2)
        }
        binding.linearLayoutDigitalBomb.setOnClickListener {
            gameOnClick.invoke(1)
        }
        // Registered through clickWithTrigger, unlike the other entries.
        binding.linearLayoutGameWord.clickWithTrigger {
            gameOnClick.invoke(3)
        }
    }

    /**
     * Same animId 301 message as RoomCustomEmojiView.sendRpsGame: a draw of 1 selects the shitou
     * path.
     */
    private fun getType301Msg() {
        val res = when ((1..3).random()) {
            1 -> "tex/room/expression/rps/shitou"
            2 -> "tex/room/expression/rps/jiandao"
            else -> "tex/room/expression/rps/bu"
        }
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 301
        gameEntity.res = res
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }

    /**
     * The draw is 1..6 inclusive; e.g. 6 gives "shaizi-6".
     */
    private fun getType302Msg() {
        val random = (1..6).random()
        val res = "tex/room/expression/shaizi/shaizi-$random"
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 302
        gameEntity.res = res
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }

    /**
     * The draw is 1..9 inclusive.
     */
    private fun getType303Msg() {
        val random = (1..9).random()
        val res = "tex/room/expression/guessNum/$random"
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 303
        gameEntity.res = res
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }

    /**
     * Fixed resource with no random part.
     */
    private fun getType304Msg() {
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 304
        gameEntity.res = "tex/room/expression/baodeng/baodeng"
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }
}
