package com.melnovel.common.utils.dialog.view.talk

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.TopicEntity
import com.melnovel.common.event.TopicSelectEvent
import com.MelnoVel.app.R
import org.greenrobot.eventbus.EventBus
import app.binding4.RecyclerContainerBinding

/**
 * Shows the given topics in a vertical list; when topics is null or empty, no adapter is attached
 * and the list stays blank, as in a copy the system rebuilds through the no-argument constructor.
 */
class TopicSelectFragment(val topics: List<TopicEntity>? = null) : BaseFragment() {

    private lateinit var binding: RecyclerContainerBinding

    private var adapter:TopicAdapter?= null

    override val layoutResId: Int = R.layout.recycler_container


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?, bundle: Intent?) {
        binding = RecyclerContainerBinding.bind(requireView())
        topics?.let {
            if (it.isNotEmpty()){
                adapter = TopicAdapter()
                binding.recyclerView.run {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@TopicSelectFragment.adapter
                }
                adapter?.setNewItem(it)
                adapter?.setOnItemClickListener(object :OnItemClickListener<TopicEntity>{
                    override fun onItemClick(view: View, item: TopicEntity, position: Int) {
                        // only the clicked topic stays selected
                        for (data in topics!!){
                            data.selected = false
                        }
                        // position indexes topics directly, so the adapter must hold the same list
                        // in the same order as topics.
                        topics!![position].selected = true
                        // The whole list is handed back so every row redraws with its new
                        // selection flag.
                        adapter?.setNewItem(topics!!)
                        // Subscribers get the clicked topic only after the flags have been
                        // updated.
                        EventBus.getDefault().post(TopicSelectEvent(item))
                    }
                })
            }
        }
    }

}
