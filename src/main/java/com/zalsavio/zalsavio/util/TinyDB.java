package com.zalsavio.zalsavio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;

import java.util.ArrayList;

/**
 * Small key-value store over the app's default SharedPreferences. A missing string reads as "",
 * a missing int as 0 and a missing boolean as false. Objects are kept as Gson JSON, so a missing
 * object reads back as null.
 */
public class TinyDB {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putObject(String key, Object object) {
        putString(key, gson.toJson(object));
    }

    public <T> T getObject(String key, Class<T> classOfT) {
        return gson.fromJson(getString(key), classOfT);
    }

    public void putConfigFirebaseModelListObject(String key, ArrayList<ConfigFirebaseModel> list) {
        putString(key, gson.toJson(list));
    }

    /**
     * Reads back a list stored as a JSON array; a missing key gives an empty list.
     */
    public <T> ArrayList<T> getListObject(String key, Class<T> classOfT) {
        ArrayList<T> list = new ArrayList<>();
        String json = getString(key);
        if (json.isEmpty()) {
            return list;
        }
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, classOfT));
        }
        return list;
    }
}
