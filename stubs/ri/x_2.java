// Stand-in for OkHttp's MultipartBody (ri.x_2); only its Part (c_2) is used.
package ri;

import okhttp3.MultipartBody;

public final class x_2 {
   public static final class c_2 {
      public final MultipartBody.Part a;

      c_2(MultipartBody.Part part) {
         this.a = part;
      }

      // createFormData
      public static c_2 b(String name, String filename, e0_2 body) {
         return new c_2(MultipartBody.Part.createFormData(name, filename, body.a));
      }
   }
}
