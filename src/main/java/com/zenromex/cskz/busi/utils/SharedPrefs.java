/*
 * Wraps one private SharedPreferences file for reading and writing strings. getInstance lazily
 * builds a shared instance on the CskzApp context over the file dataCSKZ. putString starts a fresh
 * editor for each write and uses commit, so the write has finished when the call returns.
 */
package com.zenromex.cskz.busi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenromex.cskz.busi.main.CskzApp;

public class SharedPrefs {

    /** 获取对象(文本类) */
    private static SharedPrefs instance = null;

    /** 上下文对象 */
    Context context = null;

    /** 键值对(文本) */
    SharedPreferences preferences = null;

    /** 编辑器(文本) */
    SharedPreferences.Editor editor = null;

    /**
     * @param context 上下文对象
     * @param name    文件名称
     */
    public SharedPrefs(Context context, String name) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    /** 获取对象 */
    public static SharedPrefs getInstance() {
        if (null == instance) {
            // Creating the instance needs CskzApp.getInstance to return a context already, because
            // the constructor calls getSharedPreferences on it.
            instance = new SharedPrefs(CskzApp.getInstance(), "dataCSKZ");
        }
        return instance;
    }

    /** 获取字符串 */
    public String getString(String key) {
        return this.preferences.getString(key, null);
    }

    /** 保存字符串 */
    public void putString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /** 获取字符串，若不存在则返回传入的默认值 */
    public String getStringWithDefault(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }
}
