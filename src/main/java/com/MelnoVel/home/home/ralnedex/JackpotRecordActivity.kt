/*
 * Shows the user's jackpot records as a paged list inside a reused ContentBinding layout.
 * initPresenter gets the view model, hides the layout parts this screen does not use, sets up the
 * list, asks for the first page and then observes jackpotLiveData. onLoadMore asks for later pages
 * the same way, using presenter.currentPage() and a page size of 20. Each delivered page either
 * goes to showData or switches to the empty-state image.
 */
package com.melnovel.home.home.ralnedex

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListActivity
import app.ralnedex.LuckZodiacRecordViewModel
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RalneDexJackpotEntity
import com.melnovel.common.utils.clickWithTrigger
import com.MelnoVel.app.R
import ui.binding.ContentBinding
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_home/JackpotRecordActivity")
class JackpotRecordActivity :
    BaseListActivity<RalneDexJackpotEntity, ContentBinding>() {

    private lateinit var viewModel: LuckZodiacRecordViewModel

    /**
     * One lazy instance serves as the list adapter through createAdapter, and the observer reads
     * its itemCount to tell a first empty page from an empty later page.
     */
    private val jackpotAdapter by lazy { RalneDexJackpotAdapter() }

    override fun initViews() {
        binding.closeButton.clickWithTrigger {
            finish()
        }
    }

    override fun initPresenter(bundle: Bundle?) {
        super.initPresenter(bundle)

        viewModel = ViewModelProvider(this)[LuckZodiacRecordViewModel::class.java]

        // The close button gets a top margin, and the confirm button, content block and footer of
        // the shared layout are hidden.
        applyTopMargin(binding.closeButton)
        setGone(binding.confirmButton)
        setGone(binding.contentLayout)
        setGone(binding.footerBinding.root)

        initRecyclerView()

        binding.badgeImage.setImageResource(R.drawable.icJackpotRecordBadge)

        // The first request uses the same page and size arguments as onLoadMore.
        viewModel.getJackpotRecord(presenter.currentPage(), getPageSize())

        // LiveData hands a new observer its latest value, so a result posted before this call is
        // still delivered.
        viewModel.jackpotLiveData.observe(this) {
            // An empty result with no rows loaded yet shows avatarImage as the empty-state image in
            // place of the list.
            if (it.isNotEmpty()) {
                setGone(binding.avatarImage)
                setVisible(binding.listView)
                showData(it)
            } else if (jackpotAdapter.itemCount == 0) {
                setVisible(binding.avatarImage)
                setGone(binding.listView)
            } else {
                showData(it)
            }
        }
    }

    override fun createBinding(): ContentBinding {
        return ContentBinding.inflate(layoutInflater)
    }

    override fun createAdapter(): BaseAdapter<RalneDexJackpotEntity> {
        return jackpotAdapter
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.listView
    }

    override fun onLoadMore() {
        viewModel.getJackpotRecord(presenter.currentPage(), getPageSize())
    }

    /**
     * Twenty rows per request, for both the first page and every load more.
     */
    override fun getPageSize(): Int {
        return 20
    }

}
