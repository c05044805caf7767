/*
 * Single-method callback that hands a list of VisitorEntity to its implementer.
 */
package app.account.callback

import com.melnovel.common.entity.VisitorEntity

interface VisitorListCallback {
    fun onVisitorList(data: List<VisitorEntity>)
}
