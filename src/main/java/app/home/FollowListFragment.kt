/*
 * Shows the rooms the user follows in a two-column grid whose first page starts with three
 * full-width header rows. The first page is requested on the first resume, and again whenever
 * onResult fires while the fragment is attached. Each request posts a form body built from a map
 * to fetchFollowRoomList. A first-page response has its room list prefixed with a user title, a
 * user row and a section title. A load-more response is passed straight to showData. Because these
 * three headers sit at positions 0 to 2, the span lookup and the click handler both treat
 * positions below 3 specially.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.base.BaseRecyclerFragment
import app.binding4.EmptyViewBinding2
import app.constants.FunType
import core.AppContextHolder
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.home.entity.FollowEntity
import com.melnovel.home.entity.FollowItemEntity
import com.melnovel.home.follow.FollowAdapter
import grid.GridSpacingItemDecoration
import room.service.RoomResultCallback
import java.util.Locale
import ui.binding.RecyclerBinding

class FollowListFragment : BaseRecyclerFragment<FollowItemEntity, RecyclerBinding>(), RoomResultCallback<Int> {

    /**
     * Set on the first onResume so later resumes do not reload the list.
     */
    private var loaded = false
    /**
     * Created lazily, so the service is built from retrofit only when the first request runs.
     */
    private val api by lazy {
        retrofit.createService(
            ApiService::class.java
        )
    }
    /**
     * Sent as the request's pageSize and also returned by getPageSize, so the request and the
     * paging logic use the same value.
     */
    private val pageSize = 20

    private fun requestFollowList(isLoadMore: Boolean = false) {
        val map: HashMap<String, Any> = hashMapOf()
        map["gameId"] = 100015
        map["pageSize"] = pageSize
        // The page number comes from the presenter, which onResult resets before reloading.
        map["page"] = presenter.currentPage()
        val requestBody = RequestBodies.formatBody(map)
        addSubscription(
            HttpHelper.Builder.builder(api.fetchFollowRoomList(requestBody))
                .callback(object : ResultCallback<BaseEntity<FollowEntity>>() {
                    override fun onData(base: BaseEntity<FollowEntity>) {
                        // A response with null data is dropped, and nothing is shown.
                        val t = base.data ?: return
                        // Later pages contain only rooms, so no headers are inserted and the rooms
                        // go straight to showData.
                        if (isLoadMore) {
                            showData(t.roomVOList)
                            return
                        }
                        // 第一次
                        val dataList = t.roomVOList

                        // 关注的好友
                        if (t.followUserList.isNotEmpty()) {
                            // The title includes the number of followed users, for example 4 users
                            // gives a count of 4 in the text.
                            val text = String.format(
                                Locale.getDefault(),
                                "你关注的好友正在嗨聊（%d）",
                                t.followUserList.size
                            )
                            // Indices 0 and 1 are always the user title and the user row,
                            // whichever branch runs.
                            dataList.add(
                                0, FollowItemEntity(type = FollowEntity.TYPE_USER_TITLE, title = text)
                            )
                            dataList.add(
                                1,
                                FollowItemEntity(type = FollowEntity.TYPE_USER, followUserList = t.followUserList)
                            )
                        } else {
                            // With no followed users, the same two rows are still added, with a
                            // fixed title and no user list, so the room items always start at
                            // index 3.
                            dataList.add(
                                0,
                                FollowItemEntity(type = FollowEntity.TYPE_USER_TITLE, title = "关注的用户")
                            )
                            dataList.add(
                                1,
                                FollowItemEntity(type = FollowEntity.TYPE_USER)
                            )
                        }

                        // 关注的房间 or 热门推荐

                        if (t.roomBool) {
                            // The section title at index 2 depends on roomBool; it is one fixed
                            // title or the other.
                            dataList.add(
                                2,
                                FollowItemEntity(type = FollowEntity.TYPE_USER_TITLE, title = "关注的房间")
                            )
                        } else {
                            dataList.add(
                                2,
                                FollowItemEntity(type = FollowEntity.TYPE_USER_TITLE, title = "热门推荐")
                            )
                        }

                        // 添加数据
                        showData(dataList)
                    }

                }).toSubscribe()
        )
    }

    override fun bindEvents() {
        // Clicks are forwarded with the adapter, view and position given by the listener.
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions 0 to 2 are the header rows, and positions past the end of the data are
        // ignored.
        if (position < 3 || position >= adapter.data.size) {
            return
        }
        val item = adapter.getItem(position) as FollowItemEntity? ?: return
        // The context is stored before callFunction is asked to open the room.
        AppContextHolder.setCurrentContext(context)
        val callbackTypeList = ArrayList<Any>()
        // The room id is passed as a string, followed by the cover image, in this order.
        callbackTypeList.add(item.roomId.toString())
        callbackTypeList.add(item.coverImage)
        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, callbackTypeList)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initRecyclerView()

        // 网格布局
        viewBinding.root.addItemDecoration(GridSpacingItemDecoration(2, DeviceUtils2.dpToPx(requireContext(), 10f)))
        // 占位设置3个占满
        val manager = viewBinding.root.layoutManager as GridLayoutManager
        // Header rows take both columns; every room takes one, so positions 3 and 4 share the
        // first room row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position < 3) {
                    2
                } else {
                    1
                }
            }
        }
    }

    override fun createAdapter(): BaseMultiAdapter<FollowItemEntity> {
        return FollowAdapter(requireContext(), null)
    }

    /**
     * The binding root is the RecyclerView itself, which is also where the item decoration and
     * span lookup are set.
     */
    override fun createRecyclerView(): RecyclerView = viewBinding.root

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        return RecyclerBinding.inflate(inflater, container, false)
    }

    override fun getEmptyView(): View {
        return EmptyViewBinding2.inflate(layoutInflater).apply {
            emptyImage.setImageResource(R.drawable.emptyRoomImage)
        }.root
    }

    override fun getPageSize(): Int {
        return pageSize
    }

    override fun onLoadMore() {
        requestFollowList(true)
    }

    /**
     * The Int value is not used; any result restarts paging from the first page.
     */
    override fun onResult(newS: Int?) {
        // Fragment 可能已经被销毁，需要检查状态
        if (!isAdded || isDetached) {
            return
        }
        // The presenter's page is reset before the request, so that the request asks for the reset
        // page, not the next one.
        presenter.reset()
        requestFollowList()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            requestFollowList()
        }

    }

    override fun createLayoutManager(): LinearLayoutManager {
        // Returned as a GridLayoutManager with 2 columns, which initViews casts back in order to
        // set the span lookup.
        return GridLayoutManager(requireContext(), 2)
    }
}
