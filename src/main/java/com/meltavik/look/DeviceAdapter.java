/*
 * RecyclerView adapter that shows one row per device item, displaying the device's friendly name.
 * Tapping a name reports that row's position through DeviceClickListener to the optional
 * OnItemClickListener.
 */
package com.meltavik.look;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.projection.entity.DeviceItem;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

    /**
     * Stored as passed in, not copied; getItemCount and binding read this same list.
     */
    List<DeviceItem> items;
    Context context;
    OnItemClickListener listener;

    public DeviceAdapter(List<DeviceItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dlna_divice, null);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getDevice().getDetails().getFriendlyName());
        // A new listener is made on each bind and captures this position, which it keeps until the
        // row is bound again.
        holder.nameView.setOnClickListener(new DeviceClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Can be set after rows are bound, because clicks read the adapter's listener field when they
     * happen.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_device_name);
        }
    }
}
