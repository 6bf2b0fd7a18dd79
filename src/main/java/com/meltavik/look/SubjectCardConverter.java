/*
 * Parses the subject-card response body into an SjCard through JsonUtils.parse;
 * SubjectClient.getSubjectCard maps its raw Observable through it, so callers receive the parsed
 * card.
 */
package com.meltavik.look;

import com.meltavik.look.bean.subject.SjCard;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class SubjectCardConverter implements Function<ResponseBody, SjCard> {
    final SubjectClient client;

    SubjectCardConverter(SubjectClient client) {
        this.client = client;
    }

    @Override
    public SjCard apply(ResponseBody responseBody) {
        return JsonUtils.parse(responseBody, SjCard.class);
    }
}
