package com.obrovel.pic.frames.photo.editor_effect.app;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows no ad and only starts the
 * given intent on its context.
 */
public class Ads {
    private final Context context;

    public Ads(Context context) {
        this.context = context;
    }

    /**
     * The intent starts at once. If the context is not an activity, the intent needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void showInterstitial(Intent intent) {
        context.startActivity(intent);
    }
}
