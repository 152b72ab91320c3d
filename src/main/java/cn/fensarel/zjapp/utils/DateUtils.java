/*
 * Formats and parses date strings with SimpleDateFormat in the device's default time zone and
 * locale, shifts epoch milliseconds by a fixed eight hours between UTC and Beijing time, and
 * compares timestamps by calendar day. The string converters chain parseDate, parseLongDate and
 * format, so a parse failure becomes 0 and is then formatted as the epoch rather than reported.
 * The day checks such as isToday all go through calcDaysInterval against the current clock. A new
 * formatter is created on every call, so no state is shared.
 */
package cn.fensarel.zjapp.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期/时区转换类：
 * 格式化日期、北京时间与utc时间互相转换
 */
public class DateUtils {

  /**
   * Pattern strings that callers pass as fmt; a source pattern must fit the text for parsing to
   * succeed.
   */
  public static final String FORMAT_YMD = "yyyy-MM-dd";
  public static final String FORMAT_MD = "MM-dd";
  public static final String FORMAT_MDH_ZH = "MM月dd日HH时";
  public static final String FORMAT_MD_1 = "MM月dd日";
  public static final String FORMAT_YMD_Z = "yyyy年MM月dd日";
  public static final String FORMAT_YMD_1 = "yyyy/MM/dd";
  public static final String FORMAT_YMDH = "yyyy-MM-dd HH";
  public static final String FORMAT_YMDH_ZH = "yyyy年MM月dd日HH时";

  public static final String FORMAT_HM = "HH:mm";
  public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
  public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
  public static final String FORMAT_YMDHMS_1 = "yyyyMMddHHmmss";
  public static final String FORMAT_YMDHM_1 = "yyyyMMddHHmm";

  /**
   * Holds the same pattern as FORMAT_YMDH_ZH, so either gives identical output.
   */
  public static final String FORMAT_YMDH_Z = "yyyy年MM月dd日HH时";
  public static final String FORMAT_YMDHM_ZH = "yyyy年MM月dd日HH时mm分";
  public static final String FORMAT_YMDHMS_ZH = "yyyy年MM月dd日HH时mm分ss秒";
  public static final String FORMAT_YMDH_1 = "yyyyMMddHH";
  public static final String FORMAT_YMDH2 = "yyyy/MM/dd HH";

  public static final String FORMAT_YMDHMS2 = "yyyy/MM/dd HH:mm:ss";

  /**
   * The L suffix makes each product a long, so the add methods cannot overflow int when
   * multiplying by a count; ONE_DAY_MILLIS is 86,400,000.
   */
  public static final long ONE_MINUTE = 60 * 1000L;
  public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;
  public static final long EIGHT_HOUR_MILLIS = 60 * 60 * 8 * 1000L;
  public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

  private static final String TAG = "DateUtils";

  /**
   * Returns null instead of throwing on unparseable text, and the instant it yields depends on the
   * device zone.
   */
  public static Date parseDate(String value, String fmt) {
    SimpleDateFormat sdf = new SimpleDateFormat(fmt);
    Date date = null;
    try {
      date = sdf.parse(value);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  public static long parseLongDate(String value, String fmt) {
    Date date = parseDate(value, fmt);

    // A failed parse yields 0, the epoch, so failure and an epoch input look the same to callers.
    return date != null ? date.getTime() : 0;
  }

  public static String format(Date date, String fmt) {
    SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
    return sdf.format(date);
  }

  public static String format(long date, String fmt) {
    SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
    return sdf.format(new Date(date));
  }

  /**
   * Only the layout changes, because both steps use the same zone; unparseable text comes out as
   * the epoch in targetFmt.
   */
  public static String reformat(String value, String sourceFmt, String targetFmt) {
    long timeMs = parseLongDate(value, sourceFmt);
    return format(timeMs, targetFmt);
  }

  public static String formatNow(String fmt) {
    long timeMs = System.currentTimeMillis();
    return format(timeMs, fmt);
  }

  /**
   * 把utc时间转为北京时间
   *
   * @param dateTime utc时间
   */
  public static long utcToBjTime(String dateTime, String fmt) {
    // Returns the parsed millis plus eight hours; the number reads as Beijing wall time only when
    // it is formatted in the zone it was parsed in.
    long timeMs = parseLongDate(dateTime, fmt);
    return utcToBj(timeMs);
  }

  /**
   * 把utc时间转为北京时间,格式化字符串一致
   *
   * @param dateTime utc时间
   */
  public static String utcToBj(String dateTime, String fmt) {
    // Parsing and formatting both use the device zone, so the zone cancels out and the text just
    // moves eight hours ahead: "20:00" in FORMAT_HM becomes "04:00".
    return format(utcToBjTime(dateTime, fmt), fmt);
  }

  /**
   * Convert utc date time to beijing time.
   *
   * @param dateTime utc时间
   * @param utcFmt   输入的时间戳格式
   * @param bjFmt    输出的北京时间格式
   * @return 北京时间格式化字符串
   */
  public static String utcToBj(String dateTime, String utcFmt, String bjFmt) {

    // Applies the same eight-hour shift, but the output can use a different pattern from the
    // input.
    return format(utcToBjTime(dateTime, utcFmt), bjFmt);
  }

  /**
   * 计算时间间隔天数
   *
   * @param prevDate 日期时间
   * @param nextDate 日期时间
   * @return 时间间隔天数
   */
  public static int calcDaysInterval(Date prevDate, Date nextDate) {
    return calcDaysInterval(prevDate.getTime(), nextDate.getTime());
  }

  /**
   * 计算时间间隔天数
   *
   * @param prevTimeMs 时间戳
   * @param nextTimeMs 时间戳
   * @return 时间间隔天数
   */
  public static int calcDaysInterval(long prevTimeMs, long nextTimeMs) {
    int days = 0;

    // Use current date, the smallest precision unit is day.
    Calendar prevDate = Calendar.getInstance();
    // Each timestamp is cut back to local midnight so only the calendar day counts: 23:00 on one
    // day and 01:00 on the next give 1, while 00:00 and 23:59 on the same day give 0.
    prevDate.setTimeInMillis(prevTimeMs);
    prevDate.set(Calendar.HOUR_OF_DAY, 0);
    prevDate.set(Calendar.MINUTE, 0);
    prevDate.set(Calendar.SECOND, 0);
    prevDate.set(Calendar.MILLISECOND, 0);

    Calendar nextDate = Calendar.getInstance();
    nextDate.setTimeInMillis(nextTimeMs);
    nextDate.set(Calendar.HOUR_OF_DAY, 0);
    nextDate.set(Calendar.MINUTE, 0);
    nextDate.set(Calendar.SECOND, 0);
    nextDate.set(Calendar.MILLISECOND, 0);

    // 清零时分秒后相减，再除以一天的毫秒数
    days =
        (int)
            ((nextDate.getTimeInMillis() - prevDate.getTimeInMillis()) / (ONE_DAY_MILLIS));
    // The result is positive when nextTimeMs falls on a later day and negative when it falls
    // earlier; every call writes a debug log line.
    Log.d(TAG, "calcDaysInterval: " + days);
    return days;
  }

  /**
   * 获取日期的 星期
   *
   * @param timeMs 时间戳
   * @return 星期几
   */
  public static String getDayOfWeek(long timeMs) {
    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTimeInMillis(timeMs);

    String dayOfWeek = "";
    switch (calendar.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY:
        dayOfWeek = "周日";
        break;
      case Calendar.MONDAY:
        dayOfWeek = "周一";
        break;
      case Calendar.TUESDAY:
        dayOfWeek = "周二";
        break;
      case Calendar.WEDNESDAY:
        dayOfWeek = "周三";
        break;
      case Calendar.THURSDAY:
        dayOfWeek = "周四";
        break;
      case Calendar.FRIDAY:
        dayOfWeek = "周五";
        break;
      case Calendar.SATURDAY:
        dayOfWeek = "周六";
        break;
      default:
        break;
    }

    return dayOfWeek;
  }

  /**
   * 计算日期是否是今天
   *
   * @param date 日期
   * @return 日期是否是今天
   */
  public static boolean isToday(Date date) {
    return isToday(date.getTime());
  }

  /**
   * 计算日期是否是今天
   *
   * @param timeMs 时间戳
   * @return 日期是否是今天
   */
  public static boolean isToday(long timeMs) {
    // This compares calendar days, not a 24-hour window, so any time since local midnight counts
    // as today.
    return calcDaysInterval(timeMs, System.currentTimeMillis()) == 0;
  }

  /**
   * 是否是昨天
   *
   * @param date 日期
   * @return 日期是否是昨天
   */
  public static boolean isYesterday(Date date) {
    return isYesterday(date.getTime());
  }

  /**
   * 是否是昨天
   *
   * @param timeMs 时间戳
   * @return 日期是否是昨天
   */
  public static boolean isYesterday(long timeMs) {
    // An interval of 1 means now is one day after timeMs, so timeMs fell on the previous calendar
    // day.
    return calcDaysInterval(timeMs, System.currentTimeMillis()) == 1;
  }

  /**
   * 日期是否是明天
   *
   * @param date 日期
   * @return 日期是否是明天
   */
  public static boolean isTomorrow(Date date) {
    return isTomorrow(date.getTime());
  }

  /**
   * 日期是否是明天
   *
   * @param timeMs 时间戳
   * @return 日期是否是明天
   */
  public static boolean isTomorrow(long timeMs) {

    // Here -1 means timeMs lies on the day after now, because timeMs is passed as the earlier
    // argument.
    return calcDaysInterval(timeMs, System.currentTimeMillis()) == -1;
  }

  /**
   * 获取向下取整到5分钟的时间
   *
   * @param timeMs 时间戳
   * @return 5分钟时间戳
   */
  public static long getTimeRound5Min(long timeMs) {
    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTimeInMillis(timeMs);
    // 直接去零，5为粒度
    int minute = calendar.get(Calendar.MINUTE);
    // This always rounds down: minute 37 gives 37 - 2 = 35, minute 40 stays 40, and seconds and
    // milliseconds are then zeroed.
    int nearestFive = minute - minute % 5;
    calendar.set(Calendar.MINUTE, nearestFive);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    return calendar.getTimeInMillis();
  }

  /**
   * 增加天数的时间戳
   *
   * @param timeMs 时间戳
   * @param days   天数
   * @return 时间戳
   */
  public static long addDays(long timeMs, int days) {
    // Adds whole 24-hour blocks; a negative count moves the time back.
    return timeMs + ONE_DAY_MILLIS * days;
  }

  public static long addHours(long timeMs, int hours) {
    return timeMs + ONE_HOUR_MILLIS * hours;
  }

  /**
   * 增加分钟的时间戳
   *
   * @param timeMs 时间戳
   * @param minute 分钟
   * @return 时间戳
   */
  public static long addMinute(long timeMs, int minute) {
    return timeMs + ONE_MINUTE * minute;
  }

  /**
   * 把北京时间转为utc时间戳，格式请调用者自行format
   *
   * @param timeMs 北京时间
   * @return utc时间戳
   */
  public static long bjToUtc(long timeMs) {
    // Uses a fixed eight-hour offset with no zone lookup, so bjToUtc(utcToBj(t)) returns t.
    return timeMs - EIGHT_HOUR_MILLIS;
  }

  /**
   * 把utc时间转为北京时间戳，格式请调用者自行format
   *
   * @param timeMs utc时间
   * @return 北京时间戳
   */
  public static long utcToBj(long timeMs) {
    return timeMs + EIGHT_HOUR_MILLIS;
  }
}
