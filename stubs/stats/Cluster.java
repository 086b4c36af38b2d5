/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): parallel lists of labels, values and weights. */
package stats;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    public final List<String> labels = new ArrayList<>();
    public final List<Double> values = new ArrayList<>();
    public final List<Double> weights = new ArrayList<>();
}
