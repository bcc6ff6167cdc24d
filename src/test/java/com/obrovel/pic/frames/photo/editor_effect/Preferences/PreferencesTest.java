/*
 * Checks the preference helper. A bitmap that is serialized and then deserialized must keep its
 * size and pixels, and null must deserialize to null. Remove must delete only the files named by
 * the given keys plus .txt in the prefFile directory, and clear must leave that directory empty.
 * cameraAllowed must finish the activity it is given.
 */
package com.obrovel.pic.frames.photo.editor_effect.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.obrovel.pic.frames.photo.editor_effect.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void bitmapKeepsSizeAndPixelsThroughSerializeAndNullGivesNull() {
        AISPreference preference = AISPreference.getInstance(RuntimeEnvironment.getApplication());
        // A 3 by 2 bitmap with two differently colored corner pixels, so a swap of width and
        // height or a lost pixel makes sameAs fail.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(2, 1, Color.BLUE);
        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        assertTrue(bitmap.sameAs(back));
        assertNull(preference.deserializeBitmap(null));
    }

    @Test
    public void removeDeletesOnlyNamedKeysAndClearEmptiesTheStore() throws Exception {
        AISPreference preference = AISPreference.getInstance(RuntimeEnvironment.getApplication());
        File kept = new File(AISPreference.prefFile, "kept.txt");
        File gone = new File(AISPreference.prefFile, "gone.txt");
        assertTrue(kept.createNewFile() && gone.createNewFile());

        // "missing" has no file behind it, so the call must also cope with an absent key.
        preference.remove("gone", "missing");
        assertFalse(gone.exists());
        assertTrue(kept.exists());

        preference.clear();
        assertArrayEquals(new String[0], AISPreference.prefFile.list());
    }

    @Test
    public void cameraAllowedFinishesAnActivityUnderThisAppsPackageName() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }
}
