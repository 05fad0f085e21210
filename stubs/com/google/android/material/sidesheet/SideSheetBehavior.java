// Stands in for Material's SideSheetBehavior (com.google.android.material.sidesheet, Material 1.8 and
// later; the Material this build links has none): only the measuring of a sheet on the right-hand
// side, the parent's width, the sheet's width and the sheet's margin on the parent's side.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Lays out a side sheet and keeps the sizes its offsets are computed from. */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int parentWidth;
    private int childWidth;
    private int innerMargin;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Only lays the child out and keeps its sizes; Material also offsets the sheet for its
        // state.
        parent.onLayoutChild(child, layoutDirection);
        parentWidth = parent.getWidth();
        childWidth = child.getWidth();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        innerMargin = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).rightMargin : 0;
        return true;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public int getChildWidth() {
        return childWidth;
    }

    /** The sheet's margin towards the parent's edge it is attached to. */
    public int getInnerMargin() {
        return innerMargin;
    }
}
