/*
 * Scales by system density and truncates: 1.5 dp at density 2.75 gives 4.
 */
package display

import android.content.res.Resources

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
