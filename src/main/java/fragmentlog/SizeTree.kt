/*
 * Holds a labelled byte size with its breakdown as child trees.
 */
package fragmentlog

data class SizeTree(val key: String, val totalSize: Int, val subTrees: List<SizeTree>)
