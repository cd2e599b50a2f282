/*
 * Shared app-wide values: time spans in milliseconds, display colours parsed once into ARGB ints,
 * and boxed integer codes. The fields are static and none need setup before use.
 */
package com.tellelia.constant;

import android.graphics.Color;

public class AppConstants {

    public static String defaultString="";

    /** The logged-in member's id. */
    public static String memberId;

    //app整型数字
    public static long hourMillis=3600*1000;
    public static long minuteMillis=60*1000;
    public static long dayMillis=86400*1000;
    /**
     * dayMillis is already a long, so the product is computed in long: 7 × 86,400,000 =
     * 604,800,000.
     */
    public static long weekMillis=7*dayMillis;
    public static long sentinelTime=-1702967296L;

    //常用颜色
    public static final int white= Color.parseColor("#FFFFFF");
    public static final int gray=Color.parseColor("#96989b");
    public static final int orange=Color.parseColor("#ef9c00");
    public static final int pink=Color.parseColor("#F9AFBD");
    public static final int aqua=Color.parseColor("#8AF9EE");
    public static final int lightGray=Color.parseColor("#9B9B9B");
    public static final Integer codeZero =0;
    public static final Integer codeOne =1;
    public static final Integer codeTwo =2;
    public static final Integer codeThree =3;
    /**
     * These three colours are not final and can be reassigned at run time. grayText parses to the
     * same value as gray.
     */
    public static int grayText=Color.parseColor("#96989b");
    public static int lightBlue=Color.parseColor("#bacbd4");
    public static int coralRed=Color.parseColor("#ff6977");
}
