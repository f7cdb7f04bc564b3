package com.example.tripggroup.base.presenter;

/**
 * A presenter that BaseActivity attaches its view to once the loader has delivered it.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
