/*
 * Shows a block of text inside a list row and decides after layout how much of it to show. Text of
 * up to six lines is shown whole, seven to twelve lines are cut to six with a full-text/pack-up
 * toggle, and longer text is cut to one line on a different background. choseDisplay and
 * choseLabel bind the text and register a one-shot pre-draw listener that measures the line count
 * and records the chosen state in a caller-owned SparseArray keyed by list position. The toggle's
 * click listener reads and flips that same entry, so the caller must keep one array across rebinds
 * of every row.
 */
package com.sylefen.ant.ui.widget;

import span.text.core.SpanTextBuilder;
import span.text.core.listener.OnSpanClickListener;
import span.text.core.unit.ClickableTextUnit;
import span.text.core.unit.StyledTextUnit;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LabelConditionActivity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

/**
 * 展开或者收起的文本显示
 */
public class DisplayTextView extends LinearLayout{
    /**
     * Set in init only when the context implements ParentView; both bind methods and the toggle
     * read strings through it, so they need such a context.
     */
    private ParentView view;
    TextView contentv;
    TextView expandOrCollapse;
    private int one_LINE_COUNT = 6;//不超过该行数时完整显示
    private int two_LINE_COUNT = 12;//超过该行数时只显示一行
    private int MAX_LINE_COUNT = 6;//最大显示行数

    /**
     * State codes stored per position in the caller's SparseArray; STATE_UNKNOW is only the
     * default returned for a position with no entry.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_ONELINE = 3;
    private final int STATE_EXPANDED = 4;


    public DisplayTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DisplayTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DisplayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView){
            this.view = (ParentView) context;
        }
        inflate(context, R.layout.widget_diapaly_text, this);
        contentv = (TextView) findViewById(R.id.tv_content);
        expandOrCollapse = (TextView) findViewById(R.id.tv_expand_or_collapse);
    }

    /**
     * Binds plain text for one row; position is the key into mTextStateList and must name the same
     * row across rebinds for the toggle to find its state.
     */
    public void choseDisplay(String content, int position ,SparseArray<Integer> mTextStateList){
        // Hidden until the measurement decides the text overflows, so a toggle from a previous
        // bind of this view is not shown before measurement.
        expandOrCollapse.setVisibility(View.GONE);
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the measurement runs once per bind rather than on every frame;
                // returning true lets this frame draw.
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                // Counts the lines of the whole text because maxLines was reset to
                // Integer.MAX_VALUE before setText. The stored state is not read here; it is
                // recomputed on every bind.
                int lineCount = contentv.getLineCount();
                if (lineCount <= one_LINE_COUNT){
                    expandOrCollapse.setVisibility(View.GONE);
                    mTextStateList.put(position,STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                    return true;
                }
                // Example: 9 lines falls here and is cut to MAX_LINE_COUNT (6) with the toggle
                // showing the full-text label; 13 lines or more goes to the branch below and shows
                // one line with no toggle.
                if (lineCount > one_LINE_COUNT && lineCount<= two_LINE_COUNT){
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(View.VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
                else if (lineCount > two_LINE_COUNT){
                    contentv.setMaxLines(1);
                    expandOrCollapse.setVisibility(View.GONE);
                    contentv.setBackgroundResource(R.color.color_bg);
                    mTextStateList.put(position, STATE_ONELINE);
                }
                return true;
            }
        });
        // Clears any limit left by a previous bind of this view so the pending pre-draw pass
        // measures the full text.
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(content);
        //循环点击事件
        expandOrCollapse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only COLLAPSED and EXPANDED switch; any other state ignores the click.
                int state = mTextStateList.get(position, STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {
                    contentv.setMaxLines(Integer.MAX_VALUE);
                    // DisplayTextView.this is needed because the click parameter named view hides
                    // the field.
                    expandOrCollapse.setText(DisplayTextView.this.view.getContext().getString(R.string.pack_up));
                    mTextStateList.put(position, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setText(DisplayTextView.this.view.getContext().getString(R.string.full_text));
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Same flow as choseDisplay, but the text is a clickable, colored topic name followed by
     * content, and the line count includes that prefix.
     */
    public void choseLabel(final String type, final String talk_name, String content, final int position , SparseArray<Integer> mTextStateList){
        // talk_name is wrapped on both sides by the well_no string resource.
        String name = view.getContext().getString(R.string.well_no)+talk_name+view.getContext().getString(R.string.well_no);
        StyledTextUnit span_name = new StyledTextUnit(name).setTextColor(Color.parseColor("#ff6977"))
                .setClickableUnit(new ClickableTextUnit(contentv, new OnSpanClickListener() {
                    @Override
                    public void onClick(TextView widget, String spannedText) {//spannedText就是当前点击的span字符串内容
                        // Only when type equals the num string resource does a click open
                        // LabelConditionActivity with talk_name under talk_type; for other types
                        // the name is clickable with no action.
                        if (type.equals(view.getContext().getString(R.string.num))){
                            ActivityUtils.startActivity(getContext(), LabelConditionActivity.class, new BundleBuilder()
                                    .putString("talk_type", talk_name).getBundle());}
                    }
                }));

        // The styled name is appended before content, so the span and its click target sit at the
        // start of the text.
        final SpannableStringBuilder builder = new SpanTextBuilder().appendUnit(span_name).append(content).build();

        expandOrCollapse.setVisibility(View.GONE);
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = contentv.getLineCount();
                if (lineCount <= one_LINE_COUNT){
                    expandOrCollapse.setVisibility(View.GONE);
                    mTextStateList.put(position,STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                    return true;
                }
                if (lineCount > one_LINE_COUNT && lineCount<= two_LINE_COUNT){
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(View.VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
                else if (lineCount > two_LINE_COUNT){
                    contentv.setMaxLines(1);
                    expandOrCollapse.setVisibility(View.GONE);
                    contentv.setBackgroundResource(R.color.color_bg);
                    mTextStateList.put(position, STATE_ONELINE);
                }
                return true;
            }
        });
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(builder);
        //循环点击事件
        expandOrCollapse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int state = mTextStateList.get(position, STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {
                    contentv.setMaxLines(Integer.MAX_VALUE);
                    expandOrCollapse.setText(DisplayTextView.this.view.getContext().getString(R.string.pack_up));
                    mTextStateList.put(position, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setText(DisplayTextView.this.view.getContext().getString(R.string.full_text));
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
            }
        });

    }

    public TextView getContentv() {
        return contentv;
    }

    public TextView getExpandOrCollapse() {
        return expandOrCollapse;
    }

}
