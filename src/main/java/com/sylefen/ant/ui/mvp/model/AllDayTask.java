package com.sylefen.ant.ui.mvp.model;

/**
 * Has no fields; the comment lists server fields this class does not map.
 */
public class AllDayTask {
//    "id":"每日任务ID",
//            "title":"每日任务标题",
//            "integral":"每日任务奖励的积分",
//            "score":"每天任务奖励的成长值",
//            "number":"每日任务每天执行的最大次数",
//            "code":"完成每天任务的标记，0代表未完成，数字代表已完成的次数",
}
