package com.meltavik.look;

import com.meltavik.look.bean.HomeInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The welfare and hot-video feeds, one page at a time.
 */
public interface FeedService {
    @GET("api/feed/{feed}")
    Observable<HomeInfo> getFeed(@Path("feed") String feed, @Query("page") int page);
}
