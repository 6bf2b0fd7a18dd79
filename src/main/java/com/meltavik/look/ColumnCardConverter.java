/*
 * Parses a raw HTTP response body as JSON into a CardBean. It is an RxJava Function, so it can
 * serve as the map step after a MainApi card call.
 */
package com.meltavik.look;

import com.meltavik.look.bean.CardBean;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class ColumnCardConverter implements Function<ResponseBody, CardBean> {

    final MainApi api;

    ColumnCardConverter(MainApi api) {
        this.api = api;
    }

    @Override
    public CardBean apply(ResponseBody value) {
        return JsonUtils.parse(value, CardBean.class);
    }

}
