package com.melnovel.home.ai

import ui.binding.ScrollFormBinding

// The AI companion screens read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val ScrollFormBinding.btnBack get() = backBtn
internal val ScrollFormBinding.ivEditor get() = titleIv
internal val ScrollFormBinding.segmentedClickable get() = radioGroup
internal val ScrollFormBinding.edtCustomName get() = aliasEdit
internal val ScrollFormBinding.edtDetailPrompt get() = keywordEdit
internal val ScrollFormBinding.llMinor get() = layoutStart
internal val ScrollFormBinding.firstOption get() = nameRb
internal val ScrollFormBinding.secondOption get() = timeRb
internal val ScrollFormBinding.firstList get() = modeList
internal val ScrollFormBinding.pics get() = dbList
internal val ScrollFormBinding.llMetaTitle get() = vipLayout
internal val ScrollFormBinding.tvPhotoTip get() = dbTv
internal val ScrollFormBinding.llDetail get() = labelTv
