/*
 * Parses a JSON reply into a BaseEntity wrapping AccountCashEntity after the base success hook
 * runs. Nothing is forwarded to a listener or shown to the user.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.json.GsonProvider
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class AccountCashRequestCallback : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build the
        // nested AccountCashEntity.
        val type = object : TypeToken<BaseEntity<AccountCashEntity>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<AccountCashEntity>>(result, type)
        // The response code is read but not acted on.
        entity.code
    }
}
