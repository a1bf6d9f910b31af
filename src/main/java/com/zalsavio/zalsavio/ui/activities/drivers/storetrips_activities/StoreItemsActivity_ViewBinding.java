/*
 * Connects an activity to its layout by looking up each widget by resource ID and assigning it to
 * the activity's fields. It routes clicks on the barcode-items, barcode and pick-up-all rows to
 * the matching activity handlers. The constructor performs every lookup and registration. `unbind`
 * nulls the fields, detaches the listeners and forgets the activity, so it can only succeed once.
 */
package com.zalsavio.zalsavio.ui.activities.drivers.storetrips_activities;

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

public class StoreItemsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by `unbind`; the null check there relies on this field to detect a repeated call.
     */
    private StoreItemsActivity target;

    /**
     * References to the views that received listeners, kept so those listeners can be detached
     * during `unbind`.
     */
    private View barcodeItemsView;

    private View barcodeView;

    private View pickupAllView;

    public StoreItemsActivity_ViewBinding(StoreItemsActivity target) {
        // Resolves views from the full window hierarchy, so the layout has to be inflated before
        // this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public StoreItemsActivity_ViewBinding(final StoreItemsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is missing or the widget is not of the given
        // class. The string names the field in that failure message.
        target.listRV = Utils.findRequiredViewAsType(source, R.id.list_RV, "field 'listRV'", RecyclerView.class);
        target.warehouseTv = Utils.findRequiredViewAsType(source, R.id.warehouse_Tv, "field 'warehouseTv'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_Et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.barcodeItems_LL, "field 'barcodeItems_LL' and method 'onBarcodeItems_LLViewClicked'");
        target.barcodeItems_LL = Utils.castView(view, R.id.barcodeItems_LL, "field 'barcodeItems_LL'", LinearLayout.class);
        barcodeItemsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBarcodeItems_LLViewClicked();
            }
        });
        // `barcode_LL` is routed to the activity's generic `onViewClicked` handler, not to a
        // barcode-specific one.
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
        // Rapid repeat taps are filtered by the debouncing listener before they reach
        // `onPickupAllViewClicked`.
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
        StoreItemsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any teardown, so a later call throws even if this
        // one fails partway.
        this.target = null;

        target.listRV = null;
        target.warehouseTv = null;
        target.searchEt = null;
        target.barcodeItems_LL = null;
        target.barcodeLL = null;
        target.swipeContainer = null;
        target.pickupAllLL = null;
        target.pickupAllIv = null;

        // Detaching listeners is needed because each one captured the activity when it was
        // created.
        barcodeItemsView.setOnClickListener(null);
        barcodeItemsView = null;
        barcodeView.setOnClickListener(null);
        barcodeView = null;
        pickupAllView.setOnClickListener(null);
        pickupAllView = null;
    }
}
