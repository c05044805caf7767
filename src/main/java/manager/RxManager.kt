package manager

import com.raltedor.http.utils.RetrofitUtils
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * One shared holder of request subscriptions: popups add their requests here and clear them when
 * they leave the window.
 */
class RxManager private constructor() {
    private val subscriptions = CompositeSubscription()

    fun add(subscription: Subscription?) {
        if (subscription != null) {
            subscriptions.add(subscription)
        }
    }

    /** Unsubscribes everything held so far; the holder stays usable for later requests. */
    fun clear() {
        subscriptions.clear()
    }

    fun <T> create(service: Class<T>): T = RetrofitUtils.getInstance().createService(service)

    companion object {
        private val instance = RxManager()

        @JvmStatic
        fun getInstance(): RxManager = instance
    }
}
