package backend;

import backend.BackendServer.Handler;

import java.util.Map;

/**
 * Backend stand-in, the seats of the room types other than chat rooms (KTV and sign, heartbeat line, love planet,
 * auction, anchor and game rooms), written as the room's chat-room key-values through {@link Mics}. Part of
 * {@link BackendServer}.
 */
final class RoomTypes {
    private RoomTypes() {
    }

    static void register(Map<String, Handler> t) {
    }
}
