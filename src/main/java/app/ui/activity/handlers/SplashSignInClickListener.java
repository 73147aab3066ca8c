package app.ui.activity.handlers;

import android.view.View;

import com.brarilix.app.ui.activity.SplashScreenActivity;

/**
 * Sign-in button of the splash carousel: opens the main shell for signing in.
 */
public final class SplashSignInClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public SplashSignInClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.signIn();
    }
}
