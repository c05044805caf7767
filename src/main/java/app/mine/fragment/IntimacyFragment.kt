/*
 * Shows a user's intimacy details: the user's own avatar, age and name, one highlighted closest
 * friend, and a grid of other friends padded with empty placeholders. `initView` binds the layout
 * and wires the adapter's follow buttons, then asks `UserApi` for backyard relation data for
 * `userId`. When `showBackyardIntimate` fires, `setUserInfo` fills the header and
 * `setBackyardIntimate` splits the friend list. Both the highlighted friend and the list items can
 * start a follow request; a non-zero room id from that request triggers the shared go-to-room
 * function.
 */
package app.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.UserCenterView
import app.account.callback.UserApi
import app.constants.FunType
import res.R
import app.ui.binding.ItemDetailBinding
import album.IntimacyAdapter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.entity.BackyardIntimateEntity
import com.melnovel.common.entity.IntimacyEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Collections
import kotlin.math.roundToInt
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

/**
 * The default `userId` of 0 is passed unchanged to `requestBackyardRelation`.
 */
class IntimacyFragment(private var userId: Int = 0) : BaseFragment() {

    /**
     * Assigned in `initView` before the relation request is issued, so the callbacks that read it
     * find it set.
     */
    private lateinit var binding: ItemDetailBinding
    private var adapter: IntimacyAdapter? = null
    /**
     * 60 * 60 * 24 = 86400 seconds per day, used to turn `dayCount` into whole days.
     */
    private var secondsPerDay = 60 * 60 * 24
    /**
     * Replaced with a fresh list on every `setBackyardIntimate` call and then handed to the
     * adapter.
     */
    private var intimacyList: ArrayList<IntimacyEntity> = arrayListOf()

    override val layoutResId: Int = R.layout.item_detail

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        binding = ItemDetailBinding.bind(requireView())

        // Starts empty; rows only appear once the relation response arrives and `setNewItem` is
        // called.
        adapter = IntimacyAdapter(getHostContext()!!).apply {
            setItem(ArrayList())
        }
        binding.listView.adapter = adapter
        adapter?.apply {
            // Registering `follow_text` is what lets a tap on that child view reach the listener
            // below.
            addChildClickViewIds(R.id.follow_text)
            setOnItemChildClickListener(object : OnItemChildClickListener<IntimacyEntity> {
                override fun onItemClick(view: View, item: IntimacyEntity, position: Int) {
                    when (view.id) {
                        R.id.follow_text -> {
                            UserApi.getInstance()?.followUser(item.userId,
                                object : UserCenterView {
                                    override fun getFollowUserRoomId(room: Int) {
                                        // A room of 0 stops here with a toast; any other value is
                                        // passed as a string to the room jump, with an empty
                                        // second argument.
                                        if (room == 0) {
                                            ToastUtils.show("该用户已离开房间")
                                            return
                                        }
                                        BaseManager.getInstance().callFunction(
                                            FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM,
                                            arrayListOf(room.toString(), "")
                                        )
                                    }
                                })
                        }
                    }
                }
            })
        }
        UserApi.getInstance()?.requestBackyardRelation(userId = userId,
            object : UserCenterView {
                override fun showBackyardIntimate(data: BackyardIntimateEntity) {
                    super.showBackyardIntimate(data)
                    // The `!!` assumes the response always carries `userInfo`.
                    setUserInfo(data.userInfo!!)
                    setBackyardIntimate(data)
                }
            })
    }

    private fun setUserInfo(data: UserInfoEntity) {
        //头像等级数据
        binding.authorHead.showHeadCompact(
            data.avatarDecoration,
            data.photo,
            77f,
            getHostContext()!!
        )
        // The birthday must match the "yyyy-MM-dd" pattern; the parsed date goes to
        // `AppUtils.getAge` and the result is shown as text.
        val age = SimpleDateFormat("yyyy-MM-dd").parse(data.birthday)
        val ageis = AppUtils.getAge(age)
        binding.titleText.text = ageis.toString()
        //性别图标
        if (data.gender == 1) {
            binding.titleText.setBackgroundResource(R.drawable.sex_bbg)
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.xingbie_nan,
                0,
                0,
                0
            )
        } else {
            binding.titleText.setBackgroundResource(R.drawable.sex_rbg)
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.xingbie_n,
                0,
                0,
                0
            )
        }
        binding.contentText.text = data.name
    }

    private fun setBackyardIntimate(data: BackyardIntimateEntity) {

        val discipleList = data.discipleList!!
        intimacyList = arrayListOf()
        if (discipleList.size != 0) {
            //亲密度最高的好友单独展示，不放进列表
            val maxUser: IntimacyEntity = Collections.max(discipleList)
            bindBosomFriend(maxUser)
            // Removing the top friend from the response's own list keeps it out of the grid once
            // `addAll` runs.
            discipleList.remove(maxUser)

            binding.noBosomFriendText.setGone()
            binding.gotoTaImage.setVisible()
            binding.ageTextRight.setVisible()
            binding.nameRight.setVisible()
            binding.cpText.setVisible()

        } else {
            binding.noBosomFriendText.setVisible()
            binding.cpText.setGone()
            binding.gotoTaImage.setGone()
            binding.ageTextRight.setGone()
            binding.nameRight.setGone()
            // With no friends, six placeholders are added here, so the padding loop below computes
            // 6 - 6 = 0 and adds nothing.
            for (index in 0 until 6) {
                intimacyList.add(IntimacyEntity())
            }

        }
        intimacyList.addAll(discipleList)

        //不够的话，添加占位视图
        var startNum = 6
        // Example: 4 friends, the top one removed, leaves 3, so i = 3 and three placeholders make
        // 6. With 8 friends, 7 remain, i = -1, the range is empty, and nothing is trimmed.
        val i: Int = startNum - intimacyList.size
        for (index in 0..i - 1) {
            intimacyList.add(IntimacyEntity())
        }

        adapter?.setNewItem(intimacyList)
    }

    private fun bindBosomFriend(maxUser: IntimacyEntity) {
        binding.userRightHint.setGone()
        binding.userRightHead.showHeadCompact(
            maxUser.avatarDecoration,
            maxUser.photo,
            77f,
            getHostContext()!!
        )
        var birthday = SimpleDateFormat("yyyy-MM-dd").parse(maxUser.birthday)
        val ageis = AppUtils.getAge(birthday)
        binding.ageTextRight.text = ageis.toString()
        if (maxUser.gender == 1) {
            binding.ageTextRight.setBackgroundResource(R.drawable.sex_bbg)
            binding.ageTextRight.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.xingbie_nan,
                0,
                0,
                0
            )
        } else {
            binding.ageTextRight.setBackgroundResource(R.drawable.sex_rbg)
            binding.ageTextRight.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.xingbie_n,
                0,
                0,
                0
            )
        }

        binding.nameRight.text = maxUser.name
        //dayCount 以秒计，换算成天数
        var days = maxUser.dayCount.toDouble() / secondsPerDay
        var daynumber = days.roundToInt()
        binding.cpText.text = maxUser.relationName + " " + daynumber + "天"
        binding.gotoTaImage.visibility = View.VISIBLE
        // The debounced listener issues the same follow request as the list rows, using the
        // highlighted friend's `userId`.
        binding.gotoTaImage.setDebouncedClickListener {
            UserApi.getInstance()?.followUser(maxUser.userId, object : UserCenterView {
                override fun getFollowUserRoomId(room: Int) {
                    if (room == 0) {
                        ToastUtils.show("该用户已离开房间")
                        return
                    }
                    BaseManager.getInstance().callFunction(
                        FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM,
                        arrayListOf(room.toString(), "")
                    )
                }
            })
        }
    }
}
