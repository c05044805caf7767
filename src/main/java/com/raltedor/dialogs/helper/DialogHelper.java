/*
 * Builds a MaterialDialog whose title, content, action buttons, prompt checkbox, input field and
 * window get extra text sizes, colors, gravity, width and dim settings after the library has
 * created its views. The nested Builder stores these extra settings next to the base options, and
 * each overridden base setter forwards to the superclass and returns this Builder, so a chain can
 * mix both kinds of calls in any order. Builder.build constructs a DialogHelper, whose constructor
 * copies each extra setting through the static accessors and looks up the custom view and input
 * field, and then runInit applies the settings to the views and window. A setting left at zero is
 * skipped, except dimAmount, which is skipped only when negative.
 */
package com.raltedor.dialogs.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.afollestad.materialdialogs.Theme;
import com.raltedor.dialogs.R;

import java.text.NumberFormat;
import java.util.Collection;

/**
 * Holds the extra settings as final copies taken from the Builder at construction, so Builder
 * calls made after build do not reach an already built dialog.
 */
public class DialogHelper extends MaterialDialog {

  /**
   * Context taken from the Builder, used only to turn color resource ids into colors through
   * getResources().getColor.
   */
  private final Context context;
  /**
   * Title, content, button and input sizes all go to TextView.setTextSize(float), which reads them
   * as scaled pixels; 0 means the library's size is left alone.
   */
  private final float titleSize;
  private final float contentSize;
  /**
   * Stored as an int but widened to float for setTextSize, so 14 becomes 14sp.
   */
  private final int checkBoxSize;
  /**
   * A color resource id, not a packed color value: it is resolved through getColor before use, and
   * 0 means no color change.
   */
  private final int checkBoxColor;
  private final float okSize;
  private final boolean okIsBold;
  private final float cancelSize;
  private final boolean cancelIsBold;
  /**
   * A Gravity constant for the whole dialog window; the Builder starts it at Gravity.CENTER, so
   * the gravity step in init runs unless a caller sets 0.
   */
  private final int gravity;
  /**
   * When true and a custom view exists, the window wraps its content width and the custom view's
   * padding is cleared; when false the window spans the full width.
   */
  private final boolean customAutoWidth;
  /**
   * Null when the dialog has no custom view; a non-null value sends init into the operation
   * branch.
   */
  private final View customView;
  /**
   * Window dim level; the Builder default of 0.8 means init applies it to every dialog unless a
   * negative value was set.
   */
  private final float dimAmount;
  // input
  private final int inputHintColor;
  /**
   * Like the hint color, a color resource id resolved through getColor, with 0 meaning the text
   * color is unchanged.
   */
  private final int inputTextColor;
  private final float inputTextSize;
  /**
   * The dialog's EditText, or null when the built view has no view with android.R.id.input; the
   * three input setters return early on null.
   */
  private final EditText input;

  /**
   * Being package-private, it is reached through Builder.build, which also runs init; a
   * DialogHelper constructed without runInit keeps the settings stored but never applies them.
   */
  DialogHelper(Builder builder) {
    // The lookups below (getCustomView and getView().findViewById) read the views the superclass
    // constructor set up, so they must come after this call.
    super(builder);

    this.context = Builder.getContext(builder);
    this.titleSize = Builder.getTitleSize(builder);
    this.contentSize = Builder.getContentSize(builder);
    this.checkBoxSize = Builder.getCheckBoxSize(builder);
    this.checkBoxColor = Builder.getCheckBoxColor(builder);
    this.okSize = Builder.getOkSize(builder);
    this.okIsBold = Builder.getOkIsBold(builder);
    this.cancelSize = Builder.getCancelSize(builder);
    this.cancelIsBold = Builder.getCancelIsBold(builder);
    this.gravity = Builder.getGravity(builder);
    this.customView = getCustomView();
    this.inputHintColor = Builder.getInputHintColor(builder);
    this.inputTextColor = Builder.getInputTextColor(builder);
    this.inputTextSize = Builder.getInputTextSize(builder);
    this.input = (EditText) getView().findViewById(android.R.id.input);
    this.customAutoWidth = Builder.getCustomAutoWidth(builder);
    this.dimAmount = Builder.getDimAmount(builder);
    
  }

  /**
   * Static bridge that lets Builder.build run the private init; build calls it once, right after
   * construction.
   */
  static void runInit(DialogHelper dialogHelper) {
    dialogHelper.init();
  }

  /**
   * Applies each setting in a fixed order, each behind a check that it was set. Order matters for
   * the window width: the gravity step first sets MATCH_PARENT, and the later operation call with
   * customAutoWidth true overwrites it with WRAP_CONTENT, so a custom-view dialog with default
   * settings ends up centered and only as wide as its content.
   */
  private void init() {
    if (titleSize != 0) {
      setDialogTitleStyle();
    }
    if (contentSize != 0) {
      setDialogContentStyle();
    }
    // Either checkbox setting alone is enough to enter; the method then applies only the nonzero
    // ones but always sets vertical centering.
    if (checkBoxSize != 0 || checkBoxColor != 0) {
      setDialogCheckBoxStyle();
    }
    if (okSize != 0) {
      setDialogOkayButtonStyle();
    }
    if (cancelSize != 0) {
      setDialogCancelButtonStyle();
    }
    // With gravity 0 this step is skipped, but when a custom view exists operation still calls
    // setDialogGravity, which passes 0 to setGravity.
    if (gravity != 0) {
      setDialogGravity();
    }
    if (customView != null) {
      operation();
    }
    if (inputHintColor != 0) {
      setInputHintTextColor(inputHintColor);
    }
    if (inputTextColor != 0) {
      setInputTextColor(inputTextColor);
    }
    if (inputTextSize != 0) {
      setInputTextSize(inputTextSize);
    }
    // The test is >= 0 rather than != 0, so an explicit 0 turns dimming off while a negative value
    // keeps the window's existing dim amount.
    if (dimAmount >= 0F) {
      setDimAmount();
    }
  }

  /**
   * Prepares a dialog that carries a custom view: clears the window background, then resets the
   * window's gravity and size.
   */
  private void operation() {
    if (getWindow() != null) {
      // A ColorDrawable created with no color draws fully transparent, so only the custom view's
      // own drawing is visible inside the window.
      getWindow().setBackgroundDrawable(new ColorDrawable());
    }
    // Example: customAutoWidth true gives the custom view padding 0 and the window width
    // WRAP_CONTENT, so the window is exactly as wide as the view; false gives width MATCH_PARENT
    // and leaves the view's padding as it was.
    if (customAutoWidth) {
      if (customView != null) {
        customView.setPadding(0, 0, 0, 0);
      }
      setDialogGravity(LinearLayout.LayoutParams.WRAP_CONTENT);
    } else {
      setDialogGravity();
    }
  }

  /**
   * Styles the negative button only when the library returns one for DialogAction.NEGATIVE. init
   * reaches this method only when cancelSize is nonzero, so cancelIsBold takes effect only
   * together with a size.
   */
  private void setDialogCancelButtonStyle() {
    TextView cancelButton = getActionButton(DialogAction.NEGATIVE);
    if (cancelButton == null) {
      return;
    }
    if (cancelSize != 0) {
      cancelButton.setTextSize(cancelSize);
    }
    if (cancelIsBold) {
      cancelButton.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  /**
   * Looks the prompt checkbox up by the library id R.id.md_promptCheckbox; when the built view has
   * no view with that id, nothing is styled.
   */
  private void setDialogCheckBoxStyle() {
    CheckBox checkBox = getView().findViewById(R.id.md_promptCheckbox);
    if (checkBox == null) {
      return;
    }
    if (checkBoxSize != 0) {
      checkBox.setTextSize(checkBoxSize);
    }
    if (checkBoxColor != 0) {
       // getColor(int) turns the stored resource id into a packed color and throws when no
       // resource has that id.
       checkBox.setTextColor(context.getResources().getColor(checkBoxColor));
    }
    // Runs whenever the method is entered, even when only the color was set.
    checkBox.setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * Leaves the content text untouched when the library returns no content view.
   */
  private void setDialogContentStyle() {
    TextView content = getContentView();
    if (content != null && contentSize != 0) {
      content.setTextSize(contentSize);
    }
  }

  /**
   * Full-width variant, used by init's gravity step and by operation when customAutoWidth is
   * false.
   */
  private void setDialogGravity() {
    setDialogGravity(ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /**
   * Same pattern as the cancel button: bold is applied only because init entered on a nonzero
   * okSize.
   */
  private void setDialogOkayButtonStyle() {
    TextView positiveButton = getActionButton(DialogAction.POSITIVE);
    if (positiveButton == null) {
      return;
    }
    if (okSize != 0) {
      positiveButton.setTextSize(okSize);
    }
    if (okIsBold) {
      positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  private void setDialogTitleStyle() {
    if (titleSize != 0) {
      getTitleView().setTextSize(titleSize);
    }
  }

  /**
   * Changes the window's layout params and hands them back through setAttributes, which is what
   * makes the window apply the new dim; 0 means no dimming and 1 full dimming.
   */
  private void setDimAmount() {
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.dimAmount = dimAmount;
    getWindow().setAttributes(params);
  }

  /**
   * Resolves the color resource id to a color for the hint text; returns early when the dialog has
   * no input field.
   */
  private void setInputHintTextColor(int hintColor) {
    if (input == null) {
      return;
    }
    input.setHintTextColor(context.getResources().getColor(hintColor));
  }

  private void setInputTextColor(int textColor) {
    if (input == null) {
      return;
    }
    input.setTextColor(context.getResources().getColor(textColor));
  }

  /**
   * The size is read as scaled pixels, as in the other setTextSize calls here.
   */
  private void setInputTextSize(float inputTextSize) {
    if (input == null) {
      return;
    }
    input.setTextSize(inputTextSize);
  }

  /**
   * Shared window setup: applies the gravity field and the given width, and always sets height to
   * WRAP_CONTENT so the window is as tall as its content. Example: gravity Gravity.BOTTOM with
   * width MATCH_PARENT gives a full-width dialog at the bottom of the screen.
   */
  private void setDialogGravity(int width) {
    // With no window, neither gravity nor size is touched.
    if (getWindow() != null) {
      getWindow().setGravity(gravity);
      WindowManager.LayoutParams params = getWindow().getAttributes();
      params.width = width;
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      getWindow().setAttributes(params);
    }
  }

  /**
   * Collects the extra settings in mutable fields and inherits the base options; build turns the
   * current values into a DialogHelper.
   */
  public static class Builder extends MaterialDialog.Builder {

    /**
     * Kept in this class as well as passed to the superclass, so DialogHelper can resolve color
     * resource ids with it.
     */
    private final Context context;
    private float titleSize;
    private float contentSize;
    private int checkBoxSize;
    private int checkBoxColor;
    private float okSize;
    private boolean okIsBold;
    private float cancelSize;
    private boolean cancelIsBold;
    /**
     * Centered by default; passing 0 to gravity() skips init's gravity step.
     */
    private int gravity = Gravity.CENTER;
    /**
     * Defaults to sizing the window to the custom view's own width.
     */
    private boolean customAutoWidth = true;
    // input
    private int inputHintColor;
    private int inputTextColor;
    private float inputTextSize;
    /**
     * Default dim level; any value >= 0 is applied by init.
     */
    private float dimAmount = 0.8F;

    /**
     * The context is stored here in addition to being handed to the superclass constructor.
     */
    public Builder(@NonNull Context context) {
      super(context);
      this.context = context;
    }
    
    /**
     * The static accessors each feed one field to the DialogHelper constructor, reading the
     * Builder's values at the moment build runs.
     */
    static boolean getCancelIsBold(Builder builder) {
      return builder.cancelIsBold;
    }

    static float getCancelSize(Builder builder) {
      return builder.cancelSize;
    }

    static int getCheckBoxColor(Builder builder) {
      return builder.checkBoxColor;
    }

    static int getCheckBoxSize(Builder builder) {
      return builder.checkBoxSize;
    }

    static float getContentSize(Builder builder) {
      return builder.contentSize;
    }

    static Context getContext(Builder builder) {
      return builder.context;
    }

    static boolean getCustomAutoWidth(Builder builder) {
      return builder.customAutoWidth;
    }

    static float getDimAmount(Builder builder) {
      return builder.dimAmount;
    }

    static int getGravity(Builder builder) {
      return builder.gravity;
    }

    static int getInputHintColor(Builder builder) {
      return builder.inputHintColor;
    }

    static int getInputTextColor(Builder builder) {
      return builder.inputTextColor;
    }

    static float getInputTextSize(Builder builder) {
      return builder.inputTextSize;
    }

    static boolean getOkIsBold(Builder builder) {
      return builder.okIsBold;
    }

    static float getOkSize(Builder builder) {
      return builder.okSize;
    }

    static float getTitleSize(Builder builder) {
      return builder.titleSize;
    }

    /**
     * The declared return type stays MaterialDialog, so callers who need DialogHelper must cast;
     * the object returned is a DialogHelper.
     */
    @Override
    public MaterialDialog build() {
      // Construction comes first so the superclass has built the views and window that init then
      // edits; without the runInit call below, no extra setting would be applied.
      DialogHelper dialogHelper = new DialogHelper(this);
      runInit(dialogHelper);
      return dialogHelper;
    }

    public Builder cancelIsBold(boolean cancelIsBold) {
      this.cancelIsBold = cancelIsBold;
      return this;
    }

    public Builder cancelSize(float cancelSize) {
      this.cancelSize = cancelSize;
      return this;
    }

    /**
     * Expects a color resource id, not a packed color int, because DialogHelper passes it to
     * getColor.
     */
    public Builder checkBoxColor(int checkBoxColor) {
      this.checkBoxColor = checkBoxColor;
      return this;
    }

    /**
     * Scaled pixels for the prompt checkbox text; 0 leaves the library's size.
     */
    public Builder checkBoxSize(int checkBoxSize) {
      this.checkBoxSize = checkBoxSize;
      return this;
    }

    public Builder contentSize(float contentSize) {
      this.contentSize = contentSize;
      return this;
    }

    public Builder customAutoWidth(boolean customAutoWidth) {
      this.customAutoWidth = customAutoWidth;
      return this;
    }

    /**
     * Values from 0 to 1 set how dark the area behind the dialog becomes; a negative value leaves
     * the window's dim as it is.
     */
    public Builder dimAmount(float dimAmount) {
      this.dimAmount = dimAmount;
      return this;
    }

    /**
     * Takes Gravity constants, which may be combined with |, for example Gravity.TOP |
     * Gravity.CENTER_HORIZONTAL.
     */
    public Builder gravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    /**
     * Color resource id for the input hint; it has an effect only when the dialog has an input
     * field.
     */
    public Builder inputHintColor(int inputHintColor) {
      this.inputHintColor = inputHintColor;
      return this;
    }

    public Builder inputTextColor(int inputTextColor) {
      this.inputTextColor = inputTextColor;
      return this;
    }

    /**
     * Scaled pixels for the input text; 0 leaves it unchanged.
     */
    public Builder inputTextSize(float inputTextSize) {
      this.inputTextSize = inputTextSize;
      return this;
    }

    public Builder okIsBold(boolean okIsBold) {
      this.okIsBold = okIsBold;
      return this;
    }

    public Builder okSize(float okSize) {
      this.okSize = okSize;
      return this;
    }

    /**
     * Set the text size of the title view
     *
     * @param titleSize title text size
     */
    public Builder titleSize(float titleSize) {
      this.titleSize = titleSize;
      return this;
    }
    
    /**
     * Each override from here on forwards to the superclass setter and returns this Builder rather
     * than the base type, so titleSize and the other extra setters can still be chained afterward.
     */
    @Override
    public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        super.adapter(adapter, layoutManager);
        return this;
    }

    @Override
    public Builder alwaysCallInputCallback() {
      super.alwaysCallInputCallback();
      return this;
    }

    @Override
    public Builder alwaysCallMultiChoiceCallback() {
      super.alwaysCallMultiChoiceCallback();
      return this;
    }

    @Override
    public Builder alwaysCallSingleChoiceCallback() {
      super.alwaysCallSingleChoiceCallback();
      return this;
    }

    @Override
    public Builder autoDismiss(boolean dismiss) {
        super.autoDismiss(dismiss);
        return this;
    }

    @Override
    public Builder backgroundColor(@ColorInt int backgroundColor) {
      super.backgroundColor(backgroundColor);
      return this;
    }

    @Override
    public Builder backgroundColorAttr(@AttrRes int backgroundColorAttr) {
      super.backgroundColorAttr(backgroundColorAttr);
      return this;
    }

    @Override
    public Builder backgroundColorRes(@ColorRes int backgroundColorRes) {
      super.backgroundColorRes(backgroundColorRes);
      return this;
    }

    @Override
    public Builder btnSelector(@DrawableRes int selectorRes, @NonNull DialogAction which) {
      super.btnSelector(selectorRes, which);
      return this;
    }

    @Override
    public Builder btnSelectorStacked(@DrawableRes int selectorRes) {
      super.btnSelectorStacked(selectorRes);
      return this;
    }

    @Override
    public Builder btnStackedGravity(@NonNull GravityEnum gravity) {
      super.btnStackedGravity(gravity);
      return this;
    }

    @Override
    public Builder buttonRippleColor(@ColorInt int color) {
      super.buttonRippleColor(color);
      return this;
    }

    @Override
    public Builder buttonRippleColorAttr(@AttrRes int colorAttr) {
      super.buttonRippleColorAttr(colorAttr);
      return this;
    }

    @Override
    public Builder buttonRippleColorRes(@ColorRes int colorRes) {
      super.buttonRippleColorRes(colorRes);
      return this;
    }

    @Override
    public Builder buttonsGravity(@NonNull GravityEnum gravity) {
      super.buttonsGravity(gravity);
      return this;
    }

    @Override
    public Builder cancelListener(@NonNull DialogInterface.OnCancelListener callback) {
        super.cancelListener(callback);
        return this;
    }

    @Override
    public Builder cancelable(boolean cancelable) {
      super.cancelable(cancelable);
      return this;
    }

    @Override
    public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.canceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * checkBoxSize and checkBoxColor act only when the built view contains a view with
     * R.id.md_promptCheckbox; without it, setDialogCheckBoxStyle returns early.
     */
    @Override
    public Builder checkBoxPrompt(@NonNull CharSequence text, boolean initiallyChecked, @Nullable CompoundButton.OnCheckedChangeListener listener) {
      super.checkBoxPrompt(text, initiallyChecked, listener);
      return this;
    }

    @Override
    public Builder checkBoxPromptRes(@StringRes int text, boolean initiallyChecked, CompoundButton.OnCheckedChangeListener listener) {
      super.checkBoxPromptRes(text, initiallyChecked, listener);
      return this;
    }

    @Override
    public Builder choiceWidgetColor(@NonNull ColorStateList colorStateList) {
      super.choiceWidgetColor(colorStateList);
      return this;
    }

    @Override
    public Builder contentColor(@ColorInt int color) {
      super.contentColor(color);
      return this;
    }

    @Override
    public Builder contentColorAttr(@AttrRes int colorAttr) {
      super.contentColorAttr(colorAttr);
      return this;
    }

    @Override
    public Builder contentColorRes(@ColorRes int colorRes) {
      super.contentColorRes(colorRes);
      return this;
    }

    @Override
    public Builder contentGravity(@NonNull GravityEnum gravity) {
      super.contentGravity(gravity);
      return this;
    }

    @Override
    public Builder contentLineSpacing(float multiplier) {
      super.contentLineSpacing(multiplier);
      return this;
    }

    @Override
    public Builder dismissListener(@NonNull DialogInterface.OnDismissListener callback) {
      super.dismissListener(callback);
      return this;
    }

    @Override
    public Builder dividerColor(@ColorInt int color) {
      super.dividerColor(color);
      return this;
    }
    
    @Override
    public Builder dividerColorAttr(@AttrRes int color) {
      super.dividerColorAttr(color);
      return this;
    }

    @Override
    public Builder dividerColorRes(@ColorRes int colorRes) {
      super.dividerColorRes(colorRes);
      return this;
    }

    @Override
    public Builder icon(@NonNull Drawable icon) {
      super.icon(icon);
      return this;
    }

    @Override
    public Builder iconAttr(@AttrRes int iconAttr) {
      super.iconAttr(iconAttr);
      return this;
    }

    @Override
    public Builder iconRes(@DrawableRes int iconRes) {
      super.iconRes(iconRes);
      return this;
    }

    @Override
    public Builder inputRangeRes(@IntegerRes int min, @IntegerRes int max, @ColorRes int colorFailed) {
      super.inputRangeRes(min, max, colorFailed);
      return this;
    }

    @Override
    public Builder inputType(int inputType) {
      super.inputType(inputType);
      return this;
    }

    @Override
    public Builder itemsCallback(@NonNull ListCallback callback) {
        super.itemsCallback(callback);
        return this;
    }

    @Override
    public Builder itemsCallbackMultiChoice(@Nullable Integer[] selectedIndices, @NonNull ListCallbackMultiChoice callback) {
      super.itemsCallbackMultiChoice(selectedIndices, callback);
      return this;
    }

    @Override
    public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
      super.itemsCallbackSingleChoice(selectedIndex, callback);
      return this;
    }

    @Override
    public Builder itemsColor(@ColorInt int color) {
      super.itemsColor(color);
      return this;
    }

    @Override
    public Builder itemsColorAttr(@AttrRes int colorAttr) {
      super.itemsColorAttr(colorAttr);
      return this;
    }

    @Override
    public Builder itemsColorRes(@ColorRes int colorRes) {
      super.itemsColorRes(colorRes);
      return this;
    }

    @Override
    public Builder itemsDisabledIndices(@Nullable Integer... disabledIndices) {
      super.itemsDisabledIndices(disabledIndices);
      return this;
    }

    @Override
    public Builder itemsGravity(@NonNull GravityEnum gravity) {
      super.itemsGravity(gravity);
      return this;
    }

    @Override
    public Builder itemsLongCallback(@NonNull ListLongCallback callback) {
      super.itemsLongCallback(callback);
      return this;
    }

    @Override
    public Builder keyListener(@NonNull DialogInterface.OnKeyListener callback) {
      super.keyListener(callback);
      return this;
    }

    @Override
    public Builder limitIconToDefaultSize() {
      super.limitIconToDefaultSize();
      return this;
    }

    @Override
    public Builder linkColorAttr(@AttrRes int color) {
      super.linkColorAttr(color);
      return this;
    }

    @Override
    public Builder linkColorRes(@ColorRes int color) {
      super.linkColorRes(color);
      return this;
    }

    @Override
    public Builder listSelector(@DrawableRes int selectorRes) {
      super.listSelector(selectorRes);
      return this;
    }

    @Override
    public Builder maxIconSize(int maxIconSize) {
      super.maxIconSize(maxIconSize);
      return this;
    }

    @Override
    public Builder maxIconSizeRes(@DimenRes int maxIconSizeRes) {
      super.maxIconSizeRes(maxIconSizeRes);
      return this;
    }

    @Override
    public Builder negativeColorAttr(@AttrRes int color) {
      super.negativeColorAttr(color);
      return this;
    }

    @Override
    public Builder negativeColorRes(@ColorRes int colorRes) {
      super.negativeColorRes(colorRes);
      return this;
    }

    @Override
    public Builder negativeFocus(boolean isFocus) {
        super.negativeFocus(isFocus);
        return this;
    }

    @Override
    public Builder neutralColorAttr(@AttrRes int color) {
      super.neutralColorAttr(color);
      return this;
    }

    @Override
    public Builder neutralColorRes(@ColorRes int colorRes) {
      super.neutralColorRes(colorRes);
      return this;
    }

    @Override
    public Builder neutralFocus(boolean isFocus) {
        super.neutralFocus(isFocus);
        return this;
    }

    @Override
    public Builder onAny(@NonNull SingleButtonCallback callback) {
        super.onAny(callback);
        return this;
    }

    @Override
    public Builder onNegative(@NonNull SingleButtonCallback callback) {
        super.onNegative(callback);
        return this;
    }

    @Override
    public Builder onNeutral(@NonNull SingleButtonCallback callback) {
        super.onNeutral(callback);
        return this;
    }

    @Override
    public Builder onPositive(@NonNull SingleButtonCallback callback) {
      super.onPositive(callback);
      return this;
    }

    @Override
    public Builder positiveColorAttr(@AttrRes int color) {
      super.positiveColorAttr(color);
      return this;
    }

    @Override
    public Builder positiveColorRes(@ColorRes int colorRes) {
      super.positiveColorRes(colorRes);
      return this;
    }

    @Override
    public Builder positiveFocus(boolean isFocus) {
        super.positiveFocus(isFocus);
        return this;
    }

    @Override
    public Builder progressIndeterminateStyle(boolean horizontal) {
      super.progressIndeterminateStyle(horizontal);
      return this;
    }

    @Override
    public Builder progressNumberFormat(@NonNull String format) {
      super.progressNumberFormat(format);
      return this;
    }

    @Override
    public Builder progressPercentFormat(@NonNull NumberFormat format) {
      super.progressPercentFormat(format);
      return this;
    }

    @Override
    public Builder showListener(@NonNull DialogInterface.OnShowListener callback) {
        super.showListener(callback);
        return this;
    }

    @Override
    public Builder stackingBehavior(@NonNull StackingBehavior behavior) {
      super.stackingBehavior(behavior);
      return this;
    }

    @Override
    public Builder tag(@Nullable Object tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public Builder theme(@NonNull Theme dialogTheme) {
        super.theme(dialogTheme);
        return this;
    }

    @Override
    public Builder titleColor(@ColorInt int color) {
        super.titleColor(color);
        return this;
    }

    @Override
    public Builder titleColorAttr(@AttrRes int colorAttr) {
        super.titleColorAttr(colorAttr);
        return this;
    }

    @Override
    public Builder titleColorRes(@ColorRes int colorRes) {
        super.titleColorRes(colorRes);
        return this;
    }

    @Override
    public Builder titleGravity(@NonNull GravityEnum gravity) {
        super.titleGravity(gravity);
        return this;
    }

    @Override
    public Builder widgetColor(@ColorInt int color) {
        super.widgetColor(color);
        return this;
    }

    @Override
    public Builder widgetColorAttr(@AttrRes int color) {
      super.widgetColorAttr(color);
      return this;
    }

    @Override
    public Builder widgetColorRes(@ColorRes int colorRes) {
      super.widgetColorRes(colorRes);
      return this;
    }

    /**
     * The custom view set here is what the DialogHelper constructor reads through getCustomView,
     * sending init into operation for the transparent background and width handling.
     */
    @Override
    public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
        super.customView(layoutRes, wrapInScrollView);
        return this;
    }

    @Override
    public Builder btnSelector(@DrawableRes int selectorRes) {
        super.btnSelector(selectorRes);
        return this;
    }

    @Override
    public Builder inputRange(@IntRange(from = 0) int min, @IntRange(from = -1) int max) {
        super.inputRange(min, max);
        return this;
    }

    @Override
    public Builder itemsIds(int[] itemIds) {
        super.itemsIds(itemIds);
        return this;
    }

    @Override
    public Builder negativeColor(@ColorInt int color) {
        super.negativeColor(color);
        return this;
    }

    @Override
    public Builder positiveColor(@ColorInt int color) {
        super.positiveColor(color);
        return this;
    }

    @Override
    public Builder linkColor(@ColorInt int color) {
        super.linkColor(color);
        return this;
    }

    @Override
    public Builder neutralColor(@ColorInt int color) {
        super.neutralColor(color);
        return this;
    }

    @Override
    public Builder negativeText(@StringRes int messageId) {
        super.negativeText(messageId);
        return this;
    }

    @Override
    public Builder neutralText(@StringRes int messageId) {
        super.neutralText(messageId);
        return this;
    }

    @Override
    public Builder positiveText(@StringRes int messageId) {
        super.positiveText(messageId);
        return this;
    }

    @Override
    public Builder progress(boolean indeterminate, int max) {
      super.progress(indeterminate, max);
      return this;
    }

    @Override
    public Builder title(@StringRes int titleId) {
      super.title(titleId);
      return this;
    }

    @Override
    public Builder typeface(@Nullable Typeface medium, @Nullable Typeface regular) {
      super.typeface(medium, regular);
      return this;
    }

    /**
     * Same effect on DialogHelper as the layout variant; customAutoWidth decides whether the
     * window wraps this view's width or spans the screen.
     */
    @Override
    public Builder customView(@NonNull View view, boolean wrapInScrollView) {
        super.customView(view, wrapInScrollView);
        return this;
    }

    @Override
    public Builder inputRange(@IntRange(from = 0) int min, @IntRange(from = -1) int max, @ColorInt int color) {
        super.inputRange(min, max, color);
        return this;
    }

    @Override
    public Builder items(Collection items) {
      super.items(items);
      return this;
    }

    @Override
    public Builder itemsIds(@ArrayRes int idsRes) {
        super.itemsIds(idsRes);
        return this;
    }

    @Override
    public Builder linkColor(@NonNull ColorStateList linkColor) {
      super.linkColor(linkColor);
      return this;
    }

    @Override
    public Builder negativeColor(@NonNull ColorStateList colorStateList) {
      super.negativeColor(colorStateList);
      return this;
    }

    @Override
    public Builder negativeText(@NonNull CharSequence message) {
      super.negativeText(message);
      return this;
    }

    @Override
    public Builder neutralColor(@NonNull ColorStateList colorStateList) {
      super.neutralColor(colorStateList);
      return this;
    }

    @Override
    public Builder neutralText(@NonNull CharSequence message) {
      super.neutralText(message);
      return this;
    }

    @Override
    public Builder positiveColor(@NonNull ColorStateList colorStateList) {
      super.positiveColor(colorStateList);
      return this;
    }

    @Override
    public Builder positiveText(@NonNull CharSequence message) {
      super.positiveText(message);
      return this;
    }

    @Override
    public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
      super.progress(indeterminate, max, showMinMax);
      return this;
    }

    @Override
    public Builder title(@NonNull CharSequence title) {
      super.title(title);
      return this;
    }

    @Override
    public Builder typeface(@Nullable String medium, @Nullable String regular) {
      super.typeface(medium, regular);
      return this;
    }

    @Override
    public Builder content(int contentRes) {
        super.content(contentRes);
        return this;
    }

    /**
     * The input styling in DialogHelper works on the view with android.R.id.input; if the built
     * view has none, inputHintColor, inputTextColor and inputTextSize are ignored.
     */
    @Override
    public Builder input(@Nullable CharSequence hint, @Nullable CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
        super.input(hint, prefill, allowEmptyInput, callback);
        return this;
    }

    @Override
    public Builder items(@ArrayRes int itemsRes) {
        super.items(itemsRes);
        return this;
    }

    @Override
    public Builder content(int contentRes, boolean html) {
        super.content(contentRes, html);
        return this;
    }

    @Override
    public Builder input(@Nullable CharSequence hint, @Nullable CharSequence prefill, @NonNull InputCallback callback) {
        super.input(hint, prefill, callback);
        return this;
    }

    @Override
    public Builder items(CharSequence... items) {
      super.items(items);
      return this;
    }

    @Override
    public Builder content(@NonNull CharSequence content) {
        super.content(content);
        return this;
    }

    @Override
    public Builder input(@StringRes int hint, @StringRes int prefill, boolean allowEmptyInput, InputCallback callback) {
        super.input(hint, prefill, allowEmptyInput, callback);
        return this;
    }

    @Override
    public Builder content(int contentRes, Object... formatArgs) {
        super.content(contentRes, formatArgs);
        return this;
    }

    /**
     * Like the other forwarding overrides, this changes only base-class state, which the
     * superclass constructor consumes when build runs.
     */
    @Override
    public Builder input(@StringRes int hint, @StringRes int prefill, @NonNull InputCallback callback) {
        super.input(hint, prefill, callback);
        return this;
    }
  }
}
