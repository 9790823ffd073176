/*
 * Shows the exported video whose path arrives in the intent. A still frame covers the VideoView
 * until playback first starts. The play button's selected state tracks whether the video is
 * playing, and the completion listener resets it. The back and complete buttons finish the page,
 * and the four share buttons hand the same path to ShareHelper.
 */
package com.weltanix.app.ui;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import unnamed.R;
import unnamed.ShareHelper;
import unnamed.VideoFrameExtractor;

public class ExprotSuccessActivity extends BaseActivity implements View.OnClickListener {
    public String videoPath;
    public VideoView videoView;
    public ImageView playButton;
    public ImageView frameView;
    /**
     * Created with TYPE_VIDEO in onCreate, before any share button can be tapped.
     */
    public ShareHelper shareHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exprot_success);
        videoPath = getIntent().getStringExtra("videoPath");
        shareHelper = new ShareHelper(ShareHelper.TYPE_VIDEO);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);

        findViewById(R.id.tv_wx).setOnClickListener(this);
        findViewById(R.id.tv_dy).setOnClickListener(this);
        findViewById(R.id.tv_ks).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);

        frameView = findViewById(R.id.iv_frame);

        // The frame is decoded synchronously on the main thread during initViews, then handed to
        // Glide as a Bitmap and center-cropped into the cover view.
        VideoFrameExtractor extractor = new VideoFrameExtractor(videoPath);
        Bitmap retrieved = extractor.retriever.getFrameAtTime();
        Glide.with(context)
                .load(retrieved)
                .centerCrop()
                .into(frameView);

        videoView = findViewById(R.id.video_view);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        videoView.setVideoPath(videoPath);
        // Positions the player 1000 ms into the file before the first start.
        videoView.seekTo(1000);
        // At the end of the video, playback is paused through pausePlayback, so the button
        // deselects and the next tap starts again; the cover frame stays hidden.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                pausePlayback();
            }
        });
    }

    public void pausePlayback() {
        playButton.setSelected(false);
        videoView.pause();
    }

    public void startPlayback() {
        playButton.setSelected(true);
        videoView.start();
        // Hidden on the first start; nothing in this class shows it again.
        frameView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back || viewId == R.id.tv_complete) {
            finish();
        } else if (viewId == R.id.iv_play) {
            // The selected state decides the branch: selected means the video is playing, so the
            // tap pauses it.
            if (playButton.isSelected()) {
                pausePlayback();
            } else {
                startPlayback();
            }
        } else if (viewId == R.id.tv_wx) {
            shareHelper.shareWechat(context, videoPath);
        } else if (viewId == R.id.tv_dy) {
            shareHelper.shareDouyin(context, videoPath);
        } else if (viewId == R.id.tv_ks) {
            shareHelper.shareKuaishou(context, videoPath);
        } else if (viewId == R.id.tv_more) {
            shareHelper.shareMore(context, videoPath);
        }
    }
}
