/*
 * Shows a user's medals in a three-column grid loaded from the server, and lets the owner wear or
 * unwear unlocked medals. Setup reads userId after parameter loading and rejects values of 0 or
 * below. It then turns on the adapter's in-use mode only when the cached signed-in user matches
 * userId. A wear or unwear request captures the tapped row, and its success callback rewrites the
 * local inUse flags and posts WearPropsEvent. Tapping a locked medal opens MyMedalDialog, but only
 * if a room service was obtained.
 */
package com.melnovel.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.base.BaseListActivity
import app.http.RequestBodies
import app.http.ResultCallback
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.ui.binding.RecyclerLayoutBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.adapter.MyMedalAdapter
import com.melnovel.mine.dialog.MyMedalDialog
import com.melnovel.mine.entity.MedalInfoEntity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import room.service.RoomService
import java.util.ArrayList
import java.util.HashMap

/**
 * 我的勋章页
 *
 * 查看自己的勋章时可佩戴或取消佩戴；
 * 点击未解锁的勋章，弹出 MyMedalDialog
 */
@ARouter(path = "/module_mine/MyMedalActivity")
class MyMedalActivity : BaseListActivity<MedalInfoEntity, RecyclerLayoutBinding>() {

    /**
     * Filled from the userId intent extra. It stays 0 when the extra is absent, and that closes
     * the page during setup.
     */
    @Parameter
    @JvmField var userId: Int = 0

    @Parameter(name = "/module_room/RoomOpenApiImpl")
    @JvmField var roomOpenApi: RoomService? = null

    private val api: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }

    /**
     * Falls back to 0 when no user info is cached. Because userId must be above 0, the page is
     * then treated as someone else's and the wear controls do nothing.
     */
    private val currentUserId: Long by lazy {
        UserInfoCache.getCachedUserInfo()?.userId ?: 0L
    }

    private var medalAdapter: MyMedalAdapter? = null

    /**
     * Set only when a wear button is tapped. wearMedal and unwearMedal copy it when called, so each
     * callback updates its own row. It is -1 until the first tap.
     */
    private var selectedPosition = -1

    override fun createBinding(): RecyclerLayoutBinding =
        RecyclerLayoutBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        binding.footerLayout.layoutParams = createRelativeLayoutParams()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        // Must run before the userId check below, which relies on the loaded value.
        ParameterManager.getInstance().loadParameter(this)
        initRecyclerView()
        if (userId <= 0) {
            ToastUtils.show("用户信息错误，无法加载勋章")
            finish()
            return
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // In-use mode is enabled only when viewing one's own medals.
        medalAdapter?.setInUseMode(currentUserId == userId.toLong())
        loadMedals()
    }

    override fun initViews() {
        binding.iconImage.clickWithTrigger { finish() }

        medalAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MedalInfoEntity
            // Wear toggling needs an unlocked medal (id above 0) and a viewer who owns the page.
            // An inUse of 1 sends the unwear request, and any other value sends wear.
            if (view.id == R.id.layout_status && item.id > 0) {
                // 佩戴按钮直接走服务器接口
                if (currentUserId == userId.toLong()) {
                    selectedPosition = position
                    if (item.inUse == 1) {
                        unwearMedal(item.id)
                    } else {
                        wearMedal(item.id)
                    }
                }
            }
            // 勋章卡片点击已由 setOnItemClickListener 接管
        }

        medalAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MedalInfoEntity
            // A locked medal has an id of 0 or below but a collectionId above 0. Without a room
            // service, nothing opens.
            if (item.id <= 0 && item.collectionId > 0) {
                // 未解锁的勋章，点击弹出 MyMedalDialog
                roomOpenApi?.let { roomApi ->
                    val isInRoom = roomApi.roomStatus > 0
                    val dialog = MyMedalDialog(this@MyMedalActivity, userId, item.collectionId, isInRoom)
                    XPopup.Builder(this@MyMedalActivity)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(dialog)
                        .show()
                }
            }
        }
    }

    /** 拉取勋章列表，标题显示「当前解锁数/总数」 */
    private fun loadMedals() {
        val params = HashMap<String, Any?>()
        params["userId"] = userId
        val sub = HttpHelper.Builder.builder(
            api.listMedals(RequestBodies.create(params))
        ).callback(object : ResultCallback<BaseEntity<List<MedalInfoEntity>?>>() {
            @SuppressLint("SetTextI18n")
            override fun onData(baseEntity: BaseEntity<List<MedalInfoEntity>?>) {
                val list = baseEntity.data
                // On a null or empty list, the title shows a fixed 0/3 and showData is skipped, so
                // the grid keeps its previous rows.
                if (list.isNullOrEmpty()) {
                    binding.titleText.text = "当前解锁勋章0/3"
                    return
                }
                // Unlocked means an id above 0. For example, 2 such items out of 5 gives
                // 当前解锁勋章2/5.
                val unlocked = list.count { it.id > 0 }
                binding.titleText.text = "当前解锁勋章${unlocked}/${list.size}"
                showData(list)
            }
        }).toSubscribe()
        addSubscription(sub)
    }

    /** 佩戴勋章：成功后本地更新佩戴状态，并发送 WearPropsEvent */
    private fun wearMedal(insureId: Long) {
        val position = selectedPosition
        val sub = HttpHelper.Builder.builder(
            api.wearProps(insureId)
        ).callback(object : ResultCallback<BaseEntity<String?>>() {
            override fun onData(baseEntity: BaseEntity<String?>) {
                ToastUtils.show("佩戴成功")
                // 更新本地佩戴状态
                medalAdapter?.let { adapter ->
                    val currentInUse = adapter.data.filter { it.inUse == 1 }.any()
                    if (currentInUse) {
                        adapter.data.forEachIndexed { index, item ->
                            item.inUse = 0
                            adapter.notifyItemChanged(index)
                        }
                    }
                    // If getItem returns null, the safe call leaves the flag untouched, but the
                    // row is still refreshed.
                    val item = adapter.getItem(position)
                    item?.inUse = 1
                    adapter.notifyItemChanged(position)
                }
                // Posted only on a successful response, after the local flags are updated.
                EventBus.getDefault().post(WearPropsEvent())
            }
        }).toSubscribe()
        addSubscription(sub)
    }

    /** 取消佩戴：成功后本地更新佩戴状态，并发送 WearPropsEvent */
    private fun unwearMedal(insureId: Long) {
        val position = selectedPosition
        val sub = HttpHelper.Builder.builder(
            api.cancelWearProps(insureId)
        ).callback(object : ResultCallback<BaseEntity<String?>>() {
            override fun onData(baseEntity: BaseEntity<String?>) {
                ToastUtils.show("已取消佩戴")
                // 更新本地佩戴状态
                medalAdapter?.let { adapter ->
                    val item = adapter.getItem(position)
                    // Only the tapped row is cleared; the other rows are not touched.
                    item?.inUse = 0
                    adapter.notifyItemChanged(position)
                }
                EventBus.getDefault().post(WearPropsEvent())
            }
        }).toSubscribe()
        addSubscription(sub)
    }

    /**
     * Keeps a typed reference in medalAdapter so the click and wear handlers can reach
     * MyMedalAdapter calls and its data.
     */
    override fun createAdapter(): BaseAdapter<MedalInfoEntity> {
        val myMedalAdapter = MyMedalAdapter(this, ArrayList())
        medalAdapter = myMedalAdapter
        return myMedalAdapter
    }

    override fun createRecyclerView(): RecyclerView = binding.recyclerView
}
