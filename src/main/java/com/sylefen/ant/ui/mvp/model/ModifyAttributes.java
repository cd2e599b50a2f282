package com.sylefen.ant.ui.mvp.model;

/**
 * The feed switch (getSwitch): twitter_on tells whether posting to the feed is open.
 */
public class ModifyAttributes {
    public int twitter_on;
}
