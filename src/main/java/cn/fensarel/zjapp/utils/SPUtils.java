/*
 * Stores and reads app settings in a single private SharedPreferences file, named by SP_CONFIG,
 * through typed put and get pairs. The named helpers such as putCity and getFirst only bind a
 * fixed key and default to those generic methods, and every generic method opens the file through
 * getSP. Each put commits synchronously and returns whether the write succeeded.
 */
package cn.fensarel.zjapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences操作类
 */
public class SPUtils {

  /**
   * Every method reads and writes only this file name, and the other constants are keys inside it;
   * the fields are not final, so reassigning one changes where later calls go.
   */
  public static String SP_CONFIG = "SP_CONFIG"; // 默认配置
  public static String SP_USER = "SP_USER"; // 用户信息
  public static String SP_MENU = "SP_MENU"; // 菜单内容
  public static String SP_CITY = "SP_CITY"; // 所在城市
  public static String SP_FIRST = "SP_FIRST"; // 第一次打开
  public static String SP_LATLNG = "SP_LATLNG"; // 经纬度

  /**
   * The stored key is this string, not the field's name, so giving it a new value makes
   * getFirstNew find no entry and return true again.
   */
  public static String SP_FIRST_NEW = "SP_THREE_NEW20"; // 第一次打开
  public static String SP_DICTIONARIE = "SP_DICTIONARIE"; // 字典

  public static boolean putFirstNew(Context ctx, boolean first) {
    return SPUtils.putBoolean(ctx, SP_FIRST_NEW, first);
  }

  /**
   * Returns true when the key is absent, so a launch with nothing stored counts as the first.
   */
  public static boolean getFirstNew(Context ctx) {
    return SPUtils.getBoolean(ctx, SP_FIRST_NEW, true);
  }

  public static boolean putFirst(Context ctx, boolean first) {
    return SPUtils.putBoolean(ctx, SP_FIRST, first);
  }

  public static boolean getFirst(Context ctx) {
    return SPUtils.getBoolean(ctx, SP_FIRST, true);
  }

  public static boolean putMenu(Context ctx, String menu) {
    return SPUtils.putString(ctx, SP_MENU, menu);
  }

  public static String getMenu(Context ctx) {
    return SPUtils.getString(ctx, SP_MENU);
  }

  public static boolean putCity(Context ctx, String name) {
    return SPUtils.putString(ctx, SP_CITY, name);
  }

  public static String getCity(Context ctx) {
    return SPUtils.getString(ctx, SP_CITY);
  }

  public static String getLatLng(Context ctx) {
    return "";
  }

  public static boolean putLatLng(Context ctx, String latLng) {
    return SPUtils.putString(ctx, SP_LATLNG, latLng);
  }

  public static boolean putString(Context ctx, String key, String val) {
    // commit waits until the write finishes and returns false if it failed.
    return getSP(ctx).edit().putString(key, val).commit();
  }

  public static String getString(Context ctx, String key) {
    return getString(ctx, key, "");
  }

  public static String getString(Context ctx, String key, String defVal) {
    return getSP(ctx).getString(key, defVal);
  }

  public static boolean putInt(Context ctx, String key, int val) {
    return getSP(ctx).edit().putInt(key, val).commit();
  }

  public static int getInt(Context ctx, String key) {
    // A missing key reads as -1, and getLong and getFloat do the same; a key stored under another
    // type makes SharedPreferences throw ClassCastException.
    return getInt(ctx, key, -1);
  }

  public static int getInt(Context ctx, String key, int defVal) {
    return getSP(ctx).getInt(key, defVal);
  }

  public static boolean putLong(Context ctx, String key, long val) {
    return getSP(ctx).edit().putLong(key, val).commit();
  }

  public static long getLong(Context ctx, String key) {
    return getLong(ctx, key, -1);
  }

  public static long getLong(Context ctx, String key, long defVal) {
    return getSP(ctx).getLong(key, defVal);
  }

  public static boolean putFloat(Context ctx, String key, float val) {
    return getSP(ctx).edit().putFloat(key, val).commit();
  }

  public static float getFloat(Context ctx, String key) {
    return getFloat(ctx, key, -1);
  }

  public static float getFloat(Context ctx, String key, float defVal) {
    return getSP(ctx).getFloat(key, defVal);
  }

  public static boolean putBoolean(Context ctx, String key, boolean val) {
    return getSP(ctx).edit().putBoolean(key, val).commit();
  }

  public static boolean getBoolean(Context ctx, String key) {
    return getBoolean(ctx, key, false);
  }

  public static boolean getBoolean(Context ctx, String key, boolean defVal) {
    return getSP(ctx).getBoolean(key, defVal);
  }

  /**
   * MODE_PRIVATE limits the file to this app, and the file is looked up by name on each call.
   */
  private static SharedPreferences getSP(Context ctx) {
    return ctx.getSharedPreferences(SP_CONFIG, Context.MODE_PRIVATE);
  }
}
