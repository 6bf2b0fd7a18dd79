/*
 * Declares the home-screen data calls that ApiFactory serves with a MainApi: tabs, card pages per
 * category after a timestamp, single cards by route, channel lists and summaries, and the
 * guess-you-like list.
 */
package com.meltavik.look;

import android.content.Context;

import com.meltavik.look.bean.CardBean;
import com.meltavik.look.bean.LikeResult;
import com.meltavik.look.bean.TabBean;
import com.meltavik.look.bean.channel.CResult;

import io.reactivex.Observable;

/**
 * Home tabs, cards, columns, channel lists and "guess you like".
 */
public interface CardApi {

    Observable<TabBean> fetchTabs(Context context);

    Observable<CardBean> fetchCards(Context context, int category, long lastTs);

    Observable<CardBean> fetchCard(Context context, String route);

    Observable<CResult> fetchChannels(Context context);

    Observable<CResult> fetchChannelSummary(Context context);

    /**
     * This one returns nothing and gives no Observable to subscribe to.
     */
    void lookUpCity(Context context);

    Observable<LikeResult> fetchLike(boolean isGuessLikeViewOpen);
}
