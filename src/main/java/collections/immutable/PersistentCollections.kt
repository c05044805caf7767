/*
 * Factory functions returning empty map, list and set instances from the persistent
 * implementations, typed through the immutable interfaces.
 */
package collections.immutable

import app.persistent.PersistentOrderedSet
import app.persistent.list.PersistentLists
import app.persistent.map.PersistentMapImpl

fun <K, V> persistentMapOf(): ImmutableMap<K, V> = PersistentMapImpl.empty()

fun <E> persistentListOf(): PersistentList<E> = PersistentLists.empty()

fun <E> persistentSetOf(): PersistentSet<E> = PersistentOrderedSet.empty()
