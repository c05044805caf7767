package app.room4

import app.binding.AvatarListBinding
import app.binding.DetailPanelBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val AvatarListBinding.ivClearRepo get() = avatar
internal val AvatarListBinding.recyclerViewGift get() = list
internal val DetailPanelBinding.layoutOnMic get() = detailRow
internal val DetailPanelBinding.layoutEmpty get() = leftPanel
internal val DetailPanelBinding.tvAddApply get() = labelOne
internal val DetailPanelBinding.tvCancelApply get() = labelTwo
internal val DetailPanelBinding.tvFreeApplyOn get() = labelThree
internal val DetailPanelBinding.tvFreeApplyOff get() = labelFour
internal val DetailPanelBinding.userRecyclerView get() = itemList
