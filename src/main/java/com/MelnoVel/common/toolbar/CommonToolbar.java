/*
 * Extends the support Toolbar with a back navigation icon plus an optional title, left text, right
 * text and right icons. The constructor reads the CommonToolbar styleable attributes: colorStyle 0
 * picks a light back icon with white text, and any other value a dark icon with black text. The
 * ensure methods create the text views lazily on first use. They add them as children through
 * generateDefaultLayoutParams, so each child is as tall as the toolbar's minimum height.
 */
package com.melnovel.common.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.MelnoVel.app.R;

import com.melnovel.common.utils.DeviceUtils2;

/**
 * 自定义多样式toolbar
 */
public class CommonToolbar extends Toolbar {

    /**
     * Sizes are in sp; the constructor overwrites both with attribute values converted from
     * pixels.
     */
    private int textSize = 14;
    private int titleTextSize = 19;
    /**
     * titleAlignment 0 puts the title at the left and any other value centres it; minHeight and
     * horizontalPadding are in pixels.
     */
    private int minHeight, horizontalPadding, titleAlignment = 0, titleTextColor, textColor;
    private AppCompatTextView titleText, leftText, rightText;
    private AppCompatImageView rightIcon;//单独右侧按钮
    private AppCompatImageView[] rightIcons;//右侧多个按钮

    public CommonToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar, defStyleAttr, 0);
        // Defaults are a 56dp minimum height and 20dp horizontal padding for the text and icon
        // views, both converted to pixels.
        minHeight = a.getDimensionPixelSize(R.styleable.CommonToolbar_minHeight, DeviceUtils2.INSTANCE.dpToPx(56.0F));
        horizontalPadding = a.getDimensionPixelSize(R.styleable.CommonToolbar_horizontalPadding, DeviceUtils2.INSTANCE.dpToPx(20.0F));
        titleAlignment = a.getInt(R.styleable.CommonToolbar_titleAlignment, 0);
        int colorStyle = a.getInt(R.styleable.CommonToolbar_colorStyle, 0);
        //跟颜色样式绑定背景图样
        int backDrawableId = a.getResourceId(R.styleable.CommonToolbar_backIcon, colorStyle == 0 ? R.drawable.ic_back_light : R.drawable.ic_back_dark);
        // The attribute is read in pixels and converted back to sp, because setTextSize on the
        // text views takes sp. With no attribute set, the 19sp default goes to pixels and back.
        titleTextSize = DeviceUtils2.INSTANCE.pxToSp(a.getDimensionPixelSize(R.styleable.CommonToolbar_titleTextSize, DeviceUtils2.INSTANCE.spToPx(19)));
        textSize = DeviceUtils2.INSTANCE.pxToSp(a.getDimensionPixelSize(R.styleable.CommonToolbar_textSize, DeviceUtils2.INSTANCE.spToPx(14)));
        titleTextColor = a.getColor(R.styleable.CommonToolbar_titleTextColor, colorStyle == 0 ? Color.WHITE : Color.BLACK);
        textColor = a.getColor(R.styleable.CommonToolbar_textColor, colorStyle == 0 ? Color.WHITE : Color.BLACK);
        // Installs the back icon and its click handler before the first layout.
        setLeftIcon(backDrawableId);
        setMinimumHeight(minHeight);
        // Elevation is applied only when showElevation is true, and the elevation attribute then
        // defaults to 2dp.
        if (a.getBoolean(R.styleable.CommonToolbar_showElevation, false)) {
            ViewCompat.setElevation(this, a.getDimensionPixelOffset(R.styleable.CommonToolbar_elevation, DeviceUtils2.INSTANCE.dpToPx(2.0F)));
        }
        // Recycles the TypedArray, so no attribute may be read after this.
        a.recycle();
    }

    /**
     * 设置标题
     */
    public void setCenterTitle(CharSequence text) {
        // Creates the title view on the first call.
        ensureTitleText();
        // Titles longer than 10 chars are cut to the first 10 plus "...", so a 14-char title shows
        // as 13 chars; a title of exactly 10 chars is shown whole.
        if (text.length() > 10) {
            String centerTitle = text.toString().substring(0, 10);
            titleText.setText(centerTitle + "...");
        } else {
            titleText.setText(text);
        }
    }

    /**
     * 添加单个右侧按钮
     *
     * @param icon     图标资源ID
     * @param listener 点击监听器
     */
    public void addRightIcon(int icon, View.OnClickListener listener) {
        // Each call adds another image view, but the field keeps only the last one, so
        // getRightIcon returns the most recent icon.
        LayoutParams params = generateDefaultLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        rightIcon = new AppCompatImageView(getContext());
        rightIcon.setImageResource(icon);
        // Uses the same horizontal padding as the text views, which widens the tap area around the
        // icon.
        rightIcon.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        rightIcon.setOnClickListener(listener);
        addView(rightIcon, params);
    }

    /**
     * 获取左侧文本控件
     */
    public AppCompatTextView getLeftText() {
        return leftText;
    }

    /**
     * 获取单个右侧按钮
     */
    public AppCompatImageView getRightIcon() {
        return rightIcon;
    }

    /**
     * 获取多个右侧按钮数组
     */
    public AppCompatImageView[] getRightIcons() {
        return rightIcons;
    }

    /**
     * 获取右侧文本控件
     */
    public AppCompatTextView getRightText() {
        return rightText;
    }

    /**
     * 获取标题文本控件
     */
    public AppCompatTextView getTitleText() {
        return titleText;
    }

    /**
     * 设置背景颜色
     */
    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(int alpha) {
        // The colour is always white with the given alpha, from 0 (fully transparent) to 255
        // (opaque); for example, 128 gives half-transparent white.
        setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }

    /**
     * 设置中心标题颜色
     */
    public void setCenterTitleColor(int color) {
        ensureTitleText();
        titleText.setTextColor(color);
    }

    /**
     * 设置左侧图标
     */
    public void setLeftIcon(int iconResId) {
        setNavigationIcon(iconResId);
        // The listener casts the toolbar's context to AppCompatActivity and calls its
        // onBackPressed, so the context must be that activity.
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) getContext()).onBackPressed();
            }
        });
    }

    /**
     * 设置左侧文本
     */
    public void setLeftText(CharSequence text) {
        // Clears the navigation icon so the text takes the left slot; the back listener set
        // earlier stays registered.
        setNavigationIcon(null);
        ensureLeftText();
        leftText.setText(text);
    }

    /**
     * 设置右侧文本颜色
     */
    public void setRightColor(int color) {
        ensureRightText();
        rightText.setTextColor(color);
    }

    /**
     * 设置右侧文本
     */
    public void setRightText(CharSequence text) {
        ensureRightText();
        rightText.setText(text);
    }

    private void ensureLeftText() {
        if (this.leftText == null) {
            this.leftText = new AppCompatTextView(this.getContext());
            this.leftText.setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
            this.leftText.setGravity(Gravity.CENTER);
            this.leftText.setTextColor(textColor);
            // textSize is in sp, which is setTextSize's default unit.
            this.leftText.setTextSize(textSize);
            LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            this.addView(this.leftText, layoutParams);
        }

    }

    private void ensureRightText() {
        if (this.rightText == null) {
            this.rightText = new AppCompatTextView(this.getContext());
            this.rightText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            this.rightText.setGravity(Gravity.CENTER);
            // The right text colour comes from a colour resource, not from the textColor
            // attribute.
            this.rightText.setTextColor(getContext().getColor(R.color.toolbar_right_text));
            this.rightText.setTextSize(textSize);
            LayoutParams layoutParams = this.generateDefaultLayoutParams();
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            this.addView(this.rightText, layoutParams);
        }

    }

    private void ensureTitleText() {
        if (this.titleText == null) {
            this.titleText = new AppCompatTextView(this.getContext());
            this.titleText.setGravity(Gravity.CENTER);
            this.titleText.setTextSize(titleTextSize);
            this.titleText.setTextColor(titleTextColor);
            this.titleText.setMaxLines(1);
            LayoutParams layoutParams = this.generateDefaultLayoutParams();
            // With titleAlignment 0 the title sits at the left, otherwise it is centred; the
            // view's own CENTER gravity centres the text vertically inside its minHeight-tall box.
            layoutParams.gravity = titleAlignment == 0 ? Gravity.LEFT : Gravity.CENTER;
            this.addView(this.titleText, layoutParams);
        }
    }

    @Override
    protected Toolbar.LayoutParams generateDefaultLayoutParams() {
        // Children wrap their width and take minHeight as their height, so content centred inside
        // them lines up with the toolbar's minimum height.
        return new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, minHeight);
    }
}
