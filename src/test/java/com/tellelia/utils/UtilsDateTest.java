/*
 * Checks DateUtil.addDays on yyyy-MM-dd strings, with the day count also given as a string.
 */
package com.tellelia.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtilsDateTest {

    @Test
    public void addDaysCrossesMonthEndsAndGoesBackForNegativeDays() {
        // 2020 is a leap year, so 28 February plus 2 days passes 29 February and lands on 1 March.
        assertEquals("2020-03-01", DateUtil.addDays("2020-02-28", "2"));
        assertEquals("2019-12-31", DateUtil.addDays("2020-01-01", "-1"));
    }

    @Test
    public void addDaysAnswersEmptyForInputItCannotRead() {
        assertEquals("", DateUtil.addDays("yesterday", "1"));
        assertEquals("", DateUtil.addDays("2020-01-01", "x"));
    }
}
