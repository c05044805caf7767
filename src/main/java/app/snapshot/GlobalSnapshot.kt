/*
 * Models the global snapshot as a MutableSnapshot whose write, apply and root never return
 * normally. Its dispose does nothing. Its main role is to be the parent of nested snapshots, each
 * created through takeNewSnapshot with a new id. Its write observer forwards writes to the apply
 * observers present at construction.
 */
package app.snapshot

internal class GlobalSnapshot(id: Int, invalid: SnapshotIdSet) :
    MutableSnapshot(
        id,
        invalid,
        null,
        // Gộp các apply observer hiện có thành một write observer duy nhất.
        synchronized(lock) {
            /**
             * The copy keeps later observer registrations out of this snapshot. With no observers,
             * there is no write observer at all.
             */
            val snapshotObservers =
                applyObservers.ifEmpty { null }?.toMutableList() ?: return@synchronized null
            /**
             * A single observer is used as is. Two or more are wrapped so that each write reaches
             * them in list order.
             */
            snapshotObservers.singleOrNull() ?: { state: Any ->
                for (index in snapshotObservers.indices) {
                    snapshotObservers[index](state)
                }
            }
        }
    ) {

    override fun dispose() {}

    override fun write(snapshot: Snapshot): Nothing {
        unsupported()
    }

    override fun apply(snapshot: Snapshot): Nothing {
        unsupported()
    }

    override fun sendApplyNotifications() {
        notifyApplyObservers()
    }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        // The post-increment gives the new snapshot the current counter value and advances the
        // counter for the next caller.
        return takeNewSnapshot { invalid ->
            ReadonlySnapshot(synchronized(lock) { nextSnapshotId++ }, invalid, readObserver)
        }
    }

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): MutableSnapshot {
        return takeNewSnapshot { invalid ->
            MutableSnapshot(synchronized(lock) { nextSnapshotId++ }, invalid, readObserver, writeObserver)
        }
    }

    override val root: RootSnapshot
        get() {
            error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
        }
}
