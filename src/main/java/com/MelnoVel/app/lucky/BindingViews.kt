package com.MelnoVel.app.lucky

import app.binding.ShapeLayoutBinding

// The game entry popup reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val ShapeLayoutBinding.catPlanet get() = labelFive
