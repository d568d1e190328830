/*
 * Holds the location screen's results: three LiveData outputs, a state flow starting at null, and
 * one fetch job. refresh launches LocationFetchBlock in viewModelScope unless a job is still
 * active, and onCleared cancels it. submitLocation posts Started, then sends lat and lng; its kind
 * 2 ResponseCallback posts the outcome into secondaryResult.
 */
package result;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.callback.DispatchingFunction1;
import app.flow.FlowAwait;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;

import app.holder.AppComponent;

import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.CancellationException;

public final class LocationViewModel extends ViewModel {
   public Job job;
   public final MutableLiveData primaryResult = new MutableLiveData();
   public final MutableStateFlow stateFlow = FlowAwait.create(null);
   public final AppComponent lazyMap = new AppComponent(new DispatchingFunction1(19, this));
   public final MutableLiveData secondaryResult = new MutableLiveData();
   public final MutableLiveData tertiaryResult = new MutableLiveData();
   // The names the home screen observes them by.
   public final MutableLiveData runResultCollector = primaryResult;
   public final MutableLiveData cadrResult = secondaryResult;
   public final MutableLiveData json1 = tertiaryResult;
   public final kotlinx.coroutines.flow.Flow throwables = stateFlow;

   public final Job getCollectJob() {
      return job;
   }

   @Override
   public final void onCleared() {
      Job current = this.job;
      if (current != null) {
         // Cancelling with no cause stops an in-flight fetch when the view model is discarded.
         current.cancel((CancellationException)null);
      }

   }

   public final void refresh() {
      Job current = this.job;
      // Start a new fetch only when none is running
      if (current == null || !current.isActive()) {
         this.job = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LocationFetchBlock(this, null), 3);
      }

   }

   public final void submitLocation(LatLng location) {
      // setValue updates synchronously and must run on the main thread; callbacks use postValue
      // instead.
      this.secondaryResult.setValue(Started.INSTANCE);
      RequestBuilder builder = RequestBuilder.create(ApiEndpoints.locationEndpoint);
      // Any kind other than 0 or 1 routes to secondaryResult.
      builder.callback = new ResponseCallback(this, 2);
      builder.put("lat", location.latitude);
      builder.put("lng", location.longitude);
      builder.send();
   }
}
