package com.obrovel.pic.frames.photo.editor_effect.activity;

import android.os.Bundle;

/**
 * Shows the crop that the crop screen kept.
 */
public class ShapeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFinalCropedImage();
    }
}
