/*
 * Keeps one process-wide handle to the application and tracks which activity is in front, so code
 * without a Context can reach either. onCreate stores the instance and sets up ImageLoader before
 * registering the lifecycle callbacks, which update currentActivity as activities are created,
 * resumed and destroyed.
 */
package com.mirevex.tianmeiliveseller;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mirevex.tianmeiliveseller.utils.ImageLoader;

/**
 * Application: the shared instance and the activity currently in front.
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance called before that returns null.
     */
    private static App instance;
    /**
     * The last created or resumed activity, or null after that activity is destroyed and before
     * another is created or resumed.
     */
    private Activity currentActivity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the tracked one, so destroying a
                // background activity does not wipe the reference to the front one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
