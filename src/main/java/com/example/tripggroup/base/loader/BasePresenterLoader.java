/*
 * Keeps one presenter across loader restarts. The first start builds it from the factory, and
 * later starts deliver the same instance again. A reset drops it, so the next start builds a new
 * one.
 */
package com.example.tripggroup.base.loader;

import android.content.Context;
import android.content.Loader;

/**
 * Creates the presenter once, from its factory, and delivers it.
 */
public class BasePresenterLoader<P> extends Loader<P> {

    private final PresenterFactory<P> factory;
    private P presenter;

    public BasePresenterLoader(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter != null) {
            deliverResult(presenter);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        presenter = factory.create();
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        presenter = null;
    }
}
