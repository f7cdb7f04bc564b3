package com.example.tripggroup.mian.hm;

import android.app.Activity;

/**
 * Where the launch flow ends; this screen's content lies outside this code.
 */
public class EnterMainTabActivity extends Activity {
}
