package com.melnovel.room.dialog.bomb

import app.binding.SearchBarBinding
import app.binding.ToolbarPanelBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val SearchBarBinding.etDigitalBombInput get() = input
internal val SearchBarBinding.tvErrorHint get() = subtitle

internal val ToolbarPanelBinding.btnDigitalBombClose get() = backButton
internal val ToolbarPanelBinding.recyclerView get() = list
internal val ToolbarPanelBinding.svgaView get() = anim
internal val ToolbarPanelBinding.tvNoRecord get() = titleText
internal val ToolbarPanelBinding.viewContent get() = container
