/*
 * Shows an image, named by a string extra, in a cropping view and forwards the crop to the next
 * editing screen. onCreate wires the views and the bottom ratio menu through initCrop, loads the
 * image synchronously, then sizes the cropper to fit the container once layout has run. Tapping a
 * ratio item scrolls that item to the centre of the strip and fixes or frees the crop aspect
 * ratio. Save passes the crop to setFinalCropedImage and, through an interstitial, routes by
 * typeActivity to the shape or the edit screen.
 */
package com.obrovel.pic.frames.photo.editor_effect.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrovel.pic.frames.photo.editor_effect.Interface.bottomMenuItemClickListener;
import com.obrovel.pic.frames.photo.editor_effect.R;
import com.obrovel.pic.frames.photo.editor_effect.adapter.BottomMenuAdapter;
import com.obrovel.pic.frames.photo.editor_effect.app.Ads;
import com.obrovel.pic.frames.photo.editor_effect.constants.Constants;
import com.obrovel.pic.frames.photo.editor_effect.model.BottomMenuModel;
import com.obrovel.pic.frames.photo.editor_effect.model.MenuLoad;
import com.edmodo.cropper.CropImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends BaseActivity {
    CropImageView iv_cropimage;
    RelativeLayout rl_cropper_layout, rl_cropresize, main_layout;
    ImageView btnSave, btnClose;
    Bitmap origBitmap;
    /**
     * Shared display options from Constants, used for both image load paths below.
     */
    public DisplayImageOptions options = Constants.options;
    LinearLayoutManager horizontalLayoutManager;
    private RecyclerView BottomMenuRecyclerView;
    private BottomMenuAdapter mbottomMenuAdapter;
    /**
     * Backs the bottom menu adapter; it starts empty and is filled in loadMenu after the adapter
     * is attached.
     */
    private List<BottomMenuModel> BottomMenuList = new ArrayList<>();
    private RelativeLayout ratio_free;
    private RelativeLayout ratio_1_1;
    private RelativeLayout ratio_9_16;
    private RelativeLayout ratio_3_2;
    private RelativeLayout ratio_16_9;
    private ImageLoader imageLoader;
    private Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // initCrop must run first, because it assigns imageLoader, which the next lines call.
        initCrop();
        ads = new Ads(getApplicationContext());
        // The loader is configured before loadImageSync below uses it.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cropper throws rather than giving null when it holds no image, so a failed
                // load is caught first. getCroppedImage is called twice; the second call produces
                // a fresh crop that is then stored.
                if (origBitmap == null || iv_cropimage.getCroppedImage() == null) {
                    finish();
                } else {
                    setFinalCropedImage(iv_cropimage.getCroppedImage());
                    Intent intent;
                    // A typeActivity of 1 opens the shape screen, and any other value opens the
                    // edit screen.
                    if (typeActivity == 1) {//Shape Activity
                        intent = new Intent(CropActivity.this, ShapeActivity.class);
                    } else {
                        intent = new Intent(CropActivity.this, EditActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent goes to Ads instead of being started here, and this screen
                    // finishes right after.
                    ads.showInterstitial(intent);
                    finish();
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String imageUri = getIntent().getStringExtra("imageuri");
        if (imageUri.contains("content")) {
            origBitmap = imageLoader.loadImageSync(imageUri, options);
        } else {
            origBitmap = imageLoader.loadImageSync("file://" + imageUri, options);
        }
        // A null bitmap leaves the cropper empty, and Save then just finishes.
        setCropLayout(origBitmap);


    }

    private void setCropLayout(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Posting waits until main_layout has been measured, so its width and height are real and
        // not zero.
        main_layout.post(new Runnable() {
            @Override
            public void run() {
                int width, height;
                float ratioParent, ratioChild;
                // The image is fitted inside the container. Example: container 1080x1920 (ratio
                // 0.5625) and bitmap 2000x1000 (ratio 2.0) take the else branch, giving width 1080
                // and height 1080*1000/2000 = 540. A 1000x3000 bitmap (ratio 0.333) gives height
                // 1920 and width 1920*1000/3000 = 640.
                ratioParent = main_layout.getWidth() * 1.0F / main_layout.getHeight();
                ratioChild = bitmap.getWidth() * 1.0F / bitmap.getHeight();
                if (ratioParent > ratioChild) {
                    height = main_layout.getHeight();
                    // Multiplying before dividing keeps integer precision, and the result
                    // truncates toward zero.
                    width = (height * bitmap.getWidth()) / bitmap.getHeight();
                } else {
                    width = main_layout.getWidth();
                    height = (width * bitmap.getHeight()) / bitmap.getWidth();
                }
                // The scaled copy is made without filtering, at exactly the size that the frame
                // gets next.
                Bitmap cropBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                // rl_cropresize gets the image's exact size and is centred, so the crop frame
                // lines up with the displayed bitmap.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rl_cropresize.setLayoutParams(params);
                iv_cropimage.setImageBitmap(cropBitmap);
                rl_cropper_layout.setVisibility(View.VISIBLE);
                // The cropper layout is raised above sibling views in main_layout so it receives
                // touches.
                rl_cropper_layout.bringToFront();
            }
        });
    }

    public void initCrop() {
        loadMenu();
        imageLoader = ImageLoader.getInstance();
        iv_cropimage = findViewById(R.id.iv_cropview);
        main_layout = findViewById(R.id.main_layout);
        rl_cropper_layout = findViewById(R.id.rl_cropper_layout);
        btnClose = findViewById(R.id.closeBtn);
        btnSave = findViewById(R.id.saveBtn);
        rl_cropresize = findViewById(R.id.rl_cropresize);

    }

    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap to the system image store titled "Title", and the returned
        // string is parsed into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * The adapter is created over the empty list, then filled from MenuLoad and notified. This
     * runs at the start of initCrop, before the other views are looked up.
     */
    private void loadMenu() {
        MenuLoad menuLoad = new MenuLoad(this);
        BottomMenuRecyclerView = findViewById(R.id.BottomMenuRecycleView);
        mbottomMenuAdapter = new BottomMenuAdapter(getApplicationContext(), BottomMenuList, listener);
        horizontalLayoutManager = new LinearLayoutManager(CropActivity.this, LinearLayoutManager.HORIZONTAL, false);
        BottomMenuRecyclerView.setLayoutManager(horizontalLayoutManager);
        BottomMenuRecyclerView.setAdapter(mbottomMenuAdapter);
        BottomMenuList.addAll(menuLoad.getBottomMenuCropList());
        mbottomMenuAdapter.notifyDataSetChanged();
    }

    bottomMenuItemClickListener listener = new bottomMenuItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // This centres the tapped item in the strip. Example: strip width 1080 and item width
            // 200 give x1 540 and offset 440, so the item's left edge lands at 440 and its centre
            // at 540.
            int childPosition = BottomMenuRecyclerView.getChildPosition(v);
            int w = BottomMenuRecyclerView.getWidth();
            int x1 = w / 2;
            int widthOfChild = v.getWidth();
            int offset = x1 - (widthOfChild / 2);
            horizontalLayoutManager.scrollToPositionWithOffset(childPosition, offset);
            // The switch reads the item's model id, not its position. Id 1 frees the ratio, ids 2
            // to 12 fix a width:height ratio, and any other id leaves the cropper unchanged.
            switch (BottomMenuList.get(position).getItemId()) {
                case 1: //free
                    iv_cropimage.setFixedAspectRatio(false);
                    break;
                case 2: //  1:1
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(1, 1);
                    break;
                case 3: //2:1
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 1);
                    break;
                case 4:     //3:2
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(3, 2);
                    break;
                case 5: //2:3
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 3);
                    break;
                case 6: //4:3
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 3);
                    break;
                case 7: //5:4
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 4);
                    break;
                case 8: //4:5
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 5);
                    break;
                case 9: //7:5
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(7, 5);
                    break;
                case 10:    //5:7
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 7);
                    break;
                case 11:    //16:9
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(16, 9);
                    break;
                case 12:    //9:16
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(9, 16);
                    break;
                default:
                    break;
            }

        }
    };


}
