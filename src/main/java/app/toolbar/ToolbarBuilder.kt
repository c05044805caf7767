/*
 * Chainable wrapper over CommonToolbar: each setter forwards to the toolbar and returns this
 * builder, so calls can be strung together.
 */
package app.toolbar

import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.melnovel.common.toolbar.CommonToolbar

/**
 * 通用Toolbar构建器
 */
class ToolbarBuilder(private val mToolbar: CommonToolbar) {
    
    /**
     * 设置Toolbar背景
     */
    fun setBackground(@DrawableRes bgRes: Int): ToolbarBuilder {
        // Returning this lets calls chain, as in setBackground(res).setCenterTitle(title).
        mToolbar.setBackground(bgRes)
        return this
    }
    
    /**
     * 设置中心标题
     */
    fun setCenterTitle(title: CharSequence?): ToolbarBuilder {
        // A null or empty title is passed on as an empty string, so the toolbar never receives
        // null.
        mToolbar.setCenterTitle(if (TextUtils.isEmpty(title)) "" else title)
        return this
    }
    
    /**
     * 设置中心标题颜色
     */
    fun setCenterTitleColor(@ColorInt color: Int): ToolbarBuilder {
        mToolbar.setCenterTitleColor(color)
        return this
    }
    
    /**
     * 设置左侧图标
     */
    fun setLeftIcon(resId: Int): ToolbarBuilder {
        mToolbar.setLeftIcon(resId)
        return this
    }

    /**
     * 添加右侧按钮
     */
    fun addRightButton(resId: Int, onClick: View.OnClickListener?): ToolbarBuilder {
        // A null listener is forwarded unchanged to addRightIcon.
        mToolbar.addRightIcon(resId, onClick)
        return this
    }
    

    /**
     * 控制视图的显示/隐藏
     */
    fun setViewVisible(visible: Boolean, view: View): ToolbarBuilder {
        // This acts on the view passed in, not on the toolbar; false gives GONE, so the view frees
        // its space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }
    
    /**
     * 空实现，不做任何操作
     */
    fun reset() {
    }
}
