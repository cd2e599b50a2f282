// Stand-in for span.text's OnSpanClickListener: told which span text was tapped in which TextView.
package span.text.core.listener;

import android.widget.TextView;

public interface OnSpanClickListener {
    void onClick(TextView widget, String spannedText);
}
