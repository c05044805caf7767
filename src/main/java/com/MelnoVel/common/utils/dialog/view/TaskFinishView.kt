/*
 * A centered popup announcing finished-task rewards. The caller must set type and data before the
 * popup is created, because type picks both the layout and the fill branch, and data supplies the
 * reward entries. onCreate fills the gift icons and labels. The confirm button closes the popup,
 * then queries ChatRoomService for room guide state and opens the next task guide when the reply
 * matches the sign room at step 3.
 */
package com.melnovel.common.utils.dialog.view

import android.widget.ImageView
import android.widget.TextView
import app.room.callback.NewUserGuideCallbackListener
import room.ChatRoomService
import com.melnovel.common.entity.NewUserGuideEntity
import com.melnovel.common.entity.TaskFinishEntity
import com.melnovel.common.entity.TaskGuideEntity
import com.melnovel.common.utils.TaskGuideHelper
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import app.constants.RoomType
import app.constants.TaskGiftType
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class TaskFinishView protected constructor() : CenterPopupView(null) {
    /**
     * The single-reward and red-packet layouts read only data[0]. The two-reward layout reads up
     * to the first two entries.
     */
    var data: List<TaskFinishEntity> = arrayListOf()
    /**
     * type starts at -1 and must hold a TaskGiftType code before creation, since getImplLayoutId
     * and onCreate both branch on it.
     */
    var type = -1
    /**
     * KEDOU, GUADOU and EXP share the single layout, while REDPACKET and TWO each have their own.
     * Any other type returns 0.
     */
    override fun getImplLayoutId(): Int {
        if (type == TaskGiftType.TASK_GIFT_KEDOU.code) {
            return R.layout.dialogTaskFinishSingle
        } else if (type == TaskGiftType.TASK_GIFT_REDPACKET.code) {
            return R.layout.dialogTaskFinishRedPacket
        } else if (type == TaskGiftType.TASK_GIFT_TWO.code) {
            return R.layout.dialogTaskFinishTwo
        } else if (type == TaskGiftType.TASK_GIFT_GUADOU.code) {
            return R.layout.dialogTaskFinishSingle
        } else if (type == TaskGiftType.TASK_GIFT_EXP.code) {
            return R.layout.dialogTaskFinishSingle
        }
        return 0
    }

    override fun onCreate() {
        // Views for all three layouts are looked up whatever the type. IDs missing from the
        // inflated layout give null, and each view is dereferenced only in the branch for its own
        // layout.
        val btnAction = findViewById<TextView>(R.id.btnConfirm)
        val ivGiftIcon = findViewById<ImageView>(R.id.imgGift)
        val tvGiftText = findViewById<TextView>(R.id.txtGift)
        val tvGiftText2 = findViewById<TextView>(R.id.txtRedPacket)
        val ivGiftIcon2 = findViewById<ImageView>(R.id.imgGift1)
        val tvGiftText3 = findViewById<TextView>(R.id.txtGift1)
        val txtGiftPrice1 = findViewById<TextView>(R.id.txtGiftPrice1)
        val ivGiftIcon3 = findViewById<ImageView>(R.id.imgGift2)
        val tvGiftText4 = findViewById<TextView>(R.id.txtGift2)
        val txtGiftPrice2 = findViewById<TextView>(R.id.txtGiftPrice2)
        // The popup is dismissed before the guide query is made with argument 1, so the callback
        // may run after the popup is gone. The callback touches none of this popup's views.
        btnAction.clickWithTrigger {
            dismiss()
            ChatRoomService.getInstance()?.selectUserRoomGuide(1, object : NewUserGuideCallbackListener {
                override fun onNewUserGuide(data: NewUserGuideEntity) {
                    // A guide is shown only when both checks pass. For example, a gameId equal to
                    // the sign room id with step 3 opens the guide, while the same gameId with
                    // step 2 does nothing.
                    if (data.gameId.toInt() == RoomType.ROOM_TYPE_SIGN.id && data.roomGuideStep == 3) {
                        // The reply's task ids, game id and step are copied into the entity handed
                        // to TaskGuideHelper.
                        val taskGuideEntity = TaskGuideEntity().apply {
                            taskId = data.taskId
                            taskConfigId = data.taskConfigId
                            gameId = data.gameId.toInt()
                            step = data.roomGuideStep
                        }
                        TaskGuideHelper.show(taskGuideEntity)
                    }
                }
            })
        }
        if (type == TaskGiftType.TASK_GIFT_KEDOU.code) {
            ivGiftIcon.setImageResource(R.drawable.taskShrimpLarge)
            // The label is a fixed prefix plus the count, so a rewordNum of 20 gives "虾米x20".
            tvGiftText.text = "虾米x" + data[0].rewordNum
        } else if (type == TaskGiftType.TASK_GIFT_REDPACKET.code) {
            // With a rewordNum of 5, the red-packet text reads "￥5".
            tvGiftText2.text = "￥" + data[0].rewordNum
        } else if (type == TaskGiftType.TASK_GIFT_TWO.code) {
            // The first entry fills the left slot. rewardType 1, 3, 4 and 5 each set an icon and
            // label and hide txtGiftPrice1. Any other value, such as 2, leaves the slot's layout
            // defaults and shows txtGiftPrice1.
            if (data.isNotEmpty()) {
                when (data[0].rewardType) {
                    1 -> {
                        txtGiftPrice1.setGone()
                        ivGiftIcon2.setImageResource(R.drawable.taskIncome)
                        tvGiftText3.text = "收益x" + data[0].rewordNum
                    }

                    3 -> {
                        txtGiftPrice1.setGone()
                        ivGiftIcon2.setImageResource(R.drawable.taskShell)
                        tvGiftText3.text = "贝壳x" + data[0].rewordNum
                    }

                    4 -> {
                        txtGiftPrice1.setGone()
                        ivGiftIcon2.setImageResource(R.drawable.taskShrimp)
                        tvGiftText3.text = "虾米x" + data[0].rewordNum
                    }

                    5 -> {
                        txtGiftPrice1.setGone()
                        ivGiftIcon2.setImageResource(R.drawable.taskExp)
                        tvGiftText3.text = "经验值x" + data[0].rewordNum
                    }

                    else -> {
                        txtGiftPrice1.setVisible()
                    }
                }
            }
            // The second slot follows the same rules for data[1]. With only one entry, this slot
            // keeps whatever the layout defines.
            if (data.size > 1) {
                when (data[1].rewardType) {
                    1 -> {
                        txtGiftPrice2.setGone()
                        ivGiftIcon3.setImageResource(R.drawable.taskIncome)
                        tvGiftText4.text = "收益x" + data[1].rewordNum
                    }

                    3 -> {
                        txtGiftPrice2.setGone()
                        ivGiftIcon3.setImageResource(R.drawable.taskShell)
                        tvGiftText4.text = "贝壳x" + data[1].rewordNum
                    }

                    4 -> {
                        txtGiftPrice2.setGone()
                        ivGiftIcon3.setImageResource(R.drawable.taskShrimp)
                        tvGiftText4.text = "虾米x" + data[1].rewordNum
                    }

                    5 -> {
                        txtGiftPrice2.setGone()
                        ivGiftIcon3.setImageResource(R.drawable.taskExp)
                        tvGiftText4.text = "经验值x" + data[1].rewordNum
                    }

                    else -> {
                        txtGiftPrice2.setVisible()
                    }
                }
            }
        } else if (type == TaskGiftType.TASK_GIFT_GUADOU.code) {
            ivGiftIcon.setImageResource(R.drawable.taskShellLarge)
            tvGiftText.text = "贝壳x" + data[0].rewordNum
        } else if (type == TaskGiftType.TASK_GIFT_EXP.code) {
            ivGiftIcon.setImageResource(R.drawable.taskExp)
            tvGiftText.text = "经验值x" + data[0].rewordNum
        }
        // Here super.onCreate is called after the views are filled, whereas the other popups call
        // it first.
        super.onCreate()
    }


}
