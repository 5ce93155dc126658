/*
 * Creates one shared instance lazily on the first getInstance call, storing the Context that
 * Contextor returns at that moment. It holds no other state.
 */
package com.dravedex.viraltube.manager;

import android.content.Context;

public class SingletonTemplate {
    private static SingletonTemplate instance;

    private Context mContext;


    public static SingletonTemplate getInstance() {
        if (instance == null) {
            instance = new SingletonTemplate();
        }
        return instance;
    }

    private SingletonTemplate() {
        this.mContext = Contextor.getInstance().getContext();
    }

}
