/*
 * Pull-to-refresh header for SmartRefreshLayout that plays Lottie animations for the loading,
 * success and error phases. onInitialized installs the layout's refresh listener. A refresh is
 * forwarded to the main activity, and finishRefresh is scheduled after refreshMilliSec, or after
 * 30 s when that is null. onStateChanged starts the looping loading animation when the user pulls.
 * onFinish swaps in a one-shot complete or error animation and fades the view out when that
 * animation ends. A refresh must not start before onInitialized has run, because onInitialized
 * sets refreshLayout, mainView and the listener.
 */
package com.brarilix.app.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.util.Objects;

public class CustomRefreshHeader extends FrameLayout implements RefreshHeader {

    private View mainView;
    private RefreshLayout refreshLayout;
    /**
     * Holds a delay in ms before a started refresh is finished. Whether it is null when the delay
     * ends decides success or failure, and null also selects the 30 s default delay.
     */
    private Integer refreshMilliSec;
    public final LottieAnimationView animation;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public View getMainView() {
        return mainView;
    }

    public Integer getRefreshMilliSec() {
        return refreshMilliSec;
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this FrameLayout itself, which is why the animation view can
        // be looked up by id right afterwards.
        LayoutInflater.from(context).inflate(R.layout.custom_refresh_header, this);
        animation = findViewById(R.id.refresh_animation);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Expects the refresh layout's first child to be a LinearLayout and takes that layout's
        // second child as the main view. Any other hierarchy makes the cast throw.
        ViewGroup baseLayout = kernel.getRefreshLayout().getLayout();
        LinearLayout mainLayout = (LinearLayout) baseLayout.getChildAt(0);
        setMainView(mainLayout.getChildAt(1));
        refreshLayout = kernel.getRefreshLayout();
        ((SmartRefreshLayout) refreshLayout).setEnableOverScrollBounce(false);

        ((SmartRefreshLayout) refreshLayout).setOnMultiListener(new SimpleMultiListener() {
        });

        // The activity is looked up once here and captured by the listener below, so every later
        // refresh calls the same activity's onRefresh.
        IMainActivity mainActivity = Utility.getMainActivity(getContext());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                mainActivity.onRefresh(refreshLayout);

                // The delay is read when the runnable is posted, but success is decided when it
                // runs. For example, refreshMilliSec null at posting but set within 30 s still
                // gives a successful finish after 30 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RefreshLayout layout = refreshLayout;
                        boolean isSuccess = getRefreshMilliSec() != null;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) layout;
                        Objects.requireNonNull(smartRefreshLayout);
                        if (isSuccess) {
                            // finishRefresh(true) waits 300 ms minus the time the header has been
                            // open (0..300 ms), e.g. 120 ms open gives 180 ms.
                            smartRefreshLayout.finishRefresh(true);
                        } else {
                            // Finishes with no delay and reports failure, so onFinish is called
                            // with success false and plays the error animation.
                            smartRefreshLayout.finishRefresh(0, false, null);
                        }
                    }
                }, getRefreshMilliSec() == null ? 30 * 1000 : getRefreshMilliSec());
            }
        });
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Called on each drag or scroll step. Resuming keeps the loading animation started in
        // onStateChanged running while the header moves.
        animation.resumeAnimation();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            animation.setAnimation("refresh_complete.json");
        } else {
            animation.setAnimation("refresh_error.json");
        }
        animation.loop(false);
        animation.playAnimation();

        LottieAnimationView lottieView = animation;
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The listener removes itself before fading out, so one finish fades the view once
                // and does not leave listeners behind for later finishes on the same view.
                lottieView.removeAnimatorListener(this);
                AnimationUtility.setVisibilityWithAnimation(lottieView, View.GONE, R.anim.fade_out);
            }
        };

        lottieView.addAnimatorListener(animatorListener);


        // The returned value is the time in ms the layout keeps the header shown before closing
        // it, here 1000 + 300 = 1300 ms.
        int totalAnimLength = 1000 + 300;
        return totalAnimLength;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these two states act. Pulling sets the view back to VISIBLE because the fade-out
        // after an earlier finish left it GONE.
        switch (newState) {
            case PullDownToRefresh:
                this.animation.setVisibility(VISIBLE);
                this.animation.setAnimation("refresh_loading.json");
                this.animation.loop(true);
                this.animation.playAnimation();
                break;
            case Refreshing:
                this.animation.playAnimation();
                break;
        }
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    /**
     * Stores a delay in milliseconds. Any non-null value present when the scheduled check runs
     * makes the pending refresh finish as a success.
     */
    public void setRefreshMilliSec(Integer isRefreshSuccess) {
        this.refreshMilliSec = isRefreshSuccess;
    }

}
