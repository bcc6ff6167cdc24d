package com.obrovel.pic.frames.photo.editor_effect.model;

import android.content.Context;

import com.obrovel.pic.frames.photo.editor_effect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bottom menus from the app's resources.
 */
public class MenuLoad {
    private final Context context;

    public MenuLoad(Context context) {
        this.context = context;
    }

    /**
     * The crop ratios, with item ids from 1 in the order of R.array.crop_ratios.
     */
    public List<BottomMenuModel> getBottomMenuCropList() {
        List<BottomMenuModel> list = new ArrayList<>();
        String[] ratios = context.getResources().getStringArray(R.array.crop_ratios);
        // An empty array gives an empty list. Ids are the index plus one, so the third ratio gets
        // id 3 and an id never equals its adapter position.
        for (int i = 0; i < ratios.length; i++) {
            list.add(new BottomMenuModel(i + 1, ratios[i]));
        }
        return list;
    }
}
