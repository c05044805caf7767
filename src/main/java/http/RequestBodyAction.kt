package http

import app.http.RequestBodies
import okhttp3.RequestBody

/** A parameter map as the JSON body of a request action (same body as toRequestBody). */
fun Map<String, *>.action(): RequestBody = RequestBodies.formatBody(this)
