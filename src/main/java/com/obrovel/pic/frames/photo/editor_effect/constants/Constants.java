/*
 * Holds one shared image loader display options object, built from builder defaults only.
 */
package com.obrovel.pic.frames.photo.editor_effect.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Constants {
    public static DisplayImageOptions options = new DisplayImageOptions.Builder().build();
}
