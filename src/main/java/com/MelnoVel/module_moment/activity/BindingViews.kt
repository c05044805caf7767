package com.melnovel.module_moment.activity

import android.view.View
import app.json.setGone
import app.json.setVisible
import bindings.MomentEditBinding

// The moment screens read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

internal val MomentEditBinding.ivBack get() = firstImage
internal val MomentEditBinding.ivVideo get() = secondImage
internal val MomentEditBinding.ivVideoDel get() = thirdImage
internal val MomentEditBinding.ivVideoPlay get() = fourthImage
internal val MomentEditBinding.layoutVideo get() = mediaLayout
internal val MomentEditBinding.layoutImage get() = tagLayout
internal val MomentEditBinding.line get() = dividerView
internal val MomentEditBinding.tvPublish get() = titleText
internal val MomentEditBinding.tvCount get() = timeText
internal val MomentEditBinding.tvAddTag get() = likeText

// The post screen shows and hides views through calls taking the view.
internal fun setVisible(view: View) = view.setVisible()
internal fun setGone(view: View) = view.setGone()
