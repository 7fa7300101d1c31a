/*
 * Converts between date strings, Date objects and epoch milliseconds using SimpleDateFormat
 * patterns, reads calendar fields for the current moment in the default time zone, and renders
 * second counts as day, hour and minute text. Each call builds its own formatter or Calendar, so
 * calls share no state.
 */
package com.dralero.zmgy.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 时间工具类
 * 
 */
public class TimeUtils {
	/** 格式 */
	public static final String FORMAT_YY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
	/** 格式 */
	public static final String FORMAT_MM_DD_HH_MM = "MM-dd HH:mm";

	/**
	 * 返回当前系统时间（long类型）
	 * 
	 * @return
	 */
	public static long getCurTimeLong() {
		return System.currentTimeMillis();
	}

	/**
	 * 获取系统时间戳（转化）
	 * 
	 * @param time
	 * @param format
	 * @return
	 */
	public static long getTimeStamp(String time, String format) {
		// Stays 0 when parsing fails, so a failed parse cannot be told apart from the epoch.
		long l = 0l;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			Date date = sdf.parse(time);
			l = date.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return l;

	}

	/**
	 * 将毫秒形式的时间转化为String型的时间
	 * 
	 * @param time
	 *            时间（毫秒）
	 * @param format
	 * @return
	 */
	public static String getLongToString(long time, String format) {
		SimpleDateFormat format1 = new SimpleDateFormat(format);
		return format1.format(new Date(time));
	}

	/**
	 * 将Date类型转化成String型
	 * 
	 * @param date
	 * @param format
	 * @return
	 */
	public static String getDataToString(Date date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * 将String类型转化成Date型
	 * 
	 * @param strDate
	 * @param format
	 * @return
	 */
	public static Date strToDate(String strDate, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		ParsePosition pos = new ParsePosition(0);
		// Unlike getTimeStamp, this returns null on a parse failure, and any text after the
		// matched pattern is ignored.
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}

	/**
	 * 获取当前月的最后一天
	 * 
	 */
	public static int getCurrentMonthLastDay() {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		// roll wraps within the month without changing it, so day 1 minus one becomes the last
		// day, for example 29 in a leap-year February.
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		int maxDate = a.get(Calendar.DATE);
		return maxDate;
	}

	/**
	 * 获取指定月的最后一天
	 * 
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		// month is 1-based here while Calendar.MONTH is 0-based, so 2 means February.
		a.set(Calendar.MONTH, month-1);		
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		int maxDate = a.get(Calendar.DATE);
		return maxDate;
	}
	
	/**
	 * 获取当前所在月
	 * 
	 */
	public static int getCurrentMonth() {
		Calendar a = Calendar.getInstance();
		 
		// Calendar.MONTH counts from 0, hence the +1 to give 1 to 12.
		int month = a.get(Calendar.MONTH) + 1;
		return month;
	}
	
	/**
	 * 获取当前所在年
	 * 
	 */
	public static int getCurrentYear() {
		Calendar a = Calendar.getInstance();
		 
		int year = a.get(Calendar.YEAR);
		return year;
	}
	
	/**
	 * 获取当前所在日期(天)
	 * 
	 */
	public static int getCurrentToday() {
		Calendar a = Calendar.getInstance();
		 
		int date = a.get(Calendar.DATE);
		return date;
	}
	
	
	/**
	 * 将秒倒计时换算成 xx天xx小时xx分
	 * 输入参数为 秒    输出 为 换算后的字符串
	 */
	public static String countDown(long second){
		//天数
		long days = second / (60 * 60 * 24);
		//小时
		long hours = (second % (60 * 60 * 24)) / (60 * 60);
		//分钟
		long minutes = (second % (60 * 60)) /60;
		// Leftover seconds are dropped: 90061 gives 90061/86400 = 1 day, 3661/3600 = 1 hour and
		// 61/60 = 1 minute.
		return days+"天"+hours+"小时"+minutes+"分";
	}
	
	/**
	 * 将秒倒计时换算成 xx天xx小时xx分xx秒
	 * 输入参数为 秒    输出 为 换算后的字符串
	 */
	public static String countDown2(long second){
		//天数
		long days = second / (60 * 60 * 24);
		//小时
		long hours = (second % (60 * 60 * 24)) / (60 * 60);
		//分钟
		long minutes = (second % (60 * 60)) /60;
		//秒
		long seconds = second % 60;
		// Same split as countDown plus second % 60, so 90061 ends in 1 second.
		return days+"天"+hours+"小时"+minutes+"分"+seconds+"秒";
	}
	
}
