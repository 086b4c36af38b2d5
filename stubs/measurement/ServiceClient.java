/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the client side of the measurement service. */
package measurement;

public class ServiceClient {
    public MeasurementService service;
    public String appId;
    public int serviceUses;
    private final MeasurementLog log = new MeasurementLog();

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public AppMetadata buildAppMetadata(boolean forService) {
        return new AppMetadata(appId);
    }

    public void runOnService(Runnable task) {
        // Runs the task at once; the real client queues tasks until connected.
        task.run();
    }

    public MeasurementLog log() {
        return log;
    }

    public void onServiceUsed() {
        serviceUses++;
    }
}
