/*
 * Data and views of an ExcelPanel: T items make the frozen top row, L items the frozen left
 * column, and major.get(row).get(column) (M) the cells of the body, row counted along the left
 * column and column along the top row. Subclasses create and bind the three kinds of views and the
 * top-left corner; setAllData hands new data to the panel.
 */
package com.lanvatec.excel.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {

    protected Context context;
    private List<T> topData;
    private List<L> leftData;
    private List<List<M>> majorData;
    private ExcelPanel excelPanel;

    public BaseExcelPanelAdapter(Context context) {
        this.context = context;
    }

    void setExcelPanel(ExcelPanel excelPanel) {
        this.excelPanel = excelPanel;
    }

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
        if (excelPanel != null) {
            excelPanel.notifyDataChanged();
        }
    }

    int getTopCount() {
        return topData == null ? 0 : topData.size();
    }

    int getLeftCount() {
        return leftData == null ? 0 : leftData.size();
    }

    public T getTopItem(int position) {
        return position < getTopCount() ? topData.get(position) : null;
    }

    public L getLeftItem(int position) {
        return position < getLeftCount() ? leftData.get(position) : null;
    }

    /**
     * The cell in row vPosition (left column) and column hPosition (top row); null where the
     * body data has no such cell.
     */
    public M getMajorItem(int vPosition, int hPosition) {
        if (majorData == null || vPosition >= majorData.size()) return null;
        List<M> row = majorData.get(vPosition);
        return row != null && hPosition < row.size() ? row.get(hPosition) : null;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vPosition, int hPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract View onCreateTopLeftView();
}
