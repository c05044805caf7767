package com.melnovel.home.home.ralnedex

import android.view.View
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

// The lucky-zodiac screens show and hide views through calls taking the view.
internal fun setVisible(view: View) = view.setVisible()
internal fun setGone(view: View) = view.setGone()
internal fun setInvisible(view: View) = view.setInvisible()

// The record screen reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.
internal val ui.binding.ContentBinding.includeMyCoin get() = footerBinding
internal val ui.binding.ContentBinding.llRecord get() = contentLayout
internal val ui.binding.ContentBinding.recyclerViewRecord get() = listView
internal val ui.binding.ContentBinding.ivEmpty get() = avatarImage
internal val ui.binding.HeaderBinding.recyclerView get() = listView
internal val ui.binding.HeaderBinding.periodText get() = titleText
internal val ui.binding.ListPanelBinding.ruleButton get() = ivAddFirst
internal val ui.binding.ListPanelBinding.recyclerViewMyCoin get() = panelContainerScroll
internal val ui.binding.ListPanelBinding.scrollViewEmpty get() = rootLayout
internal val ui.binding.ListPanelBinding.actionButton get() = tvNoMoreData
