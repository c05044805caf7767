/*
 * Default click handler that accepts any gift and does nothing.
 */
package gift.ui

import com.melnovel.common.entity.GiftInfoEntity

internal object NoOpItemClickListener : (GiftInfoEntity) -> Unit {
    override fun invoke(gift: GiftInfoEntity) {
    }
}
