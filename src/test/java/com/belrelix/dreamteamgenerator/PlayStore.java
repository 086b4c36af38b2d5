/*
 * Robolectric shadows that swap the Play Core factories for the libraries' own fake managers, so
 * the app's update and review calls reach objects a test can drive. The update factory returns
 * whatever the test put in the static updates field. The UpdateFlows shadow on that fake notes
 * each flow the app starts, then passes the call on to it. The review factory builds a new fake on
 * every call.
 */
package com.belrelix.dreamteamgenerator;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Play Store is not here: behind the factories the app calls, the served packages' own testing
 * managers stand in for it (app-update's FakeAppUpdateManager, review's FakeReviewManager).
 * Register with {@code @Config(shadows = ...)}: Updates (with UpdateFlows to see the flows the app
 * starts) or Reviews.
 */
public final class PlayStore {

    /** What the store says about updates; a test sets an update available, or none, on it. */
    public static FakeAppUpdateManager updates;

    private PlayStore() {
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class Updates {
        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Returns the shared field as it is, so a test must assign it before the app asks for
            // a manager, or the app receives null.
            return updates;
        }
    }

    /** Notes each update flow the app starts (availability, type, request code), then runs it. */
    @Implements(FakeAppUpdateManager.class)
    public static class UpdateFlows {
        /**
         * Static and shared by every instance; the shown code only ever adds to it.
         */
        public static final List<String> started = new ArrayList<>();
        @RealObject
        private FakeAppUpdateManager manager;

        @Implementation
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            started.add(info.updateAvailability() + " " + type + " " + requestCode);
            // Turns the int-type overload into the options-based one on the real fake, so the fake
            // still tracks the flow as started.
            return manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), requestCode);
        }
    }

    @Implements(ReviewManagerFactory.class)
    public static class Reviews {
        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }
}
