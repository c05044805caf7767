/*
 * Wraps one mutable DriftBottlePublishEventEntity, which a holder can swap through the setter.
 */
package com.melnovel.common.event

class DriftBottlePublishEvent(var driftBottlePublishEventEntity: DriftBottlePublishEventEntity)
