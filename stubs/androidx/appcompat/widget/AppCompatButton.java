// Plain stand-in for AppCompat's AppCompatButton: the framework view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No compat tinting here; AppCompat's button also has one- and three-argument constructors.
 */
public class AppCompatButton extends android.widget.Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
