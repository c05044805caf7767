package http

import app.http.RequestBodies
import okhttp3.RequestBody

/**
 * A parameter map as a JSON request body, under the names the callers use; all go through
 * app.http.RequestBodies.
 */
fun Map<String, *>.toRequestBody(): RequestBody = RequestBodies.formatBody(this)

fun Map<String, *>.toBodys(): RequestBody = RequestBodies.formatBody(this)

fun Map<String, *>.fromMap(): RequestBody = RequestBodies.formatBody(this)

fun formatBody(params: Map<String, *>): RequestBody = RequestBodies.formatBody(params)
