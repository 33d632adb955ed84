/*
 * Base adapter for plain (unpaged) RecyclerView lists: it holds the list of items and inflates
 * layoutId for every row, and subclasses draw each item in convert. setDataSource2 takes a whole
 * request result and reports the outcome to the DataStateListener the same way the page adapters
 * do (1 no network, 2 empty, 3 error, 4 content).
 */
package com.lanvatec.frame.ui.recycleview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;

import java.util.List;

/**
 * 无头部和脚部 适合不分页的简单列表
 * 这里 T 是代表你要加载的数据源实体类
 */
public abstract class RecyclerviewBasicAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected int layoutId;
    /**
     * Kept by reference, so the caller's list and this one are the same object; it may be null,
     * and then the list shows no rows.
     */
    protected List<T> datas;
    public DataStateListener dataStateListener;//回调数据的状态

    public RecyclerviewBasicAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public RecyclerviewBasicAdapter(Context context, List<T> datas, int layoutId, DataStateListener dataStateListener) {
        this(context, datas, layoutId);
        this.dataStateListener = dataStateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && position < datas.size()) {
            convert(holder, datas.get(position), position);
        }
    }

    public abstract void convert(ViewHolder holder, T bean, int position);

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * 设置数据源
     */
    public void setDataSource(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 设置数据源，并根据请求结果回调数据状态: -1000 gives 1; success with data replaces the list
     * and gives 4; success with no data gives 2 and keeps the old list; any other failure gives 3.
     */
    public void setDataSource(List<T> datas, InfoResult result) {
        if (result.isSuccess() && (datas == null || datas.size() == 0)) {
            if (dataStateListener != null) {
                dataStateListener.onDataState(2);
            }
            return;
        }
        setDataSource2(datas, result);
    }

    /**
     * Like setDataSource(datas, result), except that a successful reply always replaces the list,
     * so an empty reply empties it (lists without a state view, such as a month switched to one
     * with no rows, must not keep the old rows).
     */
    public void setDataSource2(List<T> datas, InfoResult result) {
        int state;
        if (result.getState() == -1000) {
            state = 1;
        } else if (result.isSuccess()) {
            this.datas = datas;
            notifyDataSetChanged();
            state = datas != null && datas.size() > 0 ? 4 : 2;
        } else {
            state = 3;
        }
        if (dataStateListener != null) {
            dataStateListener.onDataState(state);
        }
    }

    /**
     * 获取数据源
     */
    public List<T> getDataSource() {
        return datas;
    }
}
