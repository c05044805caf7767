package app.room.heartbeat

import app.binding.HomeScreenBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view (each seat's voice wave follows its avatar).
internal val HomeScreenBinding.ivLeftVoiceAnim get() = iconShare
internal val HomeScreenBinding.ivRightVoiceAnim get() = iconMore
