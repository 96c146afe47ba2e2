package app.remove.formatters;

public final class Formatters {
    public static final ci.l_2 FACE_MODEL = new FaceModel();

    static final class FaceModel extends di.l_2 implements ci.l_2 {
        FaceModel() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            qh.f_2 pair = (qh.f_2) value;
            return pair.c + ":" + pair.d;
        }
    }
}
