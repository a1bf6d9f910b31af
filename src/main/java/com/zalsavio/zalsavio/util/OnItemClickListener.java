/*
 * Callback for a click on a list item, giving the clicked view and its position.
 */
package com.zalsavio.zalsavio.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
