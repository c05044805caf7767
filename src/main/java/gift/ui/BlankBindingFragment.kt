/*
 * Provides an empty fragment whose screen is the bare EmptyViewBinding layout, with no view setup
 * and no event handling.
 */
package gift.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding4.EmptyViewBinding

/**
 * Kotlin 空白页面（使用 ViewBinding）
 */
class BlankBindingFragment : BaseFragment<EmptyViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyViewBinding {
        // The container is not passed, so the root is inflated with no parent.
        return EmptyViewBinding.inflate(inflater)
    }


    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun bindEvents() {
    }


}
