/*
 * Shows a list of string-keyed maps in a RecyclerView with one fixed row layout, leaving row
 * filling to the subclass's onBind and forwarding each row click, with its map and position, to a
 * single listener.
 */
package com.ralverel.znxs.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so later edits by the caller appear once the adapter is notified.
     */
    private final ArrayList<HashMap<String, Object>> list;
    private final int layout;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(ArrayList<HashMap<String, Object>> list, int layout) {
        this.list = list;
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract void onBind(View view, HashMap<String, Object> map);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; passing the parent without attaching
        // gives the row fitting layout params while RecyclerView adds it itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set again on every bind because rows are recycled, so a row reports the item it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, list.get(position), position));
        onBind(holder.itemView, list.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, HashMap map, int position);
    }
}
