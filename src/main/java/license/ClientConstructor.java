/*
 * A one-argument Kotlin function reference to the ClientConfig(Context) constructor, which
 * lazyClient calls once to build the shared config.
 */
package license;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/* Function reference to the ClientConfig constructor */
public final class ClientConstructor extends FunctionReferenceImpl implements Function1 {
   public static final ClientConstructor CONSTRUCTOR;

   public ClientConstructor(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object argument) {
      // Any argument that is not a Context fails this cast with a ClassCastException.
      Context context = (Context) argument;

      return new ClientConfig(context);
   }

   static {
      // Arity 1 matches invoke taking one argument, and the signature names the constructor being
      // referenced.
      ClientConstructor constructor = new ClientConstructor(1, ClientConfig.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
      CONSTRUCTOR = constructor;
   }
}
