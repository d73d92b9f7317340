/*
 * Holds the client id, client version and extra request headers, with one shared instance built on
 * first use through lazyClient and ClientConstructor.
 */
package license;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/* Client credentials and extra headers, shared through a lazily created instance */
public final class ClientConfig {
   public final Context appContext;

   /**
    * Starts empty; LicensedService reads it for the public-key path and for the license-token
    * form.
    */
   public String clientId;
   public String clientVersion;

   /**
    * Keeps insertion order; LicensedService adds these to requests only when the map is non-empty.
    */
   public final LinkedHashMap headers;
   public static final LazyHolder lazyClient;

   public ClientConfig(Context context) {
      this.appContext = context;
      this.headers = new LinkedHashMap();
      context.getPackageName();
      this.clientId = "";
      this.clientVersion = "";
      new LinkedBlockingQueue();
   }

   static {
      ClientConstructor constructor = ClientConstructor.CONSTRUCTOR;
      LazyHolder holder = new LazyHolder();
      holder.initializer = constructor;
      lazyClient = holder;
   }

}
