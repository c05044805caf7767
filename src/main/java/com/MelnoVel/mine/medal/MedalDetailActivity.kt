/*
 * Shows one medal collection. It reads the medal, user and collection ids from the launching
 * intent and asks MedalVM for the collection. When the observed detail arrives, it fills a
 * four-column gift grid and a medal carousel laid out along an upward quadratic curve. The medal
 * list gets a blank entry at each end, so real medals sit at indices 1 to size minus 2, and index
 * 1 counts as the first medal. Picking a carousel item, by scrolling or tapping, rewrites the
 * title, progress and gift texts and records the goods id that the status-text dialog opens with.
 */
package com.melnovel.mine.medal

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Path
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.GridLayoutManager
import app.account.UserInfoView2
import app.account.callback.UserApi
import app.image.ImageUtils
import app.ui.binding.MainListBinding
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.medal.GiftItem
import com.melnovel.common.entity.medal.MedalDetailModel
import com.melnovel.common.entity.medal.MedalItem
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.click
import com.melnovel.common.viewmodel.MedalVM
import com.gyf.immersionbar.ImmersionBar
import medal.CarouselAdapter
import medal.GiftAdapter
import medal.MedalDialog
import app.json.setVisible

@ARouter(path = "/module_mine/MedalDetailActivity")
class MedalDetailActivity : BaseMvvmActivity<MedalVM, MainListBinding>() {

    /**
     * Medal to preselect once the carousel is laid out; stays 0 when the extra is absent.
     */
    private var goodsId: Long = 0
    private var userId: Int = 0
    private var collectionId: Int = 0
    private var userName: String? = null
    private var userHead: String? = null
    /**
     * Goods id of the currently selected carousel item, passed to MedalDialog when the status text
     * is tapped.
     */
    private var selectedGoodsId: Long = 0
    /**
     * Set from whether the first real medal (index 1) has a positive id.
     */
    private var unlocked = false
    private val medalList = mutableListOf<MedalItem>()
    private val giftList = mutableListOf<GiftItem>()
    private lateinit var pathLayoutManager: PathLayoutManager
    private lateinit var giftAdapter: GiftAdapter

    override fun initView(bundle: Bundle?) {
        goodsId = intent.getLongExtra("goodsId", 0)
        userId = intent.getIntExtra("userId", 0)
        collectionId = intent.getIntExtra("collectionId", 0)
        userName = intent.getStringExtra("userName")
        userHead = intent.getStringExtra("userHead")
        // 若调用方未传用户信息（除非是自己的页面），再去拉取
        if (UserInfoCache.getCachedUserInfo()?.userId?.toInt() != userId) {
            fetchUserInfo()
        }
        // The observer is registered before the request below, so the loaded detail reaches
        // onCollectionLoaded.
        viewModel.medalDetail.observe(this) { model ->
            onCollectionLoaded(model)
        }
        viewModel.collectionMedalDetail(collectionId, userId)
    }

    /**
     * The span covers the whole text, so every character takes the color.
     */
    private fun highlight(text: String): SpannableString {
        val string = SpannableString(text)
        val color = Color.parseColor("#FE63AE")
        string.setSpan(ForegroundColorSpan(color), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    private fun onCollectionLoaded(model: MedalDetailModel) {
        viewBinding.collectionNameText.text = model.collectionName
        // The gifts are added and their adapter is created before setupPathLayout runs, because
        // item selection calls the lateinit giftAdapter.
        giftList.addAll(model.giftList)
        setupGiftList()
        // 首尾各加一个空白占位项
        medalList.add(MedalItem(0, 0, "", "", 0L, 0, 0, 0, "", "", ""))
        medalList.addAll(model.medalList)
        medalList.add(MedalItem(0, 0, "", "", 0L, 0, 0, 0, "", "", ""))
        setupPathLayout()
    }

    private fun showUserInfo() {
        viewBinding.noteText.text = userName
        ImageUtils.loadWithCache(this, userHead, viewBinding.ivUserHead)
        viewBinding.userLayout.setVisible()
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun createViewBinding() = MainListBinding.inflate(layoutInflater)

    override fun initListener() {
        viewBinding.backButton.click{
            finish()
        }

        viewBinding.statusText.click {
            val dialog = MedalDialog(selectedGoodsId)
            dialog.showInManager(supportFragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupPathLayout() {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenWidthF = screenWidth.toFloat()
        // Every offset scales with screen width; e.g. at 1080 px the factor is 0.96, so baseY is
        // 360 and controlOffset is 115.
        val scaleFactor = screenWidthF / 1125f
        val centerX = screenWidth / 2
        val baseY = (375 * scaleFactor).toInt()
        val controlOffset = (120 * scaleFactor).toInt()
        val curvePath = Path()
        curvePath.moveTo(0f, baseY.toFloat())
        // 创建曲线路径
        curvePath.quadTo(
            screenWidthF / 2f,
            (baseY - controlOffset).toFloat(),
            screenWidth.toFloat(),
            baseY.toFloat()
        )

        pathLayoutManager = PathLayoutManager(curvePath, centerX, 0).apply {
            setDrawPath(true)
            setScaleCurve(0.72f, 0f, 1.0f, 0.5f, 0.72f, 1.0f)
            setEnableGradient(true)
            setGradientRatioWidth(0.5f)
            //自动居中
            setAutoCenter(300)
            setEnableSnap(true)
            // Each position reported here indexes medalList, padding included.
            setOnItemChanged { onPathItemSelected(it) }
        }

        viewBinding.medalList.layoutManager = pathLayoutManager
        // A tap on a carousel item selects it through the layout manager, which in turn reports it
        // via setOnItemChanged.
        viewBinding.medalList.adapter = CarouselAdapter(medalList) { position ->
            pathLayoutManager.selectItem(position)
        }
        // 布局完成后设置初始位置
        viewBinding.medalList.post {
            selectUnlockedGoods()
        }
    }

    private fun onPathItemSelected(position: Int) {
        // Position 1 is treated as the first real medal; padding positions would show blank
        // fields.
        val item = medalList[position]
        viewBinding.medalTitleText.text = item.title
        // The count is wrapped by highlight, so only the number is colored within the status text.
        val builder = SpannableStringBuilder()
        builder.append("\u5df2\u6709")
        builder.append(highlight(item.unlockUserNum.toString()))
        builder.append("\u4eba\u83b7\u5f97")
        viewBinding.statusText.text = builder
        selectedGoodsId = item.goodsId
        // A positive id marks the medal as held: its creation time is shown; otherwise the
        // server-supplied progress status is shown. E.g. position 3 with id 0 shows processStatus
        // and puts the gift adapter in score mode.
        if (item.id > 0) {
            viewBinding.progressLabelText.text = "\u5df2\u83b7\u5f97 "
            viewBinding.progressText.text = item.createdAt
            if (position == 1) {
                viewBinding.giftTipText.text = "\u96c6\u9f50\u4ee5\u4e0b\u793c\u7269\u83b7\u5f97\u52cb\u7ae0"
                giftAdapter.setScoreMode(false)
            } else {
                viewBinding.giftTipText.text = "\u6536\u5230\u4ee5\u4e0b\u793c\u7269\u589e\u52a0\u79ef\u5206"
                giftAdapter.setScoreMode(true)
            }
        } else {
            viewBinding.progressText.text = item.processStatus
            if (position == 1) {
                viewBinding.giftTipText.text = "\u96c6\u9f50\u4ee5\u4e0b\u793c\u7269\u83b7\u5f97\u52cb\u7ae0"
                viewBinding.progressLabelText.text = "\u5f53\u524d\u96c6\u9f50\u793c\u7269\u8fdb\u5ea6 "
                giftAdapter.setScoreMode(false)
            } else {
                viewBinding.giftTipText.text = "\u6536\u5230\u4ee5\u4e0b\u793c\u7269\u589e\u52a0\u79ef\u5206"
                viewBinding.progressLabelText.text = "\u5f53\u524d\u589e\u52a0\u79ef\u5206\u8fdb\u5ea6 "
                giftAdapter.setScoreMode(true)
            }
        }
    }

    private fun selectUnlockedGoods() {
        // Index 1 always exists because two padding entries are added even when the model has no
        // medals.
        unlocked = medalList[1].id > 0
        // Every matching item is selected in turn, so the last match wins. The padding entries
        // are skipped.
        medalList.forEachIndexed { index, item ->
            if (item.goodsId == goodsId && index in 1 until medalList.size - 1) {
                pathLayoutManager.selectItem(index)
            }
        }
    }

    private fun setupGiftList() {
        giftAdapter = GiftAdapter(giftList)
        // Gifts are laid out four per row.
        viewBinding.secondList.layoutManager = GridLayoutManager(this, 4)
        viewBinding.secondList.adapter = giftAdapter
    }

    private fun fetchUserInfo() {
        // A name passed in the intent is trusted as is; only a missing or blank name triggers a
        // request.
        if (userName.isNullOrBlank()) {
            // Without an API instance the method returns and the user layout is never made
            // visible.
            val api=UserApi.getInstance() ?: return
            api.requestUserInfo(userId,1, object : UserInfoView2 {
                override fun queryUserInfoById(userInfo: UserInfoEntity) {
                    super.queryUserInfoById(userInfo)
                    // The callback overwrites both fields before showing them, replacing any
                    // avatar passed in the intent.
                    userName=userInfo.name
                    userHead=userInfo.avatar
                    showUserInfo()
                }
            })
        }else{
            showUserInfo()
        }
    }

}
