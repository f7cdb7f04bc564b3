package com.example.tripggroup.welcome.contract;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.welcome.model.ADBean;

/**
 * The start screens (LaunchActivity, SplashActivity) and their presenters.
 */
public interface LaunchContract {

    interface LaunchViewInter {
        /** Leaves the start screen. */
        void startActivity();

        /** The server's current ad. */
        void getAd(ADBean adBean);
    }

    interface LaunchPresenterInter extends BasePresenter<LaunchViewInter> {
        /** Shows the ad's picture in launch. */
        void adWork(ADBean adBean, ImageView launch);
    }

    interface SplashViewInter {
        /** Leaves the splash screen, for main or login. */
        void startActivity();

        /** The server's next ad. */
        void getAd(ADBean adBean);

        /** Plays the video file at filePath in the pager. */
        void startVideoActivity(String filePath);
    }

    interface SplashPresenterInter extends BasePresenter<SplashViewInter> {
        /** No ad: the default views, then startActivity. */
        void initDefaultViews(ImageView imageView, Button button, RelativeLayout splash_rl, ViewPager vp, RelativeLayout rl_company, ImageView splash_icon, TextView company);

        /** Shows the stored ad at path with a skip countdown, then startActivity. */
        void initViews(String path, ImageView imageView, Button button, RelativeLayout splash_rl, ViewPager vp, RelativeLayout rl_company, ImageView splash_icon, TextView company);

        /** Asks the server for the next ad. */
        void getSplashLoading();

        /** A click on the skip button or the ad. */
        void onClick(View v);

        /** Stores the ad's file for the next launch. */
        void adWork(ADBean adBean, ImageView imageView, Button button, RelativeLayout splash_rl, ViewPager vp, RelativeLayout rl_company, ImageView splash_icon, TextView company);
    }
}
