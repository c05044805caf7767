/*
 * Shows the user's honor wall: a three-column grid of medals for this or last week, three honor
 * values, the avatar, the decoration and the name. On start, the activity creates the API service
 * and then sends three separate requests: last week's values, this week's values and the medal
 * list for weekType. Their replies can come back in any order. The two week entities are kept in
 * fields so the tabs can redraw the values without a new request, while each tab click fetches the
 * medals again with the new weekType. weekType also picks the wording of the rule dialog.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineApi
import app.base.BaseListActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.dialog.TipDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.mine.adapter.HonorWallAdapter
import com.melnovel.mine.entity.HonorMedalEntity
import com.melnovel.mine.entity.HonorThisWeekEntity
import com.gyf.immersionbar.ImmersionBar
import databinding.HonorWallBinding
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageLoader2
import media.SvgaLoader
import okhttp3.RequestBody
import com.MelnoVel.app.R
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_mine/HonorWallActivity")
class HonorWallActivity : BaseListActivity<HonorMedalEntity, HonorWallBinding>() {
    /**
     * Last date written to dateText; it starts empty, so the first this-week response always
     * writes the date.
     */
    private var displayDate = ""
    /**
     * Makes the first updateHonorTexts call write only the last-week total; later calls write the
     * master and room values instead.
     */
    private var isFirstUpdate = true
    /**
     * 1 means this week and 2 means last week; it is sent as the medal request type.
     */
    private var weekType = 1
    private lateinit var api: MineApi
    /**
     * Filled from the week responses and null until they arrive; while null, a tab click leaves
     * the shown values unchanged.
     */
    private var thisWeekHonor: HonorThisWeekEntity? = null
    private var lastWeekHonor: HonorThisWeekEntity? = null


    override fun createBinding() = HonorWallBinding.inflate(layoutInflater)

    override fun initViews() {
        viewBinding.backView.setOnClickListener {

            // 关闭
            finish()
        }

        viewBinding.ruleView.setOnClickListener {

            // 荣誉墙规则
            TipDialog.getInstance().setContent("荣誉墙中已点亮礼物，表示${if (weekType == 1) "本周" else "上周"}已经收到的礼物。数量表示已经收到的礼物个数。\n荣誉墙的荣誉值可用于商城购买装扮。").show(context)
        }

        viewBinding.recordView.setOnClickListener {

            // 荣誉记录
            RouterManager.getInstance().build("/module_mine/HonorRecordActivity").navigation(this)
        }

        viewBinding.shopView.setOnClickListener {

            // 商城
            RouterManager.getInstance().build("/module_mine/ShoppingActivity").navigation(this)
        }


        viewBinding.lastWeekTab.setOnClickListener {

            // 上周
            if (null != lastWeekHonor) {
                // lastWeekHonor is set only just before the first updateHonorTexts call, so
                // isFirstUpdate is already false here and this call writes the master and room
                // values.
                updateHonorTexts(lastWeekHonor!!)
            }
            setTabSelected(false)
            // weekType must change before loadMedals, because medalRequestBody reads it when the
            // request is built; tapping this tab requests type 2.
            weekType = 2
            loadMedals()
        }


        viewBinding.thisWeekTab.setOnClickListener {

            // 本周
            if (null != thisWeekHonor)
                // Unlike the last-week path, this also rewrites the user honor text.
                bindHonorValues(thisWeekHonor!!)
            setTabSelected(true)
            weekType = 1
            loadMedals()
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        viewBinding.statusBarView.layoutParams = createLinearLayoutParams()

        ImmersionBar
            .with(this@HonorWallActivity)
            .statusBarDarkFont(false)
            .init()

        // api is lateinit, so it must be created before the three loads below, which use it.
        api = retrofit.createService(MineApi::class.java)

        initRecyclerView()

        // The three requests run independently, and their callbacks may finish in any order.
        loadLastWeekHonor()

        loadThisWeekHonor()

        loadMedals()

        // Without cached user info, the avatar, decoration and name stay as laid out.
        val userInfoEntity = UserInfoCache.getCachedUserInfo() ?: return

        ImageLoader2.loadImage(
            context,
            userInfoEntity.newAvatar,
            imageView = viewBinding.avatarView
        )

        // A decoration is loaded only when the string has non-whitespace content; otherwise the
        // view is set invisible.
        if (!userInfoEntity.decoration.isNullOrBlank()) {

            SvgaLoader.getInstance().with(this).load(userInfoEntity.decoration).into(viewBinding.svgaImageView)

            viewBinding.svgaImageView.setVisible()

        } else viewBinding.svgaImageView.setInvisible()

        viewBinding.nameText.text = userInfoEntity.name
    }

    override fun createAdapter(): BaseAdapter<HonorMedalEntity> = HonorWallAdapter(this, mutableListOf())

    override fun createRecyclerView() = viewBinding.recyclerView

    /**
     * GridLayoutManager extends LinearLayoutManager, so a three-column grid fits the declared
     * return type.
     */
    override fun createLayoutManager(): LinearLayoutManager = GridLayoutManager(context, 3)


    /**
     * true highlights the this-week tab and clears the other tab's background; false does the
     * reverse.
     */
    private fun setTabSelected(selected: Boolean) {
        if (selected) {
            viewBinding.thisWeekTab.background =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this@HonorWallActivity, R.mipmap.bg_tab_selected)
            viewBinding.lastWeekTab.background = null
            return
        }
        viewBinding.lastWeekTab.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this@HonorWallActivity, R.mipmap.bg_tab_selected)
        viewBinding.thisWeekTab.background = null
    }

    /**
     * 绑定值
     */
    private fun bindHonorValues(value: HonorThisWeekEntity) {
        viewBinding.masterHonorText.text = value.masterHonor.toString()
        viewBinding.roomHonorText.text = value.roomHonor.toString()
        viewBinding.userHonorText.text = value.userHonor.toString()
    }

    /**
     * 显示数据
     */
    private fun updateHonorTexts(value: HonorThisWeekEntity) {
        // The first call comes from the last-week response; it fills only lastWeekHonorText with
        // userHonor and returns.
        if (isFirstUpdate) {
            viewBinding.lastWeekHonorText.text = value.userHonor.toString()
            isFirstUpdate = false
            return
        }
        viewBinding.masterHonorText.text = value.masterHonor.toString()
        viewBinding.roomHonorText.text = value.roomHonor.toString()

    }

    /**
     * 请求荣誉列表
     */
    private fun loadMedals() {

        // The request is registered through addSubscription; a null entity leaves the current list
        // as it is.
        addSubscription(
            HttpHelper.Builder.builder(
                api.listHonorMedals(medalRequestBody)
            )
                .callback(object : ResultCallback<BaseEntity<MutableList<HonorMedalEntity>>>() {
                    override fun onData(entity: BaseEntity<MutableList<HonorMedalEntity>>?) {

                        // 显示数据
                        if (entity != null) {
                            showData(entity.data)
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * 荣誉勋章请求体
     */
    private val medalRequestBody: RequestBody
        get() {
            // Built fresh on each access so it carries the current weekType, e.g. {type=2} after
            // the last-week tab.
            val hashMap = HashMap<String, Any>()
            hashMap["type"] = weekType
            return RequestBodies.formatBody(hashMap)
        }


    /**
     * 获取上周的荣誉值
     */
    private fun loadLastWeekHonor() {
        addSubscription(
            HttpHelper.Builder.builder(
                api.getLastWeekHonor(
                    emptyRequestBody
                )
            )
                .callback(object : ResultCallback<BaseEntity<HonorThisWeekEntity>>() {
                    override fun onData(entity: BaseEntity<HonorThisWeekEntity>?) {

                        // A null entity or null data skips both caching and binding.
                        entity?.data?.let {

                            lastWeekHonor = it

                            updateHonorTexts(it)
                        }

                    }
                }).toSubscribe()
        )
    }

    /**
     * 获取本周的荣誉值
     */
    private fun loadThisWeekHonor() {
        addSubscription(
            HttpHelper.Builder.builder(
                api.getThisWeekHonor(
                    emptyRequestBody
                )
            )
                .callback(object : ResultCallback<BaseEntity<HonorThisWeekEntity>>() {
                    override fun onData(entity: BaseEntity<HonorThisWeekEntity>?) {

                        entity?.data?.let {

                            thisWeekHonor = it

                            bindHonorValues(it)
                        }


                        // This date step runs even when the response holds no data.
                        val currentDate = SimpleDateFormat(
                            "yyyy/MM/dd",
                            Locale.getDefault()
                        ).format(System.currentTimeMillis())

                        // The view is written only when the day differs from the one already
                        // shown.
                        if (displayDate != currentDate) {
                            displayDate = currentDate

                            viewBinding.dateText.text = currentDate
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * creating an empty request body.
     */
    private val emptyRequestBody: RequestBody
        get() = RequestBodies.formatBody(HashMap<String, Any>())


}
