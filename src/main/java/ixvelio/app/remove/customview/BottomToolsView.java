/*
 * Builds three equal-width buttons in code, and each click sets the pad's tool and the drawing
 * view's lasso flag.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import ixvelio.app.remove.R;

// The tool row under the pad: brush, lasso (both MANUAL) and AUTO (tap detected objects).
public final class BottomToolsView extends LinearLayout {
    public enum Tool {
        MANUAL,
        AUTO
    }

    /**
     * Assigned from outside and read by the click handlers, so it must be set before any button is
     * tapped.
     */
    public IxveLioPadView pad;

    public BottomToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTool(R.string.editor_tool_brush, Tool.MANUAL, false);
        addTool(R.string.editor_tool_lasso, Tool.MANUAL, true);
        addTool(R.string.editor_tool_auto, Tool.AUTO, false);
    }

    private void addTool(int label, Tool tool, boolean lasso) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            // lassoMode is read only when a stroke starts, so switching mid-stroke leaves the
            // current stroke as it began.
            pad.selectTool(tool);
            ((SnapDrawingView) pad.binding.vIxveLio).lassoMode = lasso;
        });
        // A width of 0 with weight 1 splits the row into equal thirds.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
