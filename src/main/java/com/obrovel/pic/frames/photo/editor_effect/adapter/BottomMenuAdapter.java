/*
 * Binds a list of menu entries to rows whose whole view is a TextView showing the entry's title. A
 * tap on a row calls the given listener with the tapped view and the row's current adapter
 * position, and the listener decides what the tap does.
 */
package com.obrovel.pic.frames.photo.editor_effect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrovel.pic.frames.photo.editor_effect.Interface.bottomMenuItemClickListener;
import com.obrovel.pic.frames.photo.editor_effect.R;
import com.obrovel.pic.frames.photo.editor_effect.model.BottomMenuModel;

import java.util.List;

/**
 * Shows each bottom menu entry's label and reports a tap with the entry's view and position.
 */
public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.ViewHolder> {
    private final Context context;
    private final List<BottomMenuModel> menuList;
    private final bottomMenuItemClickListener listener;

    public BottomMenuAdapter(Context context, List<BottomMenuModel> menuList, bottomMenuItemClickListener listener) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root view must be a TextView, or this cast throws.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_bottom_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(menuList.get(position).getTitle());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of being captured at bind time, so it
                // follows items moved since binding; RecyclerView gives NO_POSITION, -1, when the
                // holder has no current position.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's own list object, which the constructor stores without
        // building a new one.
        return menuList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
