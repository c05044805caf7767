/*
 * Dialog confirm callback; commit only opens ShoppingActivity with the props card-type tab
 * selected.
 */
package com.melnovel.mine.activity.userinfo

import com.melnovel.common.dialog.CommonDialog
import com.melnovel.mine.knapsack.ShoppingActivity
import app.constants.CardType

class PropsShopDialogCallback(
    private val activity: UserInfoActivity
) : CommonDialog.DialogListener {
    override fun commit() {
        ShoppingActivity.startWithTab(activity, CardType.PROP_TYPE.type)
    }
}
