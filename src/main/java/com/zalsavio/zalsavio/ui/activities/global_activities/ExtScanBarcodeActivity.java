/*
 * Scans one barcode with the camera and reports it against the shipment data passed in the
 * launching intent. onCreate reads the PODModel extra, builds a CodeScanner on the scanner view
 * and registers a decode callback. onResume starts the preview only when the permission check
 * passes, and onPause releases the scanner, so the camera is open only while the screen is in
 * front. The first decoded text is sent to CustomersTripsFragments with the model's ids or AWB,
 * its action type and its action data, and then the activity closes.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.PODModel;
import com.zalsavio.zalsavio.databinding.ActivityQrExtBarcodeBinding;
import com.zalsavio.zalsavio.ui.fragmnets.drivers.CustomersTripsFragments;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.PermissionCheck;
import com.zalsavio.zalsavio.util.TinyDB;

public class ExtScanBarcodeActivity extends BaseActivity {

    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    @BindView(R.id.result_Tv)
    TextView resultTv;
    @BindView(R.id.barcodeStatment_Tv)
    TextView barcodeStatmentTv;
    @BindView(R.id.result_Iv)
    ImageView resultIv;
    @BindView(R.id.enterAWB_manual_Et)
    EditText enterAWBManualEt;
    ActivityQrExtBarcodeBinding binding;

    TinyDB tinydb;
    CodeScanner mCodeScanner;
    /**
     * Text of the decoded barcode; it stays empty until a scan succeeds.
     */
    String resultQR = "";
    /**
     * Stays null when the intent carries no extras or lacks the "ExtScanBarcodeObj" key, and in
     * that case a scan just closes the screen.
     */
    PODModel podModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrExtBarcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        tinydb = new TinyDB(this);

        // Portrait is requested only below API 26; newer versions skip this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        // Must run before any decode can arrive, because the callback reads podModel.
        getExtras();

        scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setZoom(2);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The result is handled through runOnUiThread, so the field update and finish()
                // run on the main thread whatever thread delivered the decode.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resultQR = result.getText().toString();
                        if (podModel != null) {
                            // An empty AWB selects the update by id list; a non-empty one such as
                            // "123" is sent as the key instead. Both branches finish, so each
                            // launch reports at most one scan.
                            if (podModel.getAwb().equalsIgnoreCase("")) {
                                CustomersTripsFragments.updateShipmentsStatusIDs(podModel.getIds(), podModel.getRequestActionType(), podModel.getActionData(), resultQR);
                                finish();
                            } else {
                                CustomersTripsFragments.updateShipmentsStatus("" + podModel.getAwb(), podModel.getRequestActionType(), podModel.getActionData(), resultQR);
                                finish();
                            }
                        } else {
                            finish();
                        }

                    }
                });
            }
        });
        // Tapping the scanner view restarts the preview, again only when the permission check
        // passes.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionCheck.cameraAndReadWriteExternalStorage(ExtScanBarcodeActivity.this)) {
                    mCodeScanner.startPreview();
                }
            }
        });
    }

    /**
     * The model is read only when the intent has an extras bundle; otherwise podModel keeps its
     * null default.
     */
    private void getExtras() {
        Intent i = getIntent();
        if (i.getExtras() != null) {
            podModel = i.getParcelableExtra("ExtScanBarcodeObj");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionCheck.cameraAndReadWriteExternalStorage(ExtScanBarcodeActivity.this)) {
            mCodeScanner.startPreview();
        }

    }

    @Override
    protected void onPause() {
        // The scanner is released before the base pause runs; onResume starts the preview again,
        // so every pause and resume pair reopens the camera.
        mCodeScanner.releaseResources();
        super.onPause();
        Global.hideAllSoftKeyboard(this);
    }

    /**
     * Bound to the close icon through the binding class; it finishes with the slide-down
     * transition.
     */
    @OnClick(R.id.close_icon)
    public void onViewClicked() {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);

    }
}
