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

// The details screen (MomentDetailsActivity) on bindings.ProfileBinding: the title bar (back, message, more),
// the author, the like / share / comment bar; the top section is bound from headerContainer.
internal val bindings.ProfileBinding.ivBack get() = coverImage
internal val bindings.ProfileBinding.ivTopMsg get() = badgeImage
internal val bindings.ProfileBinding.ivTopMore get() = levelImage
internal val bindings.ProfileBinding.ivHead get() = avatarImage
internal val bindings.ProfileBinding.tvFollow get() = followButton
internal val bindings.ProfileBinding.tvLike get() = likeText
internal val bindings.ProfileBinding.tvShare get() = fansText
internal val bindings.ProfileBinding.clRecomment get() = infoContainer
internal val bindings.ProfileBinding.layoutTop get() = bindings.MomentTopBinding.bind(headerContainer)
internal val bindings.VideoItemBinding.back get() = coverImage
