/*
 * Generic base for lists with several row types on BaseMultiItemQuickAdapter, where each item
 * reports its own type; convert binds nothing, so rows show only their inflated layouts.
 */
package com.melnovel.common.base.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaseMultiAdapter<T extends MultiItemEntity>  extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseMultiAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
    }
}
