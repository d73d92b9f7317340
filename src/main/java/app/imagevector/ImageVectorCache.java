package app.imagevector;

import androidx.collection.x_2;

public final class ImageVectorCache {
   /**
    * Created with the instance and never replaced, since the field is final.
    */
   public final x_2 cache = new x_2();
}
