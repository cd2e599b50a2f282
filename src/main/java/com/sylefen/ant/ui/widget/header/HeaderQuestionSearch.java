/*
 * Search header that keeps the text typed into its field and, when the search label is tapped,
 * opens QuestionClassesActivity with that text. The view registers itself as the field's
 * TextWatcher, so onTextChanged copies every edit into content, and the click handler reads that
 * field rather than the widget. An empty query is refused with a toast.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.QuestionClassesActivity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;

public class HeaderQuestionSearch extends LinearLayout implements TextWatcher {
    private ParentView view;
    private TextView tvSearch;
    private TextField editSearch;
    private String content;

    public HeaderQuestionSearch(Context context) {
        this(context, null);
    }

    public HeaderQuestionSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderQuestionSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Registers this view as the field's TextWatcher, which is what keeps content in step with the
     * field.
     */
    private void getData() {
        editSearch.addTextChangedListener(this);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        inflate(context, R.layout.header_question_search, this);
        tvSearch = findViewById(R.id.tv_search);
        editSearch = findViewById(R.id.edit_search);
        // Track the typed text from the start so the first search sees it
        getData();

        tvSearch.setOnClickListener(v -> {
            // content is null before the first edit and "" after the field is cleared;
            // TextUtils.isEmpty treats both as no query, so the host's prompt string is toasted
            // and nothing opens.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(getContext(),this.view.getContext().getString(R.string.enter_the_search_content));
                return;
            }

            // The query travels under the bundle key "key", which the opened screen has to read
            // with the same name.
            ActivityUtils.startActivity(getContext(),
                    QuestionClassesActivity.class,
                    new BundleBuilder().putString("key", content).getBundle());

        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the whole current text, not just the changed span, so content mirrors the field.
        content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
