/*
 * OkHttp interceptor with two modes, each fixed by its constructor. Both copy the outgoing
 * request, change its headers and pass it on through the chain. Mode 0 adds the X-LICENSE-AUTH
 * header from the license response that ActionFunction stores on MainActivity, so only requests
 * made after a successful license result carry it. Mode 1 sets every header from a fixed map and
 * replaces any header of the same name. Both modes cast the chain to OkHttp's
 * RealInterceptorChain.
 */
package devicereport;

import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.license.LicenseResponse;
import in.solralio.api.kotlin.service.BaseApiService;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class LicenseAuthInterceptor implements Interceptor {
   public final int kind;
   public final Object target;

   public LicenseAuthInterceptor(MainActivity activity) {
      kind = 0;
      this.target = activity;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            {
               MainActivity activity = (MainActivity) target;
               int mode = MainActivity.MODE_DEFAULT;
               RealInterceptorChain realChain = (RealInterceptorChain) chain;
               Request request = realChain.request();
               Request.Builder builder = request.newBuilder();
               // When there is no license response or no token, the request goes on with its
               // headers unchanged. Builder.header replaces any existing header of that name
               // instead of adding a second one.
               LicenseResponse response = activity.licenseResponse;
               if (response != null) {
                  String licenseToken = response.getLicenseToken();
                  if (licenseToken != null) {
                     builder.header("X-LICENSE-AUTH", licenseToken);
                  }
               }
               // The method and body are copied over unchanged, so only the headers differ from
               // the original request.
               builder.method(request.method(), request.body());
               return realChain.proceed(builder.build());
            }
         default:
            {
               // In mode 1 the target is the header map given to the second constructor.
               Map headers = (Map) target;
               RealInterceptorChain realChain = (RealInterceptorChain) chain;
               Request request = realChain.request();
               Set keys = headers.keySet();
               Request.Builder builder = request.newBuilder();
               // Replace any existing header of the same name.
               for (String name : (Set<String>) keys) {
                  // The scan reads the original request's headers, not the builder, so the result
                  // does not depend on the order of names in the map.
                  Iterator<Pair<String, String>> iterator = request.headers().iterator();
                  while (true) {
                     if (!iterator.hasNext()) {
                        break;
                     }
                     // Header names are compared case-insensitively here. One match is enough
                     // because removeHeader drops every header of that name.
                     if (((String) iterator.next().getFirst()).equalsIgnoreCase(name)) {
                        builder.removeHeader(name);
                        break;
                     }
                  }
                  Object value = headers.get(name);
                  // A null value in the map throws here, while the request is being built, instead
                  // of sending an empty header.
                  Intrinsics.checkNotNull(value);
                  // Added after the removal, so exactly one header of this name remains. For
                  // example, an existing "accept: a" with a map entry "Accept" to "b" is removed
                  // and then "Accept: b" is added.
                  builder.addHeader(name, (String) value);
               }
               return realChain.proceed(builder.build());
            }
      }
   }

   /**
    * Mode 1 stores only the map. The service argument is not kept on the instance.
    */
   public LicenseAuthInterceptor(Map headers, BaseApiService apiService) {
      kind = 1;
      this.target = headers;
   }
}
