/*
 * Runs a fixed start sequence for a screen and gets its presenter from a loader. onCreate builds
 * the views, runs the three setup steps, then starts the loader. The delivered presenter receives
 * this activity as its view, and a loader reset detaches it again.
 */
package com.example.tripggroup.base.view;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.tripggroup.base.presenter.BasePresenter;

/**
 * A screen whose presenter comes from a loader. onCreate builds the views; the presenter is
 * delivered, and this view attached to it, before onResume.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends FragmentActivity implements LoaderManager.LoaderCallbacks<P> {

    private static final int PRESENTER_LOADER = 1;

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(savedInstanceState);
        init();
        initData();
        initEvent();
        // The loader is started last, so the setup steps run before any presenter exists and
        // cannot use presenter.
        getLoaderManager().initLoader(PRESENTER_LOADER, null, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader<P> loader, P data) {
        presenter = data;
        // The cast is unchecked, so a subclass must itself implement V.
        presenter.attachView((V) this);
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    protected abstract void createView(Bundle savedInstanceState);

    protected abstract void init();

    protected abstract void initData();

    protected abstract void initEvent();
}
