/*
 * Shows the intimacy fragment for the cached current user, falling back to user id 0 when nothing
 * is cached.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import app.base.BaseActivity
import binding.BosomFriendBinding
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.UserInfoCache
import app.mine.fragment.IntimacyFragment
import com.MelnoVel.app.R

@ARouter(path = "/module_mine/BosomFriendActivity")
class BosomFriendActivity : BaseActivity<BosomFriendBinding>() {

    companion object {
    }

    private var friendFragment: IntimacyFragment? = null

    override fun initViews() {
        var userId = 0

        UserInfoCache.getCachedUserInfo()?.let {
            userId = it.userId.toInt()
        }

        friendFragment = IntimacyFragment(userId)

        // replace swaps out any fragment already in the container, and commitAllowingStateLoss
        // lets the commit proceed even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, friendFragment!!)
            .commitAllowingStateLoss()
    }

    override fun initPresenter(bundle: Bundle?) {

        setupToolbar(findViewById(R.id.toolbar), "亲密关系")
    }

    override fun initData() {
    }

    override fun createBinding(): BosomFriendBinding {
        return BosomFriendBinding.inflate(layoutInflater)
    }
}
