/*
 * Builds a bottom sheet where the host splits on-mic guests into a red and a blue PK team, picks a
 * duration, and then starts or ends the PK through the server. Both lists show the same guests.
 * Each tap edits redUserIds or blueUserIds and the tapped row's selectIcon, and the first id in
 * each list is that team's captain. Choosing a user for one side drops them from the other, so the
 * two id lists never share an id. The subtitle view posts both lists with pkTime, while the title
 * view and the back key post an end request; either closes the sheet only on a success code.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.binding.ChoiceGroupBinding
import app.constants.HttpCode
import app.core.RoomManager
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import app.callback3.RequestCallback2
import room.adapter.PkBlueUserHeadAdapter
import room.adapter.PkRedUserSelectHeadAdapter
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class PkSelectUserDialogView(context: Context) : BottomPopupView(context) {
    private lateinit var binding: ChoiceGroupBinding
    private var redAdapter: PkRedUserSelectHeadAdapter? = null
    private var blueAdapter: PkBlueUserHeadAdapter? = null
    private val guestList = ArrayList<GuestInfo>()
    /**
     * Selected ids per team in tap order, with index 0 as captain; the click handlers stop either
     * list from growing past four ids.
     */
    private val redUserIds: ArrayList<Int?> = ArrayList()
    private val blueUserIds: ArrayList<Int?> = ArrayList()
    /**
     * Duration sent to the server; it stays 5 until the radio group reports pkTime15 or pkTime30,
     * and any other checked id leaves it unchanged.
     */
    private var pkTime: Int = 5
    override fun getImplLayoutId(): Int = R.layout.pkSelectUserDialog

    override fun onCreate() {
        super.onCreate()
        binding = ChoiceGroupBinding.bind(popupImplView)
        initViews()
    }

    private fun initViews() {
        redUserIds.clear()
        blueUserIds.clear()
        // Seats are read from the keys guestInfo_1 through guestInfo_8, and only entries with a
        // positive userId become rows, so empty seats never show in either list.
        for (i in 1..8) {
            val userInfo = RoomManager.getInstance().onMicUserMap["guestInfo_$i"]
            if (userInfo?.userId != null && userInfo.userId!! > 0) {
                guestList.add(RoomManager.getInstance().onMicUserMap["guestInfo_$i"]!!)
            }
        }
        redAdapter = PkRedUserSelectHeadAdapter(context)
        blueAdapter = PkBlueUserHeadAdapter(context)
        binding.secondaryList.adapter = redAdapter
        binding.choiceList.adapter = blueAdapter

        // Both adapters receive the same guests, so any guest can be picked for either team.
        if (guestList.isNotEmpty()) {
            redAdapter?.setNewItem(guestList)
            blueAdapter?.setNewItem(guestList)
        }
        binding.radioThird.isChecked = true
        binding.choiceGroup.setOnCheckedChangeListener { _, index ->
            if (index == R.id.pkTime5) {
                pkTime = 5
            } else if (index == R.id.pkTime15) {
                pkTime = 15
            } else if (index == R.id.pkTime30) {
                pkTime = 30
            }
        }

        setupItemClickListeners()
    }

    private fun setupItemClickListeners() {
        redAdapter?.addChildClickViewIds(R.id.userItem)
        redAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener<GuestInfo> {
            override fun onItemClick(view: View, item: GuestInfo, position: Int) {
                if (view.id == R.id.userItem) {
                    val holder = binding.secondaryList.findViewHolderForAdapterPosition(position) as BaseViewHolder
                    // A fifth pick is refused, but a tap on a user already in the team still
                    // passes so that it can deselect them.
                    if (redUserIds.size >= 4 && !isRedUser(item.userId!!.toInt())) {
                        ToastUtils.show("一方最多可添加4名选手")
                        return
                    }
                    // Tapping a picked user deselects them. Because remove with an Int on a list
                    // of Int? removes by value, the remaining picks shift down. If the captain was
                    // removed, resetRedCaptainIcon repaints the new index 0: with picks [A, B, C],
                    // tapping A leaves [B, C] and B's row shows the captain icon.
                    if (isRedUser(item.userId!!.toInt())) {
                        holder.getView<View>(R.id.selectIcon).setGone()
                        if (item.userId!!.toInt() == redUserIds[0]) {
                            redUserIds.remove(item.userId!!.toInt())
                            resetRedCaptainIcon()
                        } else {
                            redUserIds.remove(item.userId!!.toInt())
                        }
                    } else {
                        // The first pick into an empty team becomes captain, and later picks get
                        // the member icon.
                        if (redUserIds.isEmpty()) {
                            holder.getView<View>(R.id.selectIcon).setVisible()
                            val checkView = holder.getView<ImageView>(R.id.selectIcon)
                            checkView.setImageResource(R.drawable.redCaptainIcon)
                            redUserIds.add(item.userId!!.toInt())
                        } else {
                            holder.getView<View>(R.id.selectIcon).setVisible()
                            val checkView = holder.getView<ImageView>(R.id.selectIcon)
                            checkView.setImageResource(R.drawable.redMemberIcon)
                            redUserIds.add(item.userId!!.toInt())
                        }
                        // A user may sit on one side only. If they were blue, their blue mark is
                        // hidden and the blue captain is reassigned the same way as above.
                        if (isBlueUser(item.userId!!.toInt())) {
                            hideBlueCheck(item.userId!!.toInt())
                            if (item.userId!!.toInt() == blueUserIds[0]) {
                                blueUserIds.remove(item.userId!!.toInt())
                                resetBlueCaptainIcon()
                            } else {
                                blueUserIds.remove(item.userId!!.toInt())
                            }
                        }
                    }
                }
            }
        })
        blueAdapter?.addChildClickViewIds(R.id.userItem)
        blueAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener<GuestInfo> {
            override fun onItemClick(view: View, item: GuestInfo, position: Int) {
                if (view.id == R.id.userItem) {
                    // Mirrors the red handler with the teams swapped: the limit, the captain rule
                    // and removal from the red side all apply.
                    val holder = binding.choiceList.findViewHolderForAdapterPosition(position) as BaseViewHolder
                    if (blueUserIds.size >= 4 && !isBlueUser(item.userId!!.toInt())) {
                        ToastUtils.show("一方最多可添加4名选手")
                        return
                    }
                    if (isBlueUser(item.userId!!.toInt())) {
                        holder.getView<View>(R.id.selectIcon).setGone()
                        if (item.userId!!.toInt() == blueUserIds[0]) {
                            blueUserIds.remove(item.userId!!.toInt())
                            resetBlueCaptainIcon()
                        } else {
                            blueUserIds.remove(item.userId!!.toInt())
                        }
                    } else {
                        if (blueUserIds.isEmpty()) {
                            holder.getView<View>(R.id.selectIcon).setVisible()
                            val checkView = holder.getView<ImageView>(R.id.selectIcon)
                            checkView.setImageResource(R.drawable.blueCaptainIcon)
                            blueUserIds.add(item.userId!!.toInt())
                        } else {
                            holder.getView<View>(R.id.selectIcon).setVisible()
                            val checkView = holder.getView<ImageView>(R.id.selectIcon)
                            checkView.setImageResource(R.drawable.blueMemberIcon)
                            blueUserIds.add(item.userId!!.toInt())
                        }
                        if (isRedUser(item.userId!!.toInt())) {
                            hideRedCheck(item.userId!!.toInt())
                            if (item.userId!!.toInt() == redUserIds[0]) {
                                redUserIds.remove(item.userId!!.toInt())
                                resetRedCaptainIcon()
                            } else {
                                redUserIds.remove(item.userId!!.toInt())
                            }
                        }
                    }
                }
            }
        })

        // The title view ends the running PK, and the subtitle view submits a new one.
        binding.titleText.clickWithTrigger {
            endPk()
        }

        binding.subtitleText.clickWithTrigger {
            submitPk()
        }
    }

    private fun submitPk() {
        if (pkTime <= 0) {
            ToastUtils.show("请选择PK时长")
            return
        }
        // Each team needs at least one player before any request is built.
        if (blueUserIds.isEmpty() || redUserIds.isEmpty()) {
            ToastUtils.show("PK双方至少各选择1名选手")
            return
        }
        // The body carries roomId, both id lists in pick order with the captain at index 0, and
        // pkTime.
        val roomPkServerj = RequestParams2("chatroom/pk/set", false)
        roomPkServerj.addParam("roomId", RoomManager.getInstance().roomInfo!!.roomId)
        roomPkServerj.addParam("redUserIds", redUserIds)
        roomPkServerj.addParam("blueUserIds", blueUserIds)
        roomPkServerj.addParam("pkTime", pkTime)
        RequestClient.getInstance().request(true, true, roomPkServerj, object :
            RequestCallback2 {
            // A connection failure only shows the error, so the current selection stays in place
            // for a retry.
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The reply is parsed with an untyped payload and only its code is checked. On
                // success the sheet closes; otherwise it stays open and the server's msg is shown.
                val type = object : TypeToken<BaseEntity<Any>>() {}.type
                val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
                if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    dismiss()
                } else {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        })
    }

    private fun endPk() {
        // Sends only roomId and handles the reply the same way as submitPk, closing the sheet on a
        // success code.
        val roomPkServerj = RequestParams2("chatroom/pk/end", false)
        roomPkServerj.addParam("roomId", RoomManager.getInstance().roomInfo!!.roomId)
        RequestClient.getInstance().request(true, true, roomPkServerj, object :
            RequestCallback2 {
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<Any>>() {}.type
                val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
                if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    dismiss()
                } else {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // Back fires the end request and then defers to the base popup's handling, without waiting
        // for the reply.
        endPk()
        return super.onBackPressed()
    }

    /**
     * Linear scan that compares the Int? entries with the Int argument; an empty list returns
     * false at once.
     */
    fun isRedUser(userId: Int): Boolean {
        if (redUserIds.isEmpty()) {
            return false
        }
        for (i in 0 until redUserIds.size) {
            if (redUserIds[i] == userId) {
                return true
            }
        }
        return false
    }

    // 第一位选中的选手显示队长图标
    fun resetRedCaptainIcon() {
        if (redUserIds.isEmpty()) {
            return
        }
        // Scans every row for the one holding the new captain id. findViewHolderForAdapterPosition
        // returns null for rows not currently laid out, and the safe cast skips those rows.
        val allItem = redAdapter?.allItem
        for (i in 0 until allItem!!.size) {
            val userId = allItem[i].userId!!.toInt()
            if (userId > 0 && redUserIds[0] == userId) {
                val holder = binding.secondaryList.findViewHolderForAdapterPosition(i) as? BaseViewHolder ?: continue

                val checkView = holder.getView<ImageView>(R.id.selectIcon)
                checkView.setImageResource(R.drawable.redCaptainIcon)
            }
        }
    }

    /**
     * Clears the mark on the red row whose userId matches. It changes only the view, so callers
     * remove the id from redUserIds themselves, and they call it while the id is still there,
     * which gets past the empty check.
     */
    fun hideRedCheck(userId: Int) {
        if (redUserIds.isEmpty()) {
            return
        }
        val allItem = redAdapter?.allItem
        for (i in 0 until allItem!!.size) {
            if (allItem[i].userId!!.toInt() > 0 && allItem[i].userId!!.toInt() == userId) {
                val holder = binding.secondaryList.findViewHolderForAdapterPosition(i) as? BaseViewHolder ?: continue
                holder.getView<View>(R.id.selectIcon).setGone()
            }
        }
    }

    /**
     * Same scan as isRedUser, over blueUserIds.
     */
    fun isBlueUser(userId: Int): Boolean {
        if (blueUserIds.isEmpty()) {
            return false
        }
        for (i in 0 until blueUserIds.size) {
            if (blueUserIds[i] == userId) {
                return true
            }
        }
        return false
    }

    // 第一位选中的选手显示队长图标
    fun resetBlueCaptainIcon() {
        if (blueUserIds.isEmpty()) {
            return
        }
        val allItem = blueAdapter?.allItem
        for (i in 0 until allItem!!.size) {
            val userId = allItem[i].userId!!.toInt()
            if (userId > 0 && blueUserIds[0] == userId) {
                val holder = binding.choiceList.findViewHolderForAdapterPosition(i) as? BaseViewHolder ?: continue

                val checkView = holder.getView<ImageView>(R.id.selectIcon)
                checkView.setImageResource(R.drawable.blueCaptainIcon)
            }
        }
    }

    /**
     * Clears the mark on the blue row matching userId without touching blueUserIds, and is called
     * before the caller removes that id.
     */
    fun hideBlueCheck(userId: Int) {
        if (blueUserIds.isEmpty()) {
            return
        }
        val allItem = blueAdapter?.allItem
        for (i in 0 until allItem!!.size) {
            if (allItem[i].userId!!.toInt() > 0 && allItem[i].userId!!.toInt() == userId) {
                val holder = binding.choiceList.findViewHolderForAdapterPosition(i) as? BaseViewHolder ?: continue
                holder.getView<View>(R.id.selectIcon).setGone()
            }
        }
    }

}
