// Plain stand-in for AppCompat's AppCompatImageButton: the framework view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No image or background tint is applied, unlike AppCompat's image button.
 */
public class AppCompatImageButton extends android.widget.ImageButton {
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
