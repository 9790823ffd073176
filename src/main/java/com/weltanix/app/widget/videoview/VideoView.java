/*
 * Plays a video into a SurfaceView and keeps a seek bar, a time label and play/replay buttons in
 * step with a MediaPlayer. Playback begins when the surface is created: surfaceCreated calls
 * playUrl with the stored url, playUrl prepares a new player asynchronously, and onPrepared starts
 * it, sizes the seek bar and launches a loop thread that copies the player position into the seek
 * bar while playing is true. Completion and surface destruction clear playing to stop that loop.
 * pausePosition, with -1 meaning none, carries a position across pause, seeks and player
 * recreation.
 */
package com.weltanix.app.widget.videoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import unnamed.AppResources;
import unnamed.ScreenUtils;

/**
 * 自定义VideoView，实现将进度条完美集成到控件内部的效果。
 */
public class VideoView
        extends LinearLayout
        implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        View.OnClickListener {
    public Context context;
    public SurfaceView surfaceView;
    public ProgressBar progressBar;
    public SeekBar seekBar;
    public Button playButton;//开始播放
    public Button replayButton;//重新播放
    public TextView timeTextView;
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;
    public int screenWidth;
    public int screenHeight;
    /**
     * pause, seekTo2 and the play button store a millisecond position here, and resume, onPrepared
     * and the play button apply it and reset it to -1.
     */
    public int pausePosition = -1;
    /**
     * Guards the progressRunnable loop: it is set true before each loop thread starts and cleared
     * on completion or surface destruction.
     */
    public boolean playing = false;
    public String url;
    /**
     * Filled in onPrepared from the int getDuration(), so it always fits in an int.
     */
    public long durationMs;
    public String totalTime;

    public VideoView(Context context) {
        super(context);
        initView(context);
    }

    public VideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(AppResources.Layout.view_video, this, true);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        surfaceView = findViewById(AppResources.Id.surfaceView);
        progressBar = findViewById(AppResources.Id.progressBar);
        seekBar = findViewById(AppResources.Id.seekbar);
        playButton = findViewById(AppResources.Id.button_play);
        replayButton = findViewById(AppResources.Id.button_replay);
        timeTextView = findViewById(AppResources.Id.textView_showTime);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Playback starts only once the surface exists, because surfaceCreated is what calls
        // playUrl.
        surfaceHolder.addCallback(new SurfaceCallback());
    }

    public void pause() {
        // The saved position lets resume, the play button or a newly prepared player continue from
        // here.
        pausePosition = mediaPlayer.getCurrentPosition();
        mediaPlayer.pause();
        playButton.setText("播放");
    }

    /**
     * Expects pausePosition to hold a position saved by pause or seekTo2; it is cleared once
     * playback restarts.
     */
    public void resume() {
        mediaPlayer.seekTo(pausePosition);
        mediaPlayer.start();
        playButton.setText("暂停");
        pausePosition = -1;
    }

    /**
     * Besides seeking, this refreshes the label and stores the position in pausePosition, so a
     * later resume, play click or re-prepared player continues from the seek target.
     */
    public void seekTo2(int position) {
        mediaPlayer.seekTo(position);
        timeTextView.setText(formatTime(position) + "/" + totalTime);
        pausePosition = mediaPlayer.getCurrentPosition();
    }

    /**
     * Each call builds a fresh MediaPlayer wired to this view's listeners. prepareAsync returns at
     * once and onPrepared does the rest. An IOException from setDataSource shows a toast and
     * leaves the player unprepared.
     */
    public void playUrl(String videoUrl) {
        this.url = videoUrl;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);

        try {
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "加载视频错误！", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //播放完成，保证进度条位置在最后
        seekBar.setProgress(Integer.parseInt(String.valueOf(durationMs)));
        playing = false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // A toast is shown for what and then another for extra, so one error can produce two
        // messages.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            /*MEDIA_ERROR_SERVER_DIED：媒体服务器挂掉。此时，程序必须释放MediaPlayer对象，并重新new一个新的。*/
            Toast.makeText(context, "MEDIA_ERROR_SERVER_DIED", Toast.LENGTH_SHORT).show();
        } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            /*MEDIA_ERROR_UNKNOWN：未指定的错误*/
            Toast.makeText(context, "MEDIA_ERROR_UNKNOWN", Toast.LENGTH_SHORT).show();
        }
        switch (extra) {
            /*MEDIA_ERROR_IO：文件或网络相关的IO操作错误*/
            case MediaPlayer.MEDIA_ERROR_IO:
                Toast.makeText(context, "MEDIA_ERROR_IO", Toast.LENGTH_SHORT).show();
                break;
            /*MEDIA_ERROR_MALFORMED：比特流编码标准或文件不符合相关规范*/
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                Toast.makeText(context, "MEDIA_ERROR_MALFORMED", Toast.LENGTH_SHORT).show();
                break;
            /*MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK：广泛用于渐进式的网络流*/
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Toast.makeText(context, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK", Toast.LENGTH_SHORT).show();
                break;
            /*MEDIA_ERROR_TIMED_OUT：媒体操作超时*/
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Toast.makeText(context, "MEDIA_ERROR_TIMED_OUT", Toast.LENGTH_SHORT).show();
                break;
            /*MEDIA_ERROR_UNSUPPORTED：比特流编码标准或文件符合相关规范，但媒体框架不支持对其进行播放*/
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Toast.makeText(context, "MEDIA_ERROR_UNSUPPORTED", Toast.LENGTH_SHORT).show();
                break;
        }
        //播放出错我们把它当做播放完成
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //隐藏加载圈
        progressBar.setVisibility(View.GONE);
        // A position saved by pause or seekTo2 before the surface was destroyed is applied to the
        // new player here, then cleared.
        if (pausePosition >= 0) {
            mediaPlayer.seekTo(pausePosition);
            pausePosition = -1;
        }

        // playing must be true before the loop thread starts below, or its while condition would
        // end it at once.
        playing = true;
        //视频长度
        seekBar.setMax(mediaPlayer.getDuration());
        durationMs = mediaPlayer.getDuration();
        totalTime = formatTime(durationMs);
        timeTextView.setText("00:00:00/" + totalTime);
        // The seek bar and button listeners are attached only after a player is prepared, so
        // earlier touches are not handled by this view.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        replayButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        mediaPlayer.start();
        mediaPlayer.setDisplay(surfaceHolder);
        // Each prepare starts another progressRunnable thread, which runs until playing turns
        // false.
        new Thread(progressRunnable).start();
        mediaPlayer.setScreenOnWhilePlaying(true);
        surfaceHolder.setKeepScreenOn(true);
    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Polls with no sleep until playing is false. mediaPlayer is checked each pass
                // because surfaceDestroyed sets it to null. Each setProgress also fires
                // onProgressChanged, which refreshes the label.
                while (isPlaying(VideoView.this)) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @SuppressLint("SimpleDateFormat")
    public String formatTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        SimpleDateFormat format;
        // Hours appear from 60 whole minutes: 3 599 999 ms still formats as mm:ss, while 3
        // 600 000 ms switches to hh:mm:ss.
        if (time / 1000 / 60 >= 60) {
            format = new SimpleDateFormat("HH:mm:ss");
        } else {
            format = new SimpleDateFormat("mm:ss");
        }
        // The time is a duration, so it is formatted in UTC, not shifted by the local zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(c.getTime());
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Uses the url stored by the last playUrl call, so a recreated surface restarts that
            // video with a new player.
            playUrl(getUrl(VideoView.this));
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (getMediaPlayer(VideoView.this) != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Clearing playing ends the progressRunnable loop; onPrepared sets it again.
            playing = false;
        }
    }

    /**
     * These static accessors read the given view's fields directly; the inner classes use them to
     * reach the outer view's state.
     */
    public static String getUrl(VideoView videoView) {
        return videoView.url;
    }

    public static MediaPlayer getMediaPlayer(VideoView videoView) {
        return videoView.mediaPlayer;
    }

    public static boolean isPlaying(VideoView videoView) {
        return videoView.playing;
    }

    public static SeekBar getSeekBar(VideoView videoView) {
        return videoView.seekBar;
    }

    public static String getTotalTime(VideoView videoView) {
        return videoView.totalTime;
    }

    public static TextView getTimeTextView(VideoView videoView) {
        return videoView.timeTextView;
    }

    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates from progressRunnable arrive with fromUser false and only refresh the label;
            // only user drags move the player.
            if (progress >= 0) {
                if (fromUser) {
                    //将视频播放位置改变为进度条位置
                    getMediaPlayer(VideoView.this).seekTo(progress);
                }
                getTimeTextView(VideoView.this).setText(formatTime(progress) + "/" + getTotalTime(VideoView.this));
            }

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        //主要是监听视频文件缓冲完毕，并显示百分比
        Log.e("text", "onBufferingUpdate-->" + percent);
    }

    @Override
    public void onClick(View v) {
        // With a live player, replay rewinds and restarts, and it starts a loop thread only when
        // playing was false, so a running loop is not doubled. Without a player, playUrl builds
        // one and onPrepared starts it.
        if (v == replayButton) {
            //恢复播放
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
                seekBar.setProgress(0);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                if (!playing) {
                    playing = true;
                    new Thread(progressRunnable).start();
                }
            } else {
                playUrl(url);
            }
        }
        if (v == playButton) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    pausePosition = mediaPlayer.getCurrentPosition();
                    //暂停播放
                    mediaPlayer.pause();
                    playButton.setText("播放");
                } else {
                    // After completion pausePosition is -1 unless seekTo2 set it, so the play
                    // button does not restart a finished video; replay does.
                    if (pausePosition >= 0) {
                        mediaPlayer.seekTo(pausePosition);
                        mediaPlayer.start();
                        playButton.setText("暂停");
                        pausePosition = -1;
                    }
                }

            }
        }
    }
}
