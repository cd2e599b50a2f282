/*
 * A goods entry row with a title, a goods picker and two numeric edit fields, plus optional left,
 * right and delete icons. Creating it starts a GET request for the goods list, and a successful
 * response fills two parallel lists of names and ids. Tapping the picker opens GoodsChoseDialog
 * with the names. setChoseGood then maps the chosen name back to its id, which getGood_id returns.
 * The icon, title, value and input-type setters ignore null, empty or zero arguments.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.dialog.GoodsChoseDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineAddGoodView extends BaseLinearLayout {
    private ParentView view;
    private ImageView imgLeft;
    private ImageView imgRight;
    private ImageView imgDelete;
    private LineView line;
    private TextView tvName, tvGoodsName;
    private EditText tv_boxs_value, tv_box_value;
    private FrameLayout linearLayout;
    /**
     * Assigned after init has run. The picker's click listener reads it only when tapped, by which
     * time the constructor has set it.
     */
    Context context;
    private String good_id;

    public LineAddGoodView(Context context) {
        this(context, null);
        this.context = context;
    }

    public LineAddGoodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public LineAddGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_line_add, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvName = findViewById(R.id.tv_name);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tv_boxs_value = findViewById(R.id.tv_boxs_value);
        tv_box_value = findViewById(R.id.tv_box_value);
        imgLeft = findViewById(R.id.img_left);
        imgRight = findViewById(R.id.img_right);
        line = findViewById(R.id.line);
        linearLayout = findViewById(R.id.linear);
        imgDelete = findViewById(R.id.img_delete);
        initListener();
    }

    /**
     * Parallel lists: the name at index i belongs to the id at index i. Both are null until a
     * response has been parsed.
     */
    private ArrayList<String> list;
    private ArrayList<String> listId;

    /**
     * Expects {"datas":{"goods":[{"goods_name":...,"goods_id":...}]}}. Both lists are replaced
     * before parsing starts, so a JSONException keeps only the entries read before the failing
     * one. Names and ids stay paired by index even then.
     */
    private void parseJArray(String response) {
        list = new ArrayList<>();
        listId = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject object = jsonObject.getJSONObject("datas");
            JSONArray array = object.getJSONArray("goods");
            for (int i = 0; i < array.length(); i++) {
                JSONObject goods = (JSONObject) array.get(i);
                String goodsName = goods.getString("goods_name");
                String goodsId = goods.getString("goods_id");
                list.add(goodsName);
                listId.add(goodsId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public ImageView getImgDelete() {
        return imgDelete;
    }

    public EditText getTvBoxsValue() {
        return tv_boxs_value;
    }

    public TextView getTvName() {
        return tvName;
    }

    public EditText getTvBoxValue() {
        return tv_box_value;
    }

    public String getGood_id() {
        return good_id;
    }

    public TextView getTvGoodsName() {
        return tvGoodsName;
    }

    /**
     * 加载商品列表，点击时弹出商品选择框
     */
    public void initListener() {
        // The request runs asynchronously, and a failed request changes nothing, so list keeps its
        // previous value.
        OkHttpUtils.get().url("https://api.app.example/User/Kehu/goodsList").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseJArray(response);
            }
        });
        linearLayout.setOnClickListener((v) -> {
            // The dialog receives whatever list holds at tap time, which is null before the first
            // successful response.
            GoodsChoseDialog choseDialog = new GoodsChoseDialog(context, list);
            choseDialog.show();
        });

    }

    public void setChoseGood(String choseGood) {
        if (choseGood != null) {
            tvGoodsName.setText(choseGood);
            // The loop does not stop at a match, so with duplicate names the last one wins: names
            // [A, B, A] with ids [1, 2, 3] give good_id 3 for "A". A name that is not in the list
            // keeps the previous good_id, though the label still changes.
            for (int i = 0; list != null && i < list.size(); i++) {
                if (choseGood.equals(list.get(i))) {
                    good_id = listId.get(i);
                }
            }
        }
    }

    /**
     * 删除按钮图片设置
     */
    public void setImgDelete(Drawable res) {
        if (res != null) {
            imgDelete.setVisibility(VISIBLE);
            imgDelete.setImageDrawable(res);
        }
    }

    /**
     * 输入类型设置
     */
    public void setInputType(int inputType) {
        // Zero means "not set" and leaves both fields with their existing input type.
        if (inputType != 0) {
            tv_boxs_value.setInputType(inputType);
            tv_box_value.setInputType(inputType);
        }
    }

    /**
     * 左侧图片设置
     */
    public void setLeftImg(Drawable res) {
        if (res != null) {
            imgLeft.setVisibility(VISIBLE);
            imgLeft.setImageDrawable(res);
        }
    }

    public void setLineAble(boolean isShow) {
        line.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 右侧图片设置
     */
    public void setRightImg(Drawable res) {
        if (res != null) {
            imgRight.setVisibility(VISIBLE);
            imgRight.setImageDrawable(res);
        }
    }

    /**
     * 左侧标题设置
     */
    public void setTitle(String s) {
        if (!TextUtils.isEmpty(s)) {
            tvName.setText(s);
        }
    }

    /**
     * 数值设置
     */
    public void setValue(String s) {
        // The same text goes into both edit fields, and a non-empty value also makes the right
        // icon visible.
        if (!TextUtils.isEmpty(s)) {
            imgRight.setVisibility(VISIBLE);
            tv_boxs_value.setText(s);
            tv_box_value.setText(s);
        }
    }
}
