/*
 * Declares a ViewModel subclass that adds no fields or methods.
 */
package com.melnovel.common.dialog.connections

import androidx.lifecycle.ViewModel

class ConnectionVM:ViewModel() {
}
