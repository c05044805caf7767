/*
 * Shows a list of notices: on startup it fills a ReportUserAdapter with the notice list from
 * NobleDataProvider, attaches the adapter to the binding's recycler view and sets up the shared
 * toolbar with its title.
 */
package com.melnovel.message.activity

import app.adapter.ReportUserAdapter
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.NobleDataProvider
import app.binding2.ListPageBinding2
import com.MelnoVel.app.R

@ARouter(path = "/module_message/NoticeActivity")
class NoticeActivity : BaseActivity<ListPageBinding2>() {

    companion object

    private var adapter: ReportUserAdapter? = null

    override fun createBinding(): ListPageBinding2 {
        return ListPageBinding2.inflate(layoutInflater)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        adapter = ReportUserAdapter(this)
        adapter?.setNewItem(NobleDataProvider.getNoticeList())
        binding.recyclerView.adapter = adapter
        // The toolbar is looked up by id and cast, so the inflated layout must contain a
        // CommonToolbar with the id toolbar.
        val view: View = findViewById(R.id.toolbar)
        setupToolbar(view as CommonToolbar, "通知")
    }
}
