/*
 * Formats one captured moment as date and time strings in several layouts. The constructor reads
 * the current time into a Calendar once, so every getter on an instance reports that same instant
 * however late it is called; a fresh reading needs a new instance. Each getter reads fields from
 * that Calendar in the default time zone and zero-pads values to two digits where the layout needs
 * it.
 */
package com.valvanex.bizNavigate.util;

import java.util.Calendar;
import java.util.Date;

public class DateTime {
    /**
     * Holds the construction-time instant; nothing advances it afterwards.
     */
    Calendar calendar = null;

    public DateTime() {
        Date d_Temp = new Date();
        calendar = null;
        calendar = Calendar.getInstance();
        calendar.setTime(d_Temp);
    }

    public String getDate() {
        int i_Year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1. There is no zero padding here, so month 3,
        // day 7 prints as 3月7日 after the year.
        int i_Month = calendar.get(Calendar.MONTH) + 1;
        int i_Day = calendar.get(Calendar.DAY_OF_MONTH);
        return i_Year + "年" + i_Month + "月" + i_Day + "日";
    }

    public String getSystemDate() {
        int i_Year = calendar.get(Calendar.YEAR);
        int i_Month = calendar.get(Calendar.MONTH) + 1;
        int i_Day = calendar.get(Calendar.DAY_OF_MONTH);

        String s_Result = Integer.toString(i_Year);
        String s_Temp = Integer.toString(i_Month);

        // Pads single-digit values so month and day each take two digits; month 3 and day 7 append
        // 0307 to the year.
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Temp = Integer.toString(i_Day);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }
        return s_Result;
    }


    /**
     * 获取当前月第一天日期
     */
    public String getMonthOneDate(){
        int i_Year = calendar.get(Calendar.YEAR);
        int i_Month = calendar.get(Calendar.MONTH) + 1;
        int i_Day = 1;
        // Only the month needs a padding test because the day is fixed at 1; month 3 gives
        // yyyy-03-01 and month 11 gives yyyy-11-01.
        if(i_Month<10){
        return i_Year + "-" + "0"+i_Month + "-" + "0"+i_Day;
        }else{
          return i_Year + "-" + i_Month + "-" +"0"+ i_Day;

        }
    }

    public String getSystemTime() {
        String s_Result = "";
        String s_Temp = "";
        // HOUR_OF_DAY runs 0 to 23, so the result is a 24-hour HHmmss string with no separators;
        // 9:05:03 becomes 090503.
        int i_Hour = calendar.get(Calendar.HOUR_OF_DAY);
        int i_Minute = calendar.get(Calendar.MINUTE);
        int i_Second = calendar.get(Calendar.SECOND);

        s_Temp = Integer.toString(i_Hour);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Temp = Integer.toString(i_Minute);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Temp = Integer.toString(i_Second);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }
        return s_Result;
    }

    /**
     * Same padding as getSystemTime but joined by colons, so 9:05:03 gives 09:05:03.
     */
    public String getTime() {
        String s_Result = "";
        String s_Temp = "";
        int i_Hour = calendar.get(Calendar.HOUR_OF_DAY);
        int i_Minute = calendar.get(Calendar.MINUTE);
        int i_Second = calendar.get(Calendar.SECOND);

        s_Temp = Integer.toString(i_Hour);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Result = s_Result + ":";

        s_Temp = Integer.toString(i_Minute);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Result = s_Result + ":";

        s_Temp = Integer.toString(i_Second);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        return s_Result;
    }

    /**
     * Combines the padded date and time as yyyy-MM-dd HH:mm:ss; month 3, day 7 at 9:05:03 gives
     * yyyy-03-07 09:05:03.
     */
    public String getRealTime() {
        int i_Year = calendar.get(Calendar.YEAR);
        int i_Month = calendar.get(Calendar.MONTH) + 1;
        int i_Day = calendar.get(Calendar.DAY_OF_MONTH);

        String s_Result = Integer.toString(i_Year);
        s_Result = s_Result + "-";

        String s_Temp = Integer.toString(i_Month);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Result = s_Result + "-";

        s_Temp = Integer.toString(i_Day);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Result = s_Result + " ";

        // Date and time fields come from the same Calendar, so they always describe one instant.
        int i_Hour = calendar.get(Calendar.HOUR_OF_DAY);
        int i_Minute = calendar.get(Calendar.MINUTE);
        int i_Second = calendar.get(Calendar.SECOND);

        s_Temp = Integer.toString(i_Hour);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Result = s_Result + ":";

        s_Temp = Integer.toString(i_Minute);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }

        s_Result = s_Result + ":";

        s_Temp = Integer.toString(i_Second);
        if (s_Temp.length() == 1) {
            s_Result = s_Result + "0" + s_Temp;
        } else {
            s_Result = s_Result + s_Temp;
        }
        return s_Result;
    }
}
