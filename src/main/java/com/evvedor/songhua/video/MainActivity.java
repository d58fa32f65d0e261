/*
 * The launcher activity sets its layout and puts the home fragment into the main container.
 */
package com.evvedor.songhua.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvedor.songhua.video.home.fragment.Home1Fragment;

/**
 * The launcher: shows the home tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A restored state already holds the fragment, which the manager re-adds itself; adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, Home1Fragment.newInstance())
                    .commit();
        }
    }
}
