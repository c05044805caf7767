/*
 * Single-method callback that hands over one selected CommentIcons entry.
 */
package app.comment.adapter

import com.melnovel.common.entity.CommentIcons

interface CommentIconListener {
    fun onIconSelected(selectedIcon: CommentIcons)
}
