/*
 * Supplies GiftService instances from the shared Retrofit client as a function object that lazy
 * can take.
 */
package gift.ui

import chatroom.api.GiftService
import com.raltedor.http.utils.RetrofitUtils

internal object ApiServiceFactory : () -> GiftService {
    override fun invoke(): GiftService =
        RetrofitUtils.getInstance().createService(GiftService::class.java)
}
