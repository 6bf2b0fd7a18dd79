/*
 * Shows which of two storage locations is active and lets the user switch between them. The choice
 * is read from and written to the "sp_key_storage" preference as "phone" or "sdcard", then the
 * app's video cache directory is rebuilt and the radio buttons are refreshed from the stored
 * value.
 */
package com.meltavik.look.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.util.FileSizeUtils;
import com.meltavik.look.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * Picks where downloads are stored: the phone's storage or the SD card (preference
 * "sp_key_storage"); the next download goes there.
 */
public class PathSelectActivity extends BaseActivity {
    RadioButton mPhone;
    RadioButton mSdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_select);
        ButterKnife.bind(this);
        showChoice();
    }

    void showChoice() {
        // Any stored value other than "phone" checks the SD card button.
        boolean phone = "phone".equals(AppContext.getString("sp_key_storage", "phone"));
        mPhone.setChecked(phone);
        mSdcard.setChecked(!phone);
    }

    public void onBack(View view) {
        finish();
    }

    public void onClick(View view) {
        boolean phone = view.getId() == R.id.ll_phone;
        // Choosing the SD card is refused with a toast when no removable storage path is found;
        // the phone row is never refused.
        if (!phone && TextUtils.isEmpty(FileSizeUtils.getStoragePath(this, true))) {
            ToastUtil.show(this, "未检测到SD卡");
            return;
        }
        AppContext.putString("sp_key_storage", phone ? "phone" : "sdcard");
        AppContext.getInstance().initVideoCacheDir();
        showChoice();
    }
}
