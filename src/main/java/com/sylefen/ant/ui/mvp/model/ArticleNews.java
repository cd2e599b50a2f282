package com.sylefen.ant.ui.mvp.model;

import java.text.SimpleDateFormat;

/**
 * News item. images is a single string here, not a list.
 */
public class ArticleNews {



/*资讯id,模块id,分类id,用户id,类别id,标题,副标题,内容,类型,图片,
(0:没有附件 1:音频 2:视频 3:图文)作者,阅读量,负责人,添加时间,状态[0禁用 1启用],
是否热榜[0否 1是],排序,1,是否精选推荐[0否 1是],点赞,热门值,链接,
(附件/url),附件类型,(0:没有附件 1:附件 2:视频 3:url)
 * id : 资讯id
 * mod_id : 模块id
 * cat_id : 0
 * user_id : 用户id
 * cid1 : 类别id
 * title : 标题
 * subtitle : 副标题
 * content : 内容
 * type : 内容类型
 * image : 封面 只有一张时，有封面无缩略图
 * images :
 * author : 作者
 * reader : 1
 * addtime : 添加时间
 * status :
 * is_hot :
 * sort : 1
 * is_best : 0
 * likes : 0
 * hot : 0
 * web_url : https://*.***.com
 * affix : 附件地址
 * affix_type : 0:没有附件 1:电子期刊（PDF） 2:音频 3:视频 4:url地址 5:历史 6:综合
 */

public String  article_id;
public String  mod_id;
public String  cat_id;
public String  user_id;
public String  cid1;
public String  title;
public String  subtitle;
public String  content;
public String  type;
public String  image;
public String  images;
public String  author;
public String  reader;
public String  addtime;
public String  status;
public String  is_hot;
public String  sort;
public String  is_best;
public String  likes;
public String  hot;
public String  web_url;
public String  affix;
public String  affix_type;
    /**
     * Primitive ints read 0 when absent, unlike the string fields.
     */
    public int pay_time;

    public String alltime;

    /**
     * A separate formatter is created for each instance.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

    public String getTime(){
        return dateFormat.format(Long.valueOf(addtime));
    }

    /**
     * Likewise 0 when absent.
     */
    public int is_collect;
    public int is_like;


}
