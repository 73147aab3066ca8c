/*
 * Progress bar with a title and a percentage label, which moves forward either instantly or by
 * animation. An ObjectAnimator drives the bar's progress property. Its update callback advances
 * the stored progress and the label and notifies the listener, and animation start and end are
 * relayed to the listener as well. setForcedProgress jumps straight to a value; because
 * animateProgress only moves forward, resetProgress is the only way to lower the bar.
 */
package com.fenbelix.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import in.rebase.app.R;

public class SmoothProgressBar extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {
    public ObjectAnimator animator;
    public Listener listener;
    /**
     * Last value shown in the label; onAnimationUpdate never lowers it.
     */
    public int progress;
    public ProgressBar progressBar;
    public TextView progressPercentage;
    public TextView titleView;

    public interface Listener {
        void onPropertyAnimatorStart();

        void onPropertyAnimatorEnd();

        /** The percentage shown now. */
        void onProgressShown(int progress);

        /** The bar reached 100. */
        void onProgressComplete();
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.smooth_progress_bar, this);
        this.titleView = (TextView) findViewById(com.razorpay.R.id.title);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.progressPercentage = (TextView) findViewById(R.id.progress_percentage);
        // Animates the bar through its progress property; the target value is replaced before each
        // run.
        this.animator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{0});
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(this);
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onPropertyAnimatorStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onPropertyAnimatorEnd();
                }
            }
        });
        // Runs before any listener can be set, so no callback fires for this initial zero.
        setForcedProgress(0);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.smooth_progress_bar, 0, 0);
        try {
            String text = array.getString(0);
            if (text != null) {
                this.titleView.setText(text);
            }
        } finally {
            array.recycle();
        }
    }

    private void setForcedProgress(int progress) {
        // Ending the animator after setting its target stops any run in flight, so that run cannot
        // later overwrite the forced value.
        this.animator.setIntValues(progress);
        this.animator.end();
        this.progress = progress;
        this.progressBar.setProgress(progress);
        this.progressPercentage.setText(progress + "%");
        if (this.listener != null) {
            this.listener.onProgressShown(progress);
        }
    }

    public void resetProgress() {
        setForcedProgress(0);
    }

    public void animateProgress(int newProgress, boolean animated) {
        int currentProgress = this.progressBar.getProgress();
        // Targets at or below the bar's current progress are ignored.
        if (currentProgress < newProgress) {
            if (animated) {
                // Any running animation is ended before the animator is given its new target.
                this.animator.end();
                this.animator.setIntValues(newProgress);
                // Works out to 25 ms per percentage point. Example: going from 20 to 60 gives 100
                // * 40 / 4 = 1000 ms.
                long duration = ((long) (100 * (newProgress - currentProgress))) / 4;
                if (duration <= 0) {
                    duration = 0;
                }
                this.animator.setDuration(duration);
                this.animator.start();
                return;
            }
            setForcedProgress(newProgress);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = ((Integer) animation.getAnimatedValue()).intValue();
        // The stored progress and the label advance only while a listener is set and the value has
        // not dropped below the last one shown.
        if (!(this.listener == null || value < this.progress)) {
            this.listener.onProgressShown(value);
            this.progress = value;
            this.progressPercentage.setText(value + "%");
        }
        // Completion is reported whenever an update carries 100, separately from the check above.
        if (value == 100 && this.listener != null) {
            this.listener.onProgressComplete();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTitle(int title) {
        this.titleView.setText(title);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
