/*
 * Gson type token for parsing a BaseEntity-wrapped AccountCashEntity response.
 */
package app.account.callback

import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class AccountCashType : TypeToken<BaseEntity<AccountCashEntity>>()
