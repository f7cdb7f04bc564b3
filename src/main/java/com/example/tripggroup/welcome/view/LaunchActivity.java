/*
 * Shows one randomly chosen welcome picture with the saved company name and logo, then after 1.5
 * seconds routes to the main screen or the login screen. init fills the views from the saved login
 * model, and initData starts the delayed hand-off. The routing in startActivityPage follows the
 * same login and app-type rule as InitLoading and SplashActivity. The presenter comes from a
 * Loader built in onCreateLoader. Ad data reaching getAd is passed to that presenter together with
 * the launch image view.
 */
package com.example.tripggroup.welcome.view;

import android.content.Intent;
import android.content.Loader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.hm.EnterMainTabActivity;
import com.example.tripggroup.mian.hm.HMMainActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.model.ADBean;
import com.example.tripggroup.welcome.presenter.LaunchPresenter;
import com.ezhunxing.travel.R;

import java.util.Random;

import org.jetbrains.annotations.Nullable;

public class LaunchActivity extends BaseActivity<LaunchContract.LaunchViewInter,LaunchContract.LaunchPresenterInter> implements LaunchContract.LaunchViewInter,View.OnClickListener {

    /**
     * 载入图片显示时长
     */
    private final static int LOAD_DISPLAY_TIME = 1500;
    /**
     * Holds the customer logo that Glide loads from the saved login model.
     */
    private ImageView icon = null;
    private RelativeLayout guide = null;
    private TextView company = null;
    private ImageView launch = null;

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.layout_launch);
    }

    @Override
    protected void init() {
        icon = (ImageView) findViewById(R.id.icon);
        launch = (ImageView) findViewById(R.id.launch);
        company = (TextView) findViewById(R.id.company);
        guide = (RelativeLayout) findViewById(R.id.guide);
        launch.setOnClickListener(this);
        guide.setOnClickListener(this);
        // For types 1, 2, 5, 6, 10, 11 and 12 the five "_tg" pictures replace this array, and type
        // 3 gets the other set of five.
        int[] welcomePictures = new int[10];
        if (ConfigTag.mAppType == 1||ConfigTag.mAppType == 2||ConfigTag.mAppType == 5||ConfigTag.mAppType == 6||ConfigTag.mAppType == 10||ConfigTag.mAppType == 11||ConfigTag.mAppType == 12) {
            welcomePictures = new int[]{R.drawable.welcome_page_one_tg, R.drawable.welcome_page_two_tg, R.drawable.welcome_page_three_tg, R.drawable.welcome_page_four_tg, R.drawable.welcome_page_five_tg};
        } else if (ConfigTag.mAppType == 3) {
            welcomePictures = new int[]{R.drawable.welcome_page_one, R.drawable.welcome_page_two, R.drawable.welcome_page_three, R.drawable.welcome_page_four, R.drawable.welcome_page_five};
        }
        // nextInt(n) returns 0 to n-1. With five pictures idx is 0 to 4, so each picture is
        // equally likely on each launch.
        int idx = new Random().nextInt(welcomePictures.length);
        Drawable drawable = getResources().getDrawable(welcomePictures[idx]);
        launch.setImageDrawable(drawable);
        // With no saved login model the company text and the logo stay as the layout sets them.
        LoginModel loginModel = SPUtils.getModel(this);
        if (loginModel != null) {
            Log.e("dddd", String.valueOf(loginModel.getCustomer_fullName()));
            // Failures while setting the name or starting the logo load are caught and dropped, so
            // they never stop the timed hand-off.
            try {
                company.setText(loginModel.getCustomer_fullName());
            } catch (Exception e) {

            }
            try {
                // The launch_icon placeholder shows until the logo URL has loaded, and then the
                // logo cross-fades in.
                Glide.with(this).load(loginModel.getLogo_url()).placeholder(R.drawable.launch_icon).crossFade().into(new GlideDrawableImageViewTarget(icon) {

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                        super.onResourceReady(drawable, anim);
                    }

                });

            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void initData() {
        // Starts the timed hand-off to the next screen.
        startActivityPage();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Left empty. Navigation here comes from the delayed runnable in startActivityPage, not from
     * this contract callback.
     */
    @Override
    public void startActivity() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getAd(ADBean adBean) {
        presenter.adWork(adBean,launch);
    }

    @Override
    public Loader<LaunchContract.LaunchPresenterInter> onCreateLoader(int id, Bundle args) {
        // The factory gives BasePresenterLoader a way to make a LaunchPresenter.
        return new BasePresenterLoader<>(this, new PresenterFactory<LaunchContract.LaunchPresenterInter>() {

            @Override
            public LaunchContract.LaunchPresenterInter create() {
                return new LaunchPresenter();
            }
        });
    }

    /**
     * Clicks on the launch picture and the guide area are registered in init but do nothing.
     */
    @Override
    public void onClick(View v) {

    }

    private void startActivityPage() {
        // new Handler() binds to the looper of the calling thread, so the runnable runs on that
        // thread 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Back during the wait has finished this screen, so the user has left.
                if (isFinishing()) {
                    return;
                }
                // A missing "isLogin" entry counts as logged out.
                boolean isLogin = (boolean) SPUtils.get(LaunchActivity.this, "isLogin", false);

                // Types 5 and 7 use EnterMainTabActivity as the main screen, and other types use
                // HMMainActivity. A logged-out user goes to LoginActivity in both cases.
                if (ConfigTag.mAppType == 5||ConfigTag.mAppType == 7) {
                    if (isLogin) {
                        Intent startIntent = new Intent(LaunchActivity.this, EnterMainTabActivity.class);
                        startActivity(startIntent);
                    } else {
                        Intent startIntent = new Intent(LaunchActivity.this, LoginActivity.class);
                        startActivity(startIntent);
                    }
                } else {
                    if (isLogin) {
                        Intent startIntent = new Intent(LaunchActivity.this, HMMainActivity.class);
                        startActivity(startIntent);
                    } else {
                        Intent startIntent = new Intent(LaunchActivity.this, LoginActivity.class);
                        startActivity(startIntent);
                    }
                }

                // The transition must directly follow startActivity. finish then drops this screen
                // from the back stack.
                overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
                finish();

            }
        }, LOAD_DISPLAY_TIME);
    }

}
