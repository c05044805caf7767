package com.melnovel.mine.activity.userinfo

import app.account.UserCenterView
import androidx.recyclerview.widget.RecyclerView
import app.account.callback.UserApi
import app.ui.binding.MainScreenBinding
import com.melnovel.beans.ImageBean
import com.melnovel.common.dialog.BindEmailDialog
import com.melnovel.common.dialog.SignatureEditDialog
import com.melnovel.common.utils.ConstellationUtils
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import app.oss.OssUploadUtil
import app.json.setGone
import app.json.setVisible

/**
 * 用户信息编辑页
 * 
 * 处理个性签名、邮箱、生日及相册照片的更新
 */
class UpdateInfoActivity : BaseActivity<UpdateInfoPresenter, MainScreenBinding>(), UserCenterView {

    // 照片资源列表
    private val photoList = ArrayList<ImageBean>()
    
    // 照片列表适配器
    private var photoAdapter: RecyclerView.Adapter<*>? = null

    override fun initializePresenter(): UpdateInfoPresenter {
        return UpdateInfoPresenter()
    }

    override fun initializeViewBinding(): MainScreenBinding {
        return MainScreenBinding.inflate(layoutInflater)
    }

    /**
     * 处理照片添加事件的处理器类
     */
    private class ImagesAddedHandler(
        private val activity: UpdateInfoActivity
    ) : (ArrayList<ImageBean>?) -> Unit {
        override fun invoke(selectedPhotos: ArrayList<ImageBean>?) {
            // 新照片插入到末尾的添加占位项之前
            selectedPhotos?.let { photos ->
                for (photo in photos) {
                    // Inserts at size - 1 so the add placeholder stays last; photoList must
                    // already hold that placeholder, or the index is -1 and add throws.
                    activity.photoList.add(activity.photoList.size - 1, photo)
                }
            }
            
            // 更新UI状态
            val binding = activity.viewBinding
            // The count leaves out the placeholder: 3 photos plus the placeholder give size 4 and
            // show "(3/6)".
            binding.headerText.text = "(${activity.photoList.size - 1}/6)"
            
            // 已满6张时移除末尾的添加占位项
            val maxPhotos = 6
            // The placeholder is told apart by its blank imagePath, so at six photos only a blank
            // last item is removed and a real photo is never dropped.
            if (activity.photoList.size - 1 == maxPhotos) {
                val lastPhoto = activity.photoList[activity.photoList.size - 1]
                if (lastPhoto.imagePath.isNullOrBlank()) {
                    activity.photoList.removeAt(activity.photoList.size - 1)
                }
            }
            
            // 更新适配器
            activity.photoAdapter?.notifyDataSetChanged()
            
            // 上传照片
            val uploadPhotos = ArrayList(activity.photoList)
            // Uploads a copy, so later changes to photoList do not change the list already handed
            // over.
            OssUploadUtil.getInstance().uploadImages(uploadPhotos, activity)
        }
    }

    /**
     * 处理生日选择的自定义监听器类
     */
    private class BirthdayPickListener(
        private val activity: UpdateInfoActivity
    ) : CustomDatePickView.DateSelectListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            // Pads to two digits: 1999, 3, 7 gives "1999-03-07"; toInt() below turns "03" back
            // into 3.
            val formattedMonth = if (month < 10) "0$month" else month.toString()
            val formattedDay = if (day < 10) "0$day" else day.toString()
            val birthday = "$year-$formattedMonth-$formattedDay"
            val constellation = ConstellationUtils.getConstellation(
                formattedMonth.toInt(), formattedDay.toInt()
            )
            
            // If getInstance() returns null, nothing is sent and the page is not updated.
            UserApi.getInstance()?.modifyUserBase(
                BirthdayUpdateCallback(activity, birthday, constellation),
                birthday = birthday,
                constellation = constellation
            )
        }
    }

    /**
     * 生日更新回调类
     */
    private class BirthdayUpdateCallback(
        private val activity: UpdateInfoActivity,
        private val birthday: String,
        private val constellation: String
    ) : UserCenterView {
        /**
         * The new birthday and constellation are written to the page in showLoading, before any
         * result comes back, and then reloadFinishReward runs.
         */
        override fun showLoading() {
            super.showLoading()
            activity.apply {
                val displayText = String.format("%s %s", birthday, constellation)
                viewBinding.searchLabel.text = displayText
                viewBinding.tvProgressBirthday.setGone()
            }
            activity.reloadFinishReward()
        }
    }

    /**
     * 邮箱更新监听器类
     */
    private class EmailUpdateListener(
        private val activity: UpdateInfoActivity
    ) : BindEmailDialog.BindEmailListener {
        override fun onEmailBound(email: String?) {
            UserApi.getInstance()?.modifyUserBase(
                EmailUpdateCallback(activity, email),
                email = email
            )
        }
    }

    /**
     * 邮箱更新回调类
     */
    private class EmailUpdateCallback(
        private val activity: UpdateInfoActivity,
        private val email: String?
    ) : UserCenterView {
        override fun showLoading() {
            super.showLoading()
            activity.apply {
                viewBinding.nameText.text = email
                // A blank email brings the email hint back; any other value hides it.
                if (email.isNullOrBlank()) {
                    viewBinding.tvProgressEmail.setVisible()
                } else {
                    viewBinding.tvProgressEmail.setGone()
                }
            }
            activity.reloadFinishReward()
        }
    }

    /**
     * 签名更新监听器类
     */
    private class SignUpdateListener(
        private val activity: UpdateInfoActivity
    ) : SignatureEditDialog.SignatureUpdateListener {
        override fun onUpdate(signature: String?) {
            UserApi.getInstance()?.modifyUserBase(
                SignUpdateCallback(activity, signature),
                signature = signature
            )
        }
    }

    /**
     * 签名更新回调类
     */
    private class SignUpdateCallback(
        private val activity: UpdateInfoActivity,
        private val signature: String?
    ) : UserCenterView {
        /**
         * As with birthday and email, the signature is shown from showLoading and its hint is
         * hidden.
         */
        override fun showLoading() {
            super.showLoading()
            activity.apply {
                viewBinding.tabLabel.text = signature
                viewBinding.tvProgressSign.setGone()
            }
            activity.reloadFinishReward()
        }
    }
}
