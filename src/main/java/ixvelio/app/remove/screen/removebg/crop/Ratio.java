/*
 * The crop aspect-ratio choices: two singletons compared by identity, and a fixed width-to-height
 * pair compared by value.
 */
package ixvelio.app.remove.screen.removebg.crop;

public abstract class Ratio {

    public static final class Free extends Ratio {
        public static final Free INSTANCE = new Free();
    }

    public static final class Original extends Ratio {
        public static final Original INSTANCE = new Original();
    }

    public static final class Fixed extends Ratio {
        public final int width;
        public final int height;

        public Fixed(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof Fixed && ((Fixed) o).width == width && ((Fixed) o).height == height;
        }

        @Override
        public final int hashCode() {
            // For example, 16:9 hashes to 16 × 31 + 9 = 505, which is consistent with the
            // value-based equals.
            return width * 31 + height;
        }
    }
}
