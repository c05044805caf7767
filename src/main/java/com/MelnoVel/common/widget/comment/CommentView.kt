/*
 * Shows a content item's comments: a vertical list of users' comment rows and a horizontal row of
 * emoji icons, both inflated from one layout. setContentId attaches the row adapter and sets the
 * id that refresh sends, so it should be called before refresh. bindIcons fills emojiList, which
 * is also passed to both adapters. Tapping an unselected icon goes to the caller's listener;
 * setCommentSaved then moves the selection, adjusts the counts and sets the current user's row
 * icon. loadComments pages through records with lastCommentRecordId as a cursor.
 */
package com.melnovel.common.widget.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CommentIcons
import com.melnovel.common.entity.PiazzaCommentDataEntity
import com.melnovel.common.entity.PiazzaCommentEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.MelnoVel.app.R
import app.binding4.TwoListBinding
import app.callback3.RequestCallback2
import app.comment.adapter.CommentIconAdapter
import app.comment.adapter.CommentIconListener
import app.comment.adapter.PiazzaCommentAdapter
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider

/**
 * 广场 -> 评论布局
 */
class CommentView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Sent as the content id on every load; stays 0 until setContentId is called.
     */
    private var contentId: Int = 0
    /**
     * Total count from the first page; setupUserIcon shows this plus one when it adds the user's
     * own row.
     */
    private var commentCount: Int = 0
    /**
     * Id of the selected icon; clearSelection uses it to take one from that icon's commentTimes.
     */
    private var selectedCommentId: Int = 0
    /**
     * Paging cursor: 0 means a first load, so the response resets the total and clears the rows.
     */
    private var lastCommentRecordId: Int = 0
    private var pageSize: Int = 20
    private lateinit var binding: TwoListBinding

    private var piazzaAdapter: PiazzaCommentAdapter? = null
    private var iconAdapter: CommentIconAdapter? = null
    /**
     * This same list instance is given to PiazzaCommentAdapter in initView, so bindIcons' addAll
     * changes what that adapter was given.
     */
    private val emojiList = ArrayList<CommentIcons>()

    init {
        initView()
    }

    /// 设置评论表情列表，用户评论过的表情标记为选中
    fun bindIcons(emojiList: List<CommentIcons>, piazzaCommentListener: CommentIconListener) {
        // Icons with a positive userLastCommentRecordId are marked selected before being added.
        emojiList.forEach { if (it.userLastCommentRecordId > 0L) it.selected = true }
        // Each call appends, so binding the same icons twice duplicates them.
        this.emojiList.addAll(emojiList)
        setupIconList(piazzaCommentListener)
    }

    /// 刷新列表
    fun refresh() {
        loadComments()
    }

    private fun setupIconList(listener: CommentIconListener) {
        iconAdapter = CommentIconAdapter(context).apply {
            // If several icons are selected, the last one in list order becomes selectedCommentId.
            emojiList.forEach { if (it.selected) selectedCommentId = it.id }
            setItem(emojiList)
            setOnItemClickListener(IconClickListener(listener))
        }
        with(binding.secondList) {
            adapter = iconAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun initView() {
        // The layout is inflated without attaching, then added by hand so the binding is bound to
        // its root.
        with(LayoutInflater.from(context).inflate(R.layout.view_comment, this, false)) {
            addView(this)
            binding = TwoListBinding.bind(this)
            piazzaAdapter = PiazzaCommentAdapter(context, emojiList)
        }
    }

    /// 设置当前用户的评论图标
    /// - Parameter item: 选中的表情
    fun setCommentSaved(item: CommentIcons) {
        // Must run before selectedCommentId changes, since it uses the old id. Example: old icon 3
        // goes from 5 to 4 and the new icon from 2 to 3. Choosing the same id again leaves its
        // count unchanged.
        clearSelection()
        item.selected = true
        item.commentTimes += 1
        selectedCommentId = item.id
        iconAdapter?.notifyDataSetChanged()
        setupUserIcon(item)
    }

    fun setContentId(contentId: Int) {
        this.contentId = contentId
        setupCommentList()
    }

    private fun clearSelection() {
        emojiList.forEach {
            it.selected = false
            if (it.id == selectedCommentId) it.commentTimes -= 1
        }
    }

    private fun setupCommentList() {
        with(binding.firstList) {
            adapter = piazzaAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        piazzaAdapter?.setOnItemClickListener(object : OnItemClickListener<PiazzaCommentEntity> {
            override fun onItemClick(view: View, item: PiazzaCommentEntity, pos: Int) {
                // The user id is narrowed to Int for the route extra.
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                        .withInt("userId", item.userId.toInt()).navigation(context)
            }
        })
    }

    /// 更新评论列表的当前用户评论符号
    private fun setupUserIcon(emoji: CommentIcons) {

        // Without a cached user, nothing in the list changes.
        val user = UserInfoCache.getCachedUserInfo() ?: return
        val dataList = piazzaAdapter?.allItem
        var isNeedAppend = true

        if (dataList?.isNotEmpty() == true) {
            dataList.forEach {
                // Every row belonging to the current user gets the new icon id.
                if (it.userId == user.userId) {
                    it.commentIconId = emoji.id
                    isNeedAppend = false
                }
            }
            piazzaAdapter?.notifyDataSetChanged()
        }

        // Runs when the list was empty or held no row for this user.
        if (isNeedAppend) {
            val avatarEntity = PiazzaCommentEntity(user.avatar, user.birthday, emoji.id, null, null, user.gender,
                    null, user.name, user.userId)

            piazzaAdapter?.setItem(mutableListOf(avatarEntity))
            // Shows the fetched total plus this new row, e.g. 12 becomes "共 13 条评价".
            binding.emptyText.text = "共 ${commentCount + 1} 条评价"
        }
    }

    /// 加载评价列表
    private fun loadComments() {
        val params = RequestParams2("user/user/userPiazza/queryPiazzaCommentRecords", false)
                .apply {
                    addParam("contentId", contentId)
                    addParam("lastCommentRecordId", lastCommentRecordId)
                    addParam("pageSize", pageSize)
                }
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {

            // Closes the loading dialog when the request ends.
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // TypeToken keeps the generic type so Gson can parse the nested data.
                val type = object : TypeToken<BaseEntity<PiazzaCommentDataEntity>>() {}.type
                val rs: BaseEntity<PiazzaCommentDataEntity> = GsonProvider.getGson().fromJson(result, type)

                when {
                    rs.code == HttpCode.HTTP_CODE_SUCCESS.code && rs.data != null -> rs.data!!.let { data ->
                        if (data.commentRecordList != null) {
                            // 首次加载：更新评价总数并清空列表
                            if (lastCommentRecordId == 0) {
                                // Throws if the first page has no count.
                                commentCount = data.count!!
                                binding.emptyText.text = "共 ${data.count} 条评价"
                                piazzaAdapter?.cleanItem()
                            }
                            // The cursor is taken from the first record of each page.
                            data.commentRecordList!!.firstOrNull()?.let { lastCommentRecordId = it.commentRecordId }
                            piazzaAdapter?.setItem(data.commentRecordList!!)
                            // A short page, e.g. 15 records with pageSize 20, ends paging.
                            if (data.commentRecordList!!.size < pageSize) piazzaAdapter?.loadMoreEnd()
                        } else {
                            // A null record list also ends paging and shows the server message.
                            piazzaAdapter?.loadMoreEnd()
                            ToastUtils.show(rs.msg)
                        }
                    }
                    else -> {
                        piazzaAdapter?.loadMoreEnd()
                        ToastUtils.show(rs.msg)
                    }
                }
            }
        })
    }

    /// 表情点击
    private class IconClickListener(private val listener: CommentIconListener) : OnItemClickListener<CommentIcons> {
        override fun onItemClick(view: View, item: CommentIcons, pos: Int) {
            // Only unselected icons reach the listener, so tapping the current icon does nothing.
            if (!item.selected) listener.onIconSelected(item)
        }
    }
}
