/*
 * Declares a listener with two notifications, one to clear and one to reset.
 */
package callbacks

interface Callback2 {
    fun onClear()
    fun onReset()
}
