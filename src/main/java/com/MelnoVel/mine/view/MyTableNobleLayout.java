/*
 * Adds and styles the tabs of a TabLayout, where each tab uses a custom view with an indicator
 * image and a title text. setTitle stores the given list and adds one tab per element, in list
 * order, each showing that element's noble text. The other three methods switch a tab between two
 * looks by showing or hiding the indicator and setting the title color. Callers choose which tab
 * to style, because nothing here listens for selection changes.
 */
package com.melnovel.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovel.common.entity.NobleDataTypeBean;
import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip whose tabs carry a custom view with an indicator image (R.id.tabIndicator) and a title
 * (R.id.tabTitle); the selection styling toggles both.
 */
public class MyTableNobleLayout extends TabLayout {

    /**
     * Holds the list last passed to setTitle. The constructor starts it as an empty list, and
     * setTitle replaces the reference.
     */
    private List<NobleDataTypeBean> nobleList = null;

    public MyTableNobleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    private void initList() {
        nobleList = new ArrayList<>();
    }


    /**
     * 设为未选中样式
     */
    public void unselectTab(final TabLayout.Tab tab) {
        // Tabs without a custom view are skipped, so the two lookups below never run on a null
        // view.
        if (tab != null && tab.getCustomView() != null) {
            ImageView vievTag=(ImageView) tab.getCustomView().findViewById(R.id.tabIndicator);
            TextView textView=(TextView)tab.getCustomView().findViewById(R.id.tabTitle);
            // INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift
            // when the selection moves.
            vievTag.setVisibility(INVISIBLE);//隐藏一条线
            textView.setTextColor(getResources().getColor(R.color.tabTextNormal));
        }
    }

    /**
     * 设为选中样式
     */
    public void highlightTab(Tab tab) {
        // Expects a tab whose custom view holds both R.id.tabIndicator and R.id.tabTitle, as tabs
        // built by setTitle do.
        ImageView vievTag=(ImageView) tab.getCustomView().findViewById(R.id.tabIndicator);
        TextView textView=(TextView)tab.getCustomView().findViewById(R.id.tabTitle);
        vievTag.setVisibility(VISIBLE);//显示一条线
        textView.setTextColor(getResources().getColor(R.color.tabTextSelected));
    }


    /**
     * 设置默认选中
     */
    public void selectTabSafe(Tab tab){
        // Same styling as highlightTab, but a null tab, or a tab without a custom view, is ignored
        // instead of dereferenced.
        if (tab != null && tab.getCustomView() != null) {
            ImageView vievTag = (ImageView) tab.getCustomView().findViewById(R.id.tabIndicator);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tabTitle);
            vievTag.setVisibility(VISIBLE);//显示一条线
            textView.setTextColor(getResources().getColor(R.color.tabTextSelected));
        }
    }

        /**
         * Only appends tabs and never removes existing ones, so calling it twice shows each title
         * twice. An empty list adds nothing but still replaces nobleList.
         */
        public void setTitle(List<NobleDataTypeBean> data) {
            nobleList = data;
            for (NobleDataTypeBean s: data){
                Tab tab = newTab();
                tab.setCustomView(R.layout.itemNobleTab);
                // Guards against the layout yielding no custom view before looking up the title.
                if (tab.getCustomView()!=null){
                    TextView textView=(TextView) tab.getCustomView().findViewById(R.id.tabTitle);
                    textView.setText(s.getNobleText());
                }
                addTab(tab);
            }
        }

}
