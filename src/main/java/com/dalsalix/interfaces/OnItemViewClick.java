/*
 * Callback through which list items report the clicked child view and its adapter position.
 */
package com.dalsalix.interfaces;

import android.view.View;

public interface OnItemViewClick {
    void onItemViewClick(View v, int position);
}
