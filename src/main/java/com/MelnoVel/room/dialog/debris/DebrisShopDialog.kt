/*
 * Shows a debris shop list with two tabs. Each tab pick builds a fresh DebrisShopAdapter and
 * requests that type's list from the wallet mall endpoint. The response fills the adapter only if
 * that adapter is still the current one. selectedType is pushed into the existing adapter and
 * again into each list that loads.
 */
package com.melnovel.room.dialog.debris

import android.os.Bundle
import android.widget.RadioGroup
import app.binding.TabSwitchBinding
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.beans.DebrisShopListEntity
import app.http2.RequestClient
import app.http2.RequestParams2
import app.callback3.RequestCallback2
import com.MelnoVel.app.R
import app.json.GsonProvider

class DebrisShopDialog(private val initialType: Int = 0) : BaseFragment2() {
    /**
     * The setter forwards the value to the current adapter and redraws it; before the first load
     * adapter is null and nothing happens.
     */
    var selectedType = 0
        set(value) {
            field = value
            adapter?.setOwnedDebris(value)
            adapter?.notifyDataSetChanged()
        }

    var adapter: DebrisShopAdapter? = null
        private set
    private lateinit var binding: TabSwitchBinding


    override fun getLayoutResId(): Int {
        return R.layout.dialog_debris_shop
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = TabSwitchBinding.bind(this.requireView())
        if (initialType == 1) {
            binding.radioFirst.setChecked(true)
        } else if (initialType == 2) {
            binding.radioGroup.check(R.id.radio_type_two)
        }

        // The listener is attached after the initial check, so preselecting a tab from initialType
        // does not fire a second load; initView loads initialType itself, including 0, where no
        // tab is checked.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            this.onTypeChecked(
                group,
                checkedId
            )
        }

        loadList(initialType)
    }

    private fun loadList(type: Int) {
        val context = getHostContext()
        adapter = DebrisShopAdapter(context!!, type)
        binding.recyclerTabs.adapter = adapter
        val requestAdapter = adapter

        val pu = RequestParams2("wallet/debris/mall/list", false).apply {
            addParam("type", type)
        }

        RequestClient.getInstance().request(true, true, pu, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // This drops a late reply: after a tab switch, adapter points at a newer instance
                // and this response belongs to the old type.
                if (adapter !== requestAdapter) return
                val type = DebrisShopListType().type
                val entity: BaseEntity<List<DebrisShopListEntity>> = GsonProvider.getGson().fromJson(result, type)
                if (entity.data != null) {
                    val data = entity.data
                    // A missing or empty list leaves the new adapter empty.
                    if (data != null && !data.isEmpty()) {
                        adapter?.setOwnedDebris(selectedType)
                        adapter!!.setNewItem(data)
                    }
                }
            }

        })
    }

    private fun onTypeChecked(group: RadioGroup?, i: Int) {
        if (i == R.id.radio_type_one) {
            loadList(1)
        } else if (i == R.id.radio_type_two) {
            loadList(2)
        }
    }

    override fun initData() {
    }
}
