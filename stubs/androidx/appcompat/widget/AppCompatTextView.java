// Plain stand-in for AppCompat's AppCompatTextView: the framework view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * App-namespace attributes such as autoSizeTextType are ignored here, unlike AppCompat's text
 * view.
 */
public class AppCompatTextView extends android.widget.TextView {
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
