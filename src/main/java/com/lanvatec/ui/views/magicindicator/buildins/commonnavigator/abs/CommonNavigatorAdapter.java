/*
 * Supplies a CommonNavigator with its titles and its indicator. notifyDataSetChanged makes the
 * navigator ask for every title again.
 */
package com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * On each rebuild CommonNavigator calls getCount, then getTitleView for each index from 0 upward,
 * then getIndicator once.
 */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    /**
     * The result must also be a View, because CommonNavigator casts it to one.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    /**
     * DataSetObservable throws IllegalStateException when the observer is already registered, or,
     * on unregister, when it is not registered.
     */
    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
