/*
 * Gives every RecyclerView item the same gap on all four sides, set once in the constructor, so
 * two neighbouring items end up twice that gap apart.
 */
package com.ralrirex.app_advertise.Intertial.constant;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
