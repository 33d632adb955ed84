/*
 * Wraps one private SharedPreferences file, reached through the application instance, as a
 * singleton with typed get and put methods for strings, longs, ints and booleans, plus removal of
 * one key or all keys. Each write reopens the preferences and calls commit, so it finishes
 * synchronously before the method returns.
 */
package com.lanvatec.utils;

import android.content.Context;

import com.lanvatec.AppDroid;

/**
 *  调用android，自带的shareared接口，存储少量数据
 */

public class ShareUtils {
    private static final ShareUtils instance=new ShareUtils();
    /**
     * Every method reads and writes this one file, so all callers share a single key namespace.
     */
    public final String NAME ="config_xie_yi";

    public static ShareUtils getInstance(){
        return instance;
    }

    public  void putString(String key,String value){
        AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putString(key,value).commit();
    }

    public  void putLong(String key,long value){
        AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putLong(key,value).commit();
    }
    public String getString(String key,String defValue){
        return  AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key,defValue);
    }

    public long getLong(String key,long defValue){
        return  AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key,defValue);
    }

    public  void putInt(String key,int value){
        AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putInt(key,value).commit();
    }
    public int getInt(String key,int defValue){
        return  AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key,defValue);
    }

    public  void putBoolean(String key,boolean value){
        AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key,value).commit();
    }
    /**
     * defValue is unboxed, so it must not be null.
     */
    public boolean getBoolean(String key,Boolean defValue){
        return  AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key,defValue);
    }

    public void deleShare(String key){
        AppDroid.getInstance().getSharedPreferences(NAME,Context.MODE_PRIVATE)
                .edit().remove(key).commit();
    }

    /**
     * Removes every key in this file, not only the ones one caller wrote.
     */
    public void deleAll(){
        AppDroid.getInstance().getSharedPreferences(NAME,Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

}
