package com.melnovel.home.home.activities

import android.view.View
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import ui.binding.ListPageBinding
import ui.binding.RecyclerTextBinding

// The event screens read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

internal val ListPageBinding.swipeRefresh get() = refreshLayout
internal val RecyclerTextBinding.recyclerView get() = listView

// The screens show and hide views through calls taking the view.
internal fun setVisible(view: View) = view.setVisible()
internal fun setGone(view: View) = view.setGone()
internal fun setInvisible(view: View) = view.setInvisible()
