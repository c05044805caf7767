/*
 * Wraps a View to implement ViewBinder and declares no members of its own.
 */
package app.view

import android.view.View

class ViewWrapper(private val view: View) : ViewBinder {

}
