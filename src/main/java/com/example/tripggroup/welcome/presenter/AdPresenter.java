package com.example.tripggroup.welcome.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.mian.MainTag;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.welcome.model.ADBean;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * What the start-screen presenters share: the attached view, a main-thread handler whose
 * callbacks end with the view, and the server's ad list.
 */
abstract class AdPresenter<V> implements BasePresenter<V> {

    private static final String TAG = "AdPresenter";

    protected V view;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** The server's ads, first the current one, while a view is attached. */
    protected abstract void onAds(List<ADBean> ads);

    /**
     * Asks the server for its ad list off the main thread and hands it to onAds on the main
     * thread. A failed request hands on nothing.
     */
    protected void requestAds() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = new String(download(ConfigTag.mServerUrl + "?method=" + MainTag.HTTP_TAG_BANNER_GET_NEW), "UTF-8");
                    List<ADBean> list = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("data"), new TypeToken<List<ADBean>>() {
                    }.getType());
                    final List<ADBean> ads = list == null ? new ArrayList<ADBean>() : list;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                onAds(ads);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "ad list request failed", e);
                }
            }
        }).start();
    }

    /** The body of a GET of url; call it off the main thread. */
    static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + " answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
