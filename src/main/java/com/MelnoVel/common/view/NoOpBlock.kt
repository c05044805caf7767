/*
 * Singleton zero-argument function whose invoke returns without doing anything.
 */
package com.melnovel.common.view

internal object NoOpBlock : () -> Unit { override fun invoke() {} }
