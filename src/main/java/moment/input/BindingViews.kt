package moment.input

import bindings.SearchLayoutBinding

// The moment input dialog reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val SearchLayoutBinding.ivEmoji get() = moreButton
internal val SearchLayoutBinding.emojiRecyclerView get() = historyList
internal val SearchLayoutBinding.tvSendMsg get() = backButton
internal val SearchLayoutBinding.ivReplyTo get() = clearButton
internal val SearchLayoutBinding.rcvPerson get() = resultList
