/*
 * Wraps a deferred action that takes no arguments, and each constructor fixes its kind. Kind 0
 * holds a verification response, the activity, a flag and an exchange error, and it chooses
 * between the activity's error handling and a refresh. Kind 1 holds a repository, a device token,
 * a transaction id and a flag, and it returns whatever reAssignPdd returns.
 */
package devicereport;

import in.dortavel.cdp.common.api.response.AmazonImeiVerificationResponse;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.diagno.core.callback.ExchangeError;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImeiVerifyAction implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final Object third;

   public ImeiVerifyAction(AmazonImeiVerificationResponse response, MainActivity activity, boolean flag, ExchangeError error) {
      kind = 0;
      this.first = response;
      second = activity;
      this.flag = flag;
      third = error;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      boolean flag = this.flag;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            {
               AmazonImeiVerificationResponse response = (AmazonImeiVerificationResponse) first;
               MainActivity activity = (MainActivity) second;
               ExchangeError error = (ExchangeError) third;
               int mode = MainActivity.MODE_DEFAULT;
               String txnId;
               if (response != null) {
                  txnId = response.getTxnId$cec_sdk_release();
               } else {
                  txnId = null;
               }
               // Error handling runs only when the response exists and carries a non-empty
               // transaction id. The flag, the response and the error's message go to the
               // activity's handler.
               if (txnId != null && txnId.length() != 0) {
                  String message = error.getMessage();
                  activity.handleAmazonError(flag, response, message);
               } else {
                  // A null response, or a null or empty transaction id, leads to a refresh
                  // instead.
                  activity.scheduleRefresh();
               }
               return Unit.INSTANCE;
            }
         default:
            // Unlike kind 0, this branch returns the repository call's result and not Unit.
            return ((JarvisRepository) first).reAssignPdd((String) second, (String) third, flag);
      }
   }

   /**
    * The device token goes into second and the transaction id into third, which is the order the
    * default branch reads them back for reAssignPdd.
    */
   public ImeiVerifyAction(JarvisRepository repository, String deviceToken, String txnId, boolean flag) {
      kind = 1;
      this.first = repository;
      second = deviceToken;
      third = txnId;
      this.flag = flag;
   }
}
