package app.zenraren

import com.melnovel.common.entity.RechargeBagPopEntity
import com.melnovel.common.entity.SignConfigEntity
import com.melnovel.common.entity.SignEntity
import com.melnovel.common.entity.UserPackageConfigEntity

/**
 * Answers of WalletRepository. Every callback has an empty default; a caller overrides the one its
 * request answers.
 */
interface SignCallback {
    fun onSignConfig(data: SignConfigEntity) {}

    fun onSignSuccess(data: SignEntity) {}

    fun onSignSuccess() {}

    fun userSignContent(entity: UserPackageConfigEntity?) {}

    fun onRechargeBagPop(data: RechargeBagPopEntity) {}

    fun onRechargeBagList(bagList: List<RechargeBagPopEntity.RechargeBagData>) {}
}
