/*
 * Signs the user in with Google, exchanges that sign-in for a Firebase session, and moves any
 * signed-in user on to TabActivity. onCreate builds a Google client that requests an ID token and
 * email, stores it along with the FirebaseAuth instance, and launches the sign-in screen.
 * onActivityResult takes that result and passes the account to firebaseAuthWithGoogle, whose
 * completion goes to a MultiCallbackHandler. onStart checks the current Firebase user, and it
 * depends on onCreate having set firebaseAuth first.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.MultiCallbackHandler;
import app.handlers.NoOpInitializationListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.belrelix.dreamteamgenerator.R;

public class LoginActivity extends AppCompatActivity {

	public static final int defaultFlag;

	public GoogleSignInClient googleSignInClient;
	
	public FirebaseAuth firebaseAuth;

	/**
	 * The same code is used to launch sign-in in onCreate and to recognise its result in
	 * onActivityResult.
	 */
	private static final int REQ_ONE_TAP = 9001;

	static {
		defaultFlag = 0;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with any other request code get only the superclass handling.
		if (REQ_ONE_TAP == requestCode) {
			GoogleSignInAccount googleSignInAccount;
			Task<GoogleSignInAccount> signedInAccountFromIntent =
					GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				// getResult throws ApiException when sign-in fails or is cancelled, so the user
				// stays on this screen and sees a toast.
				googleSignInAccount = signedInAccountFromIntent.getResult(ApiException.class);

				firebaseAuthWithGoogle(googleSignInAccount);
			} catch (ApiException e) {
				Log.w("LoginActivity", "Google sign in failed", e);

				Toast.makeText(this, "Google sign in failed. Please try again !!!",
	                    Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_login);
		MobileAds.initialize(this, NoOpInitializationListener.INSTANCE);
		// The ID token is requested because firebaseAuthWithGoogle builds its Firebase credential
		// from getIdToken, which is null unless requested here.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
		GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
		this.googleSignInClient = googleSignInClient;
		firebaseAuth = FirebaseAuth.getInstance();
		// Sign-in is launched on every onCreate, before onStart checks whether a Firebase user
		// already exists.
		startActivityForResult(googleSignInClient.getSignInIntent(), REQ_ONE_TAP);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onCreate always runs before onStart, so firebaseAuth is set here.
		navigateToTabsIfSignedIn(firebaseAuth.getCurrentUser());
	}

	public final void firebaseAuthWithGoogle(GoogleSignInAccount googleSignInAccount) {
		StringBuilder logMessage = new StringBuilder().append("firebaseAuthWithGoogle:");
		String accountId = googleSignInAccount.getId();
		Log.d("LoginActivity", logMessage.append(accountId).toString());
		// Only the ID token is passed; the access token argument is null.
		GoogleAuthCredential googleAuthCredential = new GoogleAuthCredential(googleSignInAccount.getIdToken(), null);
		// Passing this activity scopes the completion listener to its lifecycle.
		firebaseAuth.signInWithCredential(googleAuthCredential).addOnCompleteListener(this, new MultiCallbackHandler(this));
	}

	public final void navigateToTabsIfSignedIn(FirebaseUser authUser) {
		// A null user means nothing happens and the login screen stays.
		if (authUser != null) {
			Intent intent = new Intent(this, TabActivity.class);
			// NEW_TASK with CLEAR_TASK, plus finish, empties the back stack so Back from the tabs
			// cannot return to login.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
	}
}
