/*
 * A horizontal scroller that turns a tap on any button using its inner click listener into a
 * selection. The tapped view's id becomes selectedIndex and is then passed to the registered
 * listener.
 */
package com.photo.collage.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * The strip of effect thumbnails: a horizontal scroller whose buttons carry their strip index as
 * id; a tap on one selects it and hands its index to the listener.
 */
public class K96312 extends HorizontalScrollView {

    /** Told the index of the effect the user tapped. */
    public interface OnItemLockedListener {
        void applyEffect(int index);
    }

    public int selectedIndex;
    public OnItemLockedListener listener;

    public K96312(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemLockedListener(OnItemLockedListener listener) {
        this.listener = listener;
    }

    /** Set on each thumbnail button; the button's id is its index in the strip. */
    public class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The index is stored before the listener is called, so the listener can read
            // selectedIndex. With no listener set, the selection is still recorded.
            selectedIndex = view.getId();
            if (listener != null) {
                listener.applyEffect(selectedIndex);
            }
        }
    }
}
