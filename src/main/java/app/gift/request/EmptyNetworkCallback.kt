package app.gift.request

import app.callback3.RequestCallback2

/**
 * Unlike the other callbacks, this does not call super.requestSuccess.
 */
class EmptyNetworkCallback : RequestCallback2 {
    // The response is ignored
    override fun requestSuccess(result: String) {
    }
}
