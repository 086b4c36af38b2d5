/*
 * Exercises three uses of InterstitialListenerForwarder: drawing a count badge on a recording
 * canvas, forwarding mediation adapter callbacks to an ad listener, and running a renderer task.
 * Each use has its own constructor and its own reading of the provider fields. The badge test sets
 * provider1 to the bounds and reads provider2 as the paint, while the listener test reads
 * provider2 as the mapper.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import ads.AdError;
import ads.AdListener;
import ads.AdRenderer;
import ads.AdRequest;
import ads.AdResponse;
import badge.BadgeStyle;
import geometry.BadgeBounds;
import java.util.ArrayList;
import java.util.List;
import mediation.UnifiedNativeMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 15 and 20: the count badge drawer, and the mediation listener forwarder and renderer task. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialListenerForwarderTest {

  /** Records the canvas calls the badge makes. */
  static class RecordingCanvas extends Canvas {
    /**
     * Only translate, drawCircle and drawText are recorded; other canvas calls, such as the icon's
     * own drawing, go to Canvas as usual and leave no entry.
     */
    final List<String> calls = new ArrayList<>();

    @Override public void translate(float dx, float dy) { calls.add("translate " + dx + "," + dy); }
    @Override public void drawCircle(float cx, float cy, float r, Paint p) { calls.add("circle " + cx + "," + cy + "," + r + " " + p.getColor()); }
    @Override public void drawText(String text, float x, float y, Paint p) { calls.add("text " + text + " " + x + "," + y + " " + p.getColor()); }
  }

  /** An odd-sized icon is centred on the badge centre, not half a pixel off. */
  @Test
  public void badgeDrawsTheCappedCountOverACentredIconOrACircle() {
    BadgeStyle style = new BadgeStyle();
    style.limitCount = true;
    // 120 is over maxCount 99 and limitCount is on, so the label becomes 99+.
    style.count = 120;
    style.maxCount = 99;
    style.textSize = 12;
    style.radius = 9;
    style.backgroundColor = Color.RED;
    style.textColor = Color.WHITE;
    style.icon = new ColorDrawable(Color.BLUE);
    InterstitialListenerForwarder badge = new InterstitialListenerForwarder(new View(RuntimeEnvironment.getApplication()), style);
    BadgeBounds bounds = new BadgeBounds();
    bounds.centerX = 50;
    bounds.centerY = 40;
    // The odd width and height make the centring visible: 50 - 21 / 2 is 39.5 in floats, while
    // integer halves would give 40.
    bounds.width = 21;
    bounds.height = 11;
    badge.provider1 = bounds;
    badge.initPaint();
    badge.measureLabel();
    // measureLabel must follow initPaint, since the width it stores is 99+ as measured by that
    // paint.
    assertEquals(((Paint) badge.provider2).measureText("99+"), style.textWidth, 0f);

    RecordingCanvas canvas = new RecordingCanvas();
    // drawIcon translates to the icon's top-left corner and sets its bounds at the origin;
    // drawLabel centres the text on centerX.
    badge.drawIcon(canvas);
    badge.drawLabel(canvas);
    assertEquals(new Rect(0, 0, 21, 11), style.icon.getBounds());
    style.icon = null;
    // With no icon, drawIcon draws the red circle of radius 9 at the centre instead.
    badge.drawIcon(canvas);
    // The recorded order is the icon's translate, then the label, then the fallback circle; the
    // text x is 50 minus half the measured width.
    assertEquals(List.of("translate 39.5,34.5",
        "text 99+ " + (50 - style.textWidth / 2) + ",44.0 " + Color.WHITE,
        "circle 50.0,40.0,9.0 " + Color.RED), canvas.calls);
  }

  @Test
  public void adapterCallbacksReachTheListenerOnTheMainThreadOnly() throws Exception {
    List<String> events = new ArrayList<>();
    AdListener listener = new AdListener() {
      // A RemoteException from the listener must not reach the caller, and the forwarder carries
      // on.
      @Override public void onAdClosed() throws RemoteException { throw new RemoteException("gone"); }
      @Override public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
      @Override public void onAdLoaded() { events.add("loaded"); }
      @Override public void onAdOpened() { events.add("opened"); }
    };
    InterstitialListenerForwarder forwarder = new InterstitialListenerForwarder(listener);
    UnifiedNativeMapper mapper = new UnifiedNativeMapper();
    forwarder.onAdFailedToLoad(null, 3);
    forwarder.onAdLoaded(null);
    forwarder.onAdOpened(null);
    forwarder.onAdClosed(null);
    // A native ad load is reported to the listener as a plain load, and its mapper is kept in
    // provider2.
    forwarder.onNativeAdLoaded(null, mapper);
    // onAdClosed leaves no event because the listener throws.
    assertEquals(List.of("failed 3", "loaded", "opened", "loaded"), events);
    assertSame(mapper, forwarder.provider2);

    Throwable[] offMain = new Throwable[1];
    // A new thread is not Robolectric's main thread, so the forwarder must refuse the call there.
    Thread thread = new Thread(() -> {
      try {
        forwarder.onAdLoaded(null);
      } catch (Throwable t) {
        offMain[0] = t;
      }
    });
    thread.start();
    thread.join();
    // offMain stays null if nothing was thrown, so the test also fails in that case, with a
    // NullPointerException.
    assertEquals(IllegalStateException.class, offMain[0].getClass());
  }

  @Test
  public void rendererTaskHandsItsRequestResponseAndErrorToTheDelegate() throws Exception {
    AdRequest request = new AdRequest();
    AdResponse response = new AdResponse();
    AdError error = new AdError();
    List<Object> rendered = new ArrayList<>();
    // run hands the three objects given to the constructor to the delegate in the order request,
    // response, error.
    new InterstitialListenerForwarder(new AdRenderer((q, r, e) -> rendered.addAll(List.of(q, r, e))), request, response, error).run();
    assertEquals(List.of(request, response, error), rendered);
  }
}
