/*
 * Seek bar that either reports raw progress or snaps to evenly spaced stops. setValues splits 100
 * into stops.length − 1 equal integer steps and moves to the default stop. On release, the
 * listener gets either the raw progress or the nearest stop's index after the bar has been snapped
 * to that stop.
 */
package com.weltanix.app.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class IndicatorSeekBar extends AppCompatSeekBar {

    public int[] stops;
    public int stepSize;
    public boolean rawProgress;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorSeekListener(OnIndicatorSelectListener listener) {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int position = 0;
                int snapPosition = 0;
                int progress = seekBar.getProgress();
                if (rawProgress) {
                    position = progress;
                    listener.onIndicatorSelected(position);
                } else {
                    // stepSize is 0 until setValues runs, so a release in this mode before that
                    // throws an ArithmeticException.
                    int remainder = progress % stepSize;
                    // Progress rounds to the nearest step, with a remainder of half a step or more
                    // going up. With stepSize 25, progress 60 leaves remainder 10 and snaps to 50
                    // (index 2), while 63 leaves 13 and snaps to 75 (index 3). The first branch
                    // applies the same rule below one step.
                    if (progress < stepSize) {
                        if (progress < stepSize / 2) {
                            snapPosition = 0;
                        } else {
                            snapPosition = stepSize;
                            position = 1;
                        }
                    } else {
                        if (remainder < stepSize / 2) {
                            snapPosition = progress / stepSize * stepSize;
                            position = progress / stepSize;
                        } else {
                            snapPosition = (progress / stepSize + 1) * stepSize;
                            position = 1 + progress / stepSize;
                        }
                    }
                    seekBar.setProgress(snapPosition);
                    listener.onIndicatorSelected(position);
                }
            }
        });
    }

    public void setValues(int[] stops, int defaultIndex, boolean rawProgress) {
        if (stops == null)
            return;
        this.stops = stops;
        this.rawProgress = rawProgress;
        // This is integer division: 5 stops give 25, but 4 stops give 33. The last stop is then
        // 99, so progress 100 snaps back to 99 at index 3. A one-element array makes the divisor
        // zero and throws.
        stepSize = 100 / (stops.length - 1);
        setProgress(defaultIndex * stepSize);
    }

    public interface OnIndicatorSelectListener {
        void onIndicatorSelected(int position);
    }

}
