/*
 * Subclass adding nothing to ComparableUtils; it only provides an open subtype.
 */
package util.compare

internal open class DefaultComparableUtils : ComparableUtils()
