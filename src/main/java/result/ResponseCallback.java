/*
 * Turns a request outcome into a result posted to one of LocationViewModel's LiveData, chosen by
 * kind. Kind 0 posts SuccessWithMessage or Failure to primaryResult, kind 1 posts SuccessBoolean
 * to tertiaryResult, and any other kind posts RegistrationSuccess or ErrorMessage to
 * secondaryResult. Responses are read as JSON with success, message and data.result. All posts use
 * postValue, so callbacks may arrive off the main thread.
 */
package result;

import androidx.lifecycle.MutableLiveData;

import app.lottie.TaskRunnable;

import app.base.FontParser;

import app.checks.NullChecks;

import app.ui.helper.CrashLogger;

import io.sentry.Sentry;

import org.json.JSONObject;

public final class ResponseCallback extends FontParser {
   // Selects which result of the view model this callback reports to
   public final int kind;
   public final LocationViewModel viewModel;

   public ResponseCallback(LocationViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void onFailure(TaskRunnable task, Exception error) {
      switch(this.kind) {
      case 0:
         // Returning here and breaking below both end the method.
         this.viewModel.primaryResult.postValue(Empty.INSTANCE);
         return;
      case 1:
         this.viewModel.tertiaryResult.postValue(Cleared.INSTANCE);
         break;
      default:
         this.viewModel.secondaryResult.postValue(ErrorUnknown.INSTANCE);
      }

   }

   @Override
   public final void onSuccess(TaskRunnable task, Object... results) {
      switch(this.kind) {
      case 0:
         MutableLiveData primary = this.viewModel.primaryResult;

         try {
            // A missing first result or the text "null" fails parsing and lands in the catch.
            JSONObject json = new JSONObject(String.valueOf(results[0]));
            boolean success = json.getBoolean("success");
            // message is required even on success, so its absence posts the fallback Failure.
            String message = json.getString("message");
            if (success) {
               // data.result is read only when success is true.
               boolean result = json.getJSONObject("data").getBoolean("result");
               NullChecks.checkNotNull(message);
               primary.postValue(new SuccessWithMessage(result, message));
            } else {
               NullChecks.checkNotNull(message);
               primary.postValue(new Failure(message));
            }
         } catch (Exception e) {
            e.printStackTrace();
            Sentry.getCurrentScopes().captureException(e);
            // Parsing errors are printed, sent to Sentry and reported as a fixed fallback message.
            primary.postValue(new Failure("خطا در پردازش"));
         }

         return;
      case 1:
         MutableLiveData tertiary = this.viewModel.tertiaryResult;

         try {
            JSONObject json = new JSONObject(String.valueOf(results[0]));
            boolean success = json.getBoolean("success");
            // An unsuccessful response yields SuccessBoolean(false); message is never read for
            // this kind.
            boolean result = false;
            if (success) {
               result = json.getJSONObject("data").getBoolean("result");
            }

            tertiary.postValue(new SuccessBoolean(result));
         } catch (Exception e) {
            // Unlike the other kinds, errors here go through CrashLogger and post Unknown.
            CrashLogger.reportException(e, e);
            tertiary.postValue(Unknown.INSTANCE);
         }

         return;
      default:
         MutableLiveData secondary = this.viewModel.secondaryResult;

         try {
            JSONObject json = new JSONObject(String.valueOf(results[0]));
            boolean success = json.getBoolean("success");
            String message = json.getString("message");
            if (success) {
               JSONObject data = json.getJSONObject("data");
               boolean registered = data.getBoolean("result");
               NullChecks.checkNotNull(message);
               // rawJson is only the data object, not the whole response.
               String rawJson = data.toString();
               NullChecks.checkExpressionNotNull("toString(...)", rawJson);
               secondary.postValue(new RegistrationSuccess(message, rawJson, registered));
            } else {
               NullChecks.checkNotNull(message);
               secondary.postValue(new ErrorMessage(message));
            }
         } catch (Exception e) {
            e.printStackTrace();
            Sentry.getCurrentScopes().captureException(e);
            secondary.postValue(new ErrorMessage("خطای پردازش پاسخ سرور"));
         }
      }

   }
}
