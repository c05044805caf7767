package com.melnovel.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovel.common.entity.NobleDataTypeBean;
import com.google.android.material.tabs.TabLayout;

import app.res.ColorRes;
import app.res.Id;
import app.res.ResourceIdsPrimary;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip whose tabs carry a custom view with an indicator image (Id.tabIndicator) and a title
 * (Id.tabTitle); the selection styling toggles both.
 */
public class MyTableNobleLayout extends TabLayout {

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
        if (tab != null && tab.getCustomView() != null) {
            ImageView vievTag=(ImageView) tab.getCustomView().findViewById(Id.tabIndicator);
            TextView textView=(TextView)tab.getCustomView().findViewById(Id.tabTitle);
            // INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift
            // when a tab changes state.
            vievTag.setVisibility(INVISIBLE);//隐藏一条线
            textView.setTextColor(getResources().getColor(ColorRes.tabTextNormal));
        }
    }

    /**
     * 设为选中样式
     */
    public void highlightTab(Tab tab) {
        // Expects a tab whose custom view holds both Id.tabIndicator and Id.tabTitle, as tabs
        // built by setTitle do.
        ImageView vievTag=(ImageView) tab.getCustomView().findViewById(Id.tabIndicator);
        TextView textView=(TextView)tab.getCustomView().findViewById(Id.tabTitle);
        vievTag.setVisibility(VISIBLE);//显示一条线
        textView.setTextColor(getResources().getColor(ColorRes.tabTextSelected));
    }


    /**
     * 设置默认选中
     */
    public void selectTabSafe(Tab tab){
        // Same styling as highlightTab, except that a null tab or a tab without a custom view is
        // ignored.
        if (tab != null && tab.getCustomView() != null) {
            ImageView vievTag = (ImageView) tab.getCustomView().findViewById(Id.tabIndicator);
            TextView textView = (TextView) tab.getCustomView().findViewById(Id.tabTitle);
            vievTag.setVisibility(VISIBLE);//显示一条线
            textView.setTextColor(getResources().getColor(ColorRes.tabTextSelected));
        }
    }

        public void setTitle(List<NobleDataTypeBean> data) {
            // Keeps the caller's list itself, not a copy.
            nobleList = data;
            // Appends one tab per entry in list order; tabs already present are kept.
            for (NobleDataTypeBean s: data){
                Tab tab = newTab();
                tab.setCustomView(ResourceIdsPrimary.itemNobleTab);
                if (tab.getCustomView()!=null){
                    TextView textView=(TextView) tab.getCustomView().findViewById(Id.tabTitle);
                    textView.setText(s.getNobleText());
                }
                addTab(tab);
            }
        }

}
