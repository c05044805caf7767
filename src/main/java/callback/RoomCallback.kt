package callback

/** The room request callback under the name these callers import. */
typealias RoomCallback = app.room.callback.RoomCallback
