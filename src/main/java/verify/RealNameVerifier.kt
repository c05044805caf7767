// Stand-in for the face-liveness verification SDK's set-up (a host that can't be had here): it keeps the
// application context and installs nothing.
package verify

import android.content.Context

object RealNameVerifier {

    var context: Context? = null
        private set

    fun prepare(context: Context) {
        this.context = context.applicationContext
    }
}
