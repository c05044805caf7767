/*
 * Computes a whole-year age as a decimal string from a "yyyy-MM-dd" birthday and the device's
 * current date. calculateAge parses the text, copies its year, month and day into static fields
 * through storeBirthFields, and subtracts them from today's fields. It takes one year off if this
 * year's birthday has not come yet. The result is also kept in static fields, so the class holds
 * state shared by every caller.
 */
package com.melnovel.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeCalculator {

    private static String birthDate;
    private static String ageText;
    private static int age;
    private static int birthYear, birthMonth, birthDay;

    /**
     * 设置出生年月日时间 (格式如2017-2-1)
     * Returns "0" when birthday does not parse with the expected format.
     */
    public static String calculateAge(String birthday) {

        birthDate = birthday;
        // Any text the pattern cannot parse stops here with age 0, before the birth fields are
        // touched.
        if (parseDate(birthDate, "yyyy-MM-dd") == null) {
            age = 0;
            ageText = String.valueOf(age);
            return ageText;
        }
        //储存出生日期的年月日
        storeBirthFields(birthDate, "yyyy-MM-dd");

        //获取本地时间的年月日
        Calendar cal = Calendar.getInstance();
        //从时间中取出年月日
        int curYearInt = cal.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to compare with the birth month stored the
        // same way.
        int curMonthInt = cal.get(Calendar.MONTH) + 1;
        int curDayInt = cal.get(Calendar.DAY_OF_MONTH);

        //当期时间-出生时间
        int year = curYearInt - birthYear;
        int month = curMonthInt - birthMonth;
        int day = curDayInt - birthDay;
        //获取年龄
        age = year;
        // A birth year equal to or later than the current year yields "0" rather than a negative
        // age.
        if (age <= 0) {
            age = 0;
            ageText = String.valueOf(age);
            return ageText;
        } else {
            //年相同看月,月不同年龄-1
            if (month < 0) {
                // The birthday has not been reached yet: for 2000-05-10 on 2024-05-09, year is 24,
                // month 0 and day -1, so the age is 23.
                age = year - 1;
            } else if (month == 0 && day < 0) {
                age = year - 1;
            }
            ageText = String.valueOf(age);
        }
        return ageText;
    }

    private static Date parseDate(String birthday, String format) {
        Date birthDate = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            birthDate = formatter.parse(birthday);
        } catch (Exception e) {
        }
        return birthDate;
    }

    private static void storeBirthFields(String birthday, String format) {
        try {
            Calendar birthdayCal = Calendar.getInstance();
            Date birthDate = parseDate(birthday, format);
            birthdayCal.setTime(birthDate);

            if (birthDate != null) {
                birthYear = birthdayCal.get(Calendar.YEAR);
                birthMonth = birthdayCal.get(Calendar.MONTH) + 1;
                birthDay = birthdayCal.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
        }
    }

}
