/*
 * Runs one quiz on a single screen by switching which views are visible: first the cover and read
 * count, then the progress bar and question, then the answer. User actions arrive as RxBus events
 * (36 to start, 23 for a choice) and from the answer's handler. In the presenter callbacks,
 * showDemo switches from the cover to the question views, updateDemo replaces the question,
 * removeDemo brings back an earlier question with its choice undone, and showAnswer switches to
 * the answer. chosen and points hold the path taken so far.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.NeedTextAnswer;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.sylefen.ant.ui.mvp.presenter.NeedTextPresenter;
import com.sylefen.ant.ui.mvp.view.NeedTextView2;
import com.sylefen.ant.ui.widget.NeedTestAnswerView;
import com.sylefen.ant.ui.widget.NeedTestProgress;
import com.sylefen.ant.ui.widget.NeedTextFirstView;
import com.sylefen.ant.ui.widget.NeedTextView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.TitleBar;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 小小测试: the test's cover and how many took it (start posts 36), then its questions one by one
 * (a choice posts 23 with x_value, x_type and the question's key), then the answer. A points option
 * ("3") leads to the next question, after the last one to the answer for the sum of the points; a
 * jump option ("1") leads to the question its value names; a result option ("2") to its answer.
 * Back goes to the question answered before, its choice marked.
 */
public class NeedTextDemoActivity extends BaseMvpActivity<NeedTextPresenter> implements NeedTextView2 {
    private String testId;
    private ImageView image;
    private NeedTextFirstView needFirst;
    private NeedTestProgress needProgress;
    private NeedTextView needText;
    private NeedTestAnswerView needAnswer;
    /** The questions answered so far, in the order answered, with the value chosen. */
    private final LinkedHashMap<Integer, String> chosen = new LinkedHashMap<>();
    /** The points of the points options chosen, by question. */
    private final HashMap<Integer, Integer> points = new HashMap<>();
    /**
     * The question on screen, set by updateDemo and removeDemo. It must be set before a points
     * choice arrives, because choose compares the key with current.count.
     */
    private NeedTextDemo current;

    /** The answer's button sends 2: test again. */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Resets the path and hides the answer, then loads question 1, as the start event
            // does.
            if (msg.what == 2) {
                chosen.clear();
                points.clear();
                needAnswer.setVisibility(View.GONE);
                presenter.loadTestDetails(testId, 1);
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return new NeedTextPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_need_text_demo;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        image = (ImageView) findViewById(R.id.image);
        needFirst = (NeedTextFirstView) findViewById(R.id.need_first);
        needProgress = (NeedTestProgress) findViewById(R.id.need_progress);
        needText = (NeedTextView) findViewById(R.id.need_text);
        needAnswer = (NeedTestAnswerView) findViewById(R.id.need_answer);
        titleBar.setView(this);
        testId = bundle.getString("test_id");
        titleBar.setTitle(bundle.getString("title"));
        ImageLoader2.load(getContext(), bundle.getString("image"), image, true);
        needFirst.setData(bundle.getString("read_num"));
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            if (event.code == 36) {
                presenter.loadTestDetails(testId, 1);
            } else if (event.code == 23) {
                // event.data must carry the question key boxed as an Integer; any other type makes
                // the cast fail.
                choose(event.text, event.extra, (int) event.data);
            }
        }));
    }

    private void choose(String value, String type, int key) {
        // A result option goes straight to its answer and is added to neither chosen nor points.
        if ("2".equals(type)) {
            presenter.loadTestAnswer(testId, type, value);
            return;
        }
        chosen.put(key, value);
        if ("1".equals(type)) {
            // A jump option's value is a question key. It is recorded in chosen but not in points,
            // so it adds nothing to the sum. A non-numeric value throws NumberFormatException.
            presenter.loadTestDetailsView(testId, Integer.parseInt(value));
            return;
        }
        points.put(key, Integer.parseInt(value));
        // Example: with current.count 3 and points 2, 1 and 4 chosen for keys 1 to 3, key 3 is not
        // below 3, so the sum 7 is sent as the answer value along with the option's type.
        if (key < current.count) {
            presenter.loadTestDetailsView(testId, key + 1);
        } else {
            int sum = 0;
            for (int p : points.values()) {
                sum += p;
            }
            presenter.loadTestAnswer(testId, type, String.valueOf(sum));
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing answered yet, or with the answer showing, back leaves the screen as usual.
        if (chosen.isEmpty() || needAnswer.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        int last = 0;
        // chosen keeps insertion order and removeDemo takes keys out, so the last key iterated is
        // the question answered most recently. Answering that question again re-inserts its key at
        // the end.
        for (int key : chosen.keySet()) {
            last = key;
        }
        presenter.loadTestDetailsEdit(testId, last);
    }

    @Override
    public void showDemo(NeedTextDemo needTextDemo) {
        image.setVisibility(View.GONE);
        needFirst.setVisibility(View.GONE);
        needProgress.setVisibility(View.VISIBLE);
        needText.setVisibility(View.VISIBLE);
        updateDemo(needTextDemo);
    }

    @Override
    public void updateDemo(NeedTextDemo needTextDemo) {
        current = needTextDemo;
        needProgress.setProgressData(needTextDemo);
        needText.setTextData(needTextDemo);
    }

    @Override
    public void removeDemo(NeedTextDemo needTextDemo) {
        current = needTextDemo;
        // Undoes the returned question's choice in both maps. The value removed from chosen, or
        // null if there was none, is passed on so the question shows it as selected.
        points.remove(needTextDemo.key);
        needProgress.setProgressData(needTextDemo);
        needText.setTextTopData(needTextDemo, chosen.remove(needTextDemo.key));
    }

    @Override
    public void showAnswer(NeedTextAnswer needTextAnswer) {
        needProgress.setVisibility(View.GONE);
        needText.setVisibility(View.GONE);
        needAnswer.setVisibility(View.VISIBLE);
        needAnswer.setAnswerData(needTextAnswer, handler);
    }
}
