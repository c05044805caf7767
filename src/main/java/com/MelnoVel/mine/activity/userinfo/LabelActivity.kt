/*
 * Shows a layout holding one image and closes the screen when that image is tapped; parameter and
 * data setup are left empty.
 */
package com.melnovel.mine.activity.userinfo

import android.os.Bundle
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.clickWithTrigger
import app.base.BaseActivity
import app.ui.binding.ImageOnlyBinding

@ARouter(path = "/module_mine/LabelActivity")
class LabelActivity : BaseActivity<ImageOnlyBinding>() {

    override fun createBinding(): ImageOnlyBinding = ImageOnlyBinding.inflate(layoutInflater)

    fun initParams(state: Bundle?) = Unit

    override fun initPresenter(state: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun initData() = Unit

    override fun initViews() {
        // The screen closes without calling setResult, so it returns no extras to its caller.
        binding.image.clickWithTrigger { finish() }
    }

    companion object

}
