// Stand-in for the GDT ad SDK's native ad loader: loading reports that no ad is there.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Loads native ads for an ad position; here every load ends in onNoAD. */
public class NativeAD {
    private final NativeAdListener listener;

    public NativeAD(Context context, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    /** Posts onNoAD on the main looper, so the caller's fallback runs. */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(AdError adError);

        void onADStatusChanged(NativeADDataRef dataRef);

        void onADError(NativeADDataRef dataRef, AdError adError);
    }
}
