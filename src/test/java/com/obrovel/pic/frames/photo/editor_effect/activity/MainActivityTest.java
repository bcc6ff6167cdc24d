/*
 * Runs the launcher flow through Robolectric. A button tap must open an image picker, and an OK
 * answer must start the crop screen with the picked URI. Saving there on the shape route must end
 * on ShapeActivity, showing the same bitmap object that BaseActivity's static field holds. A
 * cancelled pick must start nothing.
 */
package com.obrovel.pic.frames.photo.editor_effect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.obrovel.pic.frames.photo.editor_effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the button and answers the image picker that it opens. */
    private static void pick(MainActivity main, int button, int resultCode, Intent data) {
        main.findViewById(button).performClick();
        // The picker intent is taken from the activity's recorded starts and answered with
        // receiveResult, which delivers it to onActivityResult.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(main).receiveResult(pick, resultCode, data);
    }

    @Test
    public void shapePicksImageCropsAndSavesToShape() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://picker/photo/1");
        // The shadow content resolver serves these PNG bytes for this content URI, so a read of
        // the picked URI yields a real 40 by 30 image.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        pick(main, R.id.shapeBtn, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(picked.toString(), crop.getStringExtra("imageuri"));
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cropActivity.findViewById(R.id.saveBtn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShapeActivity.class.getName(), next.getComponent().getClassName());
        ShapeActivity shape = Robolectric.buildActivity(ShapeActivity.class, next).setup().get();
        assertSame(BaseActivity.finalCropedImage, CropActivityTest.shownCrop(shape));
        // 40 by 30 gives 1.333, so the saved crop is expected to keep the whole image's 4:3 shape
        // within 0.1.
        assertEquals(4 / 3f, BaseActivity.finalCropedImage.getWidth() / (float) BaseActivity.finalCropedImage.getHeight(), 0.1f);
    }

    @Test
    public void cancelledPickStartsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null data is fine here because onActivityResult checks resultCode before touching data.
        pick(main, R.id.editBtn, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
