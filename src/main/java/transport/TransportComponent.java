/*
 * Bundles the two clocks, the scheduler and the uploader as final fields fixed at construction.
 */
package transport;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.time.Clock;

/** The data-transport runtime's parts: event and uptime clocks, scheduler and uploader. */
public final class TransportComponent {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final Scheduler scheduler;
    public final Uploader uploader;

    /**
     * Both clocks have type Clock, so swapping the first two arguments still compiles; the event
     * clock must come first.
     */
    public TransportComponent(Clock eventClock, Clock uptimeClock, Scheduler scheduler, Uploader uploader) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
    }
}
