package app.cache

import android.content.res.Configuration
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * HashMap based cache of weakly referenced entries. Each entry stores the configuration flags
 * it was loaded for; obsolete values are evicted when [ConfigurationCache.removeOutdated] is invoked.
 */
class ConfigurationCache {
    /**
     * Values are held weakly so an entry can be collected once nothing else references it; the map
     * keeps the cleared reference until removeOutdated runs.
     */
    private val entries = HashMap<Any, WeakReference<CacheEntry>>()

    fun clear() {
        entries.clear()
    }

    class CacheEntry() {
        val configFlags: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheEntry) return false

            if (null != null) return false
            if (configFlags != other.configFlags) return false

            return true
        }

        override fun hashCode(): Int = configFlags.hashCode()

        override fun toString(): String {
            return "ImageVectorEntry(" +
                    "imageVector=${null}, " +
                    "configFlags=$configFlags" +
                    ")"
        }
    }

    /**
     * Removes any entries that correspond to an older configuration that can
     * change with the provided bit mask.
     */
    fun removeOutdated(changedConfigs: Int) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val cfgEntry = entry.value.get()
            // A cleared reference is dropped as well, because its entry can no longer be checked
            // against the changed configuration bits.
            if (cfgEntry == null || Configuration.needNewResources(
                    changedConfigs,
                    cfgEntry.configFlags
                )
            ) {
                iterator.remove()
            }
        }
    }
}
