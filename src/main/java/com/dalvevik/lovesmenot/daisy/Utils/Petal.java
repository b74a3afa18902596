/*
 * Pairs a petal's ImageView with a flag for whether it is still on the flower; both start unset,
 * as false and null, until the setters are called.
 */
package com.dalvevik.lovesmenot.daisy.Utils;

import android.widget.ImageView;

/**
 * One petal of the game: whether it is still on the flower, and the ImageView that shows it.
 */
public class Petal {

    private boolean active;
    private ImageView view;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ImageView getView() {
        return view;
    }

    public void setView(ImageView view) {
        this.view = view;
    }
}
