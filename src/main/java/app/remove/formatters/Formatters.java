/*
 * Joins a pair with a colon, so first 3 and second x gives 3:x.
 */
package app.remove.formatters;


import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class Formatters {
    public static final Function1 FACE_MODEL = value -> ((Pair) value).getFirst() + ":" + ((Pair) value).getSecond();
}
