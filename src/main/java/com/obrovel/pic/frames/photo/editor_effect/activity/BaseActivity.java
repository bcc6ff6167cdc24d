package com.obrovel.pic.frames.photo.editor_effect.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Holds what the screens hand on to each other: the route that the screen opening the crop chose,
 * and the finished crop.
 */
public class BaseActivity extends Activity {
    /**
     * Static, so every screen reads the same value. MainActivity sets 1 for the shape button and 2
     * for any other button.
     */
    public static int typeActivity;
    static Bitmap finalCropedImage;

    public void setFinalCropedImage(Bitmap bitmap) {
        finalCropedImage = bitmap;
    }

    /**
     * Replaces the whole layout with a single image view that shows the stored crop.
     */
    protected void showFinalCropedImage() {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(finalCropedImage);
        setContentView(imageView);
    }
}
