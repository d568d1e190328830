package app.settings;

import androidx.lifecycle.F_2;
import androidx.lifecycle.b0_2;

import app.callback.DispatchingFunction1;
import app.network.RequestBuilder;
import app.callback2.DriverDataParser;
import app.prefs.ApiEndpoints;
import app.service.ui.FailureDispatcher;
import util.ServiceListHolder;

public final class NearbyViewModel extends b0_2 {

    /**
     * stateLive receives the loading state. servicesData and pendingData are the same objects as
     * their Live fields.
     */
    public final F_2 stateLive = new F_2();
    public final DriverDataParser executor = new DriverDataParser(3);
    public final F_2 servicesLive = new F_2();
    public final F_2 servicesData = servicesLive;
    public final F_2 pendingLive = new F_2();
    public final F_2 pendingData = pendingLive;

    public final void loadServices() {
        // Published before the request is sent, so observers see loading until a callback replaces
        // it.
        this.stateLive.g(LoadingState.instance);
        DispatchingFunction1 callback = new DispatchingFunction1(25, this);
        this.executor.getClass();
        ServiceListHolder dispatcher = new ServiceListHolder();
        RequestBuilder requestBuilder = RequestBuilder.create(ApiEndpoints.SERVICES);
        // Only a failure handler is attached before sending.
        requestBuilder.failureHandler = new FailureDispatcher(3, dispatcher, callback);
        requestBuilder.send();
    }
}
