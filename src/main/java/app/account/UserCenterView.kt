/*
 * Declares callbacks that a screen receives for loading, empty, refresh, paging and network
 * states, and for fetched account data such as the home page, balance, recharge, wallet income,
 * nobility, friend count, albums, block list, verification and ban details. Every method has an
 * empty default body, so an implementer overrides only the callbacks it handles and the rest do
 * nothing.
 */
package app.account

import com.melnovel.common.entity.AccountAllEntity
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BackyardIntimateEntity
import com.melnovel.common.entity.BlackEntity
import com.melnovel.common.entity.ByMyHomePageEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.MyNobilityEntity
import com.melnovel.common.entity.NobilityDetailEntity
import com.melnovel.common.entity.NobilityRankListEntity
import com.melnovel.common.entity.RechargeEntity
import com.melnovel.common.entity.UserIsBanInformationEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.mine.entity.UserVerifyEntity
import java.text.ParseException

interface UserCenterView {
    fun showLoading() {}

    fun showToast(msg: String) {}

    fun hideLoading() {}

    fun showEmpty() {}

    fun getFollowUserRoomId(roomId: Int) {}

    fun hideEmpty() {}

    fun showHomePage(data: ByMyHomePageEntity) {}

    fun onRefreshStart() {}

    fun showAccountAll(accountAllEntity: AccountAllEntity) {}

    fun onRefreshEnd() {}

    fun onLoadMore() {}

    fun onLoadMoreEnd() {}

    fun onRetry() {}

    fun onNetworkError() {}

    fun onRequestComplete() {}

    fun queryAccountCash(data: AccountCashEntity) {}

    fun onDataCleared() {}

    fun onDataRefreshed() {}

    fun showRecharge(data: RechargeEntity) {}

    fun showAlbumList(data: ArrayList<AlbumEntity>) {}

    @Throws(ParseException::class)
    fun showBackyardIntimate(data: BackyardIntimateEntity) {}

    fun showWalletIncome(data: WalletIncomeEntity) {}

    fun showMyNobility(myNobilityEntity: MyNobilityEntity) {}

    fun showNobilityDetail(nobilityDetailEntity: NobilityDetailEntity) {}

    fun showNobilityRankList(nobilityRankListEntity: NobilityRankListEntity) {}

    fun showFriendNum(data: FriendNumEntity) {}

    /**
     * The entity is nullable, so an override must handle a call with null.
     */
    fun showUserVerify(entity: UserVerifyEntity?) {}

    fun showBlackList(data: ArrayList<BlackEntity>) {}

    fun showBanInfo(data: UserIsBanInformationEntity) {}
}
