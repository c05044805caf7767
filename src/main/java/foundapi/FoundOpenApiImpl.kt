package foundapi

import room.service.RoomCall

/** Routed at /module_found/FoundOpenApiImpl: the square module's entry that other modules hold (the user profile keeps it). */
class FoundOpenApiImpl : RoomCall
