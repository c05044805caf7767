package com.melnovel.room.onlineaward

import app.binding.ListPanelBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ListPanelBinding.ivClose get() = closeButton
internal val ListPanelBinding.tvTitle get() = titleText
internal val ListPanelBinding.recyclerView get() = itemList
internal val app.binding4.ContentPanelBinding.otherLight get() = imageView5
internal val app.binding4.ContentPanelBinding.otherLight1 get() = imageView6
internal val app.binding4.ContentPanelBinding.ivClose get() = imageView7
internal val app.binding4.ContentPanelBinding.otherImage get() = imageView8
internal val app.binding4.ContentPanelBinding.otherImgBg get() = imageView9
internal val app.binding4.ContentPanelBinding.otherName get() = textView3
internal val app.binding4.ContentPanelBinding.otherNumber get() = textView4
