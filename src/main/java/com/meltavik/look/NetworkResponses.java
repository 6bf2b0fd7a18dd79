package com.meltavik.look;

import anetwork.channel.statist.StatisticData;

/**
 * Holds only nested interfaces and has no state of its own.
 */
public class NetworkResponses {

    /**
     * Api response
     */
    public interface ApiResponse {
        /**
         * Get api response code
         * @return api response code
         */
        int getCode();

        /**
         * Get api response message
         * @return api response message
         */
        String getMessage();

        /**
         * Get Response statistic info
         * @return Response statistic info
         */
        StatisticData getStatistic();
    }

    /**
     * Declares no methods; implementing it only adds the type.
     */
    public interface Marker {
    }

}
