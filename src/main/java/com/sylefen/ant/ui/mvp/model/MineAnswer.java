package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

/**
 * An answer the user gave (getMineAnswer), with the question it answers.
 */
public class MineAnswer {
    public String answer_id;
    public String quiz_id;
    public String answer;
    public String question;
    public ArrayList<String> images;
}
