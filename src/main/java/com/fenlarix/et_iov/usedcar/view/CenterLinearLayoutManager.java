/*
 * A LinearLayoutManager subclass that only forwards its constructor, so it lays out exactly like
 * the plain class.
 */
package com.fenlarix.et_iov.usedcar.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager of the bottom selection dialogs' lists.
 */
public class CenterLinearLayoutManager extends LinearLayoutManager {

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
