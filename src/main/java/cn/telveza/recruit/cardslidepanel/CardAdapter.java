package cn.telveza.recruit.cardslidepanel;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;

/**
 * Data of a CardSlidePanel: the card layout, the number of cards, and how a card view shows
 * card `index`. Call notifyDataSetChanged after the data changes.
 */
public abstract class CardAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getLayoutId();

    public abstract int getCount();

    public abstract void bindView(View view, int index);

    public abstract Object getItem(int index);

    /** Area of the card view (in panel coordinates) where a drag may start; null for the whole card. */
    public abstract Rect obtainDraggableArea(View view);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
