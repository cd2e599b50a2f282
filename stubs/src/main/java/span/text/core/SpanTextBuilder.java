// Stand-in for span.text's SpanTextBuilder: joins plain text and styled units into a SpannableStringBuilder.
package span.text.core;

import android.text.SpannableStringBuilder;

import span.text.core.unit.StyledTextUnit;

public class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanTextBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SpanTextBuilder appendUnit(StyledTextUnit unit) {
        unit.appendTo(builder);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
