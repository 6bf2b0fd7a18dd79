/*
 * Turns a raw HTTP response body into a TabBean through JsonUtils.parse; MainApi.fetchTabs maps
 * its getHead response through it.
 */
package com.meltavik.look;

import com.meltavik.look.bean.TabBean;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class TabConverter implements Function<ResponseBody, TabBean> {

    final MainApi api;

    TabConverter(MainApi api) {
        this.api = api;
    }

    @Override
    public TabBean apply(ResponseBody value) {
        return JsonUtils.parse(value, TabBean.class);
    }

}
