/*
 * Shows a user's medal wall: a header with name, avatar, worn medal, goods count, unlock progress
 * and charm value, plus a medal list that a popup menu can filter. initView registers for events,
 * reads userId from the intent, builds the filter menu and calls setupUserView, which sets isSelf
 * and the name and avatar. initData observes viewModel.medalList, refills medalList sorted by id,
 * and builds a new adapter from it each time. The request for that list is sent at the end of
 * initData. refreshMedal updates only the worn-badge image from WearPropsEvent.
 */
package com.melnovel.mine.medal

import app.account.callback.UserApi
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import app.ui.binding.EmptyStateListBinding
import app.account.UserInfoView2
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.medal.MedalItem
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.viewmodel.MedalVM
import com.gyf.immersionbar.ImmersionBar
import app.constants.CardType
import app.image.ImageUtils
import app.json.GsonProvider
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import medal.MedalAdapter
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/MedalWallActivity")
class MedalWallActivity : BaseMvvmActivity<MedalVM, EmptyStateListBinding>() {
    /**
     * Comes from the "userId" extra and is 0 when it is absent; setupUserView compares it with the
     * cached user to decide isSelf.
     */
    private var userId = 0
    private lateinit var medalAdapter: MedalAdapter
    private var userName: String? = null
    private var userAvatar: String? = null
    private lateinit var propMenu: PopupMenu
    /**
     * Starts as true and only changes when a cached user exists, so with no cached user the screen
     * behaves as the owner's.
     */
    private var isSelf = true
    /**
     * Holds the full list from the latest emission, and filters build new lists from it without
     * changing it.
     */
    private val medalList = mutableListOf<MedalItem>()
    override fun initView(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        userId = intent.getIntExtra("userId", 0)
        //属性菜单
        propMenu = PopupMenu(this, viewBinding.firstText, Gravity.END).also {
            it.menu.add(0, 1, 0, "全部")
            it.menu.add(0, 2, 0, "已获得")
            it.menu.add(0, 3, 0, "未获得")
            it.setOnMenuItemClickListener { item ->
                viewBinding.firstText.text = item.title
                // A positive id counts as earned and any other id as not earned. For example, ids
                // [5, 0, -1] give [5] for item 2 and [0, -1] for item 3, and item 1 gives the
                // whole list.
                val medals = when (item.itemId) {
                    2 -> medalList.filter { m -> m.id > 0 }
                    3 -> medalList.filter { m -> m.id <= 0 }
                    else -> medalList
                }
                if (::medalAdapter.isInitialized) medalAdapter.setMedals(medals)
                updateEmptyState(medals)
                true
            }
        }
        setupUserView()
    }

    override fun createViewBinding(): EmptyStateListBinding = EmptyStateListBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initData() {
        viewModel.medalList.observe(this) { medalListModel ->
            viewBinding.secondText.text = "${medalListModel.goodsNum} "
            viewBinding.thirdText.text = "解锁 (${medalListModel.medalNum}/${medalListModel.totalMedalNum})"
            // Values above 9999 are shown in units of ten thousand, cut to two decimals. For
            // example, 123456 gives 12.3456, then "12.34w", and 9999 stays "9999".
            val charmValue = if (medalListModel.charmValue > 9999L) {
                BigDecimal(medalListModel.charmValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toString() + "w"
            } else {
                medalListModel.charmValue.toString()
            }
            ImageUtils.load(this, medalListModel.wearMedalImg, viewBinding.ivWearingBadge)
            viewBinding.sixthText.text = "${charmValue} "
            // Clearing and then refilling keeps menu filtering working on the most recent
            // emission, not on stale items.
            medalList.clear()
            medalList.addAll(medalListModel.allList)
            if (medalList.size > 1) {
                // Sorting by id in descending order puts every positive id, meaning earned, ahead
                // of the ids of 0 or below.
                medalList.sortWith { o1, o2 -> compareValues(o2.id, o1.id) }
            }
            // The adapter is only assigned here, after the first list arrives. The menu listener
            // and refreshMedal's neighbours rely on medalAdapter, and the menu listener skips the
            // adapter until it is assigned.
            medalAdapter = MedalAdapter(userId, userName, userAvatar, medalList)
            viewBinding.rvMedal.adapter = medalAdapter
            // A visitor sees only earned medals, and the label is set to match menu item 2 so the
            // menu text agrees with the list.
            if (!isSelf) {
                val hasMedals = medalList.filter { it.id > 0 }
                medalAdapter.setMedals(hasMedals)
                viewBinding.firstText.text = "已获得"
                updateEmptyState(hasMedals)
            }
        }
        // The result arrives later through the observer above.
        viewModel.collectionMedalList(userId)
    }

    override fun initListener() {
        viewBinding.firstText.clickWithTrigger {
            propMenu.show()
        }
        viewBinding.closeButton.clickWithTrigger {
            finish()
        }
        viewBinding.menuButton.clickWithTrigger {
            RouterManager.getInstance().build("/module_home/RankingActivity").withInt("position", 2).navigation(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initView, so the activity stops receiving
        // WearPropsEvent after it is destroyed.
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMedal(wearPropsEvent: WearPropsEvent) {
        Log.d("refreshMedal", GsonProvider.getGson().toJson(wearPropsEvent))
        // Only medal-type events change the badge. An inUse of 1 loads the small image, and any
        // other value clears the image with resource 0, including a null knapsackEntity.
        if (wearPropsEvent.index == CardType.MEDAL.type) {
            val isHasMedal = wearPropsEvent.knapsackEntity?.inUse == 1
            if (isHasMedal) {
                ImageUtils.load(this, wearPropsEvent.knapsackEntity?.smallImg, viewBinding.ivWearingBadge)
            }else{
                viewBinding.ivWearingBadge.setImageResource(0)
            }
        }
    }

    /**
     * The empty view and the list are always toggled together, so exactly one of the two is
     * visible.
     */
    private fun updateEmptyState(list: List<MedalItem>) {
        if (list.isEmpty()) {
            setVisible(viewBinding.emptyView)
            setGone(viewBinding.rvMedal)
        }else{
            setGone(viewBinding.emptyView)
            setVisible(viewBinding.rvMedal)
        }
    }

    private fun setupUserView() {
        val user = UserInfoCache.getCachedUserInfo()
        if (user != null) {
            // The cached userId is converted to Int before it is compared with the intent's id.
            if (userId == user.userId.toInt()) {
                isSelf = true
                userName = user.name
                userAvatar = user.avatar
                viewBinding.fourthText.text = user.name
                ImageUtils.loadWithCache(this, user.avatar, viewBinding.ivAvatar)
                // Only the owner's screen gets this click, which opens the knapsack screen at
                // position 28.
                viewBinding.fifthText.clickWithTrigger {
                    RouterManager.getInstance().build("/module_mine/KnapsackActivity").withInt("toPosition", 28).navigation(this@MedalWallActivity)
                }
            } else {
                isSelf = false
                viewBinding.fifthText.text = "当前佩戴"
                // Because of the safe call, nothing is requested when getInstance returns null.
                // Otherwise the callback fills the header later, and an adapter built before it
                // runs keeps the earlier userName and userAvatar.
                UserApi.getInstance()?.requestUserInfo(userId, 1, object : UserInfoView2 {
                    override fun queryUserInfoById(userInfo: UserInfoEntity) {
                        super.queryUserInfoById(userInfo)
                        userName = userInfo.name
                        userAvatar = userInfo.avatar
                        viewBinding.fourthText.text = userInfo.name
                        ImageUtils.loadWithCache(this@MedalWallActivity, userInfo.avatar, viewBinding.ivAvatar)
                    }
                })
            }
        }
    }
}
