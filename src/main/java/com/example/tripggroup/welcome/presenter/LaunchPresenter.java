package com.example.tripggroup.welcome.presenter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.model.ADBean;

import java.util.List;

/**
 * Once attached, asks the server for its current ad and shows its picture over the welcome one.
 */
public class LaunchPresenter extends AdPresenter<LaunchContract.LaunchViewInter> implements LaunchContract.LaunchPresenterInter {

    @Override
    public void attachView(LaunchContract.LaunchViewInter view) {
        super.attachView(view);
        requestAds();
    }

    @Override
    protected void onAds(List<ADBean> ads) {
        if (!ads.isEmpty()) {
            view.getAd(ads.get(0));
        }
    }

    @Override
    public void adWork(ADBean adBean, ImageView launch) {
        Glide.with(launch.getContext()).load(adBean.getUrl()).into(launch);
    }
}
