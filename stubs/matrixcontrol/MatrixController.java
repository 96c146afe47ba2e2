// Plain stand-in for the pan/zoom library's matrix controller: holds the source and output matrices.
package matrixcontrol;

import android.graphics.Matrix;

public final class MatrixController {
    public final Matrix sourceMatrix = new Matrix();
    public final Matrix outputMatrix = new Matrix();
}
