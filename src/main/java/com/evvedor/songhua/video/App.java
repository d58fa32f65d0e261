package com.evvedor.songhua.video;

import android.app.Application;
import android.content.Context;

/**
 * Gives the models, which the screens create without arguments, the context that reads the app's
 * data files.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
