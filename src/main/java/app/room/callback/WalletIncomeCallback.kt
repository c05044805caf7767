/*
 * Callback that delivers one WalletIncomeEntity describing wallet income.
 */
package app.room.callback

import com.melnovel.common.entity.WalletIncomeEntity

interface WalletIncomeCallback {
    fun onWalletIncome( data:WalletIncomeEntity)
}
