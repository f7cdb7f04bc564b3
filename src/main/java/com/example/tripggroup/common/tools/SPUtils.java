package com.example.tripggroup.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tripggroup.login.model.LoginModel;
import com.google.gson.Gson;

/**
 * The app's SharedPreferences.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    /** The saved login, as JSON. */
    public static final String LOGIN_MODEL = "loginModel";

    /**
     * Stores a String, Boolean, Integer, Long or Float under key; any other value is stored as
     * its text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Returns the value stored under key, of the default's kind, or the default when none is
     * stored.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = preferences(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * The saved login, or null when none is saved.
     */
    public static LoginModel getModel(Context context) {
        String json = preferences(context).getString(LOGIN_MODEL, null);
        return json == null ? null : new Gson().fromJson(json, LoginModel.class);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
