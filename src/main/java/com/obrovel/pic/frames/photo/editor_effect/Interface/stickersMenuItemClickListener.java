/*
 * Click callback for a sticker menu item, giving the tapped view and its position.
 */
package com.obrovel.pic.frames.photo.editor_effect.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {
    public void onItemClick(View v, int position);
}
