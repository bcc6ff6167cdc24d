package com.obrovel.pic.frames.photo.editor_effect.model;

/**
 * One bottom menu entry: the id that picks its action and the label that the menu shows.
 */
public class BottomMenuModel {
    /**
     * Ids from MenuLoad start at 1, so they are the list position plus one.
     */
    private final int itemId;
    private final String title;

    public BottomMenuModel(int itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }
}
