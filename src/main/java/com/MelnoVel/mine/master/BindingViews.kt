package com.melnovel.mine.master

import app.ui.binding.UserProfileBinding

// The master screen reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val UserProfileBinding.ivMyTaskMoney get() = imageTwo
internal val UserProfileBinding.ivMyRedPacket get() = imageFour
internal val UserProfileBinding.ivDefaultHead get() = imageFive
internal val UserProfileBinding.studentRecyclerView get() = recyclerView
internal val UserProfileBinding.layoutTask get() = leftPanel
internal val UserProfileBinding.layoutEmpty get() = rightPanel
