package com.fenbelix.core.view;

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

import com.brarilix.app.ui.view.DocumentUploadStatusDialog$FileUploadData$1;
import com.fenbelix.core.R$styleable;

import in.rebase.app.R;

/**
 * Progress bar with a percentage label that animates forward at 25 ms per percentage point.
 */
public class SmoothProgressBar extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {
    public ObjectAnimator animator;
    public Listener listener;
    public int progress;
    public ProgressBar progressBar;
    public TextView progressPercentage;
    public TextView titleView;

    public interface Listener {
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.smooth_progress_bar, this);
        this.titleView = (TextView) findViewById(com.razorpay.R.id.title);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.progressPercentage = (TextView) findViewById(R.id.progress_percentage);
        this.animator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{0});
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(this);
        // Runs before any listener can be set, so nothing is reported here.
        setForcedProgress(0);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R$styleable.smooth_progress_bar, 0, 0);
        try {
            String text = array.getString(0);
            if (text != null) {
                this.titleView.setText(text);
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * Stops any running animation and jumps straight to the value, also reporting it to the
     * listener.
     */
    private void setForcedProgress(int progress) {
        this.animator.setIntValues(progress);
        this.animator.end();
        this.progress = progress;
        this.progressBar.setProgress(progress);
        this.progressPercentage.setText(progress + "%");
        // The listener must be a DocumentUploadStatusDialog$FileUploadData$1; any other Listener
        // type fails the cast.
        if (this.listener != null) {
            ((DocumentUploadStatusDialog$FileUploadData$1) this.listener).this$1.currentShownProgress = progress;
        }
    }

    public void resetProgress() {
        setForcedProgress(0);
    }

    public void animateProgress(int newProgress, boolean animated) {
        int currentProgress = this.progressBar.getProgress();
        // Lower or equal values are ignored; only resetProgress moves the bar back.
        if (currentProgress < newProgress) {
            if (animated) {
                this.animator.end();
                this.animator.setIntValues(newProgress);
                // 25 ms per percentage point, e.g. going from 20 to 60 takes 40 * 100 / 4 = 1000
                // ms.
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
        // The label follows the animation only while a listener is set, and never moves below the
        // stored progress.
        if (!(this.listener == null || value < this.progress)) {
            ((DocumentUploadStatusDialog$FileUploadData$1) this.listener).this$1.currentShownProgress = value;
            this.progress = value;
            this.progressPercentage.setText(value + "%");
        }
        // Reaching 100 marks the upload icon as done and runs the overall completion check.
        if (value == 100 && this.listener != null) {
            DocumentUploadStatusDialog$FileUploadData$1 uploadListener = (DocumentUploadStatusDialog$FileUploadData$1) this.listener;
            uploadListener.this$1.mIconView.setBackgroundResource(R.drawable.circle);
            uploadListener.this$1.mIconView.setImageDrawable(uploadListener.val$a.mDoneIcon);
            uploadListener.val$a.checkAllComplete();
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
