/*
 * Parses the subject-detail response body into an SjDetail through JsonUtils.parse;
 * SubjectClient.getSubjectDetail maps its raw Observable through it, so callers receive the parsed
 * detail.
 */
package com.meltavik.look;

import com.meltavik.look.bean.subject.SjDetail;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class SubjectDetailConverter implements Function<ResponseBody, SjDetail> {
    final SubjectClient client;

    SubjectDetailConverter(SubjectClient client) {
        this.client = client;
    }

    @Override
    public SjDetail apply(ResponseBody responseBody) {
        return JsonUtils.parse(responseBody, SjDetail.class);
    }
}
