/*
 * Declares the topic queries: a paged list filtered by subCate, the card, and one detail by id,
 * each taking a Context and returning a typed Observable.
 */
package com.meltavik.look;

import android.content.Context;

import com.meltavik.look.bean.subject.SjCard;
import com.meltavik.look.bean.subject.SjDetail;
import com.meltavik.look.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * Subject (topic) lists, cards and details.
 */
public interface SubjectApi {

    Observable<SjList> getSubjectList(Context context, int page, int size, int subCate);

    Observable<SjCard> getSubjectCard(Context context);

    Observable<SjDetail> getSubjectDetail(Context context, int id);
}
