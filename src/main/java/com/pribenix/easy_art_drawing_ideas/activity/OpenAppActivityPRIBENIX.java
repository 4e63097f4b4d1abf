/*
 * onCreate sets the activity_open_app layout before it starts a new SplashTimer for this activity,
 * so the splash view is in place for the whole wait; every fresh onCreate starts another timer.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import appstart.SplashTimer;

import com.pribenix.easy_art_drawing_ideas.R;

/**
 * Launcher splash screen; its SplashTimer opens the start screen after 3 s and finishes it.
 */
public class OpenAppActivityPRIBENIX extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_app);
        new SplashTimer(this).start();
    }
}
