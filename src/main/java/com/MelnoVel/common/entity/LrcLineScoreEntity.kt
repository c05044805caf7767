/*
 * Mutable per-line singing score data; all numeric fields default to zero.
 */
package com.melnovel.common.entity

class LrcLineScoreEntity {
    var cmd = 0
    var pitch = 0
    var cumulativeScore = 0.0
    var lineScore = 0.0
    var totalScore = 0.0
    var songCode = 0L

}
