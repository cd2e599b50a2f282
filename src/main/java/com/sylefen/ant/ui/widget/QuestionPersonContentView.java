package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineAnswer;
import com.sylefen.ant.ui.mvp.model.MineProgram;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Top line of one of the user's questions or answers, with the delete mark the list listens to
 * (getIamgeView): the question or the answer the user wrote (the row shows category and count).
 */
public class QuestionPersonContentView extends BaseLinearLayout {

    private TextView tvName;
    private TextView tvNum;
    private ImageView imageDelete;

    public QuestionPersonContentView(Context context) {
        this(context, null);
    }

    public QuestionPersonContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionPersonContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_question_person, this);
        tvName = findViewById(R.id.tv_name);
        tvNum = findViewById(R.id.tv_num);
        imageDelete = findViewById(R.id.image_delete);
        imageDelete.setImageResource(android.R.drawable.ic_menu_delete);
    }

    public void setPersonData(MineProgram program) {
        tvName.setText(program.question);
        tvNum.setText("");
    }

    /**
     * An answer has no category or count; the list shows its question below.
     */
    public void setPersonData(MineAnswer answer) {
        tvName.setText(answer.answer);
        tvNum.setText("");
    }

    public ImageView getIamgeView() {
        return imageDelete;
    }
}
