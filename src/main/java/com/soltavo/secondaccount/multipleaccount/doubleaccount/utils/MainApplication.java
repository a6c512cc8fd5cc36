/*
 * Opens the app's preferences at startup and exposes a persistent launch counter through static
 * methods, which work only after onCreate has run.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;

public class MainApplication extends Application {

    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;

    final String prefsName = "songcutter";

    @Override
    public void onCreate() {
        super.onCreate();

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built with no checks enabled.
        StrictMode.setVmPolicy(builder.build());
    }

    public static void setCounter(int counter) {
        // commit writes the value synchronously before returning.
        prefsEditor.putInt("counter", counter).commit();
    }

    public static int getCounter() {
        return prefs.getInt("counter", 0);
    }
}
