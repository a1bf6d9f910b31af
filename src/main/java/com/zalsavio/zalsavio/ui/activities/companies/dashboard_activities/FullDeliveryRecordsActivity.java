/*
 * Shows a company's fully delivered shipments for a date range passed in the launching intent,
 * loading them in pages from GetFullDeliveredRecordsViewModel. getExtras asks for page 1. The list
 * observer builds the adapter through setData on the first page and appends later pages. The
 * scroll listener set up there requests the next page when the list reaches its bottom, until a
 * short page sets stopLoading. While the user drags, a banner slides in with the AWB of the top
 * visible row and slides out one second after scrolling stops; each row's options menu opens
 * tracking for that AWB.
 */
package com.zalsavio.zalsavio.ui.activities.companies.dashboard_activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.CompanyDashboardDateModel;
import com.zalsavio.zalsavio.data.model.CompanyDashboardFullDeliveredModel;
import com.zalsavio.zalsavio.databinding.ActivityCompanyDashboardMainRecordsLayoutBinding;
import com.zalsavio.zalsavio.ui.activities.companies.drawer_activities.TrackShipmentsActivity;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewCompanyDashboardFullDeliveryAdapter;
import com.zalsavio.zalsavio.ui.viewmodel.company.company_dashboard.GetFullDeliveredRecordsViewModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class FullDeliveryRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Held in a static field shared by every instance; onDestroy clears it only when it still
     * belongs to the instance being destroyed.
     */
    public static ActivityCompanyDashboardMainRecordsLayoutBinding binding;
    RecycleViewCompanyDashboardFullDeliveryAdapter adapter;
    /**
     * Runs the delayed banner hide; its callbacks are removed when dragging resumes, before a new
     * hide is scheduled, and in onDestroy.
     */
    private final Handler hideHandler = new Handler();
    /**
     * Backing list of the adapter. After the first page it is the same list object the ViewModel
     * delivered, and later pages are appended into it.
     */
    ArrayList<CompanyDashboardFullDeliveredModel> fullDeliveredModels;

    TinyDB tinyDB;
    GetFullDeliveredRecordsViewModel viewModel;
    CompanyDashboardDateModel companyDashboardDateModel;
    /**
     * Read from the intent in getExtras and passed along with every page request.
     */
    boolean sub_activity = false;
    String title = "";

    /**
     * Page number for the next request. It starts at 1 and is incremented before each further
     * request from the scroll listener, so the second request asks for page 2.
     */
    int batch = 1;
    /**
     * Set once a page comes back null or with fewer than 50 rows. It is never reset, so no further
     * pages are requested for the life of this instance.
     */
    boolean stopLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompanyDashboardMainRecordsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this, binding.getRoot());

        tinyDB = new TinyDB(this);

        // The ViewModel outlives configuration changes, so its LiveData may already hold a page
        // when the observers below are registered.
        viewModel = ViewModelProviders.of(this).get(GetFullDeliveredRecordsViewModel.class);
        viewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(FullDeliveryRecordsActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });
        viewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Global.toast(getApplicationContext(), s);
            }
        });

        // Captured before observing, because LiveData hands its current value to a new observer at
        // once; the comparison below is by reference, so only that exact redelivered list is
        // skipped.
        final ArrayList<CompanyDashboardFullDeliveredModel> retainedData = viewModel.arrayListMutableLiveData.getValue();
        viewModel.arrayListMutableLiveData.observe(this, new Observer<ArrayList<CompanyDashboardFullDeliveredModel>>() {
            @Override
            public void onChanged(ArrayList<CompanyDashboardFullDeliveredModel> arrayList) {
                // A page kept from before a rotation is not shown again; getExtras asks for page 1.
                if (arrayList != null && arrayList == retainedData)
                    return;

                // A full page of 50 rows may have a successor; anything shorter, e.g. 37 rows,
                // marks the last page. A null value also stops paging.
                if (arrayList == null || arrayList.size() < 50)
                    stopLoading = true;

                if (arrayList != null) {
                    // Once the first page is shown the adapter exists, so later pages are appended
                    // and announced instead of rebuilding the list and losing the scroll position.
                    if (adapter != null) {
                        fullDeliveredModels.addAll(arrayList);
                        adapter.notifyDataSetChanged();
                    } else {
                        fullDeliveredModels = arrayList;
                        setData();
                    }
                }
            }
        });

        getExtras();
    }

    private void getExtras() {
        Intent intent = getIntent();
        // With no extras, or with extras but no date model, nothing is requested and the list
        // stays empty.
        if (intent.getExtras() != null) {
            sub_activity = intent.getExtras().getBoolean("sub_activity");
            title = intent.getExtras().getString("CompanyDashboardInnerTitle");

            companyDashboardDateModel = intent.getParcelableExtra("CompanyDashboardDate");

            if (companyDashboardDateModel != null) {
                viewModel.getData(batch, companyDashboardDateModel, sub_activity);
            }
        }
    }

    private void setData() {

        binding.titleTv.setText(title);
        binding.iconIv.setBackground(getResources().getDrawable(R.drawable.company_deliver_done_icon_app_color));

        adapter = new RecycleViewCompanyDashboardFullDeliveryAdapter(this, fullDeliveredModels, this);
        binding.listRV.setAdapter(adapter);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_hieght));
        binding.listRV.addItemDecoration(mDividerItemDecoration);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listRV.setLayoutManager(layoutManager);
        binding.listRV.setHasFixedSize(true);

        binding.listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llm = (LinearLayoutManager) binding.listRV.getLayoutManager();
                // Mirrors the AWB of the first visible row into the banner on every scroll step.
                int pos = llm.findFirstVisibleItemPosition();
                binding.awbTv.setText(fullDeliveredModels.get(pos).getAwb());

                // canScrollVertically(1) is false once nothing lies below the last row in view.
                // Each scroll callback there asks for the following page while stopLoading is
                // false.
                if (!recyclerView.canScrollVertically(1)) {
                    //bottom of list!
                    if (!stopLoading) {
                        batch++;
                        viewModel.getData(batch, companyDashboardDateModel, sub_activity);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a finger drag brings the banner in; the settling state after a fling
                // neither shows nor hides it.
                boolean isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING;
                boolean isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;

                if (isScrolling) {
                    // Cancels a hide scheduled by an earlier idle state so the banner stays up
                    // while dragging goes on.
                    hideHandler.removeCallbacksAndMessages(null);
                    if (binding.awbLL.getVisibility() != View.VISIBLE) {
                        binding.awbLL.setVisibility(View.VISIBLE);
                        // Starts one banner width to the left and slides to its laid-out place
                        // over 500 ms. Fill-after is off because the view's own position is
                        // already the end position.
                        TranslateAnimation slide = new TranslateAnimation(-binding.awbLL.getWidth(), 0, 0, 0);
                        slide.setDuration(500);
                        slide.setFillAfter(false);
                        binding.awbLL.startAnimation(slide);
                    }
                } else if (isIdle) {
                    if (binding.awbLL.getVisibility() == View.VISIBLE) {
                        delayHideTextView();
                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the row's options icon act; position indexes the same list the adapter
        // shows.
        if (view.getId() == R.id.iv_options) {

            showOptionsMenu(view, fullDeliveredModels.get(position).getAwb());

        }
    }

    private void showOptionsMenu(View view, String awb) {
        // create a popup menu
        PopupMenu popupMenu = new PopupMenu(this, view);

        // inflate the menu
        popupMenu.inflate(R.menu.menu_track_item_options);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any other menu item returns false, leaving the click unhandled.
                if (item.getItemId() == R.id.action_track) {

                    Intent intent = new Intent(FullDeliveryRecordsActivity.this, TrackShipmentsActivity.class);
                    // The AWB travels to the tracking screen under the "awbExtra" key.
                    intent.putExtra("awbExtra", awb);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    return true;
                }
                return false;
            }
        });

        // displays the popup menu
        popupMenu.show();
    }

    private void delayHideTextView() {
        // Replaces any hide already pending so only the latest idle state counts. For example,
        // idle, drag, then idle again within a second hides the banner one second after the second
        // idle.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Slides right by its own width over 500 ms; the view is marked GONE in the same
                // step the slide starts.
                TranslateAnimation slide = new TranslateAnimation(0, binding.awbLL.getWidth(), 0, 0);
                slide.setDuration(500);
                slide.setFillAfter(false);
                binding.awbLL.startAnimation(slide);
                binding.awbLL.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Dropped first so a pending hide cannot run against a binding that is about to be
        // cleared.
        hideHandler.removeCallbacksAndMessages(null);
        // A newer instance may already have put its own binding into the static field. Comparing
        // the root's context with this instance leaves that binding in place.
        if (binding != null && binding.getRoot().getContext() == this) {
            // Removes the scroll listener so no paging request or banner update is started from
            // this list once teardown begins.
            binding.listRV.clearOnScrollListeners();
            binding = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes, then replaces the default exit transition with the left/right slide pair.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
