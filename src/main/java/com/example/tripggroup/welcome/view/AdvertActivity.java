/*
 * Shows the advert layout, finds the tv_red_skip view as a CircleProgressbar and calls
 * setAnimProgress(100) on it once, when the activity is created.
 */
package com.example.tripggroup.welcome.view;

import android.app.Activity;
import android.os.Bundle;

import com.ezhunxing.travel.R;

public class AdvertActivity extends Activity {
    CircleProgressbar circleProgressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        circleProgressBar= (CircleProgressbar) findViewById(R.id.tv_red_skip);
        circleProgressBar.setAnimProgress(100);
    }
}
