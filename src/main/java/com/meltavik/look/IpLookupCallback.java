/*
 * OkHttp callback for the location lookup started by MainApi.lookUpCity. A failure is only logged;
 * a successful body is cut down to its object literal, passed through SignUtils.decode, and stored
 * under sp_key_city_js through AppContext. An empty result at any step stops silently and leaves
 * the stored value unchanged.
 */
package com.meltavik.look;

import com.meltavik.look.util.SignUtils;
import com.meltavik.look.util.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class IpLookupCallback implements Callback {

    final MainApi api;

    IpLookupCallback(MainApi api) {
        this.api = api;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the whole body into memory and can be called only once per response.
            String json = response.body().string();
            if (!StringUtils.isEmpty(json)) {
                if (json.indexOf('{') >= 0) {
                    // keep the object literal from the script, dropping the trailing character
                    int start = json.indexOf('{');
                    int end = json.length() - 1;
                    // For a 10-character body with '{' at index 4, end is 9 and substring(4, 9)
                    // keeps indexes 4 through 8.
                    json = json.substring(start, end);
                    if (!StringUtils.isEmpty(json)) {
                        String city = SignUtils.decode(json);
                        if (!StringUtils.isEmpty(city)) {
                            AppContext.putString("sp_key_city_js", city);
                        }
                    }
                }
            }
        }
    }

}
