package com.valmetix.frasesmillonarias;

import android.app.Application;

/**
 * The app's Application, named in the manifest. Code without a Context of its own reaches the
 * running one through getInstance().
 */
public class AndromoApplication extends Application {

    private static AndromoApplication instance;

    public static AndromoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
