/*
 * Lists the user's own questions. Each row gets the MineProgram's person data, its images if it
 * has any, its category shown as "#name#", and an answer-count label. Tapping the person view's
 * image records the row's position in the public position field and opens a DeleteHintsDialog for
 * that quiz_id. Tapping the row goes to the inherited onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineProgram;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.QuestionPersonContentView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class MineProgramAdapter extends BaseRecyclerAdapter {
    /**
     * Shadows the inherited context with the same value, set in the constructor; inflation and the
     * delete dialog read this field.
     */
    public Context context;

    public MineProgramAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Holds the position of the last row whose delete dialog was opened. It starts at 0 and is
     * written only in that click handler, so it keeps the default until a dialog has been opened.
     */
    public int position;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_program, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            final MineProgram program = (MineProgram) data.get(position);

            holder.qaPersion.setPersonData(program);
            holder.qaPersion.getIamgeView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineProgramAdapter.this.position = position;
                    // "myquest" and the quiz_id go to the dialog, which handles whatever follows;
                    // this adapter removes nothing itself.
                    new DeleteHintsDialog(context, "myquest", program.quiz_id).show();
                }
            });
            // images must be non-null. An empty list hides the image grid with GONE so it takes no
            // space; otherwise the grid is shown and refilled, which also resets a recycled row.
            if (!(program.images.size() > 0)) {

                holder.conditionImage.setVisibility(View.GONE);
            } else {
                holder.conditionImage.setVisibility(View.VISIBLE);
                holder.conditionImage.setImages(program.images);
            }


            // An empty num clears tvWill. Otherwise num must parse as an integer, where
            // "5" shows "5回答 >" and "0" shows "我要回答>".
            if (TextUtils.isEmpty(program.num)) {
                holder.tvWill.setText("");
            } else if (Integer.parseInt(program.num) > 0) {
                holder.tvWill.setText(program.num + "回答" + " >");
            } else {
                holder.tvWill.setText("我要回答" + ">");
            }

            // A null cat_name shows as "#null#".
            holder.tvClass.setText("#" + program.cat_name + "#");

            holder.itemView.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, program, v);
                }
            });
        }
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.qa_persion)
        QuestionPersonContentView qaPersion;
        @BindView(R.id.tv_answer_da)
        TextView tvAnswerDa;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.tv_will)
        TextView tvWill;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
