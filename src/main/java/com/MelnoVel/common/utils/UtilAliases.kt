package com.melnovel.common.utils

// Helpers of this package under the other names their callers use.

/** The random-id helper, as the device-id code names it. */
typealias RandomOAIDUtils = RandomIdGenerator

/** The main-thread runner, as the AI chat names it. */
typealias ThreadUtils = MainThreadRunner

/** The key-value store, as the PK room names it. */
typealias PreferenceUtil = MmkvStore
