package com.melnovel.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** KTV lyrics: a downloaded LRC file becomes timed lines, each ending where the next begins. */
class LrcLoaderTest {

    @Test
    fun lrcLinesAreTimedInMillisecondsAndEndWhereTheNextBegins() {
        val file = File.createTempFile("song", ".lrc")
        file.writeText("[ar:singer]\n[00:01.50]Hello\n[00:03.205][01:05.00]Again\nno time here\n")
        val data = LrcLoader.loadLrc(file)!!
        val lines = data.entrys.map { Triple(it.tones[0].begin, it.tones[0].end, it.tones[0].word) }
        assertEquals(
            listOf(Triple(1500L, 3205L, "Hello"), Triple(3205L, 65000L, "Again"), Triple(65000L, 0L, "Again")),
            lines
        )
    }
}
