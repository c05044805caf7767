/*
 * Inflates dialog_find_new_user and binds its two buttons with clickWithTrigger. The greet button
 * routes to the greeting screen and then dismisses, and the close button only dismisses.
 */
package com.melnovel.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.home.R

/**
 * Shown when the IM reports newly arrived users (FindNewUserMessage with tipFlag 1): it offers the
 * greeting screen, or closes.
 */
class FindNewUserDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_find_new_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe call skips binding if the layout lacks the view. requireContext holds while the
        // fragment is attached, as it is inside this click.
        view.findViewById<View>(R.id.tvGreet)?.clickWithTrigger {
            RouterManager.getInstance().build("/module_home/GreetActivity").navigation(requireContext())
            dismiss()
        }
        view.findViewById<View>(R.id.tvClose)?.clickWithTrigger { dismiss() }
    }

    /**
     * The fixed tag lets the manager find this dialog by tag.
     */
    fun showDialog(manager: FragmentManager) {
        show(manager, "FindNewUserDialog")
    }
}
