/*
 * Static access to one SharedPreferences file named after the app_name string. It stores
 * primitives, strings and Gson-serialized objects. A separate "LANGUAGE" file holds a language
 * flag that picks one of two API base URLs. getInstance or initWithContext must run first: they
 * create the Gson instance and open the shared file, and every other static method except the
 * language ones dereferences those fields.
 */
package com.tellelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.App;
import com.sylefen.ant.R;

public class PreferenceUtil {
    /**
     * Holds the instance that both initializers create. The put methods return it so calls can be
     * chained.
     */
    private static PreferenceUtil sharedInstance;
    private static PreferenceUtil defaultInstance;
    /**
     * Stays null until the first call to getInstance or initWithContext, which fixes the file for
     * the rest of the process.
     */
    private static SharedPreferences preferences;
    private static Gson gson;

    /**
     * Reads the file name from the App singleton's application context.
     */
    public static PreferenceUtil getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PreferenceUtil();
            gson = new Gson();
        }
        if (preferences == null) {
            String name = App.getInstance().getApplicationContext().getString(R.string.app_name);
            preferences = App.getInstance().getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return sharedInstance;
    }

    /**
     * Follows the same steps as getInstance but uses the given context. Whichever initializer runs
     * first decides which context opens the file.
     */
    public static PreferenceUtil initWithContext(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new PreferenceUtil();
            gson = new Gson();
        }
        if (preferences == null) {
            String name=context.getString(R.string.app_name);
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return sharedInstance;
    }

    /**
     * 保存布尔值
     *
     * @param key   键名
     * @param value 键名的值
     */
    public static PreferenceUtil putBooleanObject(String key, Boolean value) {
        // A null Boolean throws NullPointerException when it is unboxed. apply writes to disk
        // asynchronously.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return sharedInstance;
    }

    /**
     * 保存int值
     *
     * @param key   键名
     * @param value 键名的值
     */
    public static PreferenceUtil putIntObject(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
        return sharedInstance;
    }

    /**
     * 保存实体类
     *
     * @param key  键名
     * @param data 实体类
     */
    public static PreferenceUtil putObject(String key, Object data) {
        // A null object is skipped, so any value already stored under the key stays.
        if (null != data)
            putString(key, gson.toJson(data));
        return sharedInstance;
    }

    /**
     * 保存String值
     *
     * @param key   键名
     * @param value 键名的值
     */
    public static PreferenceUtil putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
        return sharedInstance;
    }

    /**
     * 获取对象
     */
    public static <T> T getObject(String key, Class<T> cl) {

        // A missing key reads as "", and the method returns null. Stored JSON that does not fit
        // the class makes Gson throw.
        String s = getString2(key);
        if (!TextUtils.isEmpty(s)) {
            T data = gson.fromJson(s, cl);
            return data;
        }
        return null;
    }

    /**
     * 读取str
     */
    /** Removes every key of the app preferences. */
    public static void clear() {
        // Affects only the main preferences file, not the "LANGUAGE" file.
        preferences.edit().clear().apply();
    }

    public static String getString2(String key) {
        return preferences.getString(key, "");
    }

    /**
     * 保存语言设置
     */
    public static void setLanguageUpdate(int state, Context context) {
        // Writes to the "LANGUAGE" file with commit, which saves synchronously before returning. A
        // null context is ignored.
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("LaUpdate", state);
        edit.commit();
    }


    public static void putLong(String key, Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();

    }

    /**
     * 读取布尔值
     */
    public static boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    /**
     * 读取语言设置
     */
    public static int getLanguageUpdate(Context context) {
        // Falls back to 2 when the context is null, the key is unset or the read throws.
        int state = 2;
        try {

            if (context != null) {

                SharedPreferences sp = context.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
                state = sp.getInt("LaUpdate", 2);
            }
        } catch (Exception e) {

        }
        return state;
    }

    /**
     * 读取bool or false
     */
    public static boolean getBooleanOrFalse(String key) {
        return preferences.getBoolean(key,false);
    }

    /**
     * 读取long值
     */
    public static long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * 判断语言
     */
    public static String getBaseUrl(Context context) {
        int language = getLanguageUpdate(context);
        // The value 1 selects the first base URL. Every other value, including the default 2,
        // selects the second.
        if (language == 1) {
            return "http://en.api.example/ServiceAPI/usercenter/";
        }
        return "http://k.api.example/ServiceAPI/usercenter/";
    }

    public static int getInt2(String key) {
        // Returns 0 for a missing key, the same default getLong uses.
        return preferences.getInt(key, 0);
    }


}
