package app.random

import app.random.base.DelegatingRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random dựa trên [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : DelegatingRandom() {

    /**
     * Truy cập trực tiếp vào thực thể [ThreadLocalRandom] của luồng hiện tại.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()

    /**
     * Half-open range, from inclusive and until exclusive; from must be less than until or
     * IllegalArgumentException is thrown.
     */
    override fun nextInt2(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong2(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
