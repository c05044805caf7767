package callback

/** The room-open answer under the name these callers import. */
typealias OneMoreCallback = app.room.callback.RoomOpenCallback
