/*
 * Takes a non-null LrcLineScoreEntity but exposes it as a mutable, nullable property.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.LrcLineScoreEntity

class MusicLineScoreEvent(lrcLineScoreEntity: LrcLineScoreEntity) {
    var lrcLineScoreEntity: LrcLineScoreEntity? = lrcLineScoreEntity


}
