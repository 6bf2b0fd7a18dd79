/*
 * Loads the subject given by the "video" extra and shows its videos. The activity is its own
 * RxJava observer: load subscribes it, onNext either builds a list adapter or hands off to
 * onError, and onError turns the loading view into a retry prompt. reLoad takes every tap on the
 * back, share and loading views and sends it to finish, a share chooser or a new load.
 */
package com.meltavik.look.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.SubjectApi;
import com.meltavik.look.bean.subject.SjDetail;
import com.meltavik.look.bean.subject.SjVideo;
import com.meltavik.look.widget.XRecycleView;

import java.util.List;

import butterknife.ButterKnife;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * One subject's video list, whose rows open the video's details, with back, share and tap-to-retry.
 */
public class SubjectDetailActivity extends BaseActivity implements Observer<SjDetail> {
    XRecycleView xRecycleView;
    TextView mTitle;
    ImageView mBack;
    ImageView mShare;
    TextView mLoadText;
    LinearLayout mLoadingView;
    ImageView mLaodImg;
    SjVideo video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);
        ButterKnife.bind(this);
        // The extra has to be present and be a SjVideo; otherwise the next line fails on a null
        // subject.
        video = (SjVideo) getIntent().getSerializableExtra("video");
        mTitle.setText(video.getTitle());
        xRecycleView.setLayoutManager(new LinearLayoutManager(this));
        load();
    }

    /**
     * The loading view and its text are reset on every call, so a retry clears the failure message
     * before the request goes out again.
     */
    void load() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadText.setText("数据加载中...");
        // The request runs on the IO scheduler and this activity receives the result on the main
        // thread, where it can touch the views.
        ApiFactory.create(SubjectApi.class).getSubjectDetail(this, video.getId())
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(this);
    }

    /** The back, share and loading views all click here. */
    void reLoad(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_share) {
            // Only the title is shared, as plain text, and the chooser reuses it as its own title.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, video.getTitle());
            startActivity(Intent.createChooser(share, video.getTitle()));
        } else {
            load();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(final SjDetail detail) {
        // A null reply, a non-zero status, or a missing or empty video list all take the failure
        // path, so the loading view stays up as the tap-to-retry target.
        if (detail == null || detail.getStatus() != 0 || detail.getVideos() == null || detail.getVideos().isEmpty()) {
            onError(null);
            return;
        }
        // The loading view is hidden only here, after a usable list has arrived.
        mLoadingView.setVisibility(View.GONE);
        final List<SjVideo> videos = detail.getVideos();
        // Each success installs a new adapter over the final list captured from this reply.
        xRecycleView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(videos.get(position).getTitle());
                // The row's video ID is turned into a String because VideoDesActivity.start takes
                // the ID that way.
                holder.itemView.setOnClickListener(view -> VideoDesActivity.start(view.getContext(), String.valueOf(videos.get(position).getId())));
                // Glide.with(activity) ties the image load to this activity's lifecycle.
                Glide.with(SubjectDetailActivity.this).load(videos.get(position).getPic()).into((ImageView) holder.itemView.findViewById(R.id.iv_thumb));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // Also called with null from onNext, so the argument must not be read; the loading view
        // stays visible and taps on it reach reLoad, which loads again.
        mLoadText.setText("数据加载失败,点击重试...");
    }

    @Override
    public void onComplete() {
    }
}
