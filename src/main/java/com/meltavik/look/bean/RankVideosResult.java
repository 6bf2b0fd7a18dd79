package com.meltavik.look.bean;

/** Response of the videos of a ranking. */
public class RankVideosResult {
}
