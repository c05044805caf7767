package com.MelnoVel.app.main

import app.binding3.MainTabsBinding

// The main screen reads its binding's views under the names it was written with; each name here is the
// binding field holding that view.

internal val MainTabsBinding.mainContainer get() = frameLayoutSecond
