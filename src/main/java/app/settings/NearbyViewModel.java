/*
 * Fetches services from ApiEndpoints.SERVICES and holds the state and data for the services list
 * and details screens. loadServices, also reached through reload and refresh, posts
 * LoadingState.instance. It then sends the request with a FailureDispatcher that wraps a new
 * ServiceListHolder and a DispatchingFunction1 bound to this view model.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback.DispatchingFunction1;
import app.network.RequestBuilder;
import app.callback2.DriverDataParser;
import app.prefs.ApiEndpoints;
import app.service.ui.FailureDispatcher;
import util.ServiceListHolder;

public final class NearbyViewModel extends ViewModel {

    /**
     * state points at this same object, as servicesData, filtered and services point at
     * servicesLive and pendingData at pendingLive.
     */
    public final MutableLiveData stateLive = new MutableLiveData();
    public final MutableLiveData state = stateLive;
    public final DriverDataParser executor = new DriverDataParser(3);
    public final MutableLiveData servicesLive = new MutableLiveData();
    public final MutableLiveData servicesData = servicesLive;
    /** The services the list screen (ServicesFragment) shows. */
    public final MutableLiveData<java.util.List<Object>> filtered = servicesLive;
    public final MutableLiveData services = servicesLive;
    /** The service the details screen (ServiceDetailsFragment) opens with. */
    public final MutableLiveData selectedService = new MutableLiveData();
    public final MutableLiveData pendingLive = new MutableLiveData();
    public final MutableLiveData pendingData = pendingLive;

    /**
     * No throttle or cancel check guards this, so every call sends a new request.
     */
    public final void loadServices() {
        this.stateLive.setValue(LoadingState.instance);
        DispatchingFunction1 callback = new DispatchingFunction1(25, this);
        this.executor.getClass();
        ServiceListHolder dispatcher = new ServiceListHolder();
        RequestBuilder requestBuilder = RequestBuilder.create(ApiEndpoints.SERVICES);
        requestBuilder.failureHandler = new FailureDispatcher(3, dispatcher, callback);
        requestBuilder.send();
    }

    public final void reload() {
        loadServices();
    }

    public final void refresh() {
        loadServices();
    }
}
