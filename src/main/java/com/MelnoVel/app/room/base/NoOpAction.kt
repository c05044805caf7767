/*
 * Singleton callback that does nothing when invoked; invoke simply delegates to noOp.
 */
package com.MelnoVel.app.room.base

object NoOpAction : () -> Unit {
    override fun invoke() {
        noOp()
    }

    fun noOp() {
        // intentionally empty
    }
}
