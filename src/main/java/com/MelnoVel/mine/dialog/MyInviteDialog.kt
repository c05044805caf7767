/*
 * Shows the user who invited the current user (invite code, name and photo) in a centered popup,
 * filled once in onCreate from the entity given to the secondary constructor.
 */
package com.melnovel.mine.dialog

import android.content.Context
import app.image.ImageUtils
import com.MelnoVel.app.R
import app.ui.binding.MyInviteBinding
import com.melnovel.mine.entity.MyInviterEntity
import com.lxj.xpopup.core.CenterPopupView

class MyInviteDialog(private val mContext: Context) : CenterPopupView(mContext) {

  private var binding: MyInviteBinding? = null
  private var inviter: MyInviterEntity? = null

  /**
   * 构造函数，带邀请用户参数
   *
   * @param mContext 上下文
   * @param myInviter 邀请用户实体数据
   */
  constructor(mContext: Context, myInviter: MyInviterEntity) : this(mContext) {
    // With the one-argument constructor, inviter stays null and the three fields are set from null
    // values.
    this.inviter = myInviter
  }

  override fun getImplLayoutId(): Int = R.layout.dialog_my_invite

  override fun onCreate() {
    val binding = MyInviteBinding.bind(popupImplView)
    this.binding = binding
    if (this.binding == null) {
      return
    }

    binding.inviteCode.text = inviter?.inviterCode
    binding.userName.text = inviter?.userName
    ImageUtils.loadWithCache(mContext, inviter?.userPhoto, binding.userHeader)
  }
}
