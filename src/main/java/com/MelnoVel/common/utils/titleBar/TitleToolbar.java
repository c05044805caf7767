/*
 * Puts a toolbar on screen whose sizes, padding, colors, navigation icon and elevation are read
 * from styled attributes once, in the constructor, and kept in fields. The title, left-text and
 * right-text views are created lazily, on the first setter call that needs them, from those
 * fields. By default the navigation icon triggers the hosting activity's back press. Text sizes
 * are stored in sp because TextView.setTextSize(float) takes sp units.
 */
package com.melnovel.common.utils.titleBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.melnovel.common.utils.DeviceUtils2;

import com.MelnoVel.app.R;

/**
 * A Toolbar with an optional centered title, left text and right text or icon.
 */
public class TitleToolbar extends Toolbar {
    private AppCompatTextView titleText;
    private AppCompatTextView leftText;
    private AppCompatTextView rightText;

    private AppCompatImageView[] rightIcons;
    private AppCompatImageView rightIcon;

    private int sideTextSize = 14;
    private int toolbarHeight;
    private int titleTextSize = 19;
    // 0 places the title at the start, anything else centers it
    private int titleGravity = 0;
    private int sidePadding;

    private int titleColor;
    private int leftTextColor;

    public TitleToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleToolbar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleToolbar, defStyle, 0);
        // Height defaults to 56dp converted to pixels, and it is applied below as the minimum
        // height.
        toolbarHeight = a.getDimensionPixelSize(R.styleable.TitleToolbar_toolbarHeight, DeviceUtils2.INSTANCE.dpToPx(context, 56f));
        sidePadding = a.getDimensionPixelSize(R.styleable.TitleToolbar_sidePadding, DeviceUtils2.INSTANCE.dpToPx(context, 20f));
        titleGravity = a.getInt(R.styleable.TitleToolbar_titleGravity, 0);

        // style 0 uses light content (white text), any other value dark content
        int style = a.getInt(R.styleable.TitleToolbar_style, 0);
        // The default back icon follows the style, so light content gets the light icon unless
        // navigationIcon overrides it.
        int iconId = a.getResourceId(R.styleable.TitleToolbar_navigationIcon, style == 0 ? R.drawable.navigationIconLight : R.drawable.navigationIconDark);

        // The attribute is read as a pixel dimension, with 19sp in pixels as the default, and then
        // converted back to sp for setTextSize.
        titleTextSize = DeviceUtils2.INSTANCE.pxToSp(a.getDimensionPixelSize(R.styleable.TitleToolbar_titleTextSize, DeviceUtils2.INSTANCE.spToPx(context, 19f)));
        sideTextSize = DeviceUtils2.INSTANCE.pxToSp(a.getDimensionPixelSize(R.styleable.TitleToolbar_sideTextSize, DeviceUtils2.INSTANCE.spToPx(context, 14f)));
        titleColor = a.getColor(R.styleable.TitleToolbar_titleColor, style == 0 ? Color.WHITE : Color.BLACK);
        // The condition is written inversely to the title's, but it gives the same result: white
        // for style 0 and black otherwise.
        leftTextColor = a.getColor(R.styleable.TitleToolbar_leftTextColor, style != 0 ? Color.BLACK : Color.WHITE);

        // This also installs the back-press click listener, so a styled icon behaves the same as
        // the default one.
        setLeftIcon(iconId);
        setMinimumHeight(toolbarHeight);
        // Elevation is applied only when elevated is true, and it defaults to 2dp.
        if (a.getBoolean(R.styleable.TitleToolbar_elevated, false)) {
            ViewCompat.setElevation(this, a.getDimensionPixelOffset(R.styleable.TitleToolbar_elevation, DeviceUtils2.INSTANCE.dpToPx(context, 2f)));
        }
        // All attribute reads must come before this call, because a recycled TypedArray must not
        // be used again.
        a.recycle();
    }

    /**
     * The view is created once, and the size, color and gravity are copied from the fields at that
     * moment, so later field changes do not reach an existing view.
     */
    private void initTitleText() {
        if (titleText == null) {
            titleText = new AppCompatTextView(getContext());
            titleText.setGravity(Gravity.CENTER);
            titleText.setTextSize(titleTextSize);
            titleText.setTextColor(titleColor);
            titleText.setMaxLines(1);
            final LayoutParams params = generateDefaultLayoutParams();
            params.gravity = titleGravity == 0 ? Gravity.START : Gravity.CENTER;
            addView(titleText, params);
        }
    }

    private void initRightText() {
        if (rightText == null) {
            rightText = new AppCompatTextView(getContext());
            rightText.setPadding(sidePadding, 0, sidePadding, 0);
            rightText.setGravity(Gravity.CENTER);
            // The color comes from a fixed color resource rather than the style attribute, and
            // setRightColor can override it.
            rightText.setTextColor(getContext().getColor(R.color.toolbarRightText));
            rightText.setTextSize(sideTextSize);
            final LayoutParams params = generateDefaultLayoutParams();
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            addView(rightText, params);
        }
    }

    private void initLeftText() {
        if (leftText == null) {
            leftText = new AppCompatTextView(getContext());
            leftText.setPadding(sidePadding, 0, sidePadding, 0);
            leftText.setGravity(Gravity.CENTER);
            leftText.setTextColor(leftTextColor);
            leftText.setTextSize(sideTextSize);
            final LayoutParams params = generateDefaultLayoutParams();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            addView(leftText, params);
        }
    }

    /**
     * Each call adds a new image view and replaces the rightIcon reference. Earlier icons stay in
     * the toolbar, and getRightIcon returns only the most recent one.
     */
    public void addRightIcon(int iconRes, OnClickListener onClickListener) {
        final LayoutParams params = generateDefaultLayoutParams();
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        rightIcon = new AppCompatImageView(getContext());
        rightIcon.setImageResource(iconRes);
        rightIcon.setPadding(sidePadding, 0, sidePadding, 0);
        rightIcon.setOnClickListener(onClickListener);
        addView(rightIcon, params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * This returns null until setLeftText first creates the view. The other text getters likewise
     * return null until their setters run.
     */
    public AppCompatTextView getLeftText() {
        return leftText;
    }

    public AppCompatImageView getRightIcon() {
        return rightIcon;
    }

    public AppCompatImageView[] getRightIcons() {
        return rightIcons;
    }

    public AppCompatTextView getRightText() {
        return rightText;
    }

    public AppCompatTextView getTitleText() {
        return titleText;
    }

    public void setBackground(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /**
     * The color is always white, and only the opacity varies, from 0 to 255. For example, 128
     * gives roughly half-transparent white.
     */
    public void setBackgroundAlpha(int alpha) {
        setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }

    public void setCenterTitle(CharSequence text) {
        initTitleText();
        // Text longer than 25 characters is cut to its first 25 characters plus "...". For
        // example, 30 characters show as 28. Exactly 25 characters are shown unchanged.
        if (text.length() > 25) {
            text = text.toString().substring(0, 25);
            titleText.setText(text + "...");
        } else {
            titleText.setText(text);
        }
    }

    public void setLeftIcon(int iconRes) {
        setNavigationIcon(iconRes);
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press happens only when the context is an AppCompatActivity. Otherwise
                // the click does nothing.
                if (getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setLeftText(CharSequence text) {
        // Clearing the navigation icon frees the start position for the left text view.
        setNavigationIcon(null);
        initLeftText();
        leftText.setText(text);
    }

    public void setRightColor(@ColorInt int color) {
        // Creating the view here lets the color be set before any text.
        initRightText();
        rightText.setTextColor(color);
    }

    public void setRightText(CharSequence text) {
        initRightText();
        rightText.setText(text);
    }
}
