/*
 * Runs the sweet-date screen: a looping background video, a header with two avatars, and a list of
 * date entries. initPresenter sets up the views, then fires two requests. One is for the "perfect
 * match", which fills the title and avatars. The other is for the sweet-date list, which replaces
 * dataList and is shown through the base list activity. Tapping an entry's action button while its
 * status is 4 claims the reward. On success, that entry's prize dialog is shown from dataList and
 * the list is reloaded.
 */
package com.melnovel.room.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.base.BaseListActivity
import app.binding.RoomFragmentBinding
import app.http.ResultCallback
import app.image.ImageUtils
import com.melnovel.common.utils.DeviceUtils2
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.image.ScreenUtils
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.dialog.CommonRewardDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CommonRewardEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.adapter.SweetDateAdapter
import com.melnovel.room.beans.SweetDateEntity
import com.melnovel.room.dialog.SweetDateDialog
import com.melnovel.room.views.SweetDateLayoutManager
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger

@ARouter(path = "/module_room/SweetDateActivity")
class SweetDateActivity : BaseListActivity<SweetDateEntity, RoomFragmentBinding>() {

    /**
     * Holds the last successfully loaded list; showRewardDialog looks prizes up here.
     */
    var dataList: List<SweetDateEntity> = ArrayList()
    /**
     * The service is created on first access, not when the activity is built.
     */
    private val apiLazy: Lazy<ApiService> = lazy { retrofit.createService(ApiService::class.java) }
    /**
     * The lazy evaluates UserInfoSupplier once, so later changes to the cache are not seen while
     * this activity lives.
     */
    private val userInfoLazy: Lazy<UserInfoEntity?> = lazy(UserInfoSupplier)

    private val api: ApiService
        get() = apiLazy.value

    private val userInfo: UserInfoEntity?
        get() = userInfoLazy.value

    private fun loadPerfectMatch() {
        // With no cached user, the match is queried for userId 0.
        val userId: Long = userInfo?.userId?: 0
        addSubscription(HttpHelper.Builder.builder(api.queryHeavenMadeMatch(userId))
            .callback(object : ResultCallback<BaseEntity<PerfectMatchEntity?>>() {
                override fun onData(baseEntity: BaseEntity<PerfectMatchEntity?>) {
                    showAvatars(baseEntity.data)
                }
            })
            .toSubscribe())
    }

    /**
     * Only screens whose getScreenHeight() exceeds 1920 are changed; smaller screens keep the
     * sizes from the layout XML.
     */
    private fun adjustLayoutSizes() {
        // enlarge the header elements on tall screens
        if (ScreenUtils.getScreenHeight() > 1920) {
            viewBinding.icon11.getLayoutParams().width = DeviceUtils2.dpToPx(215f)
            viewBinding.icon11.getLayoutParams().height = DeviceUtils2.dpToPx(70f)
            viewBinding.icon7.getLayoutParams().height = DeviceUtils2.dpToPx(130f)
            viewBinding.icon10.getLayoutParams().width = DeviceUtils2.dpToPx(22f)
            viewBinding.icon10.getLayoutParams().height = DeviceUtils2.dpToPx(67f)
            viewBinding.icon4.getLayoutParams().width = DeviceUtils2.dpToPx(35f)
            viewBinding.icon4.getLayoutParams().height = DeviceUtils2.dpToPx(31f)
            viewBinding.icon5.getLayoutParams().width = DeviceUtils2.dpToPx(73f)
            viewBinding.icon5.getLayoutParams().height = DeviceUtils2.dpToPx(73f)
            viewBinding.ivLeftUserHeader.getLayoutParams().width = DeviceUtils2.dpToPx(52f)
            viewBinding.ivLeftUserHeader.getLayoutParams().height = DeviceUtils2.dpToPx(52f)
            viewBinding.icon8.getLayoutParams().width = DeviceUtils2.dpToPx(73f)
            viewBinding.icon8.getLayoutParams().height = DeviceUtils2.dpToPx(73f)
            viewBinding.ivRightUserHeader.getLayoutParams().width = DeviceUtils2.dpToPx(52f)
            viewBinding.ivRightUserHeader.getLayoutParams().height = DeviceUtils2.dpToPx(52f)
            viewBinding.titleText.setTextSize(12f)
        }
    }

    /**
     * The reward dialog is built from the list as it stood before the claim. The reload then
     * refreshes each entry's status.
     */
    private fun confirmGift(type : Int) {
        addSubscription(HttpHelper.Builder.builder(api.receiveSweetDatingReward(type))
            .callback(object : ResultCallback<BaseEntity<Boolean?>>() {
                override fun onData(baseEntity: BaseEntity<Boolean?>) {
                    showRewardDialog(type)
                    loadSweetDates();
                }
            })
            .toSubscribe())
    }

    /**
     * No dialog appears when dataList is empty, when no entry has this type, or when the entry's
     * prizeList is null or empty. For example, a type-2 entry with two prizes shows a dialog with
     * those two rewards.
     */
    private fun showRewardDialog(type : Int) {
        if(dataList.isEmpty()) return
        val entity = dataList.firstOrNull { it ->
            it.type == type
        }

        val rewards : List<CommonRewardEntity>? = entity?.prizeList

        if (!rewards.isNullOrEmpty()) {
            val dialog = CommonRewardDialog(this, rewards)
            // Back press cannot dismiss the dialog, so the user must close it from its own
            // controls.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show()
        }
    }

    private fun loadSweetDates() {
        addSubscription(HttpHelper.Builder.builder(api.querySweetList())
            .callback(object : ResultCallback<BaseEntity<List<SweetDateEntity>>>() {
                override fun onData(baseEntity: BaseEntity<List<SweetDateEntity>>) {
                    // A response with null data keeps the previous dataList and rows on screen.
                    if(baseEntity.data != null){
                        dataList = baseEntity.data!!
                        showData(dataList);
                    }
                }
            })
            .toSubscribe())
    }

    @SuppressLint("SetTextI18n")
    private fun showAvatars(perfectMatch: PerfectMatchEntity?) {
        // The left avatar always comes from the cached user. The title and right avatar change
        // only when a match was returned, and the right avatar only when otherPhoto is non-empty.
        ImageUtils.loadWithCache(this, userInfo?.avatar, viewBinding.ivLeftUserHeader)
        if (perfectMatch != null) {
            viewBinding.titleText.setText("赠送“" + perfectMatch.randomGiftName + "”会增加额外约会值哦")
            if (perfectMatch.otherPhoto.length > 0) {
                ImageUtils.loadWithCache(this, perfectMatch.otherPhoto, viewBinding.ivRightUserHeader)
            }
        }
    }

    override fun createBinding(): RoomFragmentBinding {
        return RoomFragmentBinding.inflate(
            layoutInflater
        )
    }

    override fun initViews() {
        viewBinding.avatarImage.clickWithTrigger(block = { finish() })
        viewBinding.icon10.clickWithTrigger(block = {
            WebActivity.start(
                this,
                "https://protocol.example/h5_lnik.html?id=103",
                "甜蜜约会"
            )
        })
        viewBinding.icon1.clickWithTrigger(block = {
            val imgDialog = SweetDateDialog(
                context
            )
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .asCustom(imgDialog)
                .show()
        })
        // Only taps on ivAction in an entry with status 4 claim a reward; every other child click
        // or status is ignored.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val obj = adapter.getItem(position) as SweetDateEntity
            if (view.id == R.id.ivAction && obj.status == 4) {
                confirmGift(obj.type)
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        TopSpace(viewBinding.icon11);
        viewBinding.backVideo.play(
            true,
            "file:///android_asset/sweet_date.mp4",
            750,
            1624
        )
        // play() starts it: the player plays as soon as it is ready.
        viewBinding.icon1.setSelected(true);
        // Sizes are adjusted and the recycler set up before the requests go out, so results land
        // in a ready list.
        adjustLayoutSizes()
        initRecyclerView()
        loadPerfectMatch()
        loadSweetDates()
    }

    override fun createAdapter(): BaseAdapter<SweetDateEntity> {
        return SweetDateAdapter()
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    /**
     * The whole list comes from one request, so load-more is switched off instead of fetching
     * another page.
     */
    override fun onLoadMore() {
        adapter.setEnableLoadMore(false);
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return SweetDateLayoutManager(this)
    }
}
