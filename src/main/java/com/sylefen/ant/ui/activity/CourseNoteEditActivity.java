/*
 * Runs one text editor in five modes chosen by the "type" extra: mode 1 calls editNote, 2 calls
 * addNote, 3 calls putMyQuestion, 4 calls putMyAnswer and 5 calls putZBQuestion. initThings reads
 * each mode's ids from the intent extras and sets the title and hint. The title bar's right text
 * then checks the trimmed input and sends the request for the current mode. TrainNotePresenter
 * replies through the TrainingView callbacks, which post an RxBus EventMessage with their own code
 * and close the screen. A TextWatcher shows the current length and cuts input past maxLength.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Note;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.model.TrainCourseComment;
import com.sylefen.ant.ui.mvp.presenter.TrainNotePresenter;
import com.sylefen.ant.ui.mvp.view.TrainingView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;

/**
 * 说明:课程笔记编辑界面
 */
public class CourseNoteEditActivity extends BaseMvpActivity implements TrainingView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.hihe_linear)
    LinearLayout hiheLinear;
    //课程id
   private String courseId;
//专题id
private String topicId;
    //进度
    private String playTime;
    private String noteId;
    /**
     * Mode string from the "type" extra; initThings and the submit handler both branch on the
     * values "1" to "5".
     */
    private String type;
    //笔记原始内容
    String originalContent;
    //测验Id
    String quizId;
    /**
     * Set only in mode 1 and sent back inside the code-2025 event that showMessage posts.
     */
    private int position;
    int maxLength=140;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_note_edit;
    }

    /**
     * The submit handler casts presenter to TrainNotePresenter, so the object returned here must
     * stay of that type.
     */
    @Override
    public com.tellelia.base.presenter.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#FF6977"));
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            type=bundle.getString("type");
            // Mode 1 preloads the existing text and keeps it in originalContent for the unchanged
            // check on submit. It also moves the cursor to the end, so for content "abc" the
            // selection goes to index 3.
            if (type.equals("1")){
                titleBar.setTitle(getString(R.string.edit_notes));
                edContent.setText(bundle.getString("content"));
               originalContent=bundle.getString("content");
                edContent.setSelection(bundle.getString("content").length());
                noteId=bundle.getString("note_id");
                position=bundle.getInt("position");
            }else if (type.equals("2")){
                titleBar.setTitle(getString(R.string.add_notes));
                topicId=bundle.getString("zhuanti_id");
                courseId=bundle.getString("course_id");
                playTime=bundle.getString("play_time");
            }else if (type.equals("3")){
                titleBar.setTitle(getString(R.string.my_ask));
                edContent.setHint(R.string.click_here_question);
                topicId=bundle.getString("zhuanti_id");
                courseId=bundle.getString("course_id");
            }else if (type.equals("4")){
                titleBar.setTitle(getString(R.string.my_answer));
                edContent.setHint(R.string.click_fill_youranswer);
                quizId=bundle.getString("quiz_id");
            }else if (type.equals("5")){
                titleBar.setTitle(getString(R.string.my_ask));
                edContent.setHint(getString(R.string.click_here_question));
                titleBar.setTitle(getString(R.string.my_on_wall));
                edContent.setHint(getString(R.string.enter_the_text));
            }

        }
    }
    public TrainNotePresenter newPresenter(){
        return new TrainNotePresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(view -> {
            // Input that is empty after trimming sends nothing; modes 1 to 4 show their own toast
            // first, while mode 5 returns silently.
            if (TextUtils.isEmpty(edContent.getText().toString().trim())){
                if (type.equals("1")){
                    ToastUtil.showToast(getContext(), getString(R.string.edit_content_empty));
                }else if (type.equals("2")){
                    ToastUtil.showToast(getContext(), getString(R.string.contents_fill_empty));
                }else if (type.equals("3")){
                    ToastUtil.showToast(getContext(), getString(R.string.question_cannot_empty));
                }else if (type.equals("4")){
                    ToastUtil.showToast(getContext(), getString(R.string.answer_not_empty));
                }

                return;
            }

            // Every mode sends the trimmed text together with its own ids; mode 5 passes the fixed
            // first argument "1" to putZBQuestion.
            if (type.equals("1")){
                // Mode 1 calls editNote only when there was no original text or the trimmed text
                // differs from it. Otherwise the screen just closes with no request, so original
                // "hi" edited to "hi  " trims back to "hi" and finishes.
                if (TextUtils.isEmpty(originalContent)||!originalContent.equals(edContent.getText().toString().trim())){
                    ((TrainNotePresenter) presenter).editNote(noteId,edContent.getText().toString().trim());
                }else if (originalContent.equals(edContent.getText().toString().trim())){
                    finish();
                }
            }else if (type.equals("2")){
                ((TrainNotePresenter) presenter).addNote(topicId,courseId,playTime,edContent.getText().toString().trim());

            }else if (type.equals("3")){
                ((TrainNotePresenter) presenter).putMyQuestion(topicId,courseId,edContent.getText().toString().trim());

            }else if (type.equals("4")){
                ((TrainNotePresenter) presenter).putMyAnswer(quizId,edContent.getText().toString().trim());

            }else if (type.equals("5")){
               ((TrainNotePresenter) presenter).putZBQuestion("1",edContent.getText().toString().trim());

            }

        });
        edContent.addTextChangedListener(new TextWatcher() {

            // Text as seen by beforeTextChanged; afterTextChanged tests its length against
            // maxLength.
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence;
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                //len 剩余可输入的字数(最多只能输入140字)
                int len = maxLength - editable.length();
                //输入框输入的字数
                int inputLength=editable.length();
               // The counter shows the current length, not the remainder: with 12 characters it
               // reads "12" while len is 128.
               textview.setText(String.valueOf(editable.length()));
                //获取光标开始的位置,getSelectionStart 获得焦点的开始位置
                selectionStart = edContent.getSelectionStart();
                //获取光标结束的位置，(-1，直接去掉输入的这几个字符)
                selectionEnd=edContent.getSelectionEnd();
                // When the text before the change was already longer than maxLength, the range
                // from one before the cursor to the selection end is deleted. The text is then set
                // again and the cursor returned to its saved start; with the cursor at 142,
                // delete(141, 142) removes one character.
                if(previousText.length() > maxLength){
                    //去掉此次输入的字符
                    editable.delete(selectionStart-1,selectionEnd);
                    //输入框中显示的位置
                    int tempSelection = selectionStart;
                    edContent.setText(editable);
                    //初始化光标位置
                    edContent.setSelection(tempSelection);
                }
            }
        });

    }

    @Override
    public void showNote(String message, Note bean) {
        RxBus.getInstance().post(new EventMessage(2026,bean));
 finish();
    }

    @Override
    public void showMessage(String message) {

        // A null message closes the screen without posting; otherwise code 2025 carries the
        // trimmed text and the mode-1 position.
        if (message!=null){
            RxBus.getInstance().post(new EventMessage(2025,edContent.getText().toString().trim(),position));
        }


        finish();
    }

    @Override
    public void showResult(TrainAnswers bean) {
        // Unlike the other callbacks this one closes through the base finishActivity; showAnswers
        // posts the same code 2027.
        RxBus.getInstance().post(new EventMessage(2027,bean));
        finishActivity();
    }

    @Override
    public void showComments(TrainCourseComment bean) {
        RxBus.getInstance().post(new EventMessage(2028,bean));
        finish();
    }

    @Override
    public void showAnswers(TrainAnswers bean) {
        RxBus.getInstance().post(new EventMessage(2027,bean));
        finish();
    }

    @Override
    protected void onDestroy() {
        // RESULT_OK is set in onPause, onStop and onDestroy alike, so each way of leaving the
        // screen sets the same result.
        setResult(RESULT_OK);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        setResult(RESULT_OK);
        super.onPause();
    }

    @Override
    protected void onStop() {
        setResult(RESULT_OK);
        super.onStop();
    }
}
