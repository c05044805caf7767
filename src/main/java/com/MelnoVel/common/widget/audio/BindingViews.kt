package com.melnovel.common.widget.audio

import app.binding4.AudioWaveBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val AudioWaveBinding.containerLayout get() = recordCloseLayout
internal val AudioWaveBinding.waveView get() = audioWaveView
internal val AudioWaveBinding.labelText get() = recordTv
internal val AudioWaveBinding.iconView get() = imageView
