/*
 * Fills accessibility collection and collection-item info on a NodeInfoCompat from semantics
 * nodes. An explicit CollectionInfo or CollectionItemInfo property is copied across directly.
 * Otherwise a SelectableGroup parent is treated as a one-dimensional collection of those children
 * that carry the Selected property. isAligned decides whether those children lie in a row or a
 * column, and both setters use it so the group's counts and each child's indices agree on the same
 * axis.
 */
package accessibility

import compat.NodeInfoCompat
import geometry.Offset
import kotlin.math.abs
import accessibility.CollectionInfo
import semantics.CollectionItemInfo
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.getOrNull

// True when the items spread further along x than along y, i.e. they form a row.
private fun isAligned(itemsByRowOrColumn: List<SemanticsNode>): Boolean {
    // Zero or one item has no spread to compare, so it counts as a row.
    if (itemsByRowOrColumn.size < 2) {
        return true
    }
    // Each pair of neighbours yields the absolute x and y gaps between their top-left corners;
    // summing them means only the overall spread matters, not its direction.
    val deltas =
        itemsByRowOrColumn.zipWithNext { current, next ->
            Offset(
                abs(current.boundsInRoot.topLeft.x - next.boundsInRoot.topLeft.x),
                abs(current.boundsInRoot.topLeft.y - next.boundsInRoot.topLeft.y))
        }
    val totalDelta = deltas.reduce { acc, offset -> acc + offset }
    // Example: items at (0,0), (100,10), (200,5) give gaps (100,10) and (100,5), total (200,15);
    // 15 < 200, so they form a row. A tie counts as a column.
    return totalDelta.y < totalDelta.x
}

/**
 * Used by setCollectionItemInfo to skip selectable-group indexing when the parent also declares a
 * collection with a negative row or column count.
 */
private fun hasNegativeIndex(info: CollectionInfo) = info.rowCount < 0 || info.columnCount < 0

/**
 * Matches the two cases setCollectionInfo handles: an explicit CollectionInfo or a
 * SelectableGroup.
 */
fun SemanticsNode.isCollection() =
    config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
        config.getOrNull(SemanticsProperties.SelectableGroup) != null

fun setCollectionInfo(node: SemanticsNode, info: NodeInfoCompat) {
    val collectionInfo = node.config.getOrNull(SemanticsProperties.CollectionInfo)
    // An explicit CollectionInfo takes precedence, and the selectable-group fallback is not
    // consulted.
    if (collectionInfo != null) {
        info.setCollectionInfo(collectionInfo.toCollectionItemInfo())
        return
    }

    val selectableGroupChildren = ArrayList<SemanticsNode>()
    if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
        // Only direct children that carry the Selected property, whatever its value, become
        // members.
        node.children.forEach { child ->
            if (child.config.contains(SemanticsProperties.Selected)) {
                selectableGroupChildren.add(child)
            }
        }
    }

    if (selectableGroupChildren.isNotEmpty()) {
        val accessibilityNodeInfoRowChildren = isAligned(selectableGroupChildren)
        // A row gets rowCount 1 and a columnCount equal to the member count; a column gets the
        // reverse. Example: three stacked radio buttons give 3 rows by 1 column.
        info.setCollectionInfo(
            NodeInfoCompat.CollectionInfoCompat.obtain(
                selectableGroupChildren.size.takeIf { accessibilityNodeInfoRowChildren.not() } ?: 1,
                selectableGroupChildren.size.takeIf { accessibilityNodeInfoRowChildren } ?: 1,
                false,
                0,
            )
        )
    }
}

fun setCollectionItemInfo(node: SemanticsNode, info: NodeInfoCompat) {
    val collectionItemInfo = node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
    if (collectionItemInfo != null) {
        // Execution continues after this, so if the node also belongs to a selectable group, the
        // item info is set again below.
        info.setCollectionItemInfo(collectionItemInfo.toCollectionInfo(node))
    }

    val parentNode = node.parent ?: return
    if (parentNode.config.getOrNull(SemanticsProperties.SelectableGroup) == null) return
    parentNode.config.getOrNull(SemanticsProperties.CollectionInfo)?.let { if (hasNegativeIndex(it)) return }
    // Only group members, meaning children with Selected, get an index.
    if (node.config.contains(SemanticsProperties.Selected).not()) return

    val selectableGroupChildren = ArrayList<SemanticsNode>()
    // The member list is rebuilt in the parent's child order, so the index here matches the count
    // setCollectionInfo used.
    parentNode.children.forEach { child ->
        if (child.config.contains(SemanticsProperties.Selected)) {
            selectableGroupChildren.add(child)
        }
    }

    if (selectableGroupChildren.isNotEmpty()) {
        val accessibilityNodeInfoRowChildren = isAligned(selectableGroupChildren)
        selectableGroupChildren.forEachIndexed { index, semanticsNode ->
            if (semanticsNode.id == node.id) {
                // In a row, the member's position becomes the column index with row 0; in a
                // column, it becomes the row index with column 0. Example: the third member of a
                // horizontal group gets row 0, column 2. Spans are always 1, and the selected flag
                // defaults to false when unset.
                info.setCollectionItemInfo(
                    NodeInfoCompat.CollectionItemInfoCompat.obtain(
                        index.takeIf { accessibilityNodeInfoRowChildren.not() } ?: 0,
                        1,
                        index.takeIf { accessibilityNodeInfoRowChildren } ?: 0,
                        1,
                        false,
                        semanticsNode.config.getOrElse(SemanticsProperties.Selected) { false }))
            }
        }
    }
}

/**
 * Copies the row and column counts unchanged; no range check happens here.
 */
private fun CollectionInfo.toCollectionItemInfo(): NodeInfoCompat.CollectionInfoCompat =
    NodeInfoCompat.CollectionInfoCompat.obtain(
        rowCount,
        columnCount,
        false,
        0,
    )

/**
 * The selected flag comes from the node itself and defaults to false.
 */
private fun CollectionItemInfo.toCollectionInfo(node: SemanticsNode): NodeInfoCompat.CollectionItemInfoCompat =
    NodeInfoCompat.CollectionItemInfoCompat.obtain(
        rowIndex,
        rowSpan,
        columnIndex,
        columnSpan,
        false,
        node.config.getOrElse(SemanticsProperties.Selected) { false })
