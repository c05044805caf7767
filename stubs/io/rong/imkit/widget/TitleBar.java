package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the kit's title bar, built in code: back, a middle title (or a typing notice) and a right action. */
public class TitleBar extends LinearLayout {
    private final TextView back;
    private final LinearLayout middle;
    private final TextView title;
    private final TextView typing;
    private final TextView right;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightIconClickListener {
        void onRightIconClick(View v);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        back = new TextView(context);
        // Back is the plain text "<" here, not the kit's back icon, and it does nothing until
        // setOnBackClickListener is called.
        back.setText("<");
        addView(back);
        middle = new LinearLayout(context);
        middle.setGravity(Gravity.CENTER);
        title = new TextView(context);
        middle.addView(title);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        typing = new TextView(context);
        typing.setGravity(Gravity.CENTER);
        typing.setVisibility(GONE);
        addView(typing, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        right = new TextView(context);
        addView(right);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public View getMiddleView() {
        return middle;
    }

    public TextView getTypingView() {
        return typing;
    }

    public void setTyping(int resId) {
        typing.setText(resId);
    }

    public TextView getRightView() {
        return right;
    }

    public void setRightVisible(boolean visible) {
        right.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        back.setOnClickListener(v -> listener.onBackClick());
    }

    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        right.setOnClickListener(listener::onRightIconClick);
    }
}
