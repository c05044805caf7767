/*
 * Shows a sign-in reward popup whose layout branch is picked by the entity's rewardType. onCreate
 * inflates the view binding and then runs initView, which fills the views and wires the close
 * button and the dismiss listener. The close button only dismisses the dialog. On any dismissal,
 * the dismiss listener asks ChatRoomService for a room config. If a non-blank room id comes back,
 * it jumps to that room through BaseManager.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.SignEntity
import com.melnovel.common.utils.clickWithTrigger
import app.constants.FunType
import core.AppContextHolder
import app.binding4.ContentPanelBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.json.setGone
import app.json.setVisible

/**
 * @Description 签到奖励
 */
class SignRewardDialog(context: Context,
    signEntity: SignEntity
) : Dialog(context, R.style.dialogTheme){

    /**
     * Every read uses safe calls. A null entity therefore matches neither numbered case in
     * initView and falls to the else branch.
     */
    private var signEntity: SignEntity? = signEntity

    /**
     * Assigned in onCreate, so initView must only run after inflation.
     */
    private lateinit var binding: ContentPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
    private fun initView() {
        // Type 1 shows a currency amount and types 2 or 3 show a named item with a GIF in
        // signImage. Any other value, including null, uses the "other" views.
        when (signEntity?.rewardType) {
            1 -> {
                binding.signRewardImage.setVisible()
                binding.rewardText.setVisible()
                if (!signEntity?.rewordNum.isNullOrBlank()) {
                    // For example, rewordNum "5" gives "¥5". If it is blank or null, the layout's
                    // own text stays.
                    binding.rewardText.text="¥${signEntity?.rewordNum}"
                }
            }
            2, 3 -> {
                binding.lightImage.setImageResource(R.drawable.signLight)
                // Unlike the other branches, this has no blank check. For example, rewardName
                // "Coin" with rewordNum "3" gives "Coinx3".
                binding.signSize.text = signEntity?.rewardName.toString() + "x" + signEntity?.rewordNum
                binding.lightImage1.setVisible()
                binding.lightImage.setVisible()
                binding.signSize.setVisible()
                binding.signImage.setVisible()
                binding.otherLight.setGone()
                binding.otherLight1.setGone()
                binding.otherImage.setGone()
                ImageLoader2.loadGif(context, signEntity?.imgUrl, binding.signImage)
            }
            else -> {
                ImageLoader2.loadGif(context, signEntity?.imgUrl, binding.otherImage)
                binding.otherLight.setImageResource(R.drawable.signOtherLight)
                binding.otherName.text = signEntity?.rewardName
                if (!signEntity?.rewordNum.isNullOrBlank()) {
                    binding.otherNumber.text = "x"+signEntity?.rewordNum
                }
                binding.otherLight.setVisible()
                binding.otherName.setVisible()
                binding.otherLight1.setVisible()
                binding.otherImage.setVisible()
                binding.otherImgBg.setVisible()
                binding.otherNumber.setVisible()
                binding.lightImage.setGone()
                binding.lightImage1.setGone()
                binding.signSize.setGone()
                binding.rewardText.setGone()
            }
        }

        // Closing goes through dismiss, so the dismiss listener below still runs.
        binding.closeImage.clickWithTrigger(block = DismissClickListener())

        // Reports event type 4 with value 0 whenever the dialog is dismissed, whatever the cause.
        setOnDismissListener {
            reportSignEvent(4,0)
        }
    }

    private fun reportSignEvent(eventType: Int, eventValue: Int) {
        ChatRoomService.getInstance()?.fetchRoomConfig(eventType, eventValue,
        object : RoomCallback {
            override fun getRoomConfig(roomId: String) {
                super.getRoomConfig(roomId)
                // A blank id means there is no room to open, so no jump is made.
                if (roomId.isBlank()) return
                // Registers the dialog's context as current before the jump call that follows.
                AppContextHolder.setCurrentContext(this@SignRewardDialog.context)
                BaseManager.getInstance()
                    .callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(roomId, ""))
            }
        })
    }

    /**
     * Implements Function1 so it can be passed as the click block; invoke simply forwards to
     * onClick.
     */
    private inner class DismissClickListener: Function1<ImageView, Unit> {

        fun onClick(view: ImageView) {
            dismiss()
        }

        override fun invoke(view: ImageView) {
            onClick(view)
        }
    }
}
