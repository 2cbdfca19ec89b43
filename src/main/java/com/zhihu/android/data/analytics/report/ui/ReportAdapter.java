/*
 * Displays report strings in a RecyclerView, one row per string, each row inflated from the
 * report_item layout with its text in a single TextView.
 */
package com.zhihu.android.data.analytics.report.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.android.data.analytics.ResourceIds;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so changes made by the caller show up after the next rebind.
     */
    private ArrayList<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ReportViewHolder.
        bindItem((ReportViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ReportViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(ResourceIds.ViewIds.text);
        }
    }

    public ReportAdapter(ArrayList<String> items) {
        this.items = items;
    }

    public ReportViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.LayoutIds.report_item, parent, false);
        return new ReportViewHolder(view);
    }

    public void bindItem(ReportViewHolder holder, int pos) {
        holder.textView.setText(items.get(pos));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
