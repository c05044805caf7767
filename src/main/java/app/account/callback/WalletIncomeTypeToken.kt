/*
 * Runtime generic type that lets Gson parse wallet replies into WalletIncomeEntity data.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.google.gson.reflect.TypeToken

class WalletIncomeTypeToken : TypeToken<BaseEntity<WalletIncomeEntity>>()
