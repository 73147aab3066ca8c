/*
 * Splash screen base that shows a layout while a subclass's executeInBackground runs off the main
 * thread, then opens the activity from getNextActivityClass and finishes itself. The subclass must
 * call startLoadingActivity, since onCreate only calls super. signIn and signUp skip the wait and
 * open the same activity with a different ACTION extra.
 */
package com.fenbelix.core.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.rebase.app.R;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SplashScreenActivity extends AppCompatActivity {

    public static final String SPLASH_LAYOUT_ID = "SPLASH_LAYOUT_ID";
    public static final String SPLASH_TIME_OUT = "SPLASH_TIME_OUT";
    private static final int DEFAULT_SPLASH_TIME_OUT = 3000;
    /**
     * Set by startLoadingActivity to the executor that runs the loading task.
     */
    public Executor mExecutor;

    abstract public Class getNextActivityClass();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void signIn(){
        Intent intent = new Intent(SplashScreenActivity.this,
                getNextActivityClass());
        intent.putExtra("ACTION", "SIGN_IN");
        startActivity(intent);
        finish();
    }

    public void signUp(){
        Intent intent = new Intent(SplashScreenActivity.this,
                getNextActivityClass());
        intent.putExtra("ACTION", "SIGN_UP");
        startActivity(intent);
        finish();
    }

    /**
     * This function sets the layout to View.
     * It will display for at least the default splash time out
     * It will also replace the current activity with actual activity to view
     */
    public void startLoadingActivity() {
        // A fresh single-thread executor is made on each call, runs only this task, and is shut
        // down once the task finishes.
        final ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        mExecutor = executor;
        final int splashTimeOut = DEFAULT_SPLASH_TIME_OUT;

        setContentView(R.layout.activity_splash_screen);
        AsyncTask<Integer, Integer, String> asyncTask = new AsyncTask<Integer, Integer, String>() {

            @Override
            public String doInBackground(Integer... params) {
                long startTime = System.currentTimeMillis();
                int minDisplayMillis = params[0];

                executeInBackground();

                long executionTime = System.currentTimeMillis() - startTime;

                // Pads the wait up to the minimum: work taking 1200 ms sleeps 1800 ms more to
                // reach 3000, while work over 3000 ms adds no sleep.
                if (executionTime < minDisplayMillis) {

                    try {
                        // An interrupted sleep is ignored, and the next activity opens early.
                        Thread.sleep(minDisplayMillis - executionTime);

                    } catch (InterruptedException e) { }
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                // onPostExecute runs on the main thread, so starting the next activity and
                // finishing this one are done here.
                executor.shutdown();
                // Start the next activity

                Intent intent = new Intent(SplashScreenActivity.this,
                        getNextActivityClass());
                intent.putExtra("ACTION", "DEFAULT");
                startActivity(intent);
                // close this activity
                finish();
            }
        };

        asyncTask.executeOnExecutor(mExecutor, splashTimeOut);
    }

    abstract public void executeInBackground();
}
