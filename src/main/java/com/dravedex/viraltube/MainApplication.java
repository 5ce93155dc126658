/*
 * Stores the application context in the Contextor singleton at startup, before any activity runs.
 */
package com.dravedex.viraltube;

import android.app.Application;

import com.dravedex.viraltube.manager.Contextor;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Contextor.getInstance().init(getApplicationContext());
    }
}
