/*
 * Shows a list of ApplayRecord entries, each with time, status, goods image, name and a count
 * built from xiang_num and he_num, and lets a record under review be revoked. createHolder
 * inflates one row and bindHolder fills it from data by position, choosing the status views from
 * record.state. The revoke button runs cancelApply, which asks for confirmation and then sends a
 * GET request with the record's apply_id. On a "1" status it rewrites the record to state "2" with
 * a cancellation mark and refreshes through notifyDataChanged. Row taps go to onItemClickListener
 * with the position and record.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ApplayRecord;
import com.sylefen.ant.ui.widget.dialog.InfoHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.RectLineButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplayRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Context from the constructor, also passed to super; used to inflate rows, read strings and
     * show toasts.
     */
    Context context;

    public ApplayRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Holds the row's views; ButterKnife fills the annotated fields from the item view in the
     * constructor.
     */
    static class VHolder extends ListViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.lay_failure)
        LinearLayout layFailure;

        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.rect_revoke)
        RectLineButton rectRevoke;
        @BindView(R.id.line_view)
        LineView lineview;
        @BindView(R.id.linear_hihe)
        LinearLayout linearhihe;

        VHolder(View view) {
            super(view);
            // If binding throws, the trace is printed and the fields stay null, so their first use
            // in bindHolder would throw NullPointerException.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater does not apply the layout root's layout_* attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_applay_record, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;

            // Every item in data must be an ApplayRecord, or this cast throws ClassCastException.
            final ApplayRecord record = (ApplayRecord) data.get(position);

            vHolder.tvTime.setText(record.addtime);

            // state decides which views show: "0" shows the status text and the revoke row, "1"
            // shows approved text, and "2" shows the failure layout. Every state other than "0"
            // hides the revoke row and its line.
            if ("0".equals(record.state)) {  //审核中
                vHolder.layFailure.setVisibility(View.GONE);
                vHolder.tvStatus.setVisibility(View.VISIBLE);
                vHolder.tvStatus.setText(context.getString(R.string.to_be_audited));
                vHolder.tvStatus.setTextColor(Color.parseColor("#46475e"));

                vHolder.linearhihe.setVisibility(View.VISIBLE);
                vHolder.lineview.setVisibility(View.VISIBLE);
                vHolder.rectRevoke.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (context != null) {
                            // cancelApply receives this exact record object, so a successful
                            // revoke edits the item held in data.
                            cancelApply(context.getString(R.string.decide_to_revoke_restocking), record);
                        }

                    }
                });
            } else {

                if ("1".equals(record.state)) {  //审核通过
                    vHolder.layFailure.setVisibility(View.GONE);
                    vHolder.tvStatus.setVisibility(View.VISIBLE);
                    vHolder.tvStatus.setText(context.getString(R.string.audited));
                    vHolder.tvStatus.setTextColor(Color.parseColor("#60c84d"));

                } else if ("2".equals(record.state)) {
                    vHolder.layFailure.setVisibility(View.VISIBLE);
                    vHolder.tvStatus.setVisibility(View.GONE);

                    vHolder.layFailure.setOnClickListener(v -> {
                        // The dialog shows admin_mark, which after a successful revoke is the
                        // active_cancellation string written by cancelApply.
                        new InfoHintsDialog(getContext(), "applay_failure", record.admin_mark).show();
                    });
                }
                vHolder.linearhihe.setVisibility(View.GONE);
                vHolder.lineview.setVisibility(View.GONE);

            }

            ImageLoader2.loadImage(getContext(), record.goods_img, vHolder.imgAvatar, false);
            vHolder.tvName.setText(record.goods_name);

            // xiang_num 0 and he_num 3 gives "3" plus the box string, while xiang_num 2 and he_num
            // 0 gives "2" plus boxs. With 2 and 3 both parts appear, xiang_num first. If both are
            // 0 the first branch wins and shows "0" with the box string.
            if (record.xiang_num == 0) {
                vHolder.tvCount.setText(record.he_num + context.getString(R.string.box));
            } else if (record.he_num == 0) {
                vHolder.tvCount.setText(record.xiang_num + context.getString(R.string.boxs));
            } else {
                vHolder.tvCount.setText(record.xiang_num + context.getString(R.string.boxs) + record.he_num + context.getString(R.string.box));
            }


            // Reset on every bind so that a reused row reports the position and record it
            // currently shows.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, record, v);
                }
            });


        }

    }

    /**
     * 撤销申请
     */
    public void cancelApply(String msg, final ApplayRecord record) {

        // The request targets the record's apply_id and is built only when onConfirm fires;
        // onCancel is empty, so declining sends nothing.
        final String url = "https://api.shop.example/User/Depot/apply_cancel?apply_id=" + record.apply_id;
        DialogUtil.showConfirm(getContext(), msg, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The response must be a JSON object with string keys status and info;
                            // a parse failure or a missing key is printed, and no toast appears.
                            JSONObject json = new JSONObject(response);
                            final String status = json.getString("status");
                            final String info = json.getString("info");

                            // Any status other than "1" shows the server's info text and leaves
                            // the record unchanged.
                            if (!status.equals("1")) {
                                ToastUtil.showToast(context, info);
                            } else {

                                if (context != null) {
                                    ToastUtil.showToast(context, R.string.successful_operation);
                                    // State "2" makes the next bind hide the revoke row and show
                                    // the failure layout, whose dialog then displays this mark;
                                    // notifyDataChanged triggers that rebind.
                                    record.state = "2";
                                    record.admin_mark = context.getString(R.string.active_cancellation);
                                    notifyDataChanged();

                                }


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (context != null) {
                            Toast.makeText(context, R.string.operation_failure, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

    }


}
