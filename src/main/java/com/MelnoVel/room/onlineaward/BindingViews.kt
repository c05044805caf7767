package com.melnovel.room.onlineaward

import app.binding.ListPanelBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ListPanelBinding.ivClose get() = closeButton
