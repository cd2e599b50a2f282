// Stand-in for span.text's StyledTextUnit: a piece of text with a colour and an optional click.
package span.text.core.unit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class StyledTextUnit {
    private final String text;
    private Integer textColor;
    private ClickableTextUnit clickableUnit;

    public StyledTextUnit(String text) {
        this.text = text;
    }

    public StyledTextUnit setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public StyledTextUnit setClickableUnit(ClickableTextUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    /** Appends the text with its spans to builder. */
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        if (clickableUnit != null) {
            final ClickableTextUnit unit = clickableUnit;
            final Integer color = textColor;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    unit.listener.onClick(unit.textView, text);
                }

                // This replaces the look of android's ClickableSpan, which colours text with the
                // link colour and underlines it: here there is no underline, and with no colour
                // the text keeps its normal colour.
                @Override
                public void updateDrawState(TextPaint ds) {
                    if (color != null) {
                        ds.setColor(color);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textColor != null) {
            builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
