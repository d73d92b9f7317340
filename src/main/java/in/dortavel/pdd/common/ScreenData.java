/*
 * Holds a screen's width and height and a QR rectangle, set together through init or one at a time
 * through the setters. The class is Parcelable through a CREATOR from PddParcelCreator. The
 * getters return the stored values, and for the rectangle that is the Rect itself rather than a
 * copy.
 */
package in.dortavel.pdd.common;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.PddParcelCreator;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ScreenData implements Parcelable {
   @NotNull
   public static final Parcelable.Creator<ScreenData> CREATOR = new PddParcelCreator(10);
   @NotNull
   private Rect qrRect = new Rect();
   private int screenHeight;
   private int screenWidth;

   @NotNull
   public final Rect getQrRect() {
      return this.qrRect;
   }

   public final int getScreenHeight() {
      return this.screenHeight;
   }

   public final int getScreenWidth() {
      return this.screenWidth;
   }

   /**
    * Copies the coordinates into the existing qrRect with Rect.set, so later changes to the
    * caller's rect do not reach this object; setQrRect, by contrast, stores the caller's Rect
    * itself.
    */
   public final void init(int screenWidth, int screenHeight, @NotNull Rect rect) {
      this.screenWidth = screenWidth;
      this.screenHeight = screenHeight;
      this.qrRect.set(rect);
   }

   public final void setQrRect(@NotNull Rect qrRect) {
      this.qrRect = qrRect;
   }

   public final void setScreenHeight(int screenHeight) {
      this.screenHeight = screenHeight;
   }

   public final void setScreenWidth(int screenWidth) {
      this.screenWidth = screenWidth;
   }

   public static void getQrRect$annotations() {
   }

   public static void getScreenHeight$annotations() {
   }

   public static void getScreenWidth$annotations() {
   }

   /**
    * 0 means the parcel content holds no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      out.writeInt(1);
   }
}
