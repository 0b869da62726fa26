/*
 * RecyclerView adapter over BusinessSection rows: header rows and menu rows use separate layouts
 * chosen by getItemViewType. A click on any row, header or not, is reported with the adapter and
 * the row's current position.
 */
package com.app.housing.authority.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.housing.authority.R;
import com.app.housing.authority.entity.BusinessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务列表：分类标题行与业务行
 */
public class BusinessMenuAdapter extends RecyclerView.Adapter<BusinessMenuAdapter.Holder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MENU = 1;

    private List<BusinessSection> data;
    private OnItemClickListener listener;

    public BusinessMenuAdapter(List<BusinessSection> data) {
        // A null list is replaced by an empty one so getItemCount and binding never see null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<BusinessSection> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // notifyDataSetChanged rebinds every row; the list is kept as given, so later changes to
        // it need another notify.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type alone picks the layout: header rows use item_business_header with
        // tvHeader, and menu rows use item_business_menu with tvMenuName.
        return data.get(position).isHeader ? TYPE_HEADER : TYPE_MENU;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_business_header : R.layout.item_business_menu;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BusinessSection section = data.get(position);
        if (section.isHeader) {
            ((TextView) holder.itemView.findViewById(R.id.tvHeader)).setText(section.header);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tvMenuName)).setText(section.t.getName());
        }
        // The listener is read at click time, so setting it after binding still works;
        // getAdapterPosition gives the current index, or RecyclerView.NO_POSITION while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BusinessMenuAdapter adapter, View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
