/*
 * Connection-state callback that forwards service-binding outcomes to its Connector's report
 * callbacks. A delivered result is reported and also stored as the connector's last failed status
 * and time. An unbind is reported as success.
 */
package app.service2;

import app.availability.ConnectionResult;

public final class LoadCallback extends ConnectionStateBase {

    public final Connector connector;

    public LoadCallback(Connector connector, int quota) {
        super(connector, quota, null);
        this.connector = connector;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        Connector connector = this.connector;
        connector.reportCallbacks.onReportServiceBinding(connectionResult);
        // Every result that reaches onResult is recorded as lastFailed, whatever its status code.
        connector.lastFailedStatus = connectionResult.statusCode;
        connector.lastFailedTime = System.currentTimeMillis();
    }

    @Override
    public final boolean reportUnbound() {
        connector.reportCallbacks.onReportServiceBinding(ConnectionResult.SUCCESS);
        return true;
    }
}
