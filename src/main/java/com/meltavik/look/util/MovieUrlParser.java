package com.meltavik.look.util;

import com.meltavik.look.bean.MovieResult;

/**
 * Picks the play address out of a movie payload.
 */
public class MovieUrlParser {

    /** The movie's HD address; one with no URL when the movie has none. */
    public static MovieResult.MovieInfo parse(MovieResult.MsgInfo msg) {
        MovieResult.MovieInfo hd = msg.getHD();
        return hd != null ? hd : new MovieResult.MovieInfo();
    }
}
