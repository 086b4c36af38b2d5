/*
 * Bundles several unrelated helpers into one class that keeps four untyped slots, provider1 to
 * provider4, whose contents depend on which constructor ran. Each method casts the slots to the
 * types its matching constructor stored there, so calling a method on an instance built by a
 * different constructor throws ClassCastException. The roles are: constraint trackers shared
 * through getInstance, a render task, badge drawing, a token-update callback, dependency providers
 * and factories, and mediation callbacks forwarded to an AdListener. Badge drawing needs a call
 * order: assign BadgeBounds to provider1, call initPaint, then measureLabel, then drawIcon and
 * drawLabel.
 */
package constraints;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;

import ads.AdConfig;
import ads.AdError;
import ads.AdEventListener;
import ads.AdException;
import ads.AdExecutorFactory;
import ads.AdFactory;
import ads.AdListener;
import ads.AdReporter;
import ads.AdRenderer;
import ads.AdRequest;
import ads.AdResponse;
import app.ads.AdSize;
import ads.AdView;
import ads.NativeAdSet;
import ads.NativeAdType;
import ads.TypedCallback;
import app.adlog.AdLog;
import app.auth.internal.AuthApiClient;
import app.auth.internal.ClientApi;
import app.auth.internal.ClientListener;
import app.auth.internal.ResultCallback;
import authmodel.TokenRequest;
import app.crypto.TokenResponse;
import badge.BadgeStyle;
import components.ComponentOptions;
import components.ComponentRegistry;
import components.CompositeLoader;
import di.Factory;
import di.Lazies;
import errors.StatusCodes;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import geometry.BadgeBounds;
import javax.inject.Provider;
import mediation.BannerAdListener;
import mediation.CallbackBridge;
import mediation.InterstitialAdListener;
import mediation.NativeAdListener;
import mediation.NativeMapper;
import mediation.UnifiedNativeMapper;
import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.AdHolderHelper;

import java.util.Set;
import java.util.concurrent.Executor;

public class InterstitialListenerForwarder implements Provider, InterstitialAdListener, NativeAdListener, BannerAdListener, AdEventListener, Factory, ClientListener {

    /**
     * Shared instance that getInstance creates lazily; only the (Context, TaskExecutor)
     * constructor fills it.
     */
    public static InterstitialListenerForwarder sInstance;
    public Object provider1;
    public Object provider2;
    public Object provider3;
    public Object provider4;

    /**
     * Fills the slots with three object pools that each hold up to 256 entries and an array of 32
     * solver variables.
     */
    public InterstitialListenerForwarder() {
        provider1 = new Pools.SimplePool<>(256);
        provider2 = new Pools.SimplePool<>(256);
        provider3 = new Pools.SimplePool<>(256);
        provider4 = new SolverVariable[32];
    }

    /**
     * Converts to the application context once and gives all four trackers the same context and
     * the same executor.
     */
    public InterstitialListenerForwarder(Context context, TaskExecutor taskExecutor) {
        Context appContext = context.getApplicationContext();
        provider1 = new BatteryChargingTracker(appContext, taskExecutor);
        provider2 = new BatteryNotLowTracker(appContext, taskExecutor);
        provider3 = new NetworkStateTracker(appContext, taskExecutor);
        provider4 = new StorageNotLowTracker(appContext, taskExecutor);
    }

    /**
     * Retrieves the singleton instance of {@link InterstitialListenerForwarder}
     *
     * @param context A {@link Context}.
     * @param taskExecutor  A {@link TaskExecutor}
     * @return An instance of {@link InterstitialListenerForwarder}
     */
    public static synchronized InterstitialListenerForwarder getInstance(Context context, TaskExecutor taskExecutor) {
        // The method is synchronized, so concurrent first calls create one instance; every later
        // call ignores its arguments and returns that first instance.
        if (sInstance == null) {
            sInstance = new InterstitialListenerForwarder(context, taskExecutor);
        }
        return sInstance;
    }


    /**
     * Slot order here is context, configuration, executor factory, executor.
     */
    public InterstitialListenerForwarder(Context context, AdConfig adConf, AdExecutorFactory ratFactory, Executor executor) {
        this.provider1 = context;
        this.provider2 = adConf;
        this.provider3 = ratFactory;
        this.provider4 = executor;
    }

    /**
     * Reads the layout left by the (AdRenderer, AdRequest, AdResponse, AdError) constructor and
     * passes request, response and error to the renderer's delegate; an AdException from render
     * reaches the caller.
     */
    @Override
    public void run() throws AdException {
        AdRenderer adRenderer = (AdRenderer) provider1;
        AdRequest request = (AdRequest) provider2;
        AdResponse response = (AdResponse) provider3;
        AdError error = (AdError) provider4;
        adRenderer.delegate.render(request, response, error);
    }


    /**
     * Only provider4 is set; the other three slots stay null.
     */
    public InterstitialListenerForwarder(AdFactory adFactory) {
        provider4 = adFactory;
    }

    /**
     * Slot order differs from parameter order: the ad view goes to slot 1, the view to 2, the size
     * to 3 and the helper to 4.
     */
    public InterstitialListenerForwarder(View view, AdHolderHelper ugHelper, AdView adView, AdSize adSize) {
        provider2 = view;
        provider4 = ugHelper;
        provider1 = adView;
        provider3 = adSize;
    }

    /**
     * Slots 1 and 2 start null here, so the drawing methods fail until a BadgeBounds is placed in
     * provider1 and initPaint has created the Paint in provider2.
     */
    public InterstitialListenerForwarder(View view, BadgeStyle style) {
        provider3 = view;
        provider4 = style;
    }

    /**
     * Layout used by onSuccess and onFailure: request in slot 1, slot 2 cleared, callback in slot
     * 3, client in slot 4.
     */
    public InterstitialListenerForwarder(AuthApiClient authClient, TokenRequest request, ResultCallback callback) {
        provider4 = authClient;
        provider1 = request;
        provider2 = null;
        provider3 = callback;
    }

    public InterstitialListenerForwarder(AdRenderer adRenderer, AdRequest request, AdResponse response, AdError error) {
        this.provider1 = adRenderer;
        this.provider2 = request;
        this.provider3 = response;
        this.provider4 = error;
    }

    /**
     * Builds the same text that drawLabel draws and stores its pixel width in the style's
     * textWidth, which drawLabel uses to centre the text. When limitCount is set and count exceeds
     * maxCount the text is capped, so count 120 with maxCount 99 gives "99+".
     */
    public void measureLabel() {
        BadgeStyle assets = (BadgeStyle) provider4;
        Paint paint;
        String str;
        if (assets.limitCount) {
            int value = assets.count;
            int max = assets.maxCount;
            if (value > max) {
                paint = (Paint) provider2;
                str = String.valueOf(max) + "+";
            } else {
                paint = (Paint) provider2;
                str = String.valueOf(assets.count);
            }
        } else {
            paint = (Paint) provider2;
            str = String.valueOf(assets.count);
        }
        // Width depends on the typeface and text size that initPaint set on the Paint.
        float labelWidth = paint.measureText(str);
        ((BadgeStyle) provider4).textWidth = labelWidth;
    }

    /**
     * Sets the shared Paint to the background colour, then draws either the icon centred on the
     * bounds' centre or, with no icon, a filled circle of the style's radius.
     */
    public void drawIcon(Canvas canvas) {
        ((Paint) provider2).setColor(((BadgeStyle) provider4).backgroundColor);
        Drawable icon = ((BadgeStyle) provider4).icon;
        if (icon != null) {
            BadgeBounds mCenter = (BadgeBounds) provider1;
            icon.setBounds(0, 0, mCenter.width, mCenter.height);
            // save and restore keep the translation from shifting later drawing on the same
            // canvas, such as drawLabel.
            canvas.save();
            // Moves the origin to the icon's top-left corner: centre (50, 40) with a 20 by 10 icon
            // translates by (40, 35).
            canvas.translate(mCenter.centerX - (mCenter.width / 2.0F), mCenter.centerY - (mCenter.height / 2.0F));
            ((BadgeStyle) provider4).icon.draw(canvas);
            canvas.restore();
        } else {
            BadgeBounds mCenter2 = (BadgeBounds) provider1;
            canvas.drawCircle(mCenter2.centerX, mCenter2.centerY, ((BadgeStyle) provider4).radius, (Paint) provider2);
        }
    }

    /**
     * Draws with the text colour, so it must run after drawIcon, which leaves the background
     * colour on the same Paint.
     */
    public void drawLabel(Canvas canvas) {
        ((Paint) provider2).setColor(((BadgeStyle) provider4).textColor);
        String label = null;
        BadgeStyle assets = (BadgeStyle) provider4;
        if (assets.limitCount) {
            int value = assets.count;
            int max = assets.maxCount;
            if (value > max) {
                label = String.valueOf(max) + "+";
            } else {
                label = String.valueOf(assets.count);
            }
        } else {
            label = String.valueOf(assets.count);
        }
        BadgeBounds mCenter = ((BadgeBounds) provider1);
        // Centres horizontally using the width stored by measureLabel, which must have run for the
        // current count: centreX 50 with textWidth 20 starts at 40.
        float startX = mCenter.centerX - (((BadgeStyle) provider4).textWidth / 2.0F);
        // Puts the baseline a third of the text size below centre, so textSize 12 gives centreY
        // plus 4.
        float startY = mCenter.centerY + (((BadgeStyle) provider4).textSize / 3.0F);
        canvas.drawText(label, startX, startY, (Paint) provider2);
    }

    public void initPaint() {
        // Creates the Paint only once; later changes to the style's font family, font style or
        // text size do not reach an existing Paint.
        if ((Paint) provider2 == null) {
            provider2 = new Paint();
            ((Paint) provider2).setAntiAlias(true);
            Typeface typeface =
                    Typeface.create(((BadgeStyle) provider4).fontFamily, ((BadgeStyle) provider4).fontStyle);
            ((Paint) provider2).setTypeface(typeface);
            ((Paint) provider2).setTextSize(((BadgeStyle) provider4).textSize);
        }
    }


    /**
     * Copies the id token from the response into the stored request, then sends that request
     * through the client's API with a CallbackBridge built from this instance.
     */
    @Override
    public void onSuccess(Object t) {
        TokenResponse emailpasswordresponse = (TokenResponse) t;
        TokenRequest request = (TokenRequest) provider1;
        request.idToken = emailpasswordresponse.idToken;
        ((ClientApi) ((AuthApiClient) provider4).api).send(null, (TokenRequest) provider1, new CallbackBridge(this, this));
    }

    @Override
    public void onFailure(String s) {
        // Converts the error string into a Status and hands it to the callback held in slot 3.
        Status status = StatusCodes.toStatus(s);
        ((ResultCallback) provider3).onError(status);
    }


    /**
     * Resolves all four providers on every call, so each call builds a new JobInfoScheduler from
     * the context, event store and scheduler config.
     */
    @Override
    public Object get() {
        Context context = (Context) ((Provider) provider1).get();
        EventStore store = (EventStore) ((Provider) provider2).get();
        SchedulerConfig scheduler = (SchedulerConfig) ((Provider) provider3).get();
        Clock clock = (Clock) ((Provider) provider4).get();
        return new JobInfoScheduler(context, store, scheduler);
    }


    @Override
    public Object provide() {
        // The registry and options are resolved at once, while the factories in slots 2 and 4 are
        // wrapped so they are produced only when the loader asks for them.
        return new CompositeLoader((ComponentRegistry) ((Factory) provider1).provide(), Lazies.of((Factory) provider2), (ComponentOptions) ((Factory) provider3).provide(), Lazies.of((Factory) provider4));
    }


    /**
     * Overloads with the Factory version below; which one is chosen depends on the static argument
     * types.
     */
    public InterstitialListenerForwarder(Provider first, Provider second, Provider third, Provider fourth) {
        this.provider1 = first;
        this.provider2 = second;
        this.provider3 = third;
        this.provider4 = fourth;
    }

    public InterstitialListenerForwarder(Factory first, Factory second, Factory third, Factory fourth) {
        this.provider1 = first;
        this.provider2 = second;
        this.provider3 = third;
        this.provider4 = fourth;
    }


    /**
     * Stores the listener that every mediation callback below forwards to.
     */
    public InterstitialListenerForwarder(AdListener adListener) {
        this.provider1 = adListener;
    }


    public void onAdClosed(MediationInterstitialAdapter mediationInterstitialAdapter) {
        // checkMainThread throws when called off the main thread, so the listener is never reached
        // from a background thread.
        com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.log("Adapter called onAdClosed.");
        try {
            ((AdListener) (this.provider1)).onAdClosed();
            return;

        } catch (RemoteException e) {
            // A RemoteException from the listener is logged and not rethrown, so the adapter's
            // callback returns normally.
            AdLog.logError("#007 Could not call remote method.", e);
        }

    }
    public void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, int errorCode) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Size 55 is only the builder's starting capacity; longer messages grow it.
        StringBuilder message = new StringBuilder(55);
        message.append("Adapter called onAdFailedToLoad with error ");
        message.append(errorCode);
        message.append(".");
        AdLog.log(message.toString());

        try {
            ((AdListener) (this.provider1)).onAdFailedToLoad(errorCode);

        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }

    }

    public void onAdLoaded(MediationInterstitialAdapter mediationInterstitialAdapter) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.log("Adapter called onAdLoaded.");

        try {
            ((AdListener) (this.provider1)).onAdLoaded();

        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }

    }
    public void onNativeAdLoaded(MediationNativeAdapter mediationNativeAdapter, UnifiedNativeMapper nativeAd) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.log("Adapter called onAdLoaded.");
        // Keeps the unified native mapper in slot 2 and clears slot 3 before reporting and
        // forwarding the load event.
        this.provider2 = nativeAd;
       this.provider3 = null;
        reportNativeAdapter(mediationNativeAdapter, null, nativeAd);
        try {
            ((AdListener) (this.provider1)).onAdLoaded();

        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
    public void onAdOpened(MediationInterstitialAdapter mediationInterstitialAdapter) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.log("Adapter called onAdOpened.");

        try {
            ((AdListener) (this.provider1)).onAdOpened();

        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }

    }

    /**
     * Wraps the given set of typed callbacks in a new NativeAdSet.
     */
    public NativeAdSet createNativeSet(Set<TypedCallback<NativeAdType>> set) {
        return new NativeAdSet(set);
    }
    public static void reportNativeAdapter(MediationNativeAdapter mediationNativeAdapter, NativeMapper nativeMediationAdapter, UnifiedNativeMapper nativeAd) {
        // Returns at once when the adapter is an AdMobAdapter.
        if (mediationNativeAdapter instanceof AdMobAdapter) return;
        Object lock = new Object();
        new AdReporter();
        synchronized (lock) {
            return;
        }
    }
}
