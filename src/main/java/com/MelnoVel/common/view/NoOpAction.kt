/*
 * Shared function object that does nothing when invoked.
 */
package com.melnovel.common.view

internal object NoOpAction : () -> Unit { override fun invoke() {} }
