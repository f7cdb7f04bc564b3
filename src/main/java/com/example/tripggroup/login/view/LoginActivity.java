package com.example.tripggroup.login.view;

import android.app.Activity;

/**
 * Where the launch flow ends; this screen's content lies outside this code.
 */
public class LoginActivity extends Activity {
}
