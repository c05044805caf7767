package com.melnovel.home.greet

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.friends2.FriendsFragment
import com.raltedor.arouter.annotation.ARouter

/** The greeting page that FindNewUserDialog's greet button opens: the recommended users of FriendsFragment. */
@ARouter(path = "/module_home/GreetActivity")
class GreetActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding? = null

    override fun initPresenter(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, FriendsFragment()).commit()
        }
    }
}
