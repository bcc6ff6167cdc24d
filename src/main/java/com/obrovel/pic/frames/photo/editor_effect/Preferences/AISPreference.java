/*
 * Keeps one shared instance that points at a directory under the app's external files area. It
 * turns bitmaps into PNG bytes and back, and deletes keyed ".txt" files or every entry in that
 * directory. getInstance replaces the stored context and rebuilds the directory handle on every
 * call, so the static handle always follows the most recent context. The bitmap helpers use none
 * of the file state.
 */
package com.obrovel.pic.frames.photo.editor_effect.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {


    static AISPreference aisPreference;
    static File prefFile;
    private static Context context;

    public AISPreference(Context cx) {
        context = cx;
        // The directory is created here so that later lookups by key resolve inside an existing
        // folder.
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context cx) {
        context = cx;
        if (aisPreference == null) aisPreference = new AISPreference(context);
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bmp) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] byteArray) {
        // Null input gives null; bytes that cannot be decoded also make decodeByteArray return
        // null.
        if (byteArray != null) {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } else return null;
    }


    public void remove(String... keys) {
        for (int i = 0; i < keys.length; i++) {
            // Each key maps to "<key>.txt" in the shared directory, and keys with no file are
            // skipped.
            File toRemove = new File(prefFile, keys[i] + ".txt");
            if (toRemove.exists()) toRemove.delete();
        }
    }

    public void clear() {
        File[] files = prefFile.listFiles();
        for (File f : files) {
            f.delete();
        }
    }
}
