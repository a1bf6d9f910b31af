/*
 * Scans barcodes with the camera or takes typed codes, then acts by the mode string passed in the
 * launching intent. getExtras reads the mode and flags. Depending on the mode, the decode callback
 * returns the text to the caller, sends a pickup status update through
 * UpdateShipmentStatusViewModel, or compares the code with an expected AWB. In item-store mode
 * each scan is written into the manual EditText with a newline, and the text watcher treats a
 * second line as a submit, checking the code against the allowed list and the already-scanned
 * list. ViewModel observers show progress and toasts, and add looked-up items to itemsScanned,
 * which pickup drivers carry across launches through MyApplication.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.StoreItemsModel;
import com.zalsavio.zalsavio.databinding.ActivityQrReadBinding;
import com.zalsavio.zalsavio.ui.viewmodel.UpdateShipmentStatusViewModel;
import com.zalsavio.zalsavio.util.Enums;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.MyApplication;
import com.zalsavio.zalsavio.util.PermissionCheck;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.ArrayList;

public class QRReadActivity extends BaseActivity {
    CodeScanner mCodeScanner;
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    @BindView(R.id.result_Tv)
    TextView resultTv;
    @BindView(R.id.barcodeStatment_Tv)
    TextView barcodeStatmentTv;
    @BindView(R.id.result_Iv)
    ImageView resultIv;
    /**
     * barcodeStatment selects the mode and is compared case-insensitively with string resources in
     * the decode callback; awbExtra is the code expected in check mode.
     */
    String barcodeStatment = "", awbExtra = "";
    /**
     * fromItemStore sends scans into the EditText instead of acting at once; fromReturnedStore
     * picks DriverPickedupReturned over DriverPickedup for status updates.
     */
    boolean fromItemStore = false, fromReturnedStore = false;
    /**
     * Last decoded text, reset to "" after each submit; an empty value tells the text watcher to
     * fall back to the typed text.
     */
    String resultQR = "";
    /**
     * True only after a scan matched awbExtra; returned to the caller with the result.
     */
    boolean checkAWB = false;
    /**
     * items are the codes allowed in item-store mode, read from the intent; itemsScanned records
     * submitted items so repeats are rejected.
     */
    ArrayList<StoreItemsModel> items, itemsScanned;
    @BindView(R.id.enterAWB_manual_Et)
    EditText enterAWBManualEt;
    int warehouseID = 0;
    TinyDB tinydb;
    /**
     * For pickup drivers, codes are looked up by AWB instead of checked against items, and closing
     * goes through onBackPressed so itemsScanned is kept.
     */
    boolean isPickupDriver = false;

    ActivityQrReadBinding binding;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrReadBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Binding has to come before getExtras, which touches enterAWBManualEt and
        // barcodeStatmentTv.
        ButterKnife.bind(this);
        tinydb = new TinyDB(this);
        // Portrait is forced only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getExtras();
        scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setZoom(2);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The result is handled on the UI thread because every branch updates views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Search mode: hand the text back with result code 111 and close at once.
                        if (barcodeStatment.equalsIgnoreCase(getResources().getString(R.string.barcodeSearchAwbStatment))) {
                            resultQR = result.getText().toString();
                            resultTv.setText(result.getText());
                            binding.resultLL.setVisibility(View.VISIBLE);
                            Intent intent = new Intent();
                            intent.putExtra("resultQR", resultQR);
                            setResult(111, intent);
                            finish();
                            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                        } else if (barcodeStatment.equalsIgnoreCase(getResources().getString(R.string.barcodeUpdateShipmentsStatment))) {
                            if (fromItemStore) {
                                resultQR = result.getText().toString();
                                // The trailing newline makes the EditText two lines long, which
                                // fires the watcher's submit branch with resultQR already set.
                                enterAWBManualEt.setText(result.getText() + "\n");
                                enterAWBManualEt.requestFocus();
                            } else {
                                resultQR = result.getText().toString();
                                resultTv.setText(result.getText());
                                binding.resultLL.setVisibility(View.VISIBLE);
                                // Outside item-store mode the status update is sent right away and
                                // the display is cleared in the same pass, so the shown result
                                // never stays.
                                updateShipmentStatusViewModel.UpdateShipmentStatus(resultQR, fromReturnedStore ? Enums.RequestActionType.DriverPickedupReturned.getValue() : Enums.RequestActionType.DriverPickedup.getValue(), "", "", "", "");
                                resultQR = "";
                                resultTv.setText("");
                                binding.resultLL.setVisibility(View.GONE);
                            }

                        } else if (barcodeStatment.equalsIgnoreCase(getResources().getString(R.string.barcodeCheckAwbStatment))) {
                            resultQR = result.getText().toString();
                            resultTv.setText(result.getText());
                            binding.resultLL.setVisibility(View.VISIBLE);
                            // A match shows the correct icon and delay() closes after one second
                            // with code 116; a mismatch shows the wrong icon and the screen stays
                            // open for another try.
                            if (awbExtra.equalsIgnoreCase(resultQR)) {
                                checkAWB = true;
                                resultIv.setVisibility(View.VISIBLE);
                                resultIv.setBackground(getResources().getDrawable(R.drawable.correct_icon));
                                delay();
                            } else {
                                resultQR = result.getText().toString();
                                resultTv.setText(result.getText());
                                binding.resultLL.setVisibility(View.VISIBLE);
                                checkAWB = false;
                                resultIv.setVisibility(View.VISIBLE);
                                resultIv.setBackground(getResources().getDrawable(R.drawable.wrong_icon));
                            }
                            // Restarting the preview lets another code be read while the result is
                            // on screen.
                            mCodeScanner.startPreview();
                        } else if (barcodeStatment.equalsIgnoreCase(getResources().getString(R.string.barcodeShelfStatment))) {

                        }

                    }
                });
            }
        });

        enterAWBManualEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A second line acts as submit. Scanning "AB12" writes "AB12\n", giving two lines
                // with resultQR "AB12"; typing a code and pressing Enter gives two lines with
                // resultQR empty. Each branch ends with setText(""), which calls this method again
                // with one line, so nothing is submitted twice.
                if (enterAWBManualEt.getLineCount() > 1) {
                    // A scanned code takes precedence over typed text.
                    if (resultQR.length() > 0) {
                        if (!checkIfScannedItem(resultQR)) {
                            if (isPickupDriver) {
                                // The EditText holds the scanned code plus a newline, so trimming
                                // gives the same code. The item is added to itemsScanned later,
                                // when storeItemMutableLiveData delivers it.
                                updateShipmentStatusViewModel.GetWarehouseShippmentItemByAwb(enterAWBManualEt.getText().toString().trim(), warehouseID);
                                resultQR = "";
                                resultTv.setText("");
                                binding.resultLL.setVisibility(View.GONE);
                                enterAWBManualEt.setText("");
                            } else {
                                // checkIfExistInList also adds the match to itemsScanned, so
                                // scanning the same code again reaches the itemScanned toast.
                                if (checkIfExistInList(resultQR)) {
                                    updateShipmentStatusViewModel.UpdateShipmentStatus(resultQR, fromReturnedStore ? Enums.RequestActionType.DriverPickedupReturned.getValue() : Enums.RequestActionType.DriverPickedup.getValue(), "", "", "", "");
                                    resultQR = "";
                                    resultTv.setText("");
                                    binding.resultLL.setVisibility(View.GONE);
                                    enterAWBManualEt.setText("");
                                } else {
                                    resultQR = "";
                                    resultTv.setText("");
                                    binding.resultLL.setVisibility(View.GONE);
                                    enterAWBManualEt.setText("");
                                    Global.toast(getApplicationContext(), getResources().getString(R.string.itemNotExistInList));
                                }
                            }
                        } else {
                            resultQR = "";
                            resultTv.setText("");
                            binding.resultLL.setVisibility(View.GONE);
                            enterAWBManualEt.setText("");
                            Global.toast(getApplicationContext(), getResources().getString(R.string.itemScanned));
                        }

                    } else if (enterAWBManualEt.getText().toString().trim().length() > 0) {
                        if (!checkIfScannedItem(enterAWBManualEt.getText().toString().trim())) {
                            if (isPickupDriver) {
                                updateShipmentStatusViewModel.GetWarehouseShippmentItemByAwb(enterAWBManualEt.getText().toString().trim(), warehouseID);
                                resultQR = "";
                                resultTv.setText("");
                                binding.resultLL.setVisibility(View.GONE);
                                enterAWBManualEt.setText("");
                            } else {
                                if (checkIfExistInList(enterAWBManualEt.getText().toString().trim())) {
                                    updateShipmentStatusViewModel.UpdateShipmentStatus(enterAWBManualEt.getText().toString().trim(), fromReturnedStore ? Enums.RequestActionType.DriverPickedupReturned.getValue() : Enums.RequestActionType.DriverPickedup.getValue(), "", "", "", "");
                                    resultQR = "";
                                    resultTv.setText("");
                                    binding.resultLL.setVisibility(View.GONE);
                                    enterAWBManualEt.setText("");
                                } else {
                                    resultQR = "";
                                    resultTv.setText("");
                                    binding.resultLL.setVisibility(View.GONE);
                                    enterAWBManualEt.setText("");
                                    Global.toast(getApplicationContext(), getResources().getString(R.string.itemNotExistInList));
                                }
                            }
                        } else {
                            resultQR = "";
                            resultTv.setText("");
                            binding.resultLL.setVisibility(View.GONE);
                            enterAWBManualEt.setText("");
                            Global.toast(getApplicationContext(), getResources().getString(R.string.itemScanned));
                        }

                    } else {
                        resultQR = "";
                        resultTv.setText("");
                        binding.resultLL.setVisibility(View.GONE);
                        enterAWBManualEt.setText("");
                        Global.toast(getApplicationContext(), getResources().getString(R.string.noResult));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the scanner restarts the preview if the permissions are granted.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                if (PermissionCheck.cameraAndReadWriteExternalStorage(QRReadActivity.this)) {
                    mCodeScanner.startPreview();
                }
            }
        });

        // The listeners above read this field only when they fire, after onCreate has assigned it.
        updateShipmentStatusViewModel = ViewModelProviders.of(this).get(UpdateShipmentStatusViewModel.class);
        updateShipmentStatusViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(QRReadActivity.this);
                } else {
                    Global.dismissProgressLoading();
                }
            }
        });

        // Each ViewModel message also restarts the preview, so scanning resumes after a request
        // finishes.
        updateShipmentStatusViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onChanged(String message) {

                Global.toast(getApplicationContext(), message);
                if (PermissionCheck.cameraAndReadWriteExternalStorage(QRReadActivity.this)) {
                    mCodeScanner.startPreview();
                }
            }
        });
        // Copied after getExtras so the ViewModel sees the flag from the intent.
        updateShipmentStatusViewModel.isPickupDriver = isPickupDriver;
        updateShipmentStatusViewModel.storeItemMutableLiveData.observe(this, new Observer<StoreItemsModel>() {
            @Override
            public void onChanged(StoreItemsModel storeItemsModel) {
                // Items returned by the AWB lookup join itemsScanned, so a later scan of the same
                // AWB or reference number is rejected.
                itemsScanned.add(storeItemsModel);
                resultQR = "";
                resultTv.setText("");
                binding.resultLL.setVisibility(View.GONE);
                enterAWBManualEt.setText("");
            }
        });
    }

    UpdateShipmentStatusViewModel updateShipmentStatusViewModel;

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Missing booleans read as false and warehouseID as 0. itemsScanned is created here only in
     * item-store mode. For pickup drivers it is replaced by the list saved in MyApplication when
     * one exists, so earlier scans still count as duplicates.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            barcodeStatment = extras.getString("barcodeStatment");
            awbExtra = extras.getString("awbExtra");
            fromItemStore = extras.getBoolean("barcodeStatmentFromStoreItem");
            fromReturnedStore = extras.getBoolean("qrFromReturnedStore");
            isPickupDriver = extras.getBoolean("pickupDriver");
            warehouseID = extras.getInt("warehouseID");
            if (fromItemStore) {
                items = getIntent().getParcelableArrayListExtra("itemsForBarcode");
                itemsScanned = new ArrayList<>();
                enterAWBManualEt.setVisibility(View.VISIBLE);
                enterAWBManualEt.requestFocus();
            }
            if (isPickupDriver) {
                if (MyApplication.itemsScanned != null) {
                    itemsScanned = MyApplication.itemsScanned;
                }
            }

        }
        setBarcodeStatment(barcodeStatment);
    }

    private void setBarcodeStatment(String barcodeStatment) {
        barcodeStatmentTv.setText(barcodeStatment);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts only when PermissionCheck reports camera and storage access.
        if (PermissionCheck.cameraAndReadWriteExternalStorage(this)) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and restarted in onResume.
        mCodeScanner.releaseResources();
        super.onPause();
        Global.hideAllSoftKeyboard(this);
    }

    /**
     * Pickup drivers close through onBackPressed so their scanned list is saved. Others get
     * resultQR and checkAWB back with code 111.
     */
    @OnClick(R.id.close_icon)
    public void onViewClicked() {
        Intent intent = new Intent();
        if (isPickupDriver) {
            onBackPressed();
        } else {
            intent.putExtra("resultQR", resultQR);
            intent.putExtra("checkAWB", checkAWB);
            setResult(111, intent);
            finish();
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        }

    }

    /**
     * After 1000 ms the screen closes with code 116, carrying resultQR and checkAWB as they are at
     * that moment.
     */
    private void delay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("resultQR", resultQR);
                intent.putExtra("checkAWB", checkAWB);
                setResult(116, intent);
                finish();
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
            }
        }, 1000);
    }

    /**
     * Matches the code case-insensitively against each item's AWB, then its reference number, and
     * adds the first match to itemsScanned. For example, "ab12" matches an item whose AWB is
     * "AB12". A null or empty list gives false.
     */
    private boolean checkIfExistInList(String result) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (result.equalsIgnoreCase(items.get(i).getAwb())) {
                    itemsScanned.add(items.get(i));
                    return true;
                } else if (result.equalsIgnoreCase(items.get(i).getReferenceNumber())) {
                    itemsScanned.add(items.get(i));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same AWB and reference-number matching as checkIfExistInList but against
     * itemsScanned, without changing the list.
     */
    private boolean checkIfScannedItem(String result) {
        if (itemsScanned.size() > 0) {
            for (int i = 0; i < itemsScanned.size(); i++) {
                if (result.equalsIgnoreCase(itemsScanned.get(i).getAwb())) {
                    return true;
                } else if (result.equalsIgnoreCase(itemsScanned.get(i).getReferenceNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For pickup drivers the list is stored in MyApplication so the next launch starts from it.
     * The caller gets resultQR with code 111.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isPickupDriver) {
            MyApplication.itemsScanned = itemsScanned;
        }
        Intent intent = new Intent();
        intent.putExtra("resultQR", resultQR);
        setResult(111, intent);
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

}
