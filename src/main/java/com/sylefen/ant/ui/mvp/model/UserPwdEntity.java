/*
 * Maps the keys "1", "2" and "3" to three int fields, since a Java identifier cannot start with a
 * digit.
 */
package com.sylefen.ant.ui.mvp.model;

import com.google.gson.annotations.SerializedName;

public class UserPwdEntity {

    @SerializedName("1")
    public int pwdPart1;
    @SerializedName("2")
    public int pwdPart2;
    @SerializedName("3")
    public int pwdPart3;
}
