/*
 * Shows the comments of one moment as a paged list and gives the comment adapter's actions to this
 * fragment. loadComments sets a cursor: 0 for a fresh load, otherwise the last loaded comment's
 * id. It then asks HomeMomentVM for one page of comments. onCommentListChanged observes the view
 * model's commentList and uses that cursor to choose between replacing and appending rows. It also
 * switches between the list and the empty view and sets the adapter's load-more state. The adapter
 * callbacks open the comment dialog on MomentDetailsActivity, route to the user page, or confirm a
 * delete, run it, and then remove the row.
 */
package app.moment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.request.ActivityStack
import app.resource.player.R.string as AppStrings
import bindings.EmptyRecyclerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.SingleMvvmFragment
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.moment.MomentCommentModel
import com.melnovel.module_moment.activity.MomentDetailsActivity
import com.melnovel.module_moment.adapter.MomentCommentPopularAdapter
import com.melnovel.module_moment.viewModel.HomeMomentVM
import moment.api.MomentApi
import app.json.setGone
import app.json.setVisible

class MomentCommentListFragment() : SingleMvvmFragment<HomeMomentVM, EmptyRecyclerBinding>(),
    MomentCommentPopularAdapter.CommentActionListener {

    private lateinit var commentAdapter: MomentCommentPopularAdapter
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves both ids at 0.
     */
    private var authorId: Long = 0//作者id
    private var momentId: Long = 0
    /**
     * Cursor sent with each request; 0 marks the first page, and onCommentListChanged reads it to
     * pick replace or append.
     */
    private var lastCommentId: Int = 0
    private var pageSize: Int = 20

    public constructor(momentId: Long, authorId: Long) : this() {
        this.momentId = momentId
        this.authorId = authorId
    }

    fun loadComments(isFresh: Boolean) {
        if (isFresh) {
            lastCommentId = 0
        } else {
            val async: List<MomentCommentModel?>? = commentAdapter.data
            // If the last row has commentId 57, the next request sends 57 with a page size of 20;
            // a null last item or id gives 0.
            lastCommentId = async?.last()?.commentId ?: 0
        }
        viewModel.getCommentList(momentId, lastCommentId, pageSize)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyRecyclerBinding {
        return EmptyRecyclerBinding.inflate(inflater)
    }

    override fun initView() {
        // authorId goes to the adapter here, so it must be set before initView runs.
        commentAdapter = MomentCommentPopularAdapter(authorId, this@MomentCommentListFragment)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Reaching the end of the list asks for the next page from the current cursor.
            commentAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    loadComments(isFresh = false)
                }
            })
            adapter = commentAdapter
        }
    }

    override fun onCommentUserClick(position: Int, item: MomentCommentModel) {
        val activity = activity

        if (activity is MomentDetailsActivity) {
            activity.showCommentDialog(item.userBasicInfoVO)
        }
    }

    override fun onCommentAvatarClick(position: Int, item: MomentCommentModel) {
        // The user id is sent as an Int extra under the key "userId".
        RouterManager.getInstance().build("/module_mine/UserInfoActivity")
            .withInt("userId", item.userId.toInt())
            .navigation(requireContext())
    }

    override fun onDeleteCommentClick(position: Int, item: MomentCommentModel) {
        // The dialog is built on the activity that ActivityStack returns, not on this fragment's
        // context.
        CommonDialog.Builder(ActivityStack.getActivityStack())
            .setTopTitle(getString(AppStrings.common_title_warm_tips))
            .setTitle(getString(AppStrings.sj_pyq_1521_25))
            .setCancelText("取消").setCommitText("确定").setListener(object : CommonDialog.DialogListener {
                override fun cancel() {
                }

                override fun commit() {
                    viewModel.deleteComment(item.commentId, object : MomentApi.MomentListener {
                        override fun onDeleteComment() {
                            // Removes the row at the position captured when delete was tapped.
                            commentAdapter.remove(position)
                        }
                    })
                }

            }).dialog.show()
    }

    override fun loadData() {
        viewModel.run {
            // The first page is requested before the observer is added, and results arrive through
            // commentList with this fragment as the lifecycle owner.
            loadComments(isFresh = true)
            commentList.observe(this@MomentCommentListFragment) {
                onCommentListChanged(it)
            }
        }
    }

    private fun onCommentListChanged(list: List<MomentCommentModel>?) {
        // An empty first page clears the list and shows the empty view; an empty later page only
        // ends loading and keeps the rows shown.
        if (list == null || list.isEmpty()) {
            if (lastCommentId == 0) commentAdapter.setNewData(list)
            commentAdapter.loadMoreEnd()
            if (lastCommentId == 0) {
                viewBinding.recyclerView.setGone()
                viewBinding.emptyView.setVisible()
            } else {
                viewBinding.recyclerView.setVisible()
                viewBinding.emptyView.setGone()
            }
        } else {
            viewBinding.recyclerView.setVisible()
            viewBinding.emptyView.setGone()
            // On a first page loadMoreEnd runs here, and the size check below then calls
            // loadMoreEnd or loadMoreComplete again.
            if (lastCommentId == 0) {
                commentAdapter.setNewData(list)
                commentAdapter.loadMoreEnd()
            } else {
                commentAdapter.addData(list)
            }
            // With a page size of 20, a page of 7 ends loading, while a full page of 20 leaves
            // load-more open.
            if (list.size < pageSize) {
                commentAdapter.loadMoreEnd()
            } else {
                commentAdapter.loadMoreComplete()
            }
        }
    }

}
