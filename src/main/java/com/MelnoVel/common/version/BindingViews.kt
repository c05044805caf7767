package com.melnovel.common.version

import app.binding4.FourTextRowBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val FourTextRowBinding.textOne get() = rightText01
internal val FourTextRowBinding.textTwo get() = rightText02
internal val FourTextRowBinding.textThree get() = rightText03
internal val FourTextRowBinding.textFour get() = rightText04
