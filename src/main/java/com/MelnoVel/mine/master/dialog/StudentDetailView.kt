/*
 * Shows a bottom popup with the master's total income and a list of award entries loaded through
 * ApprenticeApi, plus an icon that asks BaseManager to open the store. The binding is made in
 * onCreate. Each onShow attaches a new adapter, starts the award request and binds the icon's tap.
 * The callback then fills the title and the list.
 */
package com.melnovel.mine.master.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.MasterAwardAdapter
import app.apprentice.ApprenticeApi
import app.apprentice.MasterCallback
import app.constants.FunType
import app.ui.binding.IconTextListBinding
import com.MelnoVel.app.R
import com.melnovel.common.base.BaseManager
import com.melnovel.mine.entity.MasterAwardEntity
import com.melnovel.mine.entity.TaskEntity
import com.lxj.xpopup.core.BottomPopupView

class StudentDetailView(context: Context) :
    BottomPopupView(context), View.OnClickListener {

    private var adapter: MasterAwardAdapter? = null
    private lateinit var binding: IconTextListBinding

    override fun getImplLayoutId(): Int {
        return R.layout.studentDetailPopup
    }

    private val taskList: MutableList<TaskEntity> = mutableListOf()

    override fun onClick(view: View?) {

    }

    override fun onCreate() {
        binding = IconTextListBinding.bind(popupImplView)
        super.onCreate()
    }

    private fun bindClickListener() {
        binding.iconView.setOnClickListener {
            jumpToStore(it)
        }
    }

    private fun jumpToStore(view: View) {
        BaseManager.getInstance()
            .callFunction(FunType.FUN_TYPE_JUMP_TO_STORE, mutableListOf("8"))
    }

    override fun onShow() {
        // A new adapter is made on every show, so the list starts empty until the callback
        // delivers items.
        adapter = MasterAwardAdapter(context)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside run a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@StudentDetailView.adapter
        }
        // When getInstance returns null, no request is made and the title and list keep their
        // initial content.
        ApprenticeApi.getInstance()?.loadMasterAward(object : MasterCallback {
            override fun onMasterAward(masterAwardEntity: MasterAwardEntity) {
                // A missing total shows as "¥ 0.00". Any other value is appended exactly as
                // received, with no number formatting.
                if (masterAwardEntity.totalIncome == null) {
                    binding.titleView.text = "¥ 0.00"
                } else {
                    binding.titleView.text = "¥ " + masterAwardEntity.totalIncome
                }
                adapter?.setNewItem(masterAwardEntity.list)
            }
        })
        bindClickListener()
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
