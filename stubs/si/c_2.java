// Stand-in for OkHttp's internal Util (si.c_2): the shared empty byte array.
package si;

public final class c_2 {
   public static final byte[] a = new byte[0];
}
