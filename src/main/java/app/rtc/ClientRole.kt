/*
 * Pairs each of the two client roles with a fixed integer value.
 */
package app.rtc

enum class ClientRole(val value: Int) {
    BROADCASTER(1),
    AUDIENCE(2)
}
