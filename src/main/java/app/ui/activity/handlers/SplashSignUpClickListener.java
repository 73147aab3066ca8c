package app.ui.activity.handlers;

import android.view.View;

import com.brarilix.app.ui.activity.SplashScreenActivity;

/**
 * Sign-up button of the splash carousel: opens the main shell for signing up.
 */
public final class SplashSignUpClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public SplashSignUpClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.signUp();
    }
}
