/*
 * Screen for reporting a post. It shows the reported text and its author taken from the launching
 * Intent, lets the user pick one of six reasons and type a detail, then sends both with the post
 * id to a ReportPresenter2. initThings reads the extras and fills the header; initListeners hooks
 * up the six rows, the text box and the submit button. onClick and onTextChanged keep reportReason
 * and reportDetail current, so the submit lambda reads the latest values. When the presenter
 * answers through showNote, a dialog shows its message, and confirming it finishes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ReportPresenter2;
import com.sylefen.ant.ui.mvp.view.NoteView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class ReportDeticalActivity extends BaseMvpActivity
        implements TextWatcher, View.OnClickListener, NoteView {

    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.image_three)
    ImageView imageThree;
    @BindView(R.id.image_four)
    ImageView imageFour;
    @BindView(R.id.image_five)
    ImageView imageFive;
    @BindView(R.id.image_six)
    ImageView imageSix;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.linear_four)
    LinearLayout linearFour;
    @BindView(R.id.linear_five)
    LinearLayout linearFive;
    @BindView(R.id.linear_six)
    LinearLayout linearSix;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Created once in initThings and reused by showNote. Each showNote call sets the title,
     * message and button again on this same builder before showing it.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * twitterId comes from the Intent extras and is sent unchanged on submit. reportReason stays
     * null until a row is tapped, and reportDetail stays null until the text first changes; the
     * submit lambda passes them as they are.
     */
    private String twitterId, reportReason, reportDetail, userName, talkName;
    private String content, placeholder = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.btn_submmit)
    RectButton btnSubmmit;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_detical;
    }

    /**
     * The presenter type is fixed here. The submit lambda casts presenter to ReportPresenter2, so
     * returning another type would throw ClassCastException when submit is tapped.
     */
    public ReportPresenter2 newPresenter() {
        return new ReportPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Extras may be absent. In that case the header stays empty and twitterId stays null.
        Bundle bundle = getIntent().getExtras();

        dialogBuilder = new AlertDialog.Builder(getContext());

        if (bundle != null) {
            twitterId = bundle.getString("twitter_id");
            userName = bundle.getString("name");
            talkName = bundle.getString("talkName");
            content = bundle.getString("content");
            // With a talkName the text reads #talk#content: talkName "a" and content "b" give
            // "#a#b". Without a talkName only content is shown.
            tvContent.setText(talkName != null ? "#" + talkName + "#" + content : content);
            tvName.setText(userName);
        }
    }

    @Override
    public void initListeners() {
        linearOne.setOnClickListener(this);
        linearTwo.setOnClickListener(this);
        linearThree.setOnClickListener(this);
        linearFour.setOnClickListener(this);
        linearFive.setOnClickListener(this);
        linearSix.setOnClickListener(this);
        edtContent.addTextChangedListener(this);
        // The lambda reads twitterId, reportReason and reportDetail at click time, not when it is
        // registered, so the last chosen row and the latest text are what gets sent.
        btnSubmmit.setOnClickListener(v-> ((ReportPresenter2) presenter).reportContent(twitterId, reportReason, reportDetail));
    }


    /**
     * Each row stores its localised reason string and marks only its own image as selected,
     * resetting the other five, so exactly one mark shows after any tap. A new row needs a case
     * here, a listener in initListeners and a binding in the view binder.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // For example, tapping linear_three stores the reactionary string and gives imageThree
            // the ic_select_right drawable. Images one, two, four, five and six get
            // ic_select_normal.
            case R.id.linear_one:
                reportReason = getString(R.string.advertisement);
                imageOne.setBackgroundResource(R.drawable.ic_select_right);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_two:
                reportReason = getString(R.string.pornographic);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_right);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_three:
                reportReason = getString(R.string.reactionary);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_right);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_four:
                reportReason = getString(R.string.personal_attack);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_right);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_five:
                reportReason = getString(R.string.company_infringement);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_right);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_six:
                reportReason = getString(R.string.other);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_right);
                break;
        }
    }

    /**
     * Left empty; TextWatcher needs all three methods, but only onTextChanged does work here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Receives the whole current text on every edit, so after the first change reportDetail
        // matches the box. Clearing the box leaves an empty string, not null.
        reportDetail = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called by the presenter with a message. The dialog title is that message and the body is the
     * fixed report_handle string.
     */
    @Override
    public void showNote(String msg) {
        String ensure = getString(R.string.ensure);
        dialogBuilder.setTitle(msg)
                .setMessage(R.string.report_handle)
                .setPositiveButton(ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed first, then finishActivity is called. Cancelling
                        // with back or an outside tap, which setCancelable(true) allows, only
                        // closes the dialog and never reaches finishActivity.
                        dialog.dismiss();
                        finishActivity();
                    }
                })
                .setCancelable(true)
                .show();
    }
}
