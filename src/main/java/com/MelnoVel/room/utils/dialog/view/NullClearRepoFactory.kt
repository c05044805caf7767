/*
 * A function object that supplies no ClearRepoEntity: every call returns null.
 */
package com.melnovel.room.utils.dialog.view

import com.melnovel.room.beans.ClearRepoEntity

internal object NullClearRepoFactory : () -> ClearRepoEntity? {
    override fun invoke(): ClearRepoEntity? {
        return null
    }
}
