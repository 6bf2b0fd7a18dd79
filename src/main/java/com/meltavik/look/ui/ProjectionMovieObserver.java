/*
 * Takes movie results from an RxJava stream, stores each non-null result on the projection
 * activity, and refreshes its view. Subscription and completion do nothing here.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectionMovieObserver implements Observer<MovieResult> {
    final ProjectionActivity activity;

    ProjectionMovieObserver(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MovieResult result) {
        handleMovieResult(result);
    }

    /**
     * Errors are logged, and the view keeps its previous movieResult.
     */
    @Override
    public void onError(Throwable e) {
        activity.logger.error(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * A null result is skipped, so this method never sets movieResult to null, and refreshView
     * runs only after a new result is stored.
     */
    public void handleMovieResult(MovieResult result) {
        if (result != null) {
            activity.movieResult = result;
            activity.refreshView();
        }
    }
}
