/*
 * The constructor builds the whole view in code, in one fixed top-to-bottom order, unlike the
 * library, which inflates its own layouts. Once built, the dialog offers no calls to change the
 * title, content, progress or selection. Button and item clicks read the Builder's callbacks and
 * flags at the moment they happen.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), written from the calls of this
 * project (the served 0.9.6.0 AAR needs the old support library). A Dialog whose view is built in
 * code from its Builder: icon and title, content, custom view, input field, list items (plain,
 * single or multi choice, or a RecyclerView adapter), progress bar, check box prompt and up to three
 * action buttons, with the colours, gravities, typefaces and callbacks the Builder sets.
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListLongCallback {
        boolean onLongSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /** Returning true lets the selection stand. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** Returning true lets the selection stand. */
    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final Builder builder;
    private final LinearLayout root;
    private TextView titleView;
    private TextView contentView;
    private EditText input;
    private View customView;
    private final TextView[] buttons = new TextView[3];
    private final List<CompoundButton> choices = new ArrayList<>();
    private int selectedIndex;
    private final List<Integer> selectedIndices = new ArrayList<>();

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context c = builder.context;
        selectedIndex = builder.selectedIndex;
        if (builder.selectedIndices != null) selectedIndices.addAll(Arrays.asList(builder.selectedIndices));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setTag(builder.tag);
        int pad = dp(24);
        root.setPadding(pad, pad, pad, dp(8));
        root.setBackgroundColor(builder.backgroundColor != null ? builder.backgroundColor
                : builder.theme == Theme.DARK ? Color.rgb(0x42, 0x42, 0x42) : Color.WHITE);
        int textColor = builder.theme == Theme.DARK ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21);

        if (builder.title != null || builder.icon != null) addTitle(textColor);
        if (builder.content != null) {
            contentView = text(builder.content, 16, builder.contentColor != null ? builder.contentColor : textColor,
                    builder.regularFont, builder.contentGravity);
            if (builder.linkColor != null) contentView.setLinkTextColor(builder.linkColor);
            contentView.setLineSpacing(0, builder.contentLineSpacing);
            root.addView(contentView);
        }
        if (builder.customView != null) {
            customView = builder.customView;
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(customView);
                root.addView(scroll);
            } else {
                root.addView(customView);
            }
        }
        if (builder.inputCallback != null) addInput(textColor);
        // Content, items and the progress bar go straight into the root with no scrolling, unlike
        // the library, which scrolls long content and lists items in a RecyclerView, so a long
        // item list here can run past the screen.
        if (builder.items != null) addItems(textColor);
        if (builder.adapter != null) {
            RecyclerView list = new RecyclerView(c);
            list.setLayoutManager(builder.layoutManager);
            list.setAdapter(builder.adapter);
            root.addView(list);
        }
        if (builder.progressSet) addProgress(textColor);
        if (builder.checkBoxPrompt != null) {
            CheckBox box = new CheckBox(c);
            box.setId(com.raltedor.dialogs.R.id.md_promptCheckbox);
            box.setText(builder.checkBoxPrompt);
            box.setChecked(builder.checkBoxChecked);
            box.setOnCheckedChangeListener(builder.checkBoxListener);
            tint(box, builder.widgetColor);
            root.addView(box);
        }
        addButtons();
        setContentView(root);

        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.showListener != null) setOnShowListener(builder.showListener);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
        if (builder.keyListener != null) setOnKeyListener(builder.keyListener);
    }

    public final View getView() {
        return root;
    }

    public final View getCustomView() {
        return customView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getContentView() {
        return contentView;
    }

    /** The button, or null when the Builder gave it no text. */
    public final TextView getActionButton(DialogAction which) {
        // Unlike the library, which returns a hidden button view for an action with no text, this
        // slot stays null for any action whose text was never set.
        return buttons[which.ordinal()];
    }

    @Override
    public void show() {
        super.show();
        for (DialogAction action : DialogAction.values()) {
            TextView button = buttons[action.ordinal()];
            if (button != null && builder.focus[action.ordinal()]) button.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        DialogAction which = (DialogAction) v.getTag();
        if (which == DialogAction.POSITIVE) {
            if (builder.inputCallback != null && !builder.alwaysCallInputCallback) {
                builder.inputCallback.onInput(this, input.getText());
            }
            if (builder.singleChoiceCallback != null && !builder.alwaysCallSingleChoice) notifySingleChoice(null);
            if (builder.multiChoiceCallback != null && !builder.alwaysCallMultiChoice) notifyMultiChoice();
        }
        SingleButtonCallback callback = builder.buttonCallbacks[which.ordinal()];
        if (callback != null) callback.onClick(this, which);
        if (builder.onAny != null) builder.onAny.onClick(this, which);
        if (builder.autoDismiss) dismiss();
    }

    private void addTitle(int textColor) {
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.icon != null) {
            ImageView icon = new ImageView(builder.context);
            icon.setImageDrawable(builder.icon);
            int size = builder.maxIconSize > 0 ? builder.maxIconSize : ViewGroup.LayoutParams.WRAP_CONTENT;
            icon.setAdjustViewBounds(true);
            icon.setMaxWidth(size);
            icon.setMaxHeight(size);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        titleView = text(builder.title, 20, builder.titleColor != null ? builder.titleColor : textColor,
                builder.mediumFont, builder.titleGravity);
        titleView.setPadding(builder.icon != null ? dp(16) : 0, 0, 0, dp(16));
        row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
    }

    private void addInput(int textColor) {
        input = new EditText(builder.context);
        input.setId(android.R.id.input);
        input.setHint(builder.inputHint);
        input.setText(builder.inputPrefill);
        input.setTextColor(textColor);
        if (builder.inputType != -1) input.setInputType(builder.inputType);
        tint(input, builder.widgetColor);
        root.addView(input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput(s);
                if (builder.alwaysCallInputCallback) builder.inputCallback.onInput(MaterialDialog.this, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The positive button is enabled only for input that is allowed to be empty or within the range. */
    private void checkInput(CharSequence s) {
        int length = s.length();
        boolean ok = (length > 0 || builder.allowEmptyInput)
                && length >= builder.inputMin && (builder.inputMax < 0 || length <= builder.inputMax);
        TextView positive = buttons[DialogAction.POSITIVE.ordinal()];
        if (positive != null) positive.setEnabled(ok);
        // With a maximum set, the library shows a count line such as 3/10 and tints it; this stub
        // has no counter and instead recolours the input text itself, to inputRangeColor when out
        // of range or to white or black by theme when the length fits.
        if (builder.inputMax > 0 && builder.inputRangeColor != null) {
            input.setTextColor(ok ? (builder.theme == Theme.DARK ? Color.WHITE : Color.BLACK) : builder.inputRangeColor);
        }
    }

    private void addItems(int textColor) {
        Context c = builder.context;
        int itemColor = builder.itemsColor != null ? builder.itemsColor : textColor;
        for (int i = 0; i < builder.items.size(); i++) {
            final int position = i;
            final CharSequence item = builder.items.get(i);
            final TextView view;
            if (builder.singleChoiceCallback != null) {
                RadioButton radio = new RadioButton(c);
                radio.setChecked(i == selectedIndex);
                view = radio;
            } else if (builder.multiChoiceCallback != null) {
                CheckBox check = new CheckBox(c);
                check.setChecked(selectedIndices.contains(i));
                view = check;
            } else {
                view = new TextView(c);
            }
            view.setText(item);
            view.setTextColor(itemColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setPadding(0, dp(12), 0, dp(12));
            view.setGravity(builder.itemsGravity.gravity | Gravity.CENTER_VERTICAL);
            if (builder.regularFont != null) view.setTypeface(builder.regularFont);
            if (builder.itemIds != null && i < builder.itemIds.length) view.setId(builder.itemIds[i]);
            if (builder.listSelector != 0) view.setBackgroundResource(builder.listSelector);
            if (builder.disabledIndices != null && Arrays.asList(builder.disabledIndices).contains(i)) view.setEnabled(false);
            if (view instanceof CompoundButton) {
                tint((CompoundButton) view, builder.choiceWidgetColor);
                choices.add((CompoundButton) view);
            }
            view.setOnClickListener(v -> onItemClick(v, position, item));
            if (builder.longCallback != null) {
                view.setOnLongClickListener(v -> builder.longCallback.onLongSelection(this, v, position, item));
            }
            root.addView(view);
        }
    }

    private void onItemClick(View v, int position, CharSequence item) {
        if (builder.singleChoiceCallback != null) {
            int previous = selectedIndex;
            selectedIndex = position;
            if (builder.alwaysCallSingleChoice && !notifySingleChoice(v)) selectedIndex = previous;
            for (int i = 0; i < choices.size(); i++) choices.get(i).setChecked(i == selectedIndex);
            if (builder.autoDismiss && builder.buttonTexts[DialogAction.POSITIVE.ordinal()] == null) {
                if (!builder.alwaysCallSingleChoice) notifySingleChoice(v);
                dismiss();
            }
        } else if (builder.multiChoiceCallback != null) {
            Integer index = position;
            boolean added = !selectedIndices.remove(index);
            if (added) selectedIndices.add(index);
            if (builder.alwaysCallMultiChoice && !notifyMultiChoice()) {
                if (added) selectedIndices.remove(index); else selectedIndices.add(index);
            }
            for (int i = 0; i < choices.size(); i++) choices.get(i).setChecked(selectedIndices.contains(i));
        } else if (builder.listCallback != null) {
            builder.listCallback.onSelection(this, v, position, item);
            if (builder.autoDismiss) dismiss();
        }
    }

    private boolean notifySingleChoice(View itemView) {
        CharSequence text = selectedIndex >= 0 && selectedIndex < builder.items.size() ? builder.items.get(selectedIndex) : null;
        return builder.singleChoiceCallback.onSelection(this, itemView, selectedIndex, text);
    }

    private boolean notifyMultiChoice() {
        List<Integer> sorted = new ArrayList<>(selectedIndices);
        java.util.Collections.sort(sorted);
        CharSequence[] texts = new CharSequence[sorted.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = builder.items.get(sorted.get(i));
        return builder.multiChoiceCallback.onSelection(this, sorted.toArray(new Integer[0]), texts);
    }

    /**
     * The bar is kept only by the root view, and there is no setProgress or incrementProgress as
     * in the library, so a determinate bar stays at 0; with max 100, the labels below stay at
     * "0/100" and "0%".
     */
    private void addProgress(int textColor) {
        boolean horizontal = !builder.progressIndeterminate || builder.progressHorizontal;
        ProgressBar bar = horizontal
                ? new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(builder.context);
        bar.setIndeterminate(builder.progressIndeterminate);
        if (!builder.progressIndeterminate) bar.setMax(builder.progressMax);
        if (builder.widgetColor != null) bar.setProgressTintList(builder.widgetColor);
        root.addView(bar);
        if (!builder.progressIndeterminate && builder.showMinMax) {
            root.addView(text(String.format(builder.progressNumberFormat, 0, builder.progressMax), 12, textColor, null, GravityEnum.START));
            root.addView(text(builder.progressPercentFormat.format(0), 12, textColor, null, GravityEnum.END));
        }
    }

    private void addButtons() {
        LinearLayout row = new LinearLayout(builder.context);
        // Only ALWAYS stacks here; ADAPTIVE, the default, keeps one row, whereas the library
        // stacks the buttons when they do not fit side by side.
        boolean stacked = builder.stackingBehavior == StackingBehavior.ALWAYS;
        row.setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setGravity((stacked ? builder.btnStackedGravity : builder.buttonsGravity).gravity);
        DialogAction[] order = {DialogAction.NEUTRAL, DialogAction.NEGATIVE, DialogAction.POSITIVE};
        for (DialogAction action : order) {
            CharSequence label = builder.buttonTexts[action.ordinal()];
            if (label == null) continue;
            // The library defaults button text to the theme's accent colour; here, without a
            // per-button or widget colour, the text stays this fixed teal.
            TextView button = text(label, 14, Color.rgb(0x00, 0x96, 0x88), builder.mediumFont, GravityEnum.CENTER);
            ColorStateList color = builder.buttonColors[action.ordinal()];
            if (color != null) button.setTextColor(color);
            else if (builder.widgetColor != null) button.setTextColor(builder.widgetColor);
            int selector = builder.btnSelectors[action.ordinal()] != 0 ? builder.btnSelectors[action.ordinal()]
                    : stacked ? builder.btnSelectorStacked : 0;
            if (selector != 0) button.setBackgroundResource(selector);
            if (builder.buttonRippleColor != null && button.getBackground() != null) {
                button.getBackground().setTintList(ColorStateList.valueOf(builder.buttonRippleColor));
            }
            button.setPadding(dp(8), dp(12), dp(8), dp(12));
            button.setTag(action);
            button.setOnClickListener(this);
            button.setFocusable(true);
            buttons[action.ordinal()] = button;
            row.addView(button);
        }
        if (row.getChildCount() > 0) {
            if (builder.dividerColor != null) {
                View divider = new View(builder.context);
                divider.setBackgroundColor(builder.dividerColor);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            root.addView(row);
        }
        if (input != null) checkInput(input.getText());
    }

    private TextView text(CharSequence text, int sp, int color, Typeface font, GravityEnum gravity) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(gravity.gravity);
        if (font != null) view.setTypeface(font);
        return view;
    }

    private static void tint(TextView view, ColorStateList color) {
        if (color == null) return;
        if (view instanceof CompoundButton) ((CompoundButton) view).setButtonTintList(color);
        else view.setBackgroundTintList(color);
    }

    private int dp(int dp) {
        return (int) (dp * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private Integer titleColor, contentColor, itemsColor, backgroundColor, buttonRippleColor, inputRangeColor, dividerColor;
        /**
         * widgetColor stays null unless set, while the library starts it from the theme's accent
         * colour; while it is null, the input, the check boxes, the radio buttons and the progress
         * bar keep their platform tint.
         */
        private ColorStateList linkColor, widgetColor, choiceWidgetColor;
        private final ColorStateList[] buttonColors = new ColorStateList[3];
        private final CharSequence[] buttonTexts = new CharSequence[3];
        private final SingleButtonCallback[] buttonCallbacks = new SingleButtonCallback[3];
        private final boolean[] focus = new boolean[3];
        private final int[] btnSelectors = new int[3];
        private int btnSelectorStacked, listSelector;
        private SingleButtonCallback onAny;
        private GravityEnum titleGravity = GravityEnum.START, contentGravity = GravityEnum.START,
                itemsGravity = GravityEnum.START, buttonsGravity = GravityEnum.END, btnStackedGravity = GravityEnum.END;
        private StackingBehavior stackingBehavior = StackingBehavior.ADAPTIVE;
        /**
         * Starts as LIGHT whatever the context's theme, unlike the library, which picks dark or
         * light from the theme's primary text colour; the constructor's background and text
         * colours follow this value.
         */
        private Theme theme = Theme.LIGHT;
        private Typeface mediumFont, regularFont;
        private float contentLineSpacing = 1.2F;
        private Drawable icon;
        private int maxIconSize = -1;
        private View customView;
        private boolean wrapInScrollView;
        private boolean autoDismiss = true, cancelable = true, canceledOnTouchOutside = true;
        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnKeyListener keyListener;
        private List<CharSequence> items;
        private int[] itemIds;
        private Integer[] disabledIndices;
        private ListCallback listCallback;
        private ListLongCallback longCallback;
        private ListCallbackSingleChoice singleChoiceCallback;
        private ListCallbackMultiChoice multiChoiceCallback;
        private int selectedIndex = -1;
        private Integer[] selectedIndices;
        private boolean alwaysCallSingleChoice, alwaysCallMultiChoice, alwaysCallInputCallback;
        private RecyclerView.Adapter<?> adapter;
        private RecyclerView.LayoutManager layoutManager;
        private CharSequence inputHint, inputPrefill;
        private InputCallback inputCallback;
        private boolean allowEmptyInput = true;
        private int inputType = -1, inputMin, inputMax = -1;
        private boolean progressSet, progressIndeterminate, progressHorizontal, showMinMax;
        private int progressMax;
        private String progressNumberFormat = "%1d/%2d";
        private NumberFormat progressPercentFormat = NumberFormat.getPercentInstance();
        private CharSequence checkBoxPrompt;
        private boolean checkBoxChecked;
        private CompoundButton.OnCheckedChangeListener checkBoxListener;
        private Object tag;

        public Builder(Context context) {
            this.context = context;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        private int color(int res) {
            return ContextCompat.getColor(context, res);
        }

        private int attr(int attr) {
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
            try {
                return a.getColor(0, 0);
            } finally {
                a.recycle();
            }
        }

        public Builder title(int titleId) {
            return title(context.getText(titleId));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            return titleColor(color(colorRes));
        }

        public Builder titleColorAttr(int colorAttr) {
            return titleColor(attr(colorAttr));
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(int contentRes, boolean html) {
            CharSequence text = context.getText(contentRes);
            return content(html ? Html.fromHtml(text.toString().replace("\n", "<br/>")) : text);
        }

        public Builder content(int contentRes, Object... formatArgs) {
            return content(context.getString(contentRes, formatArgs));
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            return contentColor(color(colorRes));
        }

        public Builder contentColorAttr(int colorAttr) {
            return contentColor(attr(colorAttr));
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder contentLineSpacing(float multiplier) {
            this.contentLineSpacing = multiplier;
            return this;
        }

        public Builder linkColor(int color) {
            return linkColor(ColorStateList.valueOf(color));
        }

        public Builder linkColor(ColorStateList linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        public Builder linkColorRes(int color) {
            return linkColor(color(color));
        }

        public Builder linkColorAttr(int color) {
            return linkColor(attr(color));
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder backgroundColorRes(int backgroundColorRes) {
            return backgroundColor(color(backgroundColorRes));
        }

        public Builder backgroundColorAttr(int backgroundColorAttr) {
            return backgroundColor(attr(backgroundColorAttr));
        }

        /** Colour of a line drawn above the action buttons; without it there is no line. */
        public Builder dividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder dividerColorRes(int colorRes) {
            return dividerColor(color(colorRes));
        }

        public Builder dividerColorAttr(int color) {
            return dividerColor(attr(color));
        }

        public Builder widgetColor(int color) {
            this.widgetColor = ColorStateList.valueOf(color);
            return this;
        }

        public Builder widgetColorRes(int colorRes) {
            return widgetColor(color(colorRes));
        }

        public Builder widgetColorAttr(int color) {
            return widgetColor(attr(color));
        }

        public Builder choiceWidgetColor(ColorStateList colorStateList) {
            this.choiceWidgetColor = colorStateList;
            return this;
        }

        public Builder positiveText(int messageId) {
            return positiveText(context.getText(messageId));
        }

        public Builder positiveText(CharSequence message) {
            buttonTexts[DialogAction.POSITIVE.ordinal()] = message;
            return this;
        }

        public Builder negativeText(int messageId) {
            return negativeText(context.getText(messageId));
        }

        public Builder negativeText(CharSequence message) {
            buttonTexts[DialogAction.NEGATIVE.ordinal()] = message;
            return this;
        }

        public Builder neutralText(int messageId) {
            return neutralText(context.getText(messageId));
        }

        public Builder neutralText(CharSequence message) {
            buttonTexts[DialogAction.NEUTRAL.ordinal()] = message;
            return this;
        }

        public Builder positiveColor(int color) {
            return positiveColor(ColorStateList.valueOf(color));
        }

        public Builder positiveColor(ColorStateList colorStateList) {
            buttonColors[DialogAction.POSITIVE.ordinal()] = colorStateList;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return positiveColor(ContextCompat.getColorStateList(context, colorRes));
        }

        public Builder positiveColorAttr(int color) {
            return positiveColor(attr(color));
        }

        public Builder negativeColor(int color) {
            return negativeColor(ColorStateList.valueOf(color));
        }

        public Builder negativeColor(ColorStateList colorStateList) {
            buttonColors[DialogAction.NEGATIVE.ordinal()] = colorStateList;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(ContextCompat.getColorStateList(context, colorRes));
        }

        public Builder negativeColorAttr(int color) {
            return negativeColor(attr(color));
        }

        public Builder neutralColor(int color) {
            return neutralColor(ColorStateList.valueOf(color));
        }

        public Builder neutralColor(ColorStateList colorStateList) {
            buttonColors[DialogAction.NEUTRAL.ordinal()] = colorStateList;
            return this;
        }

        public Builder neutralColorRes(int colorRes) {
            return neutralColor(ContextCompat.getColorStateList(context, colorRes));
        }

        public Builder neutralColorAttr(int color) {
            return neutralColor(attr(color));
        }

        public Builder positiveFocus(boolean isFocus) {
            focus[DialogAction.POSITIVE.ordinal()] = isFocus;
            return this;
        }

        public Builder negativeFocus(boolean isFocus) {
            focus[DialogAction.NEGATIVE.ordinal()] = isFocus;
            return this;
        }

        public Builder neutralFocus(boolean isFocus) {
            focus[DialogAction.NEUTRAL.ordinal()] = isFocus;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            buttonCallbacks[DialogAction.POSITIVE.ordinal()] = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            buttonCallbacks[DialogAction.NEGATIVE.ordinal()] = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            buttonCallbacks[DialogAction.NEUTRAL.ordinal()] = callback;
            return this;
        }

        public Builder onAny(SingleButtonCallback callback) {
            this.onAny = callback;
            return this;
        }

        public Builder btnSelector(int selectorRes) {
            for (DialogAction action : DialogAction.values()) btnSelector(selectorRes, action);
            return this;
        }

        public Builder btnSelector(int selectorRes, DialogAction which) {
            btnSelectors[which.ordinal()] = selectorRes;
            return this;
        }

        public Builder btnSelectorStacked(int selectorRes) {
            this.btnSelectorStacked = selectorRes;
            return this;
        }

        public Builder btnStackedGravity(GravityEnum gravity) {
            this.btnStackedGravity = gravity;
            return this;
        }

        public Builder buttonsGravity(GravityEnum gravity) {
            this.buttonsGravity = gravity;
            return this;
        }

        public Builder buttonRippleColor(int color) {
            this.buttonRippleColor = color;
            return this;
        }

        public Builder buttonRippleColorRes(int colorRes) {
            return buttonRippleColor(color(colorRes));
        }

        public Builder buttonRippleColorAttr(int colorAttr) {
            return buttonRippleColor(attr(colorAttr));
        }

        public Builder stackingBehavior(StackingBehavior behavior) {
            this.stackingBehavior = behavior;
            return this;
        }

        public Builder theme(Theme dialogTheme) {
            this.theme = dialogTheme;
            return this;
        }

        public Builder typeface(Typeface medium, Typeface regular) {
            this.mediumFont = medium;
            this.regularFont = regular;
            return this;
        }

        /** Font family names, as Typeface.create takes them. */
        public Builder typeface(String medium, String regular) {
            // The library instead loads these names as font files from the app's assets and throws
            // when one is missing; here an unknown family name gives the platform's default
            // typeface.
            return typeface(medium == null ? null : Typeface.create(medium, Typeface.NORMAL),
                    regular == null ? null : Typeface.create(regular, Typeface.NORMAL));
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder iconRes(int iconRes) {
            return icon(ContextCompat.getDrawable(context, iconRes));
        }

        public Builder iconAttr(int iconAttr) {
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{iconAttr});
            try {
                return icon(a.getDrawable(0));
            } finally {
                a.recycle();
            }
        }

        public Builder maxIconSize(int maxIconSize) {
            this.maxIconSize = maxIconSize;
            return this;
        }

        public Builder maxIconSizeRes(int maxIconSizeRes) {
            return maxIconSize(context.getResources().getDimensionPixelSize(maxIconSizeRes));
        }

        /** 48dp. */
        public Builder limitIconToDefaultSize() {
            return maxIconSize((int) (48 * context.getResources().getDisplayMetrics().density + 0.5f));
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(View.inflate(context, layoutRes, null), wrapInScrollView);
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener callback) {
            this.showListener = callback;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener callback) {
            this.dismissListener = callback;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener callback) {
            this.cancelListener = callback;
            return this;
        }

        public Builder keyListener(DialogInterface.OnKeyListener callback) {
            this.keyListener = callback;
            return this;
        }

        /** Set as the tag of the dialog's view. */
        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder items(Collection items) {
            List<CharSequence> list = new ArrayList<>();
            for (Object item : items) list.add(String.valueOf(item));
            this.items = list;
            return this;
        }

        public Builder items(int itemsRes) {
            return items(context.getResources().getTextArray(itemsRes));
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder itemsIds(int[] itemIds) {
            this.itemIds = itemIds;
            return this;
        }

        public Builder itemsIds(int idsRes) {
            return itemsIds(context.getResources().getIntArray(idsRes));
        }

        public Builder itemsDisabledIndices(Integer... disabledIndices) {
            this.disabledIndices = disabledIndices;
            return this;
        }

        public Builder itemsColor(int color) {
            this.itemsColor = color;
            return this;
        }

        public Builder itemsColorRes(int colorRes) {
            return itemsColor(color(colorRes));
        }

        public Builder itemsColorAttr(int colorAttr) {
            return itemsColor(attr(colorAttr));
        }

        public Builder itemsGravity(GravityEnum gravity) {
            this.itemsGravity = gravity;
            return this;
        }

        public Builder listSelector(int selectorRes) {
            this.listSelector = selectorRes;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsLongCallback(ListLongCallback callback) {
            this.longCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            this.multiChoiceCallback = callback;
            return this;
        }

        public Builder alwaysCallSingleChoiceCallback() {
            this.alwaysCallSingleChoice = true;
            return this;
        }

        public Builder alwaysCallMultiChoiceCallback() {
            this.alwaysCallMultiChoice = true;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            return input(hint, prefill, true, callback);
        }

        public Builder input(int hint, int prefill, boolean allowEmptyInput, InputCallback callback) {
            return input(hint == 0 ? null : context.getText(hint), prefill == 0 ? null : context.getText(prefill),
                    allowEmptyInput, callback);
        }

        public Builder input(int hint, int prefill, InputCallback callback) {
            return input(hint, prefill, true, callback);
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** max -1 means no upper limit. */
        public Builder inputRange(int min, int max) {
            this.inputMin = min;
            this.inputMax = max;
            return this;
        }

        public Builder inputRange(int min, int max, int color) {
            this.inputRangeColor = color;
            return inputRange(min, max);
        }

        public Builder inputRangeRes(int min, int max, int colorFailed) {
            return inputRange(context.getResources().getInteger(min), context.getResources().getInteger(max), color(colorFailed));
        }

        public Builder alwaysCallInputCallback() {
            this.alwaysCallInputCallback = true;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            return progress(indeterminate, max, false);
        }

        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.progressSet = true;
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            this.showMinMax = showMinMax;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            this.progressHorizontal = horizontal;
            return this;
        }

        public Builder progressNumberFormat(String format) {
            this.progressNumberFormat = format;
            return this;
        }

        public Builder progressPercentFormat(NumberFormat format) {
            this.progressPercentFormat = format;
            return this;
        }

        public Builder checkBoxPrompt(CharSequence text, boolean initiallyChecked, CompoundButton.OnCheckedChangeListener listener) {
            this.checkBoxPrompt = text;
            this.checkBoxChecked = initiallyChecked;
            this.checkBoxListener = listener;
            return this;
        }

        public Builder checkBoxPromptRes(int text, boolean initiallyChecked, CompoundButton.OnCheckedChangeListener listener) {
            return checkBoxPrompt(context.getText(text), initiallyChecked, listener);
        }
    }
}
