/*
 * Lets StudentAdapter report cancel, more-button and avatar taps on a student row, with its
 * position.
 */
package app.apprentice

import android.view.View
import com.melnovel.mine.entity.StudentEntity

interface StudentActionListener {
    fun onCancelRelation(item: StudentEntity, position: Int)
    fun onMoreClick(view: View, item: StudentEntity, position: Int)
    fun onItemClick(item: StudentEntity, position: Int)
}
