/*
 * Drives the crop screen through Robolectric. The screen is opened with an image path in the
 * "imageuri" extra, and ratios are tapped in its bottom menu. Save must hand the crop on through
 * BaseActivity's static field to the next screen. Close, or an image that fails to load, must only
 * finish the screen.
 */
package com.obrovel.pic.frames.photo.editor_effect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;
import com.obrovel.pic.frames.photo.editor_effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private CropActivity open(String imageUri) {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("imageuri", imageUri)).setup().get();
        // Setup only runs the lifecycle; idling the main looper makes anything the screen posted
        // to the main thread run before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String imageFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 200 by 100 image, wider than tall, so a square crop and a free one can be told
            // apart by their sides.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The bitmap that a ShapeActivity or EditActivity shows. */
    static Bitmap shownCrop(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // showFinalCropedImage sets a lone ImageView as the content view, so it is the first child
        // of android.R.id.content.
        return ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
    }

    private static void tapRatio(CropActivity activity, int position) {
        RecyclerView menu = activity.findViewById(R.id.BottomMenuRecycleView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // menu must already show this position.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsImageFixesRatioAndSavesToEdit() throws Exception {
        // With typeActivity at 0, save is expected to open EditActivity; resetting the static also
        // drops a route left by an earlier test.
        BaseActivity.typeActivity = 0;
        CropActivity activity = open(imageFile());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
        CropImageView cropper = activity.findViewById(R.id.iv_cropview);

        tapRatio(activity, 1); // 1:1
        Bitmap square = cropper.getCroppedImage();
        assertTrue(square.getWidth() > 0);
        // A delta of 1 lets the sides of the 1:1 crop differ by one pixel of rounding.
        assertEquals(square.getWidth(), square.getHeight(), 1);
        tapRatio(activity, 0); // Free
        Bitmap free = cropper.getCroppedImage();
        assertNotEquals(free.getWidth(), free.getHeight());

        activity.findViewById(R.id.saveBtn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // EditActivity takes its bitmap from BaseActivity's static field, so it must match the
        // Free crop made last.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, next).setup().get();
        Bitmap crop = shownCrop(edit);
        assertEquals(free.getWidth(), crop.getWidth());
        assertEquals(free.getHeight(), crop.getHeight());
    }

    @Test
    public void closeFinishes() throws Exception {
        CropActivity activity = open(imageFile());
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageThatDoesNotLoadLeavesCropperHiddenAndSaveOnlyCloses() {
        CropActivity activity = open("/no/such/image.png");
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
        activity.findViewById(R.id.saveBtn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
