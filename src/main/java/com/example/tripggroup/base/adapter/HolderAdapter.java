/*
 * Adapts a list to an AdapterView: getView asks subclasses to build a row and its holder only when
 * no recycled row is passed in, and stores the holder in the row's tag. On every call it binds the
 * item at that position through bindViewDatas. Subclasses supply the three abstract steps, and
 * inflate is a helper for buildConvertView.
 */
package com.example.tripggroup.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter whose rows each keep a holder of type H in their tag: a row and its holder are built
 * once, and the row's item is bound on every call.
 */
public abstract class HolderAdapter<T, H> extends BaseAdapter {

    /**
     * getCount and getItem read this list directly, so replacing it or changing its contents
     * changes what the adapter reports.
     */
    protected List<T> listData;
    private final LayoutInflater inflater;

    public HolderAdapter(Context context, List<T> listData) {
        this.inflater = LayoutInflater.from(context);
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    protected View inflate(int layout) {
        // With no parent passed, the layout root's own layout_ attributes are not applied.
        return inflater.inflate(layout, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        H holder;
        if (convertView == null) {
            convertView = buildConvertView(inflater, item, position);
            holder = buildHolder(convertView, item, position);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder stored when it was built, so the row's
            // views are not looked up again.
            holder = (H) convertView.getTag();
        }
        bindViewDatas(holder, item, position);
        return convertView;
    }

    public abstract View buildConvertView(LayoutInflater inflater, T model, int position);

    public abstract H buildHolder(View convertView, T model, int position);

    public abstract void bindViewDatas(H holder, T model, int position);
}
