package com.evvedor.songhua.video;

import android.app.Application;
import android.content.Context;

import common.base.lib.utils.SpUtils;

/**
 * Readies SpUtils, and gives the models, which the screens create without arguments, the context
 * that reads the app's data files.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
    }

    public static Context getContext() {
        return instance;
    }
}
