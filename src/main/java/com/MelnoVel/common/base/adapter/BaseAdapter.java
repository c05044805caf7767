/*
 * Generic base for single-layout RecyclerView adapters built on BaseQuickAdapter, whose three
 * constructors pass the layout id and data straight to the library. It also holds a remove
 * listener that takes a chat message entity; this class only stores that listener.
 */
package com.melnovel.common.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.entity.RoomMsgEntity;

import java.util.List;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected BaseAdapter.OnRemoveListener removeListener;

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing, so rows keep only their inflated layout unless a subclass overrides this.
     */
    @Override
    protected void convert(BaseViewHolder helper, T item) {

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, T item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
    }

    public void setRemoveListener(BaseAdapter.OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public BaseAdapter(List<T> data) {
        super(data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public interface OnRemoveListener {
        void onRemove(RoomMsgEntity msgEntity);
    }
}
