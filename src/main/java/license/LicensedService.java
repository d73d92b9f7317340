/*
 * Gates API calls behind a license token. execute checks that licensing applies and the device is
 * online, gets an auth token first if none is held, then attaches the stored license token (or the
 * installer name) as headers and runs the call with a retry callback. When a license must be
 * fetched, refreshLicenseToken uses the cached RSA public key or requests it. fetchLicenseToken
 * then encrypts "clientId:currentMillis" with that key and posts it, launching each request as a
 * GlobalScope coroutine. License and public-key JSON are kept in the SharedPreferences file named
 * after the package, and a bounded retry count ends in a license error screen.
 */
package license;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;

import devicereport.ActionFunction;
import app.binding2.AlertDialogAction;
import callback.Callback2;
import app.license.result.ErrorResult;
import in.dortavel.license.utils.CompletionResult;
import app.hardware.util.HardwareUtils;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;

import in.dortavel.license.LicenseResponse;
import in.dortavel.license.PublicKeyResponse;
import in.dortavel.license.ui.LicenseActivity;
import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.service.AuthServiceBase;
import in.solralio.api.kotlin.service.BaseApiService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public abstract class LicensedService extends AuthServiceBase {
   @NotNull
   public static final LicensedServiceCompanion Companion;
   @NotNull
   public static final String PUBLIC_KEY = "__PUBLIC__";
   @NotNull
   public static final String LICENSE_KEY = "__LICENSE__";
   @NotNull
   public static final String ERROR_CODE = "error_code";
   @NotNull
   public static final String ERROR_MESSAGE = "error_message";
   @NotNull
   public static final String LICENSE_HEADER = "X-LICENSE-AUTH";
   @NotNull
   public static final String CAS = "cas";
   @NotNull
   public static final String X_APP_INSTALLER = "X-APP-INSTALLER";
   /**
    * onTokenRefresh replays this through execute when it is non-null.
    */
   @Nullable
   private Callback2 licenseClientKeyCallback;
   private final boolean isLicenseRequired;
   private int mLicenseRetry;
   /**
    * Each fetchLicenseToken call decrements this. Once it reaches zero, the next call shows the
    * error screen instead of posting.
    */
   int mRetryCount;
   boolean isTokenApiPendding;
   private boolean isXAppInstallerRequired;
   @Nullable
   private String lastTokenUsed;
   private boolean handleAuthRegenerate;

   public LicensedService() {
      this.mRetryCount = 1;
      this.mLicenseRetry = 1;
      this.isXAppInstallerRequired = true;
      this.isLicenseRequired = true;
      // Replaces the default of 1 with the base service's retry count.
      this.mRetryCount = this.getRetryCount();
      this.isTokenApiPendding = true;
   }

   public boolean isLicenseRequired() {
      return this.isLicenseRequired;
   }

   public boolean addXAppInstaller() {
      return true;
   }

   /**
    * Adds X-LICENSE-AUTH and returns early when a valid stored license has a token, so
    * X-APP-INSTALLER is only sent when there is no such token.
    */
   public final void attachLicenseHeaders() {
      LicenseResponse license = this.getLicense();
      if (license != null) {
         String licenseToken = license.getLicenseToken();
         if (licenseToken != null) {
            this.lastTokenUsed = licenseToken;
            this.addHeader("X-LICENSE-AUTH", licenseToken);
            Context context = this.getContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("PREFERENCES_SDK", 0).edit();
            editor.putString("X-LICENSE-AUTH", licenseToken);
            // commit writes synchronously, so the token mirrored in PREFERENCES_SDK is on disk
            // before this returns.
            editor.commit();
            return;
         }
      }

      if (this.addXAppInstaller()) {
         Context context = this.getContext();
         // The installer name comes from "key-source-name"; when it is absent, no installer header
         // is added.
         String installerSource = context.getSharedPreferences("PREFERENCES_SDK", 0).getString("key-source-name", (String)null);
         if (installerSource != null) {
            this.addHeader("X-APP-INSTALLER", installerSource);
         }
      }

   }

   /**
    * Returns null for a missing or empty entry. A parsed license that fails isValid is passed to
    * setLicense(null) and also reported as null.
    */
   @Nullable
   public final LicenseResponse getLicense() {
      Context context = this.getContext();
      String licenseJson = context.getSharedPreferences(context.getPackageName(), 0).getString(LICENSE_KEY, (String)null);
      if (TextUtils.isEmpty(licenseJson)) {
         return null;
      }

      LicenseResponse response = BaseApiService.gson.fromJson(licenseJson, LicenseResponse.class);
      if (response != null && !response.isValid((String)null, false)) {
         this.setLicense((LicenseResponse)null);
         return null;
      }

      return response;
   }

   /**
    * Follows the same storage and null rules as getLicense, for the PUBLIC_KEY entry.
    */
   @Nullable
   public final PublicKeyResponse getPublicKey() {
      Context context = this.getContext();
      String publicKeyJson = context.getSharedPreferences(context.getPackageName(), 0).getString(PUBLIC_KEY, (String)null);
      if (TextUtils.isEmpty(publicKeyJson)) {
         return null;
      }

      PublicKeyResponse response = BaseApiService.gson.fromJson(publicKeyJson, PublicKeyResponse.class);
      if (response != null && !response.isValid((String)null, false)) {
         this.setLicense((LicenseResponse)null);
         return null;
      }

      return response;
   }

   /**
    * Stores the license as JSON only while an auth token exists; with no auth, the entry is
    * removed whatever is passed. apply writes asynchronously, unlike the commit in
    * attachLicenseHeaders.
    */
   public final synchronized void setLicense(@Nullable LicenseResponse licenseResponse) {
      Context context = this.getContext();
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
      if (this.getAuth() == null) {
         editor.remove(LICENSE_KEY).apply();
      } else {
         editor.putString(LICENSE_KEY, BaseApiService.gson.toJson(licenseResponse)).apply();
      }

   }

   /**
    * Mirrors setLicense for the public key entry.
    */
   public final synchronized void setPublicKey(@Nullable PublicKeyResponse publicResponse) {
      Context context = this.getContext();
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
      if (this.getAuth() == null) {
         editor.remove(PUBLIC_KEY).apply();
      } else {
         editor.putString(PUBLIC_KEY, BaseApiService.gson.toJson(publicResponse)).apply();
      }

   }

   /**
    * The license is stored before the replay so that execute's attachLicenseHeaders reads the new
    * token.
    */
   public void onTokenRefresh(@NotNull LicenseResponse licenseToken) {
      this.setLicense(licenseToken);
      Callback2 clientKeyCallback = this.licenseClientKeyCallback;
      if (clientKeyCallback != null) {
         this.execute(clientKeyCallback);
      }

   }

   @Override
   public void execute(@NotNull Callback2 callback) {
      if (!this.isLicenseRequired()) {
         super.execute(callback);
      } else {
         // Offline calls never reach the network: the callback gets a NETWORK APIException with a
         // localized message.
         if (!HardwareUtils.isNetworkConnected(this.getContext())) {
            APIException.Kind kind = APIException.Kind.NETWORK;
            Context context = this.getContext();
            // prepares the localized context before reading the network error message
            context.getSharedPreferences("PREFERENCES_SDK", 0);
            Configuration configuration = context.getResources().getConfiguration();
            new Configuration(configuration);
            APIException networkError = new APIException(kind, context.getString(2131952141));
            this.setCallback(callback, networkError);
         } else {
            LicenseRetryCallback retryCallback = new LicenseRetryCallback(callback, this);
            // Without an auth token, the request is pointed at the auth URL and the token is
            // refreshed first, with a retry callback wrapping the original callback.
            if (this.getAuth() == null) {
               this.setBaseUrl(this.getAuthRequestData().authUrl);
               LicenseRetryCallback authCallback = new LicenseRetryCallback(this, callback);
               this.refreshAuthToken(authCallback);
            } else {
               this.attachLicenseHeaders();
               super.execute(retryCallback);
            }
         }
      }

   }

   public void onUnlockClicked(@NotNull String clientKey, @NotNull CompletionResult result) {
   }

   /**
    * Gets the public key first and the license token second. A cached key goes straight to
    * publicKeyAction; otherwise the key is fetched and the response is handed on through
    * fetchAction.
    */
   public final void refreshLicenseToken(@NotNull Context context, @Nullable Callback2 licenseClientKeyCallback, @NotNull APIException e, @NotNull Function1 completion) {
      LazyHolder clientHolder = ClientConfig.lazyClient;
      ClientConfig client = (ClientConfig) clientHolder.getOrCreate(context);
      AlertDialogAction publicKeyAction = new AlertDialogAction(client, this, licenseClientKeyCallback, completion, context, e, 1);

      /* if we have public key, move ahead, else we need to hit PublicKey API first. */
      PublicKeyResponse publicKeyResponse = this.getPublicKey();
      if (publicKeyResponse != null) {
         String publicKey = publicKeyResponse.getPublicKey();
         if (publicKey != null) {
            publicKeyAction.invoke(publicKey);
            return;
         }
      }

      String clientId = client.clientId;
      String clientVersion = client.clientVersion;
      ActionFunction fetchAction = new ActionFunction(completion, e, 4, publicKeyAction);
      // Returns the same shared config as client, since the holder ignores the context after the
      // first build.
      Map headers = ((ClientConfig) clientHolder.getOrCreate(this.getContext())).headers;
      this.attachLicenseHeaders();
      if (!headers.isEmpty()) {
         this.addHeaders(headers);
      }

      // getUrl is given the auth, the "cas" key and the API URL; a null result keeps the current
      // base URL.
      String baseUrl = this.getUrl(this.getAuth(), "cas", this.getAuthRequestData().apiUrl);
      if (baseUrl != null) {
         this.setBaseUrl(baseUrl);
      }

      Deferred<Response<PublicKeyResponse>> publicKeyCall = this.getService(LicenseApi.class).fetchPublicKey(clientId, clientVersion);
      PublicKeyResponseTransformer transformer = new PublicKeyResponseTransformer(publicKeyCall, this, fetchAction, null);
      // launch starts the transformer in GlobalScope without waiting, so this method returns
      // before the response arrives.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, transformer);
   }

   /**
    * Builds the license-token request from the public key, or falls through to the error screen
    * when the retry budget is spent.
    */
   public static void fetchLicenseToken(ClientConfig client, LicensedService service, Callback2 callback, Function1 completion, Context context, APIException e, String publicKey) {
      String clientId = client.clientId;
      Map headers = client.headers;
      // For client id "abc", this is "abc:" followed by the current epoch milliseconds, for
      // example "abc:1234".
      String timestamp = clientId + ":" + System.currentTimeMillis();

      ClientConfig configHolder = (ClientConfig) ClientConfig.lazyClient.getOrCreate(client.appContext);

      String encryptedTimestamp;
      try {
         // Base64 flag 0 is DEFAULT; the decoded bytes are read as an X.509-encoded RSA public
         // key.
         byte[] keyBytes = Base64.decode(publicKey, 0);
         X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
         KeyFactory keyFactory = KeyFactory.getInstance("RSA");
         PublicKey rsaKey = keyFactory.generatePublic(keySpec);
         Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
         // Mode 1 is Cipher.ENCRYPT_MODE.
         cipher.init(1, rsaKey);
         byte[] bytes = timestamp.getBytes(Charsets.UTF_8);
         // Flag 2 is NO_WRAP, so the encoded text carries no line breaks into the form field.
         encryptedTimestamp = Base64.encodeToString(cipher.doFinal(bytes), 2);
      } catch (Exception ex) {
         ex.printStackTrace();
         // Any key or cipher failure is printed, and the request below still goes out with an
         // empty value.
         encryptedTimestamp = "";
      }

      // This is a post-decrement: with a count of 1, the first call posts and leaves 0, and the
      // next call takes the else branch.
      if (service.mRetryCount-- > 0) {
         if (callback == null) {
            /* without a callback to retry, the licence headers are attached first */
            service.attachLicenseHeaders();
            if (!headers.isEmpty()) {
               service.addHeaders(headers);
            }
         }

         LicenseRetryCallback retryCallback = null;
         if (callback != null) {
            // The retry callback only wraps a non-null callback; otherwise the transformer gets
            // null.
            retryCallback = new LicenseRetryCallback(callback, service);
         }

         String baseUrl = service.getUrl(service.getAuth(), "cas", service.getAuthRequestData().apiUrl);
         if (baseUrl != null) {
            service.setBaseUrl(baseUrl);
         }

         // launch the job that fetches the license token
         Deferred<Response<LicenseResponse>> licenseCall = service.getService(LicenseApi.class).postLicenseToken(client.clientId, client.clientVersion, encryptedTimestamp);
         ResponseTransformer transformer = new ResponseTransformer(licenseCall, service, completion, retryCallback, null);
         BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, transformer);
      } else {
         // retries exhausted, can not request more
         showLicenseError(context, e);
         // After the screen is started, the caller's completion gets an ErrorResult wrapping the
         // original exception.
         ErrorResult errorResult = new ErrorResult(e);
         completion.invoke(errorResult);
      }
   }

   @Override
   public void setHandleAuthRegenerate(boolean handleAuthRegenerate) {
      this.handleAuthRegenerate = handleAuthRegenerate;
   }

   @Override
   public boolean getHandleAuthRegenerate() {
      return this.handleAuthRegenerate;
   }

   /**
    * A missing APIError gives code 0 and a null message. The extra keys match ERROR_CODE and
    * ERROR_MESSAGE.
    */
   public static void showLicenseError(Context context, APIException e) {
      APIError error = e.getError();
      int errorCode;
      if (error != null) {
         errorCode = error.getCode();
      } else {
         errorCode = 0;
      }

      APIError messageError = e.getError();
      String errorMessage = messageError != null ? messageError.getMessage() : null;
      Intent intent = new Intent(context, LicenseActivity.class);
      intent.putExtra("error_code", errorCode);
      intent.putExtra("error_message", errorMessage);
      // new task, clearing any existing one
      intent.addFlags(268468224);
      context.startActivity(intent, null);
   }

   /**
    * Always reports handled after opening the license error screen.
    */
   public static final boolean access$handleLicenseUserAuthErrorScreens(LicensedService service, Context context, APIException e) {
      showLicenseError(context, e);
      return true;
   }

   static {
      Companion = new LicensedServiceCompanion();
   }
}
