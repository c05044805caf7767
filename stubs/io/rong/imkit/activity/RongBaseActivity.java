package io.rong.imkit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.widget.TitleBar;

/** Stand-in for the kit's base screen: a title bar (back closes the screen) above the screen's own content. */
public class RongBaseActivity extends AppCompatActivity {
    protected TitleBar mTitleBar;
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        mTitleBar.setOnBackClickListener(this::finish);
        root.addView(mTitleBar);
        container = new FrameLayout(this);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    @Override
    public void setContentView(int layoutResID) {
        container.removeAllViews();
        getLayoutInflater().inflate(layoutResID, container, true);
    }

    @Override
    public void setContentView(View view) {
        container.removeAllViews();
        container.addView(view);
    }
}
