package com.melnovel.room.utils.dialog.view

import app.adapter2.GuestInfoAdapter
import android.content.Context
import android.view.MotionEvent
import android.view.View
import room.ChatRoomService
import app.binding.TabbedPagerBinding
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftGiverEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.SendGiftSuccessEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.year.YearBeastGiftParams
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.year.YearBeastJoinView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import app.constants.RoomMsgType
import app.core.RoomManager
import com.lxj.xpopup.XPopup

class GiftListView @JvmOverloads constructor(
	private val mContext: Context,
	private val userInfo: UserInfoEntity? = null,
	private val isFromRoom: Boolean = false
) : BottomPopupView(mContext) {
    private lateinit var binding: TabbedPagerBinding
    private var guestAdapter: GuestInfoAdapter? = null
    private var pendingGiftMsg: RoomGiftMsgEntity? = null
    private var tabTitles: List<String> = ArrayList()
    private var guestInfos: List<GuestInfo> = ArrayList()
    /** Recipient mode: 0 = selected room guests, otherwise the single target user. */
    private var currentTab: Int = 0
    private var confirmPopup: BasePopupView? = null

    /** Toggles every guest's selection when the select-all checkbox is pressed. */
    private fun onSelectAllTouch(view: View, event: MotionEvent): Boolean {
        // Act only on press-down, before the checkbox has flipped, so guests take the opposite of
        // its current state. Returning false leaves the event unconsumed, so the checkbox still
        // toggles itself.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val selected = !binding.toggleButton.isChecked
            for (info in guestInfos) {
                info.selected = selected
            }
            guestAdapter?.notifyDataSetChanged()
        }
        return false
    }

    /**
     * Updates the select-all checkbox to reflect whether every guest is selected
     * and returns that state.
     */
    private fun syncSelectAllState(): Boolean {
        // With no guests this reports false and leaves the checkbox as it is.
        if (guestInfos.isEmpty()) return false
        val allSelected = guestInfos.all { it.selected }
        binding.toggleButton.setChecked(allSelected)
        return allSelected
    }

    private fun buildGiftMessage(selectedGift: RoomGiftMsgEntity, randomGifts: List<SendGiftSuccessEntity>?) {
        val giftEntity = copyGiftMsg(selectedGift)
        val myInfo = UserInfoCache.getCachedUserInfo()

        // Populate giver details from the current user's session.
        giftEntity.setGiverData(RoomGiftGiverEntity().apply {
            giverGender = myInfo?.gender ?: 0
            giverName = myInfo?.name ?: ""
            giverPhoto = myInfo?.avatar ?: ""
            giverUserId = myInfo?.userId?.toInt() ?: 0
            giverNobilityIcon = myInfo?.nobilityIcon ?: ""
            giverPrivilegeHighlightGift = myInfo?.privilegeHighlightGift ?: 0
        })

        giftEntity.allMicGift = binding.toggleButton.isChecked
        giftEntity.giftData?.originGiftName = giftEntity.giftData?.giftName

        // Handle "fudai" (lucky bag / random gift) gifts specially.
        if (!randomGifts.isNullOrEmpty()) {
            if (giftEntity.isSpecialGiftTag()) {
                // True when every result has the same remoteId, meaning the same recipient. A
                // single result always counts as the same.
                val isSameGift = randomGifts.all { it.remoteId == randomGifts.last().remoteId }
                if (randomGifts.size > 1 && isSameGift) {
                    // Several results for one recipient: build a comma-separated item summary.
                    giftEntity.giftData?.getFinalGift = true
                    giftEntity.giftData?.content = ""

                    // Separate normal and crit items.
                    val normalItems = randomGifts.filterNot { it.isCritGift }
                    normalItems.forEachIndexed { index, g ->
                        giftEntity.giftData?.let { fd ->
                            fd.content = if (index == randomGifts.size - 1)
                                "${fd.content} ${g.giftName}x${g.giftNum}"
                            else
                                "${fd.content} ${g.giftName}x${g.giftNum}，"
                        }
                    }

                    val critItems = randomGifts.filter { it.isCritGift }
                    if (critItems.isNotEmpty()) {
                        giftEntity.giftData?.let { fd -> fd.content += "暴击" }
                        critItems.forEachIndexed { index, g ->
                            giftEntity.giftData?.let { fd ->
                                fd.content = if (index == randomGifts.size - 1)
                                    "${fd.content} ${g.giftName}x${g.giftNum}"
                                else
                                    "${fd.content} ${g.giftName}x${g.giftNum}，"
                            }
                        }
                    }
                }

                // Results are merged only in the several-results-for-one-recipient case. Otherwise
                // each result becomes its own entry.
                val processedGifts = if (randomGifts.size > 1 && isSameGift)
                    mergeGiftsById(randomGifts) else randomGifts

                val giftDataList = mutableListOf<RoomGiftDataEntity>()
                processedGifts.forEach { g ->
                    giftEntity.fudaiData = g
                    val giftData = RoomGiftDataEntity().apply {
                        val receiverData = RoomGiftRecieverEntity()
                        val senderNames = ArrayList<String>()
                        val senderUserIds = ArrayList<String>()
                        val senderGenders = ArrayList<Int>()
                        if (currentTab == 0) {
                            // Guest mode: only include the selected guest this gift went to.
                            guestInfos.find { it.selected && it.userId == g.remoteId }
                                ?.let { guest ->
                                    senderNames.add(guest.name)
                                    senderUserIds.add(guest.userId.toString())
                                    senderGenders.add(guest.gender)
                                }
                        } else {
                            // Single-user mode: include the target user if this gift went to them.
							userInfo?.let { u ->
								if (g.remoteId == u.userId) {
									senderNames.add(u.name)
									senderUserIds.add(u.userId.toString())
									senderGenders.add(u.gender)
								}
							}
						}
						receiverData.recieverName = senderNames.toTypedArray()
						receiverData.recieverUserId = senderUserIds.toTypedArray()
						receiverData.recieverGender = senderGenders.toTypedArray()
						recieverData = receiverData
						// Reassigned on every pass, so the message-level receiver is the one built
						// for the last result.
						giftEntity.recieverData = receiverData
						tag = giftEntity.giftData?.tag ?: ""
						giftId = g.giftId
						giftImgUrl = g.giftImgUrl
						giftNum = g.giftNum
						giftNumber = giftEntity.giftData?.giftNumber ?: 0
						giftName = g.giftName
                        giftEffectUrl = g.giftEffectUrl
                        originGiftName = giftEntity.giftData?.giftName
                        getFinalGift = true
                        isCritGift = g.isCritGift
                        content = ""
                        // Crit entries start their content with the crit label, and the others
                        // start empty.
                        if (g.isCritGift) content += "暴击"
                    }
                    giftDataList.add(giftData)
                }

                // Several results for one recipient go out as a random-gift message, otherwise as a batch.
                if (randomGifts.size > 1 && isSameGift) {
                    giftEntity.msgType = RoomMsgType.GIFT_RANDOM.code
                } else {
                    giftEntity.msgType = RoomMsgType.GIFT_BATCH.code
                }
                // Random and batch messages never count as all-mic, whatever the toggle was set to
                // at the start.
                giftEntity.allMicGift = false
                giftEntity.giftDatas = giftDataList
                postSendGiftEvent(giftEntity)
                // Returning here skips the standard flow, including the empty-recipient toast and
                // the year beast check.
                return
            }
        } else {
            // A special-tag gift with no random results is marked as not final.
            if (giftEntity.isSpecialGiftTag()) {
                giftEntity.giftData?.getFinalGift = false
            }
        }

        // Standard single-gift flow.
        val receiverInfo = RoomGiftRecieverEntity()
        val recipientNames = ArrayList<String>()
        val recipientIds = ArrayList<String>()
        val recipientGenders = ArrayList<Int>()

        if (currentTab == 0) {
			// Guest mode: include only selected guests from the list.
            guestInfos.forEach { info ->
                if (info.selected) {
                    recipientNames.add(info.name)
                    recipientIds.add(info.userId.toString())
                    recipientGenders.add(info.gender)
                }
            }
        } else {
            // Single-user mode: use the target user's info.
			userInfo?.let { u ->
				recipientNames.add(u.name)
				recipientIds.add(u.userId.toString())
				recipientGenders.add(u.gender)
			}
		}

		// With no recipients, no event is posted and the user is asked to pick one.
		if (recipientNames.isEmpty()) {
			ToastUtils.show("请选择心仪的收礼用户", *arrayOfNulls<Any?>(0))
			return
        }

        receiverInfo.recieverName = recipientNames.toTypedArray()
        receiverInfo.recieverUserId = recipientIds.toTypedArray()
        receiverInfo.recieverGender = recipientGenders.toTypedArray()
        giftEntity.recieverData = receiverInfo

        // Year beast gift check
        val ms = RoomManager.getRoomMgr()
		val s = ms.getToken()
		val sessionMinutes = ms.getSessionTime()
		// The year beast check runs only when the open state is zero or below and a token is
		// present. Otherwise the gift is sent straight away.
		if (ms.getRoomOpenState() <= 0 && !s.isNullOrEmpty()) {
			val userId = UserInfoCache.getCachedUserInfo()?.userId
			val dateStr = DateUtils.getEN_YMD()
			val disableTs = MmkvStore.getString("year_beast_no_tips_${userId}")
			// The tip is suppressed for the rest of the day once the stored value equals today's
			// date string. Any other stored value, or none, lets it show.
			if (disableTs.isEmpty() || disableTs != dateStr) {
				val giftId = giftEntity.giftData?.giftId ?: 0
				if (s.isNotEmpty() && giftId > 0) {
					// Dismiss any earlier confirmation before replacing the reference, so only one
					// is tracked.
					confirmPopup?.dismiss()
                    // The token is read as a comma-separated list of gift ids. The confirmation
                    // appears only when this gift's id is one of them.
                    val ids = s.split(",")
                    val giftDesc = "${giftEntity.giftData?.giftName}x${giftEntity.giftData?.giftNumber}"
                    // Price × count × session minutes × recipients. For example, 10 × 3 × 2 × 2 =
                    // 120. A missing price gives 0, and a missing count makes the product 0.
                    val costDiamond = giftEntity.giftData?.giftPrice?.times(
                        giftEntity.giftData?.giftNumber ?: 0)?.times(sessionMinutes)
                        ?.times(recipientNames.size) ?: 0L
                    val giftList = ArrayList<YearBeastGiftParams>().apply {
                        add(YearBeastGiftParams(
                            giftEntity.giftData?.giftId ?: 0,
                            giftEntity.giftData?.giftNumber ?: 0
                        ))
                    }
                    if (ids.contains(giftId.toString())) {
                        confirmPopup = YearBeastJoinView(mContext, giftEntity.recieverData,
                            giftDesc, costDiamond, giftList)
                        XPopup.Builder(mContext)
                            .dismissOnBackPressed(false)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(confirmPopup)
                            .show()
                    }
				}
			}
			// The gift is posted whether or not the confirmation was shown.
			postSendGiftEvent(giftEntity)
		} else {
			postSendGiftEvent(giftEntity)
		}
	}

    /** Returns whether the gift data carries one of the special random-result tags. */
    private fun RoomGiftMsgEntity.isSpecialGiftTag(): Boolean {
        // A null tag is not in the list, so gifts without a tag are never special.
        return giftData?.tag in arrayListOf("blindBox", "draw", "fortune", "deepsea", "secretRealm")
    }

    private fun fetchRechargePack() {
        ChatRoomService.getInstance()?.popRechargeBag { result ->
			if (result == null) {
				ToastUtils.show("获取充值礼包失败或者暂无充值礼包", *arrayOfNulls<Any?>(0))
			} else {
				handlePopRecharge(result)
			}
		}
	}

}
