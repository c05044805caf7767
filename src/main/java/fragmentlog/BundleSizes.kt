/*
 * Measures how many bytes a Bundle takes when written to a Parcel, and splits that total per key
 * into a SizeTree.
 */
package fragmentlog

import android.os.Bundle
import android.os.Parcel

fun getBundleSize(bundle: Bundle) : Int {
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(bundle)
        return parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}

/**
 * Removes keys one at a time from the live bundle and credits each key with the drop in parcel
 * size; for example, 400 bytes falling to 300 after removing "a" gives "a" 100. Keys are read from
 * the snapshot because the bundle shrinks during the loop, and the finally block puts every entry
 * back even if measuring throws.
 */
fun buildSizeTree(bundle: Bundle) : SizeTree {
    val subTrees: ArrayList<SizeTree> = ArrayList(bundle.size())
    val backupBundle = Bundle(bundle)
    try {
        var previousSize = getBundleSize(bundle)
        for (key in backupBundle.keySet()) {
            bundle.remove(key)
            val newSize = getBundleSize(bundle)
            subTrees.add(SizeTree(key, previousSize - newSize, emptyList()))
            previousSize = newSize
        }
    } finally {
        bundle.putAll(backupBundle)
    }
    return SizeTree("Bundle" + System.identityHashCode(bundle), getBundleSize(bundle), subTrees)
}
