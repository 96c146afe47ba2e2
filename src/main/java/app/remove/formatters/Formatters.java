package app.remove.formatters;

public final class Formatters {
    public static final ci.l_2 FACE_MODEL = value -> ((qh.f_2) value).c + ":" + ((qh.f_2) value).d;
}
