/*
 * Abstract RemoteProxy constructed with a null binder, a null interface token and flavor 0; it
 * adds no methods.
 */
package maps.stub;

public abstract class ProxyStub extends binder.RemoteProxy {
    protected ProxyStub() {
        super(null, null, 0);
    }

}
