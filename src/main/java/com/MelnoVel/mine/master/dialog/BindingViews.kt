package com.melnovel.mine.master.dialog

import app.ui.binding.RelativeTextBinding

// The master dialogs read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

internal val RelativeTextBinding.messageText get() = titleText

internal val app.ui.binding.ProfileBinding3.postList get() = rvDm
internal val app.ui.binding.ProfileBinding3.headView get() = uhvHead
internal val app.ui.binding.ProfileBinding3.likeCount get() = tvName
internal val app.ui.binding.ProfileBinding3.postCount get() = tvCharm
internal val app.ui.binding.ProfileBinding3.followCount get() = tvFollow
internal val app.ui.binding.ProfileBinding3.followingCount get() = tvFavor
internal val app.ui.binding.ProfileBinding3.loadingBar get() = pbLoad
internal val app.ui.binding.ProfileBinding3.nameText get() = tvImpr
internal val app.ui.binding.ProfileBinding3.bioText get() = tvAge
internal val app.ui.binding.ProfileBinding3.tabsRow get() = llNav
internal val app.ui.binding.ProfileBinding3.backgroundImage get() = ivHeadbg
internal val app.ui.binding.ProfileBinding3.statsRow get() = llMsg
