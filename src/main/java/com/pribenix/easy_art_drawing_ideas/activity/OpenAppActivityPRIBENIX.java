package com.pribenix.easy_art_drawing_ideas.activity;

import android.os.Bundle;

import appstart.SplashTimer;

import com.pribenix.easy_art_drawing_ideas.R;

import e.h_2;

/**
 * Launcher splash screen; its SplashTimer opens the start screen after 3 s and finishes it.
 */
public class OpenAppActivityPRIBENIX extends h_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_app);
        new SplashTimer(this).start();
    }
}
