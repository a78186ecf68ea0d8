/*
 * Checks RegexUtils, AgeUtil and DateUtils as plain functions, building ID numbers and due dates
 * from today's date so the expected ages and weeks hold on any day the tests run.
 */
package com.ellazo.zd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

/** The rules that the woman's record screens rest on: ID card, age, mobile number, gestational week. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Matches the eight-digit birth date that idBornOn places between a six-digit prefix and a
     * four-digit tail, making an 18-digit ID.
     */
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Test
    public void idCardChecks() {
        assertTrue(RegexUtils.isIDCard("11010519491231002X"));
        assertTrue(RegexUtils.isIDCard("110105200002290013"));
        // isIDCard takes only an upper-case check letter, while correctId also accepts one typed
        // in lower case.
        assertFalse("lower-case x", RegexUtils.isIDCard("11010519491231002x"));
        assertTrue("typed lower-case x", RegexUtils.correctId("11010519491231002x"));
        assertFalse("check digit", RegexUtils.correctId("440301199003071231"));
        assertFalse("no 30 February", RegexUtils.correctId("110105200002300013"));
        assertFalse("born tomorrow", RegexUtils.correctId("110105" + LocalDate.now().plusDays(1).format(YMD) + "0013"));
        assertFalse("15 digits", RegexUtils.correctId("110105491231002"));
        assertFalse(RegexUtils.correctId(""));
        assertFalse(RegexUtils.correctId(null));
    }

    @Test
    public void ageFromIdNumber() {
        assertEquals(Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears(),
                AgeUtil.getAgeByIDNumber("440301199003071230"));
        // Age counts whole years: 30 on the birthday itself and 29 when it is still one day away;
        // an impossible or future birth date, a 15-digit number or null all give 0.
        assertEquals("birthday today", 30, AgeUtil.getAgeByIDNumber(idBornOn(LocalDate.now().minusYears(30))));
        assertEquals("birthday tomorrow", 29, AgeUtil.getAgeByIDNumber(idBornOn(LocalDate.now().minusYears(30).plusDays(1))));
        assertEquals("born in the future", 0, AgeUtil.getAgeByIDNumber(idBornOn(LocalDate.now().plusDays(1))));
        assertEquals("no such date", 0, AgeUtil.getAgeByIDNumber("110105200002300013"));
        assertEquals("15 digits", 0, AgeUtil.getAgeByIDNumber("110105491231002"));
        assertEquals(0, AgeUtil.getAgeByIDNumber(null));
    }

    @Test
    public void mobileNumbers() {
        assertTrue(RegexUtils.isMobileSimple("13800000001"));
        assertFalse(RegexUtils.isMobileSimple("1380000000"));
        assertFalse(RegexUtils.isMobileSimple("138000000012"));
        assertFalse(RegexUtils.isMobileSimple("23800000001"));
        assertFalse(RegexUtils.isMobileSimple("138 0000 001"));
        assertFalse(RegexUtils.isMobileSimple(null));
    }

    @Test
    public void gestationalWeekFromDueDate() {
        // The week is 280 minus the days until the due date, written as weeks,days: 3 days ahead
        // gives 277 = 39*7 + 4, and 10 days past gives 290 = 41*7 + 3.
        assertEquals("0,0", DateUtils.regYZByDueDate(dueIn(280)));
        assertEquals("39,4", DateUtils.regYZByDueDate(dueIn(3)));
        assertEquals("40,0", DateUtils.regYZByDueDate(dueIn(0)));
        assertEquals("past due", "41,3", DateUtils.regYZByDueDate(dueIn(-10)));
        // 281 days ahead gives -1 day, split with floor division into -1 weeks and 6 days rather
        // than 0 and -1; a slashed, impossible, empty or null date gives an empty string.
        assertEquals("more than 40 weeks ahead", "-1,6", DateUtils.regYZByDueDate(dueIn(281)));
        assertEquals("", DateUtils.regYZByDueDate("2026/01/01"));
        assertEquals("", DateUtils.regYZByDueDate("2026-02-30"));
        assertEquals("", DateUtils.regYZByDueDate(""));
        assertEquals("", DateUtils.regYZByDueDate(null));
    }

    private static String idBornOn(LocalDate birth) {
        return "110105" + birth.format(YMD) + "0013";
    }

    private static String dueIn(int days) {
        return LocalDate.now().plusDays(days).toString();
    }
}
