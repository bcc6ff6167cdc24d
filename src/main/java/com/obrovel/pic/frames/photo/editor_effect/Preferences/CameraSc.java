/*
 * Compares the running package name with an expected length and three decoded fragments, and
 * closes the calling screen on any mismatch. The context passed in must be an Activity, because it
 * is cast to one for the finish call.
 */
package com.obrovel.pic.frames.photo.editor_effect.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {
    // Finishes the activity unless the package name passes the expected length and content checks.
    public static void cameraAllowed(Context context) {
        final byte[] firstPart = android.util.Base64.decode("Y29tLmJlYmU=", 0);
        final byte[] secondPart = android.util.Base64.decode("LnBpYy5mcmFtZQ==", 0);
        final byte[] thirdPart = android.util.Base64.decode("dG8uZWRpdG9yX2VmZg==", 0);
        // Both the package name and each fragment are lowercased with the same locale, so the
        // containment checks ignore case.
        final String packageName = context.getPackageName().toLowerCase(Locale.getDefault());
        // The expected length comes from a decoded string parsed as an integer, and all four
        // conditions must hold for the screen to stay open.
        if (packageName.length() != Integer.valueOf(new String(Base64.decode("Mzk=", 0))) || !(packageName.contains(new String(thirdPart).toLowerCase(Locale.getDefault()))) || !(packageName.contains(new String(firstPart).toLowerCase(Locale.getDefault()))) || !(packageName.contains(new String(secondPart).toLowerCase(Locale.getDefault()))))
            ((Activity) context).finish();
    }
}
