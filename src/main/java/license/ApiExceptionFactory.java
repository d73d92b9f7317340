/*
 * Turns a Retrofit response into an APIException. A null response becomes an UNEXPECTED error with
 * a fixed message. Any other response becomes an HTTP error carrying the status code, the status
 * message and, when the error body parses as JSON, an APIError.
 */
package license;

import com.google.gson.GsonBuilder;

import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ApiExceptionFactory {

   public static APIException fromResponse(Response<?> response) {
      if (response != null) {
         int statusCode = response.code();
         String message = response.message();
         ResponseBody errorBody = response.errorBody();
         APIError error = null;
         if (errorBody != null) {
            try {
               // The error body is read as a string here. A failed read or parse is printed and
               // leaves error null rather than throwing.
               String errorBodyAsString = errorBody.string();
               error = (APIError) (new GsonBuilder().setPrettyPrinting().create()).fromJson(errorBodyAsString, APIError.class);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         APIException.Kind httpKind = APIException.Kind.HTTP;
         return new APIException(httpKind, statusCode, message, error);
      }
      APIException.Kind kind = APIException.Kind.UNEXPECTED;
      return new APIException(kind, "Unknown Error");
   }
}
