/*
 * Represents a product both as a local database row and as a Parcelable. The static del, getList
 * and saveList methods all key on the type column. saveList stamps every item with the given type
 * before saving it, getList returns the rows whose type matches, and del removes only those rows.
 * So with lists saved under 1 and 2, del(2) leaves the type 1 rows in place. Parcelling writes a
 * fixed subset of fields in one order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.utils.OrmUtils;

import java.util.ArrayList;

@Table("goods")
public class Goods implements Parcelable {


    public String goods_id = "";//商品ID
    public String goods_name;//商品名称
    public String store_id;//店铺ID
    public String store_name;//店铺名称
    public String gc_id;//商品所在分类
    public String goods_click;//被浏览数目
    public String goods_favorite;//被收诚数目
    public String goods_image;//商品主图
    public String goods_addtime;//商品添加时间
    public String goods_edittime;//商品更新时间
    public String goods_price;//商品价格
    public String evaluation_good_star;//好评星级
    public String evaluation_count;//评价数
    public String is_special;//是否有特殊优惠
    public String gc_id_1;//一级分类编号
    public String gc_id_2;//二级分类编号
    public String goods_state;//商品状态0下架，1正常，10违规（禁售）
    public String goods_body = "";//商品详细图文描述
    public String size_1;//规格1 2断 3宽 4厚
    public String size_2;
    public String size_3;
    public String color;
    public String quality;
    public String goods_total;
    public String store_sale;
    public String store_mobile;
    public String store_address;
    public String store_phone;
    public String lng;
    public String lat;
    public String store_avatar;
    /**
     * Marked Ignore, so the favorite flag is not stored as a table column.
     */
    @Ignore
    public int favorite = 0;//0 未收藏，1收藏
    public String gc_name = "";//分类名称
    /**
     * Auto-incremented primary key assigned by the ORM on save; it is also the first value written
     * to a parcel.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;// 必须要主键
    /**
     * Defaults to 1 and is overwritten by saveList, so it decides which group del and getList act
     * on.
     */
    public int type = 1;//数据类型

    /**
     * Both image lists are excluded from the table and never parcelled. A Goods rebuilt from a
     * Parcel starts with new empty lists from these initializers.
     */
    @Ignore
    public ArrayList<String> goods_images = new ArrayList<>();
    @Ignore
    public ArrayList<String> goods_images_url = new ArrayList<>();


    public Goods() {
    }

    public static void del(int type) {
        OrmUtils.getLiteOrm().delete(new WhereBuilder(Goods.class).andEquals("type", type));
    }

    public static ArrayList<Goods> getList(int type) {
        QueryBuilder qb = new QueryBuilder(Goods.class).whereEquals("type", type);
        return (ArrayList<Goods>) OrmUtils.getLiteOrm().query(qb);
    }

    /**
     * Changes each passed item's type before saving it. An empty list saves nothing, and a null
     * list throws NullPointerException.
     */
    public static void saveList(ArrayList<Goods> list, int type) {
        for (Goods item : list) {
            item.type = type;
            OrmUtils.getLiteOrm().save(item);
        }
    }


    /**
     * Reads in exactly the order writeToParcel writes: id, then the goods and store strings, then
     * type last. Fields outside that sequence, such as gc_name, store_phone and favorite, keep
     * their initializer values or stay null. Adding a field therefore means adding it to both
     * methods at the same position.
     */
    protected Goods(Parcel in) {
        id = in.readInt();
        goods_id = in.readString();
        goods_name = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        gc_id = in.readString();
        goods_click = in.readString();
        goods_favorite = in.readString();
        goods_image = in.readString();
        goods_addtime = in.readString();
        goods_edittime = in.readString();
        goods_price = in.readString();
        evaluation_good_star = in.readString();
        evaluation_count = in.readString();
        is_special = in.readString();
        gc_id_1 = in.readString();
        gc_id_2 = in.readString();
        goods_state = in.readString();
        goods_body = in.readString();
        size_1 = in.readString();
        size_2 = in.readString();
        size_3 = in.readString();
        color = in.readString();
        quality = in.readString();
        type = in.readInt();
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or every later value is
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(gc_id);
        dest.writeString(goods_click);
        dest.writeString(goods_favorite);
        dest.writeString(goods_image);
        dest.writeString(goods_addtime);
        dest.writeString(goods_edittime);
        dest.writeString(goods_price);
        dest.writeString(evaluation_good_star);
        dest.writeString(evaluation_count);
        dest.writeString(is_special);
        dest.writeString(gc_id_1);
        dest.writeString(gc_id_2);
        dest.writeString(goods_state);
        dest.writeString(goods_body);
        dest.writeString(size_1);
        dest.writeString(size_2);
        dest.writeString(size_3);
        dest.writeString(color);
        dest.writeString(quality);
        dest.writeInt(type);
    }
}
