/*
 * Builds a recomposer for a root view from the factory held in an AtomicReference, passes it to g
 * with the view, and starts a job through k1_2.b whose block calls W() on the recomposer. When the
 * view is detached, the listener removes itself and calls a() on that job, so the block's finally
 * step runs after W() ends.
 */
package androidx.compose.ui.platform

import android.view.View
import d2.v0_2
import java.util.concurrent.atomic.AtomicReference
import ps.b
import ps.k1_2
import qs.b

object WindowRecomposerPolicy {
    private val factory = AtomicReference(z2_2.a())

    fun createAndInstallWindowRecomposer(rootView: View): v0_2 {
        val windowRecomposerFactory = factory.get()
        val recomposer = windowRecomposerFactory.a(rootView)
        g(rootView, recomposer)
        val unsetJob = k1_2.b(
            rootView.handler
                .b("windowRecomposer cleanup")
                .v()
        ) {
            try {
                recomposer.W()
            } finally {
                val currentRecomposer = d(rootView)
                // Identity check: g is called with null only if d still returns this same
                // recomposer, so a newer one set on the view is left in place.
                if (currentRecomposer === recomposer) {
                    g(rootView, null)
                }
            }
        }
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // do nothing
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                unsetJob.a()
            }
        })
        return recomposer
    }
}
