/*
 * Lazily created single holder for one Context: init stores it and getContext returns it, which is
 * null until init has run.
 */
package com.dravedex.viraltube.manager;

import android.content.Context;

public class Contextor {
    private static Contextor instance;

    private Context mContext;

    public static Contextor getInstance() {
        if (instance == null) {
            instance = new Contextor();
        }
        return instance;
    }

    private Contextor() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

}
