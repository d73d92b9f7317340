/*
 * Response object read through Gson, whose short JSON keys map onto the fields: "ils" to the
 * selection flag, "dl" to the default language, "ll" to the language list and "auth" to an auth
 * string. @Keep stops the shrinker from removing or renaming the class, so the annotated fields
 * still line up with those keys.
 */
package in.dortavel.localization.ui;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LocaleConfigResponse {
   @SerializedName("ils")
   private boolean isLanguageSelected;

   @SerializedName("dl")
   @Nullable
   private LanguageResponse defaultLanguage;

   /**
    * If "ll" is absent from the JSON, this field keeps the empty list it starts with.
    */
   @SerializedName("ll")
   @NotNull
   private List<LanguageResponse> languageList = new ArrayList<LanguageResponse>();

   @SerializedName("auth")
   @Nullable
   private String auth;

   @Nullable
   public final String getAuth() {
      return this.auth;
   }

   @Nullable
   public final LanguageResponse getDefaultLanguage() {
      return this.defaultLanguage;
   }

   /**
    * Returns the stored list itself, not a copy.
    */
   @NotNull
   public final List<LanguageResponse> getLanguageList() {
      return this.languageList;
   }

   public final boolean isLanguageSelected() {
      return this.isLanguageSelected;
   }

   public final void setDefaultLanguage(@Nullable LanguageResponse defaultLanguage) {
      this.defaultLanguage = defaultLanguage;
   }

   public final void setLanguageList(@NotNull List<LanguageResponse> languageList) {
      this.languageList = languageList;
   }

   public final void setLanguageSelected(boolean isLanguageSelected) {
      this.isLanguageSelected = isLanguageSelected;
   }
}
