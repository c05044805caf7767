/*
 * Mutable record of a version number, words URL and integer hasNew.
 */
package com.melnovel.common.entity

class SensitiveWordsEntity {
    var newVersion = 0
    var wordsUrl = ""
    var hasNew = 0
}
