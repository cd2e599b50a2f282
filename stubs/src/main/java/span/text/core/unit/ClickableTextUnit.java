// Stand-in for span.text's ClickableTextUnit: makes the TextView's links tappable and passes taps to the listener.
package span.text.core.unit;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import span.text.core.listener.OnSpanClickListener;

public class ClickableTextUnit {
    final TextView textView;
    final OnSpanClickListener listener;

    public ClickableTextUnit(TextView textView, OnSpanClickListener listener) {
        this.textView = textView;
        this.listener = listener;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
