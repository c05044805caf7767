package com.MelnoVel.app.lucky2

import app.binding3.ListPanelBinding

// The prize wheel popup reads its binding's views under the names it was written with; each name here
// is the binding field holding that view.

internal val ListPanelBinding.ivMore get() = imageView
