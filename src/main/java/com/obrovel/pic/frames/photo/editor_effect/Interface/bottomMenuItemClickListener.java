/*
 * Click callback for a bottom menu item, giving the tapped view and its position.
 */
package com.obrovel.pic.frames.photo.editor_effect.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {
    public void onItemClick(View v, int position);
}
