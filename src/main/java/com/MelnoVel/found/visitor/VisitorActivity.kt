/*
 * Shows a paged list of recent visitors for the cached user. initPresenter wires up the adapter,
 * load-more and pull-to-refresh, then starts a first load. Each load sends page, pageSize, the
 * user id and lastTime to the repository. The callback either replaces the list (first page or
 * refresh) or adds to it. The listeners and the callback share page and lastTime: load-more
 * increments page, and refresh resets page to 1 and lastTime to now.
 */
package com.melnovel.found.visitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.VisitorEntity
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import app.base.BaseActivity
import com.MelnoVel.app.R
import visitor.VisitorAdapter
import visitor.VisitorListListener
import visitor.VisitorRepository
import databinding.ActivityVisitorBinding
import java.util.Date
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_found/VisitorActivity")
class VisitorActivity : BaseActivity<ActivityVisitorBinding>() {
    /**
     * Page number sent with each query; starts at 1, is incremented by load-more and is reset to 1
     * by pull-to-refresh.
     */
    private var page: Int = 1
    private var adapter: VisitorAdapter? = null
    private val pageSize = 20;
    /**
     * Time cursor sent with each query; starts at the activity's creation time, is reset to now on
     * refresh and then moves to the createTime of the last item returned.
     */
    private var lastTime: Long = Date().time

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, VisitorActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(findViewById<CommonToolbar>(R.id.toolbar), "最近来访")
        adapter = VisitorAdapter(this)
        viewBinding.recyclerView?.adapter = adapter
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page++;
                loadVisitors()
            }

        })
        viewBinding.swipeRefresh.setOnRefreshListener {
            page = 1;
            lastTime = Date().time;
            loadVisitors(true);
        }
        // The first load counts as a refresh, so the list is cleared and the empty state is
        // chosen.
        loadVisitors(true);
    }

    private fun loadVisitors(refresh: Boolean = false) {
        val user = UserInfoCache.getCachedUserInfo();
        // Without a cached user the method returns before any query is made.
        if (user == null) {
            return
        }
        val repository = VisitorRepository.getInstance()
        repository?.queryAccessRecords(page, pageSize, user!!.userId.toInt(), lastTime, object :
            VisitorListListener {
            override fun onVisitorsLoaded(visitors: List<VisitorEntity>) {
                // Page 1 and an explicit refresh both clear the list, stop the spinner and switch
                // between the list and the empty layout; later pages only call loadMoreEnd.
                if (page == 1 || refresh) {
                    viewBinding.swipeRefresh.setRefreshing(false);
                    adapter?.cleanItem();
                    if (!visitors.isEmpty()) {
                        viewBinding.swipeRefresh.setVisible();
                        viewBinding.layoutEmpty.setGone();
                    } else {
                        viewBinding.swipeRefresh.setGone();
                        viewBinding.layoutEmpty.setVisible();
                    }
                } else {
                    adapter?.loadMoreEnd();
                }
                if (!visitors.isEmpty()) {
                    // Example: if a page returns three items, the third item's createTime becomes
                    // lastTime for the next query.
                    lastTime = visitors!!.get(visitors.size - 1).createTime;
                    // Only a first-page or refreshed result stores its first item's createTime
                    // under lastVisitorTime.
                    if (page == 1 || refresh) MmkvStore.putLong("lastVisitorTime", visitors!!.get(0).createTime)
                }
                adapter?.setItem(visitors);
            }

        })
    }

    override fun createBinding() = ActivityVisitorBinding.inflate(layoutInflater)

    override fun initListener() {
    }
}
