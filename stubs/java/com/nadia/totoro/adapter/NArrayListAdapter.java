// Stand-in for the unserved com.nadia.totoro base library: a list adapter over mData with one item
// layout and a view holder per row view.
package com.nadia.totoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class NArrayListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    private final int layoutId;

    public NArrayListAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.layoutId = layoutId;
    }

    /** A new holder for a newly inflated row view. */
    public abstract BaseViewHolder getViewHolder();

    /** Called once per new row view to look up its child views. */
    public abstract void initView(BaseViewHolder holder, View convertView, int position);

    /** Called on every bind to fill the row for position. */
    public abstract void setData(BaseViewHolder holder, View convertView, int position);

    /** Shows the given list from now on (it may be the list already shown). */
    public void notifyDataSetChanged(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = getViewHolder();
            initView(holder, convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        setData(holder, convertView, position);
        return convertView;
    }

    /** Base of the row holders the subclasses keep their views in. */
    public static class BaseViewHolder {
    }
}
