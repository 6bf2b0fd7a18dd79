package com.meltavik.look;

import com.meltavik.look.bean.search.SKeys;
import com.meltavik.look.bean.search.SResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Search routes of the content host: the hot keyword and list, suggestions and results. */
public interface SearchService {

    @GET("search/hot")
    Observable<SResult> getHot();

    @GET("search/keys")
    Observable<SKeys> getKeys(@Query("keyword") String keyword);

    @GET("search/result")
    Observable<SResult> search(@Query("keyword") String keyword);
}
