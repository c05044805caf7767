/*
 * Receives the parsed visitor list after a successful access-records request.
 */
package visitor

import com.melnovel.common.entity.VisitorEntity

interface VisitorListListener {
    fun onVisitorsLoaded(list: List<VisitorEntity>)
}
