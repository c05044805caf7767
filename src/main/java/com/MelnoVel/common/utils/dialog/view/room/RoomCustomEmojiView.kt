/*
 * Bottom popup for a room that switches between emoji and mood pages, switches between normal and
 * noble sub-pages, and sends one of four game messages. onCreate binds the inflated layout and
 * wires the row clicks. Those clicks then drive either the page-toggle helpers or the message
 * senders. Each sender fills a RoomGameMsgEntity with an animId and a resource path, serialises it
 * with Gson, passes the JSON string to onClick and dismisses the popup.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnovel.common.entity.RoomGameMsgEntity
import com.lxj.xpopup.core.BottomPopupView
import databinding.DetailPanelBinding
import com.MelnoVel.app.R
import app.json.GsonProvider
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * 房间内自定义 底部表情和游戏选择view
 */
class RoomCustomEmojiView constructor(context: Context, private val onClick: (String) -> Unit) :
    BottomPopupView(context) {
    /**
     * The binding in onCreate is bound to the view inflated from this layout, so the two must stay
     * in step.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.detail_panel
    }

    /**
     * Assigned only in onCreate; every helper reaches it through click listeners registered after
     * that assignment.
     */
    private lateinit var binding: DetailPanelBinding

    override fun onCreate() {
        super.onCreate()
        // Binding must come before initClickListeners, which reads every row through it.
        binding = DetailPanelBinding.bind(popupImplView)
        initClickListeners()
    }

    /**
     * Row mapping: row9/row10 pick the emoji or mood page, row7/row6 the normal or noble sub-page,
     * and row5, row11, row4 and row1 send the four game messages.
     */
    private fun initClickListeners() {
        binding.row9.setOnClickListener {
            showEmojiPage(true)
        }
        binding.row10.setOnClickListener {
            showEmojiPage(false)
        }
        binding.row7.setOnClickListener {
            showNormalEmojiPage(true)
        }
        binding.row6.setOnClickListener {
            showNormalEmojiPage(false)
        }
        binding.row5.setOnClickListener {
            sendRpsGame()
        }
        binding.row11.setOnClickListener {
            sendDiceGame()
        }
        binding.row4.setOnClickListener {
            sendGuessNumGame()
        }
        binding.row1.setOnClickListener {
            sendBaodengGame()
        }
    }

    /**
     * (1..3).random() includes both ends, so the three paths are equally likely; a draw of 2 gives
     * the jiandao path and 3 falls to else.
     */
    private fun sendRpsGame() {
        val res = when ((1..3).random()) {
            1 -> "tex/room/expression/rps/shitou"
            2 -> "tex/room/expression/rps/jiandao"
            else -> "tex/room/expression/rps/bu"
        }
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 301
        gameEntity.res = res
        // The receiver gets only the JSON text; dismiss follows so one click sends one message and
        // closes the sheet.
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }

    /**
     * The face number is spliced into the path, e.g. a draw of 4 yields
     * "tex/room/expression/shaizi/shaizi-4".
     */
    private fun sendDiceGame() {
        val random = (1..6).random()
        val res = "tex/room/expression/shaizi/shaizi-$random"
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 302
        gameEntity.res = res
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }

    /**
     * The draw is 1..9 inclusive, so the path ends in one digit, e.g. ".../guessNum/7".
     */
    private fun sendGuessNumGame() {
        val random = (1..9).random()
        val res = "tex/room/expression/guessNum/$random"
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 303
        gameEntity.res = res
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }

    /**
     * No random part: every send carries the same resource path.
     */
    private fun sendBaodengGame() {
        val gameEntity = RoomGameMsgEntity()
        gameEntity.animId = 304
        gameEntity.res = "tex/room/expression/baodeng/baodeng"
        onClick.invoke(GsonProvider.getGson().toJson(gameEntity))
        dismiss()
    }

    /**
     * Selected gets the selected colour, a bold face and a visible indicator; unselected gets the
     * normal colour, the default face and an invisible indicator.
     */
    private fun updateTabStyle(tabTv: TextView, indicatorView: View, isSelected: Boolean) {
        if (isSelected) {
            tabTv.setTextColor(ContextCompat.getColor(context, R.color.selected))
            tabTv.typeface = Typeface.DEFAULT_BOLD
            indicatorView.setVisible()
        } else {
            tabTv.setTextColor(ContextCompat.getColor(context, R.color.normal))
            tabTv.typeface = Typeface.DEFAULT
            indicatorView.setInvisible()
        }
    }

    /**
     * Same as updateTabStyle but leaves the typeface untouched.
     */
    private fun updateSubTabStyle(tabTv: TextView, indicatorView: View, isSelected: Boolean) {
        if (isSelected) {
            tabTv.setTextColor(ContextCompat.getColor(context, R.color.selected))
            indicatorView.setVisible()
        } else {
            tabTv.setTextColor(ContextCompat.getColor(context, R.color.normal))
            indicatorView.setInvisible()
        }
    }

    /**
     * One page is shown and the other gone, and both tabs are restyled in the same branch so the
     * highlight matches the visible page.
     */
    private fun showEmojiPage(isEmoji: Boolean) {
        if (isEmoji) {
            binding.clEmojiPage.setVisible()
            binding.clMoodPage.setGone()
            updateTabStyle(binding.tvTabEmoji, binding.vIndicatorEmoji, true)
            updateTabStyle(binding.tvTabMood, binding.vIndicatorMood, false)
        } else {
            binding.clEmojiPage.setGone()
            binding.clMoodPage.setVisible()
            updateTabStyle(binding.tvTabEmoji, binding.vIndicatorEmoji, false)
            updateTabStyle(binding.tvTabMood, binding.vIndicatorMood, true)
        }
    }

    /**
     * The noble side only swaps in tvNobleEmojiEmpty for the normal list.
     */
    private fun showNormalEmojiPage(isNormal: Boolean) {
        if (isNormal) {
            binding.llNormalEmoji.setVisible()
            binding.tvNobleEmojiEmpty.setGone()
            updateSubTabStyle(binding.tvSubNormal, binding.vIndicatorSubNormal, true)
            updateSubTabStyle(binding.tvSubNoble, binding.vIndicatorSubNoble, false)
        } else {
            binding.llNormalEmoji.setGone()
            binding.tvNobleEmojiEmpty.setVisible()
            updateSubTabStyle(binding.tvSubNormal, binding.vIndicatorSubNormal, false)
            updateSubTabStyle(binding.tvSubNoble, binding.vIndicatorSubNoble, true)
        }
    }
}
