/*
 * Reads and writes the SharedInt and SharedString settings in one private preferences file through
 * a static SharedPreferences that init must set first. Calling get or set before init fails with a
 * NullPointerException.
 */
package com.talnodex.status.effects.maker.mvmaster.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils
{
    public final static String SHARED_NAME = "shared_file";

    public static SharedPreferences instance;

    public static void init(Context context)
    {
        // Later calls keep the first instance, so init may be called more than once.
        if(instance == null) {
            instance = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        }
    }

    public static int get(SharedInt value)
    {
        return instance.getInt(value.getName(), value.getDefaultValue());
    }

    public static void set(SharedInt settingType, int value)
    {
        SharedPreferences.Editor editor = instance.edit();
        editor.putInt(settingType.getName(), value);
        // apply writes to disk in the background, but get sees the new value at once.
        editor.apply();
    }


    public static String get(SharedString value)
    {
        return instance.getString(value.getName(), value.getDefaultValue());
    }

    public static void set(SharedString settingType, String value)
    {
        SharedPreferences.Editor editor = instance.edit();
        editor.putString(settingType.getName(), value);
        editor.apply();
    }
}
