/*
 * Binds an activity's view fields to widgets found by resource ID under a root view, and wires
 * three clickable rows (a barcode-items row, a barcode row and a pick-up-all row) to the
 * activity's click handlers. The constructor does all lookups and listener setup at once. `unbind`
 * later reverses this: it clears the activity's view fields and the three listeners. It must be
 * called at most once per binding.
 */
package com.zalsavio.zalsavio.ui.activities.drivers.returned_stores_activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.zalsavio.R;

public class ReturnedStoresItemActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until `unbind`; a null value here marks the binding as already
     * cleared.
     */
    private ReturnedStoresItemActivity target;

    /**
     * The three clickable views are kept separately from the activity's fields so `unbind` can
     * still remove their listeners after those fields are nulled.
     */
    private View barcodeItemsView;

    private View barcodeView;

    private View pickupAllView;

    public ReturnedStoresItemActivity_ViewBinding(ReturnedStoresItemActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole window;
        // the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnedStoresItemActivity_ViewBinding(final ReturnedStoresItemActivity target, View source) {
        this.target = target;

        View view;
        target.listRV = Utils.findRequiredViewAsType(source, R.id.list_RV, "field 'listRV'", RecyclerView.class);
        target.warehouseTv = Utils.findRequiredViewAsType(source, R.id.warehouse_Tv, "field 'warehouseTv'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_Et, "field 'searchEt'", EditText.class);
        // `findRequiredView` throws if the ID is absent from the layout. The quoted description is
        // only used in that error message.
        view = Utils.findRequiredView(source, R.id.barcodeItems_LL, "field 'barcodeItems_LL' and method 'onBarcodeItems_LLViewClicked'");
        target.barcodeItems_LL = Utils.castView(view, R.id.barcodeItems_LL, "field 'barcodeItems_LL'", LinearLayout.class);
        barcodeItemsView = view;
        // The anonymous listener captures `target`. The debouncing base class drops a click that
        // arrives while an earlier click is still pending, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBarcodeItems_LLViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.barcode_LL, "field 'barcodeLL' and method 'onViewClicked'");
        target.barcodeLL = Utils.castView(view, R.id.barcode_LL, "field 'barcodeLL'", LinearLayout.class);
        barcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.pickupAll_LL, "field 'pickupAllLL' and method 'onPickupAllViewClicked'");
        target.pickupAllLL = Utils.castView(view, R.id.pickupAll_LL, "field 'pickupAllLL'", LinearLayout.class);
        pickupAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPickupAllViewClicked();
            }
        });
        target.pickupAllIv = Utils.findRequiredViewAsType(source, R.id.pickupAll_Iv, "field 'pickupAllIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReturnedStoresItemActivity target = this.target;
        // A second call fails here rather than touching the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRV = null;
        target.warehouseTv = null;
        target.searchEt = null;
        target.barcodeItems_LL = null;
        target.barcodeLL = null;
        target.swipeContainer = null;
        target.pickupAllLL = null;
        target.pickupAllIv = null;

        // Removing each listener drops the reference it holds to the activity, so the views no
        // longer keep it reachable.
        barcodeItemsView.setOnClickListener(null);
        barcodeItemsView = null;
        barcodeView.setOnClickListener(null);
        barcodeView = null;
        pickupAllView.setOnClickListener(null);
        pickupAllView = null;
    }
}
