/*
 * Returns a new NewestPiazzaAdapter built with the held context on every call.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import app.adapter2.NewestPiazzaAdapter

internal class ViewFactory(private val context: Context) : () -> NewestPiazzaAdapter {
    override fun invoke(): NewestPiazzaAdapter {
        return NewestPiazzaAdapter(context)
    }
}
