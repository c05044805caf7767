/*
 * Loads word lists from temporary files through the public load call, then checks the masking done
 * by filter and the matching rules of findWords. A later load with no words must not clear the
 * list loaded before it.
 */
package com.melnovel.common.utils

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The sensitive-word filter: a downloaded word list is loaded and nicknames, group names and posts are masked by it. */
@RunWith(RobolectricTestRunner::class)
class SensitiveWordFilterTest {

    /**
     * Writes one word per line to a temporary file and loads it by path.
     */
    private fun loadWords(vararg words: String) {
        val file = File.createTempFile("words", ".txt")
        file.writeText(words.joinToString("\n"))
        SensitiveWordFilter.load(RuntimeEnvironment.getApplication(), file.path)
    }

    @Test
    fun aLoadedListMasksTheLongestWordWithOneStarPerCharacter() {
        loadWords("ab", "abc", "坏人")
        // The text contains "ab" inside "abc". The longer word wins, giving three stars, and the
        // two-character word gives two stars. The x, d and space stay, which yields x***d **.
        val entity = SensitiveWordFilter.filter("xabcd 坏人")
        assertTrue(entity.contain)
        assertEquals("x***d **", entity.result)
    }

    @Test
    fun theShortestRuleStopsAtTheFirstWordEnd() {
        loadWords("ab", "abc")
        // With rule 1 the match stops at the first word that ends (ab). Rule 2 carries on to the
        // longest one (abc).
        assertEquals(setOf("ab"), SensitiveWordFilter.findWords("abcd", 1))
        assertEquals(setOf("abc"), SensitiveWordFilter.findWords("abcd", 2))
    }

    @Test
    fun cleanTextPassesUnchangedAndAnEmptyListKeepsTheWordsBefore() {
        loadWords("abc")
        // Loading an empty list right after "abc" leaves "abc" in force, as the last line shows.
        loadWords()
        val clean = SensitiveWordFilter.filter("hello")
        assertFalse(clean.contain)
        assertEquals("hello", clean.result)
        assertEquals("x***", SensitiveWordFilter.filter("xabc").result)
    }
}
