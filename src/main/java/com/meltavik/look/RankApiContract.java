package com.meltavik.look;

import com.meltavik.look.bean.RankCardResult;
import com.meltavik.look.bean.RankVideosResult;

import io.reactivex.Observable;

/**
 * Ranking cards and the videos of a ranking.
 */
public interface RankApiContract {

    Observable<RankCardResult> getRankCards(int cid);

    Observable<RankVideosResult> getRankVideos(int cid, int page, int rows);
}
