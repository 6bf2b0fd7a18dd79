/*
 * Click handler for one adapter row: forwards its fixed position to the adapter's item listener,
 * if one is set when the click arrives.
 */
package com.meltavik.look;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {

    final DeviceAdapter adapter;
    final int position;

    DeviceClickListener(DeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
