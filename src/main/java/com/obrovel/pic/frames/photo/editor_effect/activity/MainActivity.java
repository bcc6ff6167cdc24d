/*
 * Starts the crop flow: a tap on either button records the chosen route in the shared static
 * typeActivity and opens the system picker for any image type. When the picker answers, the picked
 * URI goes as a string extra to the crop screen, which the later screens follow using that static
 * route.
 */
package com.obrovel.pic.frames.photo.editor_effect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovel.pic.frames.photo.editor_effect.R;

/**
 * Launcher: chooses the shape or edit route, picks an image and opens the crop screen with it.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.shapeBtn).setOnClickListener(this);
        findViewById(R.id.editBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than shapeBtn that reaches this listener counts as the edit route, 2.
        typeActivity = v.getId() == R.id.shapeBtn ? 1 : 2;
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick can come back with null data, and the && stops before data.getData() is
        // reached.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("imageuri", data.getData().toString());
            startActivity(intent);
        }
    }
}
