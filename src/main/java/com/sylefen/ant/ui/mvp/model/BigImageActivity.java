package com.sylefen.ant.ui.mvp.model;

/**
 * Has no fields; the comment only records the shape of an articleList payload, so nothing is
 * mapped into this class.
 */
public class BigImageActivity {

//    {"articleList":[
//                                  {
//                                          "article_id":"文章id",
//                                          "mod_id":"模块id",
//                                          "cat_id":"分类id",
//                                          "user_id":"用户id",
//                                          "cid1":"类别id",
//                                          "title":"标题",
//                                          "subtitle":"副标题",
//                                          "content":"内容",
//                                          "type":"类型<1:没有附件 2:附件 3:url>",
//                                          "image":"图片",
//                                          "images":[],
//                                          "author":"作者",
//                                          "reader":"阅读量",
//                                          "addtime":"添加时间",
//                                          "status":"状态<0禁用 1启用>",
//                                          "is_hot":"是否热榜<0否 1是>",
//                                          "sort":"排序",
//                                          "is_best":"是否精选推荐<0否 1是>",
//                                          "likes":"点赞",
//                                          "hot":"热门值",
//                                          "web_url":"链接",
//                                          "affix":"附件/url",
//                                          "affix_type":"附件类型<0:没有附件 1:音频 2:视频 3:图文>",
//                                          "share_num":"分享数",
//                                          "update_time":"修改时间",
//                                          "is_new":"最新<0否 1是>"
//                                  }
//        ]
//
//  }
}
