package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * A feed notification (comment, like ...) on one of the user's posts.
 */
public class MsgCondition {
    public String twitter_id;
    public String name;
    public String user_avatar;
    public String msg_time;
    public String msg_title;
    public String msg_content;
    public String content;
    public List<String> images;
}
