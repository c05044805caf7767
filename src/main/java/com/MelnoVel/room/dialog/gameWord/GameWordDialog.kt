/*
 * Shows a centred popup for a room word-guessing game whose content follows chat-room key-value
 * entries. When it is attached, it fetches the current user's own rank over HTTP and registers
 * with EventBus and the chat-room helper, then asks for the "gameRank" attribute. KV updates and
 * removals go through postKvUpdate onto the UI thread. There applyKvUpdate either refreshes the
 * rank list or, for "riddleInfo", stores the parsed info on RoomManager and swaps the step view.
 * beforeShow draws the step from the info RoomManager already holds, and every registration is
 * undone on detach.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.HttpCode
import app.gift.request.ActivityStack
import com.raltedor.toolkit.log.LogUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomKv.GameWordKvInfo
import com.melnovel.common.entity.RoomKv.GameWordMyRankEntity
import com.melnovel.common.entity.RoomKv.GameWordRankKvInfo
import com.melnovel.common.event.RoomGameRankEvent
import com.melnovel.common.utils.UserInfoCache
import com.lxj.xpopup.core.CenterPopupView
import app.core.RoomManager
import databinding.GameWordBinding
import app.json.GsonProvider
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

/**
 * Implements both listener kinds so that attribute results and KV status callbacks end in the same
 * onChatRoomKVUpdate path.
 */
class GameWordDialog(context: Context) : CenterPopupView(context), RongChatRoomClient.KVStatusListener,
    ChatRoomAttrsListener {
    /**
     * Created in onCreate and kept for the popup's life, because initRankView edits its existing
     * rows in place instead of replacing the list.
     */
    private var rankAdapter: GameWordRankAdapter? = null
    /**
     * The step view now in the container; showStepView adds the new view before removing this one.
     */
    var curView: View? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_word
    }

    /**
     * Bound from popupImplView in onCreate, so any method touching views must run after onCreate.
     */
    private lateinit var binding: GameWordBinding

    override fun onCreate() {
        super.onCreate()
        binding = GameWordBinding.bind(popupImplView)
        initClickListeners()
        popupInfo.isMoveUpToKeyboard = false
        rankAdapter = GameWordRankAdapter(context)
        binding!!.layoutRank.rankRecyclerView.run {
            adapter = rankAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun initClickListeners() {
        // The end button starts hidden and is shown only when isRoomOpen or isCustomHostSelf is
        // true, the same check showStepView uses for step 2.
        binding.layoutCommon.ivEnd.setGone()
        if (RoomManager.getInstance().isRoomOpen() || RoomManager.getInstance().isCustomHostSelf) {
            binding.layoutCommon.ivEnd.setVisible()
        }
        binding.layoutCommon.ivRule.clickWithTrigger {
            val gameWordRuleDialog = GameWordRuleDialog(context)
            // The rule and end dialogs are built from ActivityStack.topFragmentManager() without a
            // shadow background, so they open over this popup.
            XPopup.Builder(ActivityStack.topFragmentManager())
                .hasShadowBg(false)
                .asCustom(gameWordRuleDialog)
                .show()
        }
        binding.layoutCommon.ivClose.clickWithTrigger {
            dismiss()
        }
        binding.layoutCommon.ivEnd.clickWithTrigger {
            val gameWordEndDialog = GameWordEndDialog(context)
            XPopup.Builder(ActivityStack.topFragmentManager())
                .hasShadowBg(false)
                .asCustom(gameWordEndDialog)
                .show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The own-rank request goes out before the listeners are registered; its callback,
        // EventBus scores and rank KV updates all end in showMyRank, so whichever arrives last
        // sets the own-rank row.
        getMyRankData()
        EventBus.getDefault().register(this)
        //注册 KV 监听
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, this.javaClass.simpleName)
        // Requests the current "gameRank" attribute of this room, tagged with the same class name
        // passed at registration.
        RongChatRoomHelper.getInstance()
            .chatRoomId(RoomManager.getInstance().roomInfo!!.chatroomId.toString())
            .chatRoomKey("gameRank")
            .currentTag(this.javaClass.simpleName)
            .getChatRoomAttrs()
        // Registers for the KV status callbacks (onChatRoomKVUpdate, onChatRoomKVRemove)
        // implemented below.
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    private fun getMyRankData() {
        val requestParams2 = RequestParams2("chatroom/chatroom/roomGameQueryUserRank", false, false)
        requestParams2.addParam("roomId", RoomManager.getInstance().roomId)
        RequestClient.getInstance()
            .request(true,false, requestParams2, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val rankTypeToken = object : TypeToken<BaseEntity<GameWordMyRankEntity>>() {}.type
                    val rankEntity = GsonProvider.getGson().fromJson<BaseEntity<GameWordMyRankEntity>>(result, rankTypeToken)
                    // Only a success code is handled, and any other code leaves the own-rank row
                    // unchanged. A rank of 0 means no rank, so entity stays null and showMyRank
                    // hides the rank section.
                    if (rankEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        val data = rankEntity.data!!
                        var entity: GameWordRankKvInfo? = null
                        if (data.rank != 0) {
                            entity = GameWordRankKvInfo()
                            entity.rank =  data.rank
                            entity.score =  data.score
                            entity.userId = data.userId
                            // Avatar and name come from the local user cache, not from the
                            // response; with no cached user both stay unset.
                            val user = UserInfoCache.getCachedUserInfo()
                            if (user != null) {
                                entity.photo = user.avatar
                                entity.userName = user.name
                            }
                        }
                        showMyRank(entity)
                    }
                }
            })
    }

    private fun showMyRank(info: GameWordRankKvInfo?) {
        // Null or rank 0 hides layoutGuesswordRank. Otherwise the own-rank row is filled; for
        // example, rank 3 and score 120 show "3" and "120积分".
        if (info == null || info.rank == 0) {
            binding.layoutRank.layoutGuesswordRank.setGone()
        } else {
            binding.layoutRank.layoutMyRank.setVisible()
            binding.layoutRank.tvMyName.text = info.userName
            binding.layoutRank.tvMyRank.text = info.rank.toString()
            binding.layoutRank.tvMyScore.text = info.score.toString()+"积分"
            ImageLoader2.loadCircle(
                context,
                info.photo,
                imageView = binding.layoutRank.ivAvatar
            )
        }
    }

    /**
     * Undoes the three registrations made in onAttachedToWindow, so a detached popup gets no more
     * callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Looks for the score entry whose userId matches the cached user and shows it as the own rank.
     * If no entry matches, no user is cached, or userScores is null, the row is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomGameRank(event: RoomGameRankEvent) {
        val userScores = event.data.userScores
        if (userScores != null) {
            for (i in userScores.indices) {
                val user = UserInfoCache.getCachedUserInfo()
                if (user != null) {
                    if (userScores[i].userId == user.userId) {
                        val entity = GameWordRankKvInfo()
                        entity.rank =  userScores[i].rank
                        entity.score =  userScores[i].score
                        entity.userId = userScores[i].userId
                        val user = UserInfoCache.getCachedUserInfo()
                        if (user != null) {
                            entity.photo = user.avatar
                            entity.userName = user.name
                        }
                        showMyRank(entity)
                    }
                }
            }
        }
    }

    /**
     * Attribute results are treated as a KV update for the current room's chatroom id, so they
     * share the parsing in applyKvUpdate.
     */
    override fun chatRoomAttrs(attrs: MutableMap<String, String>?) {
        onChatRoomKVUpdate(RoomManager.getInstance().roomInfo!!.chatroomId.toString(), attrs)

    }

    /**
     * Sync notices are ignored here; only updates and removals change the view.
     */
    override fun onChatRoomKVSync(roomId: String?) {
    }

    /**
     * A null or empty map does nothing; otherwise each key is posted separately with its value.
     */
    override fun onChatRoomKVUpdate(roomId: String?, kvMap: MutableMap<String, String>?) {
        if (kvMap == null || kvMap.isEmpty()) {
            return
        }
        for (key in kvMap.keys) {
            postKvUpdate(key, kvMap[key])
        }
    }

    /**
     * Removed keys are posted with a null value. For "gameRank" this clears the list, and for
     * "riddleInfo" handleRiddleInfo returns without changes.
     */
    override fun onChatRoomKVRemove(roomId: String?, kvMap: MutableMap<String, String>?) {
        if (kvMap == null || kvMap.isEmpty()) {
            return
        }
        for (key in kvMap.keys) {
            postKvUpdate(key, null)
        }
    }

    /**
     * Empty keys are dropped, and so are all updates while the popup has no activity.
     * runOnUiThread makes every view change happen on the UI thread.
     */
    private fun postKvUpdate(key: String, value: String?) {
        if (TextUtils.isEmpty(key) || activity == null) {
            return
        }
        activity.runOnUiThread { applyKvUpdate(key, value) }
    }

    /**
     * Keys other than "gameRank" and "riddleInfo" are ignored. The rank value is parsed as a JSON
     * array of entries. The riddle value is a JSON object that is also stored in
     * RoomManager.gameWordKvInfo, where beforeShow and step 3 read it.
     */
    private fun applyKvUpdate(key: String, value: String?) {
        if ("gameRank" == key) {
            if (!TextUtils.isEmpty(value)) {
                val type = object : TypeToken<List<GameWordRankKvInfo?>>() {}.type
                updateRankList(GsonProvider.getGson().fromJson(value, type))
            } else {
                updateRankList(null)
            }
        } else if ("riddleInfo" == key) {
            if (!TextUtils.isEmpty(value)) {
                val entity = GsonProvider.getGson().fromJson(value, GameWordKvInfo::class.java)
                RoomManager.getInstance().gameWordKvInfo = entity
                handleRiddleInfo(entity)
            } else {
                handleRiddleInfo(null)
            }
        }
    }

    /**
     * Null shows the empty tip and hides both the own-rank row and the list. An empty list still
     * goes to initRankView, which removes every old row and hides the own-rank section.
     */
    private fun updateRankList(data: List<GameWordRankKvInfo>?) {
        if (data == null) {
            binding!!.layoutRank.tvNullTip.setVisible()
            binding!!.layoutRank.layoutMyRank.setGone()
            binding!!.layoutRank.rankRecyclerView.setGone()
        } else {
            binding!!.layoutRank.tvNullTip.setGone()
            binding!!.layoutRank.rankRecyclerView.setVisible()
            initRankView(data)
        }
    }

    /**
     * Existing adapter rows are updated in place and the new tail is appended. With 3 old rows and
     * 5 new entries, positions 0–2 get notifyItemChanged and entries 3 and 4 are added one at a
     * time. Old rows beyond the new entries are removed.
     */
    private fun initRankView(data: List<GameWordRankKvInfo>?) {
        LogUtils.d("GameWordDialog", "initRankView: " + GsonProvider.getGson().toJson(data))
        // Row count before this update; positions below it are reused and later entries are
        // appended.
        val lastDataSize = rankAdapter!!.allItem.size
        var myRankInfo:GameWordRankKvInfo? = null
        if (data != null) {
            binding!!.layoutRank.tvNullTip.setGone()
            for (position in data.indices) {
                if (position < lastDataSize) {
                    rankAdapter!!.getItem(position).score =  data[position].score
                    rankAdapter!!.getItem(position).userName =  data[position].userName
                    rankAdapter!!.getItem(position).photo =  data[position].photo
                    rankAdapter!!.getItem(position).userId =  data[position].userId
                    rankAdapter!!.notifyItemChanged(position)
                } else {
                    rankAdapter!!.setItem(mutableListOf(data[position]))
                }
                // Each entry is compared with the cached user and the last match becomes
                // myRankInfo. With no match, showMyRank(null) hides the own-rank section.
                val user = UserInfoCache.getCachedUserInfo()
                if (user != null) {
                    if (data[position].userId == user.userId) {
                        myRankInfo = data[position]
                    }
                }
            }
            // Removes from the end so lower positions stay valid; for example, 5 old rows and 3
            // new entries remove positions 4 then 3. When the list grew, the range is empty.
            for (position in lastDataSize - 1 downTo data.size) {
                rankAdapter!!.removeItemOnly(position)
            }
            showMyRank(myRankInfo)
        }
    }

    /**
     * A stepStatus below 1 closes the dialog, and 1 or above goes to showStepView. A null value
     * changes nothing.
     */
    private fun handleRiddleInfo(value: GameWordKvInfo?) {
        if (value == null) return
        if (value.stepStatus < 1) {
            dismiss()
        } else {
            showStepView(value.stepStatus)
        }
    }


    /**
     * Steps 1 and 4 show the prepare view, and step 2 shows the choose view only for an open room
     * or the host. Step 3 shows the choose view only for the maker, and steps 5 and 6 the guess
     * view. The rank section is hidden first and shown again for non-maker step 3, 4, 5 and 6.
     */
    private fun showStepView(step: Int?) {
        binding!!.layoutRank.layoutGuesswordRank.setGone()
        var view: FrameLayout? = null
        if (step == 1) {
            view = GameWordPrepareView(context)
        } else if (step == 2) {
            view = if (RoomManager.getInstance().isRoomOpen() || RoomManager.getInstance().isCustomHostSelf) {
                GameWordChooseView(context)
            } else {
                GameWordPrepareView(context)
            }
        } else if (step == 3) {
            val makerId = RoomManager.getInstance().gameWordKvInfo?.makerId
            // With no maker id, step 3 returns early, keeping the old view and leaving the rank
            // section hidden.
            if (makerId == null || makerId == 0) return
            val selfUserId = UserInfoCache.getCachedUserInfo()?.userId
            // The cached userId is converted with toInt before it is compared with makerId.
            if (makerId == selfUserId?.toInt()) {
                view = GameWordChooseView(context)
                binding!!.layoutRank.layoutGuesswordRank.setGone()
            } else {
                view = GameWordPrepareView(context)
                binding!!.layoutRank.layoutGuesswordRank.setVisible()
            }
        } else if (step == 4) {
            view = GameWordPrepareView(context)
            binding!!.layoutRank.layoutGuesswordRank.setVisible()
        } else if (step == 5 || step == 6) {
            view = GameWordView(context)
            binding!!.layoutRank.layoutGuesswordRank.setVisible()
        }

        // Adding before removing means the container always holds a view between the two calls. A
        // step that maps to no view keeps the current one.
        if (view != null) {
            binding.container.addView(view)
            if(curView != null){
                binding.container.removeView(curView)
            }
            curView = view
        }
    }


    /**
     * The stored info can be null before any riddleInfo has arrived. A null step matches no
     * branch, so only the rank section is hidden and the container stays as it is.
     */
    override fun beforeShow() {
        val kvInfo = RoomManager.getInstance().gameWordKvInfo
        showStepView(kvInfo?.stepStatus)
        binding!!.layoutCommon.gameWordCommon.setVisible()
        super.beforeShow()
    }
}
