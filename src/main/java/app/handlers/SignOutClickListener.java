package app.handlers;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;
import com.belrelix.dreamteamgenerator.activity.LoginActivity;
import com.belrelix.dreamteamgenerator.activity.TabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class SignOutClickListener implements DialogInterface.OnClickListener {

    public final TabActivity activity;

    public SignOutClickListener(TabActivity activity) {
        this.activity = activity;
    }

    /**
     * Order: sign out of Firebase, then the Google client, then start login and close this screen.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TabActivity tabActivity = this.activity;
        Objects.requireNonNull(tabActivity);
        FirebaseAuth.getInstance().b();
        // Copy the default sign-in options, then sign the Google client out with them
        GoogleSignInOptions emptyOptions = GoogleSignInOptions.r;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(emptyOptions, "null reference");
        // Copied into a new set so removing or adding scopes never changes the shared default
        // options.
        HashSet scopes = new HashSet<>(emptyOptions.d);
        boolean optionFlag = emptyOptions.g;
        boolean extraFlag = emptyOptions.h;
        boolean includesDefaultScope = emptyOptions.f;
        String optionText = emptyOptions.i;
        Account account = emptyOptions.e;
        String extraText = emptyOptions.j;
        Map<Integer, c4.a_2> extensions = GoogleSignInOptions.D(emptyOptions.k);
        String trailingText = emptyOptions.l;
        // p is dropped only when q is also present.
        if (scopes.contains(GoogleSignInOptions.q)) {
            Scope redundantScope = GoogleSignInOptions.p;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // o is added only if includesDefaultScope holds and either no account is set or the set
        // already has scopes.
        if (includesDefaultScope && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.o);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, includesDefaultScope,
                optionFlag, extraFlag, optionText, extraText, extensions, trailingText);
        new com.google.android.gms.auth.api.signin.a_2(tabActivity, options).c();
        Intent loginIntent = new Intent(tabActivity, LoginActivity.class);
        loginIntent.setFlags(268468224);
        tabActivity.startActivity(loginIntent);
        tabActivity.finish();
    }
}
