/*
 * Carries a view's context and lifecycle owner; viewType starts as GL_SURFACE_VIEW.
 */
package view

import android.content.Context
import androidx.lifecycle.LifecycleOwner

class ViewConfig(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) {


    var viewType = ViewType.GL_SURFACE_VIEW
}
