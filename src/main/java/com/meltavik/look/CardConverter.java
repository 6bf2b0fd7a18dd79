package com.meltavik.look;

import com.meltavik.look.bean.CardBean;
import com.meltavik.look.util.JsonUtils;

import okhttp3.ResponseBody;

class CardConverter implements Function<ResponseBody, CardBean> {

    final MainApi api;

    CardConverter(MainApi api) {
        this.api = api;
    }

    @Override
    public CardBean convert(ResponseBody value) {
        return JsonUtils.parse(value, CardBean.class);
    }

}
