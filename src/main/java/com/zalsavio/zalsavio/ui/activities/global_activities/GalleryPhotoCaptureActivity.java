/*
 * Collects one or more camera photos for a shipment item and hands them back to the caller. The
 * camera opens on the first start. Each capture is written to a temporary JPEG whose path is held
 * in currentPhotoPath, read back as a Bitmap in onActivityResult, and appended to bitmaps, the
 * same list that backs the horizontal thumbnail adapter. Tapping a thumbnail shows it large, and
 * its remove control asks for confirmation before deleting it. Sending copies the bitmaps into
 * Global.bitmapsModels and finishes with result code 117 and the shipment item id, while
 * cancelling the camera with no photos taken closes the screen.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.BitmapsModel;
import com.zalsavio.zalsavio.databinding.ActivityGalleryPhotosCaptureBinding;
import com.zalsavio.zalsavio.ui.adapters.RecycleViewGalleryPhotoAdapter;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GalleryPhotoCaptureActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ActivityGalleryPhotosCaptureBinding binding;
    /**
     * One list shared with the adapter; every add or remove is followed by updateUI so the
     * thumbnails, the large preview and the count stay in step.
     */
    ArrayList<Bitmap> bitmaps;
    RecycleViewGalleryPhotoAdapter recycleViewGalleryPhotoAdapter;
    TinyDB tinydb;
    PopupWindow popupWindowYESNo;
    /**
     * Set by createImageFile just before the camera launches and read in onActivityResult; only
     * the latest path is kept.
     */
    String currentPhotoPath = "";
    String awb = "";
    String ShipmentsItemId = "";
    /**
     * onStart runs again when the camera returns, so this flag limits the automatic camera launch
     * to the first start.
     */
    boolean openCameraOneTime = false;

    public GalleryPhotoCaptureActivity() {
        // The popup starts null, so onBackPressed sees no open dialog until yesNoPopup runs.
        popupWindowYESNo = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryPhotosCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tinydb = new TinyDB(this);
        bitmaps = new ArrayList<>();
        getExtras();
        // Runs after getExtras because the toolbar title uses awb.
        setData(bitmaps);
        binding.addImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        binding.newImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        binding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no photos a validation toast is shown and the screen stays open.
                if (bitmaps.size() > 0) {
                    ArrayList<BitmapsModel> bitmapsModels = new ArrayList<>();
                    for (int i = 0; i < bitmaps.size(); i++) {
                        BitmapsModel bitmapsModel = new BitmapsModel();
                        bitmapsModel.setBitmap(bitmaps.get(i));
                        bitmapsModels.add(bitmapsModel);
                    }
                    // The photos go back through the static Global field, not the intent; only the
                    // item id travels in the extras.
                    Global.bitmapsModels = bitmapsModels;
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("shipmentsItemIDInGalleryPhoto", ShipmentsItemId);
                    // The caller tells this result apart by code 117, not RESULT_OK.
                    setResult(117, returnIntent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                } else {
                    Global.toast(GalleryPhotoCaptureActivity.this, getResources().getString(R.string.validationGalleryEmptyPhotos));
                }
            }
        });

        binding.toolbar.backLL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GalleryPhotoCaptureActivity.this.finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!openCameraOneTime) {
            openCameraOneTime = true;
            selectImage();
        }
    }

    private void getExtras() {
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        if (extras != null) {
            // getString returns null for an absent key, which replaces the "" defaults.
            ShipmentsItemId = extras.getString("shipmentsItemIDInGalleryPhoto");
            awb = extras.getString("awbInGalleryPhoto");
        }
    }

    private void setData(ArrayList<Bitmap> bitmaps2) {
        binding.toolbar.backLL.setVisibility(View.VISIBLE);
        binding.toolbar.titleTv.setText(getResources().getString(R.string.awb2) + " " + awb);
        // The adapter gets the same list object as bitmaps, with this activity as its item click
        // listener, so later changes appear after notifyDataSetChanged.
        recycleViewGalleryPhotoAdapter = new RecycleViewGalleryPhotoAdapter(this, bitmaps2, this);
        binding.listRV.setAdapter(recycleViewGalleryPhotoAdapter);
        DividerItemDecoration flexibleDividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider_width);
        flexibleDividerDecoration.setDrawable(drawable);
        binding.listRV.addItemDecoration(flexibleDividerDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.listRV.setLayoutManager(layoutManager);
        binding.listRV.setHasFixedSize(true);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id of the clicked view decides the action: the remove control opens the
        // confirmation, and any other view shows that photo in the large preview.
        if (view.getId() == R.id.removeImage_LL) {
            yesNoPopup(getResources().getString(R.string.removeImageStatment), position);
        } else {
            binding.imageFromCameraIv.setImageBitmap(bitmaps.get(position));
        }

    }


    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    static final int REQUEST_TAKE_PHOTO = 112;

    private void selectImage() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle ACTION_IMAGE_CAPTURE, nothing is launched and the screen stays as
        // it is.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Global.toast(GalleryPhotoCaptureActivity.this, " Error occurred while creating the File");

            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is shared with the camera app through a FileProvider URI whose
                // authority is the package name plus ".provider"; that authority has to match a
                // provider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the photo request reads the file. Any other result closes the screen
        // when the list is still empty, so backing out of the very first camera launch returns
        // straight to the caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                try {
                    File f = new File(currentPhotoPath);
                    // The photo is decoded from the remembered file path; a failed read is printed
                    // and no photo is added.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(f));
                    if (photo != null) {
                        bitmaps.add(photo);
                        updateUI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (bitmaps.size() == 0) {
                finish();
            }
        }
    }

    private void updateUI() {
        // For example, after three captures the newest is shown large and the button reads the
        // send label followed by " (3)"; removing the last photo brings back the add placeholder
        // and the plain label.
        if (bitmaps.size() > 0) {
            binding.listRV.setVisibility(View.VISIBLE);
            binding.addImageIv.setVisibility(View.GONE);
            binding.imageFromCameraIv.setVisibility(View.VISIBLE);
            binding.imageFromCameraIv.setImageBitmap(bitmaps.get(bitmaps.size() - 1));
            binding.sendBtn.setText(getResources().getString(R.string.send) + " (" + (bitmaps.size()) + ")");
        } else {
            binding.listRV.setVisibility(View.GONE);
            binding.addImageIv.setVisibility(View.VISIBLE);
            binding.imageFromCameraIv.setVisibility(View.GONE);
            binding.sendBtn.setText(getResources().getString(R.string.send));
        }
        recycleViewGalleryPhotoAdapter.notifyDataSetChanged();

    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures directory, the same file the FileProvider URI points to.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be read back in onActivityResult
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public void yesNoPopup(final String statment, final int position) {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The popup is sized from the screen minus fixed amounts; a 1080 x 1920 screen gives 1050
        // x 1900.
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View greenPopUpView = inflater.inflate(R.layout.popup_yes_no, null);

        popupWindowYESNo = new PopupWindow(greenPopUpView);
        popupWindowYESNo.setWidth(width - 30);
        popupWindowYESNo.setHeight(height - 20);
        popupWindowYESNo.setFocusable(true);
        popupWindowYESNo.setTouchable(true);
        popupWindowYESNo.setOutsideTouchable(false);
        popupWindowYESNo.setBackgroundDrawable(new ColorDrawable());
        popupWindowYESNo.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView statment_Tv = greenPopUpView.findViewById(R.id.statment_Tv);
        Button yes_Btn = greenPopUpView.findViewById(R.id.yes_Btn);
        Button No_Btn = greenPopUpView.findViewById(R.id.No_Btn);
        ImageView close_Iv = greenPopUpView.findViewById(R.id.close_Iv);
        statment_Tv.setText(statment);
        close_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowYESNo.dismiss();
            }
        });
        yes_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the popup opened; removing it shifts every later
                // photo one place left.
                bitmaps.remove(position);
                updateUI();
                popupWindowYESNo.dismiss();
            }
        });
        No_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowYESNo.dismiss();
            }
        });
        // Applied after showAtLocation, once the popup is on screen.
        Global.dimBehind(popupWindowYESNo);
    }

    /**
     * An open remove dialog is dismissed here; otherwise the activity finishes.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (popupWindowYESNo != null && popupWindowYESNo.isShowing()) {
            popupWindowYESNo.dismiss();
        } else {
            finish();
        }
    }

}
