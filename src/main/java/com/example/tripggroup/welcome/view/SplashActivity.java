/*
 * Shows a splash ad or default splash views, then forwards the user to the main or login screen.
 * Each onResume picks between a cached ad file and the default views, which the presenter fills
 * in. For an online, logged-in user it also calls getSplashLoading. The presenter reports back
 * through the view interface: getAd hands ad data and all splash views to adWork,
 * startVideoActivity puts a single GuildFragment page into the ViewPager, and startActivity runs
 * the final routing. Clicks on the splash image and the button are forwarded to the presenter.
 */
package com.example.tripggroup.welcome.view;

import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.CommonTools;
import com.example.tripggroup.common.tools.FileUtil;
import com.example.tripggroup.common.tools.GetDeviceIdUtil;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.hm.EnterMainTabActivity;
import com.example.tripggroup.mian.hm.HMMainActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.model.ADBean;
import com.example.tripggroup.welcome.presenter.SplashPresenter;
import com.example.tripggroup.welcome.video.GuildFragment;
import com.ezhunxing.travel.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<LaunchContract.SplashViewInter, LaunchContract.SplashPresenterInter> implements View.OnClickListener, LaunchContract.SplashViewInter {
    private TextView mVersionTV = null;
    /**
     * Pages for the ViewPager. This list is null until initDatas runs, and MyPageAdapter reads it,
     * so the adapter must not be set before then.
     */
    private List<Fragment> fragments;
    private ViewPager vp;

    @Override
    protected void onResume() {
        super.onResume();
        // Only an online, logged-in user gets a cached ad and a fresh splash request. Offline or
        // logged-out users get the default views from initDefaultViews.
        if(GetDeviceIdUtil.getInternet(this)){
            boolean isLogin= (boolean) SPUtils.get(SplashActivity.this, "isLogin", false);
            String adfilepath = (String) SPUtils.get(SplashActivity.this, "adfilePath", "");
            if(isLogin) {
                // An empty "adfilePath" or a path whose file no longer exists falls back to the
                // default views. Otherwise the cached file at that path is shown.
                if (adfilepath.equals("") || !FileUtil.fileIsExists(adfilepath)) {
                    presenter.initDefaultViews(imageView, button, splash_rl, vp, rl_company, splash_icon, company);
                } else {
                    presenter.initViews(adfilepath, imageView, button, splash_rl,vp, rl_company, splash_icon, company);
                }
                // Runs for every online, logged-in user, whether or not a cached ad was found.
                presenter.getSplashLoading();
            }else{
                presenter.initDefaultViews(imageView, button, splash_rl, vp, rl_company, splash_icon, company);
            }
        }else{
            presenter.initDefaultViews(imageView, button, splash_rl, vp, rl_company, splash_icon, company);
        }
    }

    /**
     * Splash image (splash_iv). Its clicks, like the button's, go to presenter.onClick.
     */
    private ImageView imageView = null;
    private ImageView splash_icon = null;
    private Button button = null;
    private RelativeLayout splash_rl = null;
    private LoginModel mLoginModel;
    private TextView company;
    private RelativeLayout rl_company;

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.layout_ad);
    }

    @Override
    protected void init() {
        imageView = (ImageView) findViewById(R.id.splash_iv);
        button = (Button) findViewById(R.id.splash_bn);
        splash_rl = (RelativeLayout) findViewById(R.id.splash_rl);
        splash_icon = (ImageView) findViewById(R.id.splash_icon);
        rl_company = (RelativeLayout) findViewById(R.id.rl_company);
        company = (TextView) findViewById(R.id.company);
        button.setOnClickListener(this);
        imageView.setOnClickListener(this);
        vp = (ViewPager) findViewById(R.id.vp);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Adds a fixed "v 1.0.0" label over the existing content, centred at the bottom. Its bottom
     * padding is 20 converted by CommonTools.sp2px.
     */
    private void addVersionView() {
        mVersionTV = new TextView(this);
        mVersionTV.setTextColor(getResources().getColor(R.color.white));
        mVersionTV.setTextSize(14);
        mVersionTV.setText("v " + "1.0.0");

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        mVersionTV.setPadding(0, 0, 0, CommonTools.sp2px(this, 20));
        addContentView(mVersionTV, params);
    }

    /**
     * 设置透明状态栏, 仅支持Android 5.0 以上的设备.
     */
    protected void invadeStatusBar() {
        // setStatusBarColor and these system-bar flags need API 21, so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the status bar, and
            // the transparent colour set below lets it show through.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {
        // All click handling, for both the image and the button, lives in the presenter.
        presenter.onClick(v);
    }

    @Override
    public Loader<LaunchContract.SplashPresenterInter> onCreateLoader(int id, Bundle args) {
        // The factory gives BasePresenterLoader a way to make a SplashPresenter.
        return new BasePresenterLoader<>(this, new PresenterFactory<LaunchContract.SplashPresenterInter>() {

            @Override
            public LaunchContract.SplashPresenterInter create() {
                return new SplashPresenter();
            }
        });
    }

    @Override
    public void startActivity() {
        startActivityPage();
    }

    /**
     * A logged-in user goes to the main screen: EnterMainTabActivity for types 5 and 7,
     * HMMainActivity otherwise. The data URI of the intent that opened this screen is copied onto
     * the new intent, so a link that launched the app reaches the main screen. A logged-out user
     * goes to LoginActivity without that URI.
     */
    public void startActivityPage() {
        boolean isLogin = (boolean) SPUtils.get(this, "isLogin", false);
        Intent openingIntent = getIntent();
        if (ConfigTag.mAppType == 5||ConfigTag.mAppType == 7) {
            if (isLogin) {
                Intent startIntent = new Intent(this, EnterMainTabActivity.class);
                if (openingIntent.getData() != null) {
                    startIntent.setData(openingIntent.getData());
                }
                startActivity(startIntent);
            } else {
                Intent startIntent = new Intent(this, LoginActivity.class);
                startActivity(startIntent);
            }
        } else {
            if (isLogin) {
                Intent startIntent = new Intent(this, HMMainActivity.class);
                if (openingIntent.getData() != null) {
                    startIntent.setData(openingIntent.getData());
                }
                startActivity(startIntent);
            } else {
                Intent startIntent = new Intent(this, LoginActivity.class);
                startActivity(startIntent);
            }
        }

        // Must follow startActivity so the animation applies to the screen just opened. finish
        // then removes the splash from the back stack.
        overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
        finish();
    }

    @Override
    public void getAd(ADBean adBean) {
        presenter.adWork(adBean,imageView, button, splash_rl, vp,rl_company, splash_icon, company);
    }

    @Override
    public void startVideoActivity(String filePath) {
        // initDatas must run before initView, because setting the adapter makes it read the
        // fragments list.
        initDatas(filePath);
        initView();
    }
    /**
     * Builds a one-page list: a single GuildFragment whose arguments carry index 1 and the given
     * url.
     */
    private void initDatas(String url) {
        fragments=new ArrayList<>();
        Fragment fragment=new GuildFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("index",1);
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    private void initView() {
        // Keeps up to three pages on each side of the current one alive. With the single page
        // built here, only that page exists.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(new MyPageAdapter(getSupportFragmentManager()));
    }

    /**
     * Serves the fragments list by position. getCount is the list's size, which is one after
     * initDatas.
     */
    private class MyPageAdapter extends FragmentPagerAdapter{
        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
