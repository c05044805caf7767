/*
 * Shows a paged list of likes for one user id, taking new pages from HomeMomentVM's likeList.
 * loadLikes sets the cursor to 0 for a fresh load or to the last loaded likeId, then asks for a
 * page. onLikeListChanged uses that cursor to replace or append rows, switch to the empty view and
 * set the load-more state. The user id is also saved in the arguments bundle so that a rebuilt
 * fragment gets it back in onAttach.
 */
package app.moment.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.EmptyListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.base.BaseMvvmFragment
import com.melnovel.common.entity.moment.MomentLikeBean
import com.melnovel.module_moment.activity.MomentDetailsActivity
import com.melnovel.module_moment.adapter.MomentCommentFollowAdapter
import com.melnovel.module_moment.viewModel.HomeMomentVM
import app.json.setGone
import app.json.setVisible

/**
 * 广场点赞列表
 */
class MomentLikeListFragment() : BaseMvvmFragment<HomeMomentVM, EmptyListBinding>() {

    private lateinit var likeAdapter: MomentCommentFollowAdapter
    /**
     * Cursor sent with each request; 0 means the first page and tells onLikeListChanged to replace
     * rows instead of appending.
     */
    private var lastLikeId: Int = 0
    private var userId: Long = 0
    private var pageSize: Int = 20

    public constructor(userId: Long) : this() {
        this.userId = userId
        // Keeping the id in the arguments lets it survive when the system rebuilds the fragment.
        arguments = Bundle().also { it.putLong("userId", userId) }
    }

    // A fragment the system rebuilds through the no-argument constructor takes its id back here.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { userId = it.getLong("userId") }
    }

    fun loadLikes(isFresh: Boolean) {
        if (isFresh) {
            lastLikeId = 0
        } else {
            val async: List<MomentLikeBean>? = likeAdapter.data
            async?.let {
                // If the last row has likeId 31, the next request sends 31 as the cursor.
                lastLikeId = it.last().likeId
            }
        }
        viewModel.getMomentLikeList(userId, lastLikeId, pageSize)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyListBinding {
        return EmptyListBinding.inflate(inflater)
    }

    override fun initView() {
        likeAdapter = MomentCommentFollowAdapter()
        viewBinding.recyclerView.apply {
            // Reaching the end of the list requests the next page.
            likeAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    loadLikes(isFresh = false)
                }
            })
            layoutManager = LinearLayoutManager(requireContext())
            // Every row opens the same comment dialog; the clicked position is not used.
            likeAdapter?.setOnItemClickListener { adapter, view, position ->
                val activity = activity

                if (activity is MomentDetailsActivity) {
                    activity.showCommentDialog()
                }
            }
            adapter = likeAdapter
        }
    }

    private fun onLikeListChanged(list: List<MomentLikeBean>?) {
        if (list == null || list.isEmpty()) {
            // An empty first page clears the rows and shows the empty view; an empty later page
            // keeps the loaded rows visible.
            if (lastLikeId == 0) likeAdapter.setNewData(list)
            likeAdapter.loadMoreEnd()
            if (lastLikeId == 0) {
                viewBinding.recyclerView.setGone()
                viewBinding.emptyView.setVisible()
            } else {
                viewBinding.recyclerView.setVisible()
                viewBinding.emptyView.setGone()
            }
        } else {
            viewBinding.recyclerView.setVisible()
            viewBinding.emptyView.setGone()
            if (lastLikeId == 0) {
                likeAdapter.setNewData(list)
                likeAdapter.loadMoreEnd()
            } else {
                likeAdapter.addData(list!!)
            }
            // A page shorter than 20 ends loading; a full page leaves load-more open for another
            // request.
            if (list!!.size < pageSize) {
                likeAdapter.loadMoreEnd()
            } else {
                likeAdapter.loadMoreComplete()
            }
        }
    }

    override fun loadData() {
        viewModel.run {
            // The first page is requested before the observer is added; each later result reaches
            // onLikeListChanged.
            loadLikes(isFresh = true)
            likeList.observe(this@MomentLikeListFragment) {
                onLikeListChanged(it)
            }
        }
    }

}
