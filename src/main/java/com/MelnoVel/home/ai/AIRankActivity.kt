/*
 * Shows a ranking of users paired with AI companions: one request fills a three-slot podium, a
 * panel with the viewer's own rank, and a list of the remaining entries. On startup initPresenter
 * fixes the header margin, prepares the list and calls loadRankData, whose callback sends the
 * own-rank entry to bindSelfRank, entries with rank under 4 to bindTopRankItems, and entries after
 * the first three to the adapter. The four user id fields start at -1 and are set only when data
 * arrives, so the avatar and chat handlers wired in initViews do nothing until then. Taps open
 * either the user profile route or an AIChatDialog popup for the matching id.
 */
package com.melnovel.home.ai

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.dialog.AIChatDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RankAIEntity
import com.melnovel.common.entity.RankAIUserEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.home.ai.adapter.AIRankAdapter
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import api.ApiService
import app.base.BaseListActivity
import androidx.appcompat.content.res.AppCompatResources
import app.http.ResultCallback
import app.image.ImageLoader2
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import ui.binding.ActivityAiRankBinding

@ARouter(path = "/module_home/AIRankActivity")
class AIRankActivity : BaseListActivity<RankAIUserEntity, ActivityAiRankBinding>() {

    /**
     * A value of -1 means the slot has no data yet; each click handler returns early while its id
     * is negative, so taps before a successful load, or on a slot the response never filled, are
     * ignored.
     */
    private var oneUserId = -1
    private var twoUserId = -1
    private var threeUserId = -1
    private var selfUserId = -1

    /**
     * The Retrofit service is created on the first read of api, not when the activity is
     * constructed.
     */
    private val apiLazy = lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }
    private val api: ApiService get() = apiLazy.value

    override fun createBinding(): ActivityAiRankBinding = ActivityAiRankBinding.inflate(layoutInflater)

    override fun createAdapter(): BaseAdapter<RankAIUserEntity> = AIRankAdapter(context)

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * The whole ranking arrives in one request, so no further pages are requested.
     */
    override fun isLoadMoreEnabled(): Boolean = false

    override fun initViews() {
        binding.backButton.clickWithTrigger { finish() }
        // Row child clicks go to onItemChildClick, which indexes the adapter's data, so row 0 is
        // the fourth entry of the response.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClick(quickAdapter, view, position)
        }
        // 第一名
        binding.oneHeadPortrait.clickWithTrigger {
            if (oneUserId < 0) return@clickWithTrigger
            RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", oneUserId).navigation(context)
        }
        binding.oneChat.clickWithTrigger {
            if (oneUserId < 0) return@clickWithTrigger
            // The popup cannot be closed with back or by dragging, and it gets the user id widened
            // to Long; the other chat handlers build the same popup.
            XPopup.Builder(context).dismissOnBackPressed(false).hasShadowBg(true).enableDrag(false).asCustom(AIChatDialog(context, oneUserId.toLong())).show()
        }
        // 第二名
        binding.twoHeadPortrait.clickWithTrigger {
            if (twoUserId < 0) return@clickWithTrigger
            RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", twoUserId).navigation(context)
        }
        binding.twoChat.clickWithTrigger {
            if (twoUserId < 0) return@clickWithTrigger
            XPopup.Builder(context).dismissOnBackPressed(false).hasShadowBg(true).enableDrag(false).asCustom(AIChatDialog(context, twoUserId.toLong())).show()
        }
        // 第三名
        binding.threeHeadPortrait.clickWithTrigger {
            if (threeUserId < 0) return@clickWithTrigger
            RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", threeUserId).navigation(context)
        }
        binding.threeChat.clickWithTrigger {
            if (threeUserId < 0) return@clickWithTrigger
            XPopup.Builder(context).dismissOnBackPressed(false).hasShadowBg(true).enableDrag(false).asCustom(AIChatDialog(context, threeUserId.toLong())).show()
        }
        // 自己的排行区域
        binding.includingView.selfHeadPortrait.clickWithTrigger {
            if (selfUserId < 0) return@clickWithTrigger
            RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", selfUserId).navigation(context)
        }
        binding.includingView.selfChat.clickWithTrigger {
            if (selfUserId < 0) return@clickWithTrigger
            XPopup.Builder(context).dismissOnBackPressed(false).hasShadowBg(true).enableDrag(false).asCustom(AIChatDialog(context, selfUserId.toLong())).show()
        }
    }

    /**
     * initRecyclerView runs before loadRankData, so the list is ready before the response calls
     * setNewData.
     */
    override fun initPresenter(bundle: Bundle?) {
        super.initPresenter(bundle)
        applyTopMargin(binding.header)
        initRecyclerView()
        loadRankData()
    }

    private fun loadRankData() {
        // Only onData is handled here; if the request fails, the podium, panel and list keep their
        // layout defaults and the ids stay -1.
        addSubscription(HttpHelper.Builder.builder(api.fetchAiLevelRank())
            .callback(object : ResultCallback<BaseEntity<RankAIEntity>>() {
                override fun onData(response: BaseEntity<RankAIEntity>) {
                    // 排行用户数据
                    response.data?.rankUserVO?.let {
                        selfUserId = it.userId
                        bindSelfRank(it)
                    }
                    // 排行榜数据
                    val result = response.data?.rankUserVOList
                    // A null or empty list leaves both the podium and the adapter untouched.
                    if (result != null && result.isNotEmpty()) {
                        val tempList = mutableListOf<RankAIUserEntity>()
                        // The podium filter uses the rank field, not position: entries ranked 1, 2
                        // or 3, and any with rank 0 or below, are kept in response order, and
                        // bindTopRankItems ignores any kept entry past the third.
                        result.forEach { rankAIUserEntity ->
                            if (rankAIUserEntity.rank < 4) {
                                tempList.add(rankAIUserEntity)
                            }
                        }
                        bindTopRankItems(tempList)
                        // The list below uses position instead: with 10 entries, drop(3) passes
                        // the 7 entries from the fourth on, while with 3 or fewer setNewData is
                        // not called and the adapter keeps its earlier data.
                        if (result.size > 3) {
                            adapter.setNewData(result.drop(3))
                        }
                    }
                }
            })
            .toSubscribe()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindSelfRank(entity: RankAIUserEntity) {
        ImageLoader2.loadCircle(context, entity.userPhoto, -1, -1, binding.includingView.selfHeadImage)
        ImageLoader2.loadCircle(context, entity.photo, -1, -1, binding.includingView.selfAiHeadImage)
        // A rank of 0 or below shows the "not ranked" text instead of a number; rank 12 shows
        // "12".
        if (entity.rank > 0) {
            binding.includingView.rankNumber.text = entity.rank.toString()
        } else {
            binding.includingView.rankNumber.text = "未上榜"
        }
        binding.includingView.userNameTv.text = entity.userName
        binding.includingView.aiNameTv.text = entity.name
        // Unlike the podium slots, the level here is shown with a text label in front.
        binding.includingView.levelTv.text = "陪伴等级: ${entity.level}"

        // Each name gets its own gender icon, so the user and the AI can show different ones.
        setGenderDrawable(entity.userGender, binding.includingView.userNameTv)
        setGenderDrawable(entity.gender, binding.includingView.aiNameTv)
    }

    private fun bindTopRankItems(list: List<RankAIUserEntity>) {
        // With fewer than three entries, the unfilled slots keep their previous views and ids.
        if (list.isEmpty()) return
        // The index in the filtered list, not the rank value, chooses the slot: index 0 fills slot
        // one, index 1 slot two, index 2 slot three.
        list.forEachIndexed { index, entity ->
            when (index) {
                0 -> {
                    oneUserId = entity.userId
                    bindRankItem(
                        entity.userPhoto, binding.oneHeadImage, entity.userAvatarDecoration, binding.oneHeadPortrait,
                        entity.photo, binding.oneAiHeadImage,
                        entity.userName, entity.userGender, binding.charmOneName,
                        entity.name, entity.gender, binding.charmOneAiName,
                        entity.level, binding.oneLevel
                    )
                }
                1 -> {
                    twoUserId = entity.userId
                    bindRankItem(
                        entity.userPhoto, binding.twoHeadImage, entity.userAvatarDecoration, binding.twoHeadPortrait,
                        entity.photo, binding.twoAiHeadImage,
                        entity.userName, entity.userGender, binding.charmTwoName,
                        entity.name, entity.gender, binding.charmTwoAiName,
                        entity.level, binding.twoLevel
                    )
                }
                2 -> {
                    threeUserId = entity.userId
                    bindRankItem(
                        entity.userPhoto, binding.threeHeadImage, entity.userAvatarDecoration, binding.threeHeadPortrait,
                        entity.photo, binding.threeAiHeadImage,
                        entity.userName, entity.userGender, binding.charmThreeName,
                        entity.name, entity.gender, binding.charmThreeAiName,
                        entity.level, binding.threeLevel
                    )
                }
            }
        }
    }

    private fun bindRankItem(
        userPhoto: String?, userHead: ImageView, userHeadDecoration: String?, userHeadSVG: SVGAImageView,
        aiPhoto: String?, aiHead: ImageView,
        userName: String?, userGender: Int, userNameView: TextView,
        aiName: String?, aiGender: Int, aiNameView: TextView,
        level: Int, levelView: TextView
    ) {
        ImageLoader2.loadCircle(context, userPhoto, -1, -1, userHead)
        // With no decoration source, the avatar animation is stopped with its clear flag set, so a
        // slot does not keep showing a decoration from earlier data.
        if (userHeadDecoration.isNullOrEmpty()) {
            userHeadSVG.stopAnimation(true)
        } else {
            SvgaLoader.getInstance().with(context).load(userHeadDecoration).into(userHeadSVG)
        }
        ImageLoader2.loadCircle(context, aiPhoto, -1, -1, aiHead)
        userNameView.text = userName
        aiNameView.text = aiName
        // The podium shows the bare level number without a label.
        levelView.text = level.toString()

        setGenderDrawable(userGender, userNameView)
        setGenderDrawable(aiGender, aiNameView)
    }

    /**
     * A gender of 1 picks the male icon, any other positive value the female icon, and 0 or below
     * removes the icon.
     */
    private fun setGenderDrawable(gender: Int, targetView: TextView) {
        if(gender > 0){
            val drawable = if (gender == 1) {
                AppCompatResources.getDrawable(context, R.drawable.genderMale)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.genderFemale)
            }
            // setCompoundDrawables draws with the bounds already set on the drawable, so the icon
            // is sized here to 11dp square and placed at the end of the text.
            drawable?.setBounds(0, 0, DeviceUtils2.dpToPx(context, 11f), DeviceUtils2.dpToPx(context, 11f))
            targetView.setCompoundDrawables(null, null, drawable, null)
        } else {
            // This clears all four compound drawables, not only the end one.
            targetView.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's own data, the entries from the fourth on, and a null
        // entry at that position ends the call.
        val entity = adapter.data[position] ?: return
        when (view.id) {
            // The avatar and the name both open the same profile route for the row's user.
            R.id.itemUserHead -> RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", entity.userId).navigation(context)
            R.id.itemUserName -> RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", entity.userId).navigation(context)
            // The row chat button opens the same popup as the podium and own-rank chat buttons.
            R.id.itemChat -> XPopup.Builder(context).dismissOnBackPressed(false).hasShadowBg(true).enableDrag(false).asCustom(AIChatDialog(context, entity.userId.toLong())).show()
        }
    }
}
