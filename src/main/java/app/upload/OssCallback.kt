/*
 * Reports one upload's outcome: a name and string map on success, or a message on failure.
 */
package app.upload

interface OssCallback {
    fun onSuccess(fileName: String, map: MutableMap<String, String>?)
    fun onFailure(message: String)
}
