/*
 * Same shape as MusicLineScoreEvent: a non-null entity goes in, and a mutable, nullable property
 * comes out.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.LrcLineScoreEntity

class MusicPitchEvent(lrcLineScoreEntity: LrcLineScoreEntity) {
    var lrcLineScoreEntity: LrcLineScoreEntity? = lrcLineScoreEntity
}
