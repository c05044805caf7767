package net

/** The request callback of RequestClient under the name some callers import. */
typealias RequestCallback = app.callback3.RequestCallback2
