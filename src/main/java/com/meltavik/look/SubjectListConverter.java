/*
 * Parses the subject-list response body into an SjList through JsonUtils.parse;
 * SubjectClient.getSubjectList maps its raw Observable through it, so callers receive the parsed
 * list.
 */
package com.meltavik.look;

import com.meltavik.look.bean.subject.SjList;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class SubjectListConverter implements Function<ResponseBody, SjList> {
    final SubjectClient client;

    SubjectListConverter(SubjectClient client) {
        this.client = client;
    }

    @Override
    public SjList apply(ResponseBody responseBody) {
        return JsonUtils.parse(responseBody, SjList.class);
    }
}
