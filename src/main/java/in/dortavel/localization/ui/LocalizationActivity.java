package in.dortavel.localization.ui;

import app.cec.screens.CecImeiDialogUi;

import kotlin.Lazy;

import callbacks.ModelCallback;

import app.overscroll.Action2;

import app.localization3.TransparentDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.i_2;
import androidx.appcompat.app.AppCompatActivity;

import in.dortavel.localization.core.LocalizationDelegate;
import in.dortavel.localization.core.OnLocaleChangedListener;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base activity that applies the delegate's locale to its context before the activity is created.
 * The locale callbacks are no-ops by default.
 */
@Keep
public abstract class LocalizationActivity extends AppCompatActivity implements OnLocaleChangedListener {
   @NotNull
   private final Lazy localizationDelegate;
   private TransparentDialog progressDialog;

   /**
    * The delegate is built lazily and first resolved in attachBaseContext, which runs before
    * onCreate.
    */
   public LocalizationActivity() {
      this.localizationDelegate = CecImeiDialogUi.newLazyInitializer(new Action2(1, this));
   }

   /**
    * Unlike the no-arg constructor, this one also registers a saved-state entry under
    * "androidx:appcompat" and a context-available listener.
    */
   public LocalizationActivity(int contentLayoutId) {
      super(contentLayoutId);
      this.getSavedStateRegistry().c("androidx:appcompat", new ModelCallback(this));
      this.addOnContextAvailableListener(new i_2(this));
      this.localizationDelegate = CecImeiDialogUi.newLazyInitializer(new Action2(1, this));
   }

   private final LocalizationDelegate getLocalizationDelegate() {
      return (LocalizationDelegate)this.localizationDelegate.getValue();
   }

   @Override
   public void attachBaseContext(@NotNull Context newBase) {
      // The override configuration must be applied before super.attachBaseContext.
      // ContextThemeWrapper refuses it once resources have been created.
      this.applyOverrideConfiguration(this.getLocalizationDelegate().updateConfigurationLocale(newBase));
      super.attachBaseContext(newBase);
   }

   @Override
   @NotNull
   public Context getBaseContext() {
      // Callers receive the delegate's version of the real base context, not the raw one.
      LocalizationDelegate localizationDelegate = this.getLocalizationDelegate();
      Context baseContext = super.getBaseContext();
      return localizationDelegate.getApplicationContext(baseContext);
   }

   @Override
   public void onCreate(@Nullable Bundle bundle) {
      this.progressDialog = new TransparentDialog(this);
      super.onCreate(bundle);
   }

   /**
    * No-op so subclasses override only the locale events they handle.
    */
   @Override
   public void onLangaugeDownloaded(@NotNull Locale locale) {
   }

   @Override
   public void onLanguageDeclined() {
   }

   @Override
   public void onNetworkError() {
   }

   @Override
   public void recreateActivity(@NotNull Intent intent) {
   }
}
