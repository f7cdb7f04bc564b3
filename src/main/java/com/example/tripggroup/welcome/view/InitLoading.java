/*
 * Sets a start-up image and, after a pause, hands a cold start to the next screen. onCreate sets
 * the loading background from ConfigTag.mAppType and then routes by the same value. Types 7, 10,
 * 11 and 12 go through startActivityPage straight to a main or login screen, types 2, 5, 8 and 9
 * go to SplashActivity, and every other value goes to LaunchActivity. Each path waits
 * LOAD_DISPLAY_TIME, starts one activity with the same transition and finishes this one. If the
 * screen is already finishing when the wait ends, nothing is started.
 */
package com.example.tripggroup.welcome.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.view.LoginActivity;
import com.example.tripggroup.mian.hm.EnterMainTabActivity;
import com.example.tripggroup.mian.hm.HMMainActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.ezhunxing.travel.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 初始化载入界面
 */
public class InitLoading extends Activity {

    /**
     * 载入图片显示时长
     */
    private final static int LOAD_DISPLAY_TIME = 1000;

    /**
     * Root of the loading layout. Only its background changes, and types that match no branch
     * below, such as 4, 10, 11 or 12, keep whatever background the layout file gives it.
     */
    private LinearLayout mLLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_loading);
        // When this activity is not the root of its task, for instance when it is started on top
        // of screens the app already has open, it closes at once and the return skips all routing.
        // This avoids running a second start-up flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        mLLoadingLayout = (LinearLayout) this.findViewById(R.id.ll_loading);
        if(ConfigTag.mAppType==1){
            mLLoadingLayout.setBackgroundResource(R.drawable.loading);
        }else if(ConfigTag.mAppType == 2||ConfigTag.mAppType == 9){
            mLLoadingLayout.setBackgroundResource(R.drawable.loading);
        }else if(ConfigTag.mAppType==3){
            mLLoadingLayout.setBackgroundResource(R.drawable.hm_loading);
        }else if(ConfigTag.mAppType==5){
            mLLoadingLayout.setBackgroundResource(R.drawable.hm_enterprise_loading);
        }else if(ConfigTag.mAppType==7){
            mLLoadingLayout.setBackgroundResource(R.drawable.icon_beiyincl_travel_splash);
        }else if(ConfigTag.mAppType==6){
            mLLoadingLayout.setBackgroundResource(R.drawable.hm_jiahua_travel);
        }else if(ConfigTag.mAppType==8){
            mLLoadingLayout.setBackgroundResource(R.drawable.yaou_loading);
        }
        if(ConfigTag.mAppType==7||ConfigTag.mAppType==10||ConfigTag.mAppType==11||ConfigTag.mAppType==12){
            startActivityPage();
        }else if(ConfigTag.mAppType ==2||ConfigTag.mAppType ==5||ConfigTag.mAppType ==8||ConfigTag.mAppType==9){
            // TimerTask.run executes on the Timer's own background thread, so the hand-off is
            // pushed to the main thread with runOnUiThread before any activity is started.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {

                    //使用意图，启动下一个Activity
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Back during the wait has finished this screen, so the user has left.
                            if (InitLoading.this.isFinishing()) {
                                return;
                            }
                            Intent intent = new Intent(InitLoading.this, SplashActivity.class);
                            InitLoading.this.startActivity(intent);
                            // overridePendingTransition applies to the activity just started, so
                            // it must come after startActivity and before finish.
                            InitLoading.this.overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
                            // Finishing removes the loading screen from the back stack, so Back
                            // from the next screen does not return here.
                            InitLoading.this.finish();
                        }

                    });
                }
            }, LOAD_DISPLAY_TIME);
        }else{
            // Same one-second hand-off as above, but to LaunchActivity, which shows its own
            // picture for a further 1500 ms before routing.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    //使用意图，启动下一个Activity
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Back during the wait has finished this screen, so the user has left.
                            if (InitLoading.this.isFinishing()) {
                                return;
                            }
                            Intent intent = new Intent(InitLoading.this, LaunchActivity.class);
                            InitLoading.this.startActivity(intent);
                            InitLoading.this.overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
                            InitLoading.this.finish();
                        }

                    });
                }
            }, LOAD_DISPLAY_TIME);
        }
    }

    /**
     * Skips any splash screen. After LOAD_DISPLAY_TIME it reads the saved login flag, then opens
     * the main screen for a logged-in user or LoginActivity otherwise, and finishes. Types 5 and 7
     * use EnterMainTabActivity as the main screen, and all other types use HMMainActivity.
     */
    private void startActivityPage() {
        // This Handler is made in onCreate, so the runnable runs on the main thread after
        // LOAD_DISPLAY_TIME.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back during the wait has finished this screen, so the user has left.
                if (isFinishing()) {
                    return;
                }
                // A missing "isLogin" entry counts as logged out, because false is passed as the
                // default.
                boolean isLogin = (boolean) SPUtils.get(InitLoading.this, "isLogin", false);
                if(ConfigTag.mAppType==5||ConfigTag.mAppType==7) {
                    if (isLogin) {
                        Intent startIntent = new Intent(InitLoading.this, EnterMainTabActivity.class);
                        startActivity(startIntent);
                    } else {
                        Intent startIntent = new Intent(InitLoading.this, LoginActivity.class);
                        startActivity(startIntent);
                    }
                }else{
                    if (isLogin) {
                        Intent startIntent = new Intent(InitLoading.this, HMMainActivity.class);
                        startActivity(startIntent);
                    } else {
                        Intent startIntent = new Intent(InitLoading.this, LoginActivity.class);
                        startActivity(startIntent);
                    }
                }
                overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
                finish();
            }

        },LOAD_DISPLAY_TIME);

    }

    /**
     * 是否第一次运行应用程序
     */
    private boolean isFristRun() {
        // A missing "frist" entry defaults to "1", so a fresh install counts as a first run. Any
        // other stored string, such as "0", gives false.
        String frist = (String) SPUtils.get(this, "frist", "1");
        if ("1".equals(frist)) {
            return true;
        } else {
            return false;
        }
    }
}
