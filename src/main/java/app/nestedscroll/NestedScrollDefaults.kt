package app.nestedscroll

/**
 * Connection used when there is no parent connection.
 */
val defaultConnection: NestedScrollConnection = object : NestedScrollConnection {}
