/*
 * Drives the splash screen. initViews shows the stored ad with a skip countdown, and
 * initDefaultViews shows the company row briefly; both end in skip, which starts the next screen
 * once. getSplashLoading fetches the ad list, and onAds hands the first ad to the view or stores
 * an empty path. adWork downloads that ad's file in the background and stores its path for the
 * next launch. All countdown work runs on the shared main-thread handler, which detachView clears.
 */
package com.example.tripggroup.welcome.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.model.ADBean;
import com.ezhunxing.travel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Shows the stored ad, or the default views, and fetches the next ad for the next launch.
 */
public class SplashPresenter extends AdPresenter<LaunchContract.SplashViewInter> implements LaunchContract.SplashPresenterInter {

    private static final String TAG = "SplashPresenter";
    /** How long the default views show before the screen moves on. */
    private static final int NO_AD_DISPLAY_TIME = 1500;
    /** Seconds that the ad shows before the screen moves on. */
    private static final int AD_SECONDS = 3;

    /**
     * Only initViews sets this. On the default path seconds is already 0, so tick skips without
     * touching the button.
     */
    private Button button;
    /** Seconds left on the skip button; at 0 the next tick leaves the screen. */
    private int seconds;
    /**
     * Guards skip so the next screen starts only once, even if a click and the last tick both
     * arrive.
     */
    private boolean started;

    /**
     * With AD_SECONDS at 3, the button shows 3, 2 and 1 a second apart, and the tick one second
     * after the last leaves the screen, so the ad shows for about 3 s.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds == 0) {
                skip();
                return;
            }
            // The post-decrement shows the current count before lowering it.
            button.setText("跳过 " + seconds--);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void initDefaultViews(ImageView imageView, Button button, RelativeLayout splash_rl, ViewPager vp, RelativeLayout rl_company, ImageView splash_icon, TextView company) {
        showCompany(rl_company, splash_icon, company);
        splash_rl.setVisibility(View.GONE);
        seconds = 0;
        // Removing any pending tick first keeps two countdowns from running at once if both init
        // methods are called.
        handler.removeCallbacks(tick);
        // With seconds at 0, this single delayed tick skips after 1500 ms.
        handler.postDelayed(tick, NO_AD_DISPLAY_TIME);
    }

    @Override
    public void initViews(String path, ImageView imageView, Button button, RelativeLayout splash_rl, ViewPager vp, RelativeLayout rl_company, ImageView splash_icon, TextView company) {
        showCompany(rl_company, splash_icon, company);
        splash_rl.setVisibility(View.VISIBLE);
        // Only an .mp4 ending is treated as video; any other path is decoded as a picture.
        if (path.endsWith(".mp4")) {
            imageView.setVisibility(View.GONE);
            vp.setVisibility(View.VISIBLE);
            // This uses the attached view, so initViews must run after the loader has delivered
            // the presenter.
            view.startVideoActivity(path);
        } else {
            // If the file cannot be decoded, decodeFile gives null and the image view is left
            // empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        this.button = button;
        seconds = AD_SECONDS;
        handler.removeCallbacks(tick);
        // The first tick runs at once, so the button shows the count straight away rather than
        // after a second.
        tick.run();
    }

    private void showCompany(RelativeLayout rl_company, ImageView splash_icon, TextView company) {
        LoginModel loginModel = SPUtils.getModel(company.getContext());
        // With no saved login, the whole company row is hidden.
        if (loginModel == null) {
            rl_company.setVisibility(View.GONE);
            return;
        }
        company.setText(loginModel.getCustomer_fullName());
        Glide.with(splash_icon.getContext()).load(loginModel.getLogo_url()).placeholder(R.drawable.launch_icon).into(splash_icon);
    }

    @Override
    public void getSplashLoading() {
        requestAds();
    }

    @Override
    protected void onAds(List<ADBean> ads) {
        if (ads.isEmpty()) {
            // The view is cast to Context here, so it must be an activity; the empty string
            // replaces any earlier stored path.
            SPUtils.put((Context) view, "adfilePath", "");
        } else {
            view.getAd(ads.get(0));
        }
    }

    @Override
    public void onClick(View v) {
        skip();
    }

    /** Ends the countdown and leaves the screen, once. */
    private void skip() {
        handler.removeCallbacks(tick);
        if (!started) {
            started = true;
            view.startActivity();
        }
    }

    /**
     * Downloads the ad's file into the app's files folder and stores its path for the next
     * launch; the screen now shown does not change.
     */
    @Override
    public void adWork(final ADBean adBean, ImageView imageView, Button button, RelativeLayout splash_rl, ViewPager vp, RelativeLayout rl_company, ImageView splash_icon, TextView company) {
        final Context context = imageView.getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file is named after the URL's last path segment, so a later ad with the same
                // name overwrites the earlier file.
                File file = new File(context.getFilesDir(), Uri.parse(adBean.getUrl()).getLastPathSegment());
                try {
                    byte[] data = download(adBean.getUrl());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                } catch (IOException e) {
                    Log.w(TAG, "ad download failed", e);
                    // On failure, the stored path is left as it was.
                    return;
                }
                // The path is stored only after the whole file has been written.
                SPUtils.put(context, "adfilePath", file.getPath());
            }
        }).start();
    }
}
