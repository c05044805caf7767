package manager

import com.raltedor.http.utils.RetrofitUtils
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * One shared holder of request subscriptions. clear() cancels every request held app-wide, so a
 * popup keeps and clears its own requests instead.
 */
class RxManager private constructor() {
    private val subscriptions = CompositeSubscription()

    fun add(subscription: Subscription?) {
        if (subscription != null) {
            // Popups keep their own requests now and no longer clear this holder, so a finished
            // request takes itself out instead of staying referenced here.
            if (subscription is Subscriber<*>) {
                subscription.add(Subscriptions.create { subscriptions.remove(subscription) })
            }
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
