/*
 * Checks posting a logged set to Twitter and Facebook against a local SocialServices server whose
 * address reaches the posters through system properties. share logs sets, agrees to share and
 * opens Post. postAuthorizing fills a location, posts, and completes the web authorization by
 * fetching the page's redirect and handing its Location to the WebView client. The tests check
 * what the server received, the stored settings, a denied authorization, blank text and the retry
 * prompt.
 */
package com.cydelin.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.cydelin.AppTest;
import com.cydelin.R;
import com.cydelin.data.entities.Settings;
import com.cydelin.set.Log;
import com.cydelin.set.LogTest;
import com.cydelin.utility.Constants;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.SocialServices;

/** Sharing a set on Twitter and on Facebook, against the services' stand-in. */
public class PostTest extends AppTest {
	private SocialServices services;

	@Before
	public void startServices() throws Exception {
		// A new server is made for each test and given 0, and its reported port goes into both
		// address properties before any post. stopServices shuts it after each test.
		services = new SocialServices(0);
		services.start();
		System.setProperty(TwitterPoster.ADDRESS_PROPERTY, "http://localhost:" + services.port() + "/twitter");
		System.setProperty(FacebookPoster.ADDRESS_PROPERTY, "http://localhost:" + services.port() + "/facebook");
	}

	@After
	public void stopServices() {
		services.stop();
	}

	/** From a logged set, the service's button and yes to its question open the Post screen. */
	static Post share(int button) throws Exception {
		// logTwoSets leaves a third Log at 111.5 kg. Setting reps to 9 makes the shared text read
		// 9 reps.
		Log log = LogTest.logTwoSets(LogTest.log("The Bench Press"));
		((EditText) log.findViewById(R.id.reps_text)).setText("9");
		click(log, button);
		answer(log, DialogInterface.BUTTON_POSITIVE);
		return next(log);
	}

	/**
	 * Depth-first search of the view tree that returns the first WebView, or null if there is
	 * none.
	 */
	static WebView find(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Posts, and in the web dialog lets the authorize page redirect as the page would. */
	void postAuthorizing(final Post post) throws Exception {
		((EditText) post.findViewById(R.id.edit_location)).setText("Gym");
		click(post, R.id.post_button);
		await(() -> shadowOf(post).getDialogById(Constants.WEB_DIALOG) != null);
		WebView web = find(shadowOf(post).getDialogById(Constants.WEB_DIALOG).getWindow().getDecorView());
		// The last URL the WebView loaded is fetched directly with redirects off, so the 302's
		// Location header can be read. That target goes to the WebView client; true means the
		// client handled it.
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		assertEquals(302, page.getResponseCode());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location")));
		idle();
		await(() -> post.getState().finish);
		assertEquals("Posted.", message(dialog(post)));
		answer(post, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(post.isFinishing());
		// The typed location is kept in Settings.
		assertEquals("Gym", Settings.getInstance().getPostingLocation());
	}

	@Test
	public void setIsSharedOnTwitter() throws Exception {
		Post post = share(R.id.twitter_button);
		assertEquals("Post to Twitter", post.getTitle());
		assertEquals("Just did The Bench Press 111.5 kg  X  9 reps", ((EditText) post.findViewById(R.id.edit_post)).getText().toString());
		postAuthorizing(post);
		// The server records each post as the service name, then the text, then @ and the
		// location.
		assertEquals("[twitter: Just did The Bench Press 111.5 kg  X  9 reps @ Gym]", services.posts().toString());
		assertFalse(new TwitterPoster().needsAuthorization());
	}

	@Test
	public void setIsSharedOnFacebook() throws Exception {
		Post post = share(R.id.facebook_button);
		assertEquals("Post to Facebook", post.getTitle());
		postAuthorizing(post);
		assertEquals("[facebook: Just did The Bench Press 111.5 kg  X  9 reps @ Gym]", services.posts().toString());
		// Facebook's token time to live is read from Settings, and the poster no longer needs
		// authorization.
		assertEquals(3600, Settings.getInstance().getFacebookTokenTimeToLive());
		assertFalse(new FacebookPoster().needsAuthorization());
	}

	@Test
	public void deniedAuthorizationClosesTheWebDialogWithTheError() throws Exception {
		final Post post = share(R.id.facebook_button);
		click(post, R.id.post_button);
		await(() -> shadowOf(post).getDialogById(Constants.WEB_DIALOG) != null);
		WebView web = find(shadowOf(post).getDialogById(Constants.WEB_DIALOG).getWindow().getDecorView());
		// A callback URL with error parameters goes straight to the client. Its error value
		// becomes the state's error, the error dialog shows, and authorization is still needed.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
			FacebookPoster.CALLBACK + "?error_reason=user_denied&error=access_denied"));
		idle();
		assertEquals("access_denied", post.getState().error.getMessage());
		assertTrue(shadowOf(post).getDialogById(Constants.ERROR).isShowing());
		assertTrue(new FacebookPoster().needsAuthorization());
	}

	@Test
	public void emptyTextIsRefused() throws Exception {
		Post post = share(R.id.twitter_button);
		((EditText) post.findViewById(R.id.edit_post)).setText("  ");
		click(post, R.id.post_button);
		assertEquals("Please enter some text to post.", message(dialog(post)));
		assertEquals(0, services.posts().size());
	}

	@Test
	public void refusedPostAsksToTryAgain() throws Exception {
		final Post post = share(R.id.twitter_button);
		// With a token the server did not issue, the post fails. Yes retries, the retry fails
		// again, no finishes Post, and nothing is recorded.
		Settings.getInstance().setTwitterToken("not-issued");
		Settings.getInstance().setTwitterSecret("secret");
		click(post, R.id.post_button);
		await(() -> post.getState().confirmation != null);
		assertEquals("Posting failed. Try again?", message(dialog(post)));
		answer(post, DialogInterface.BUTTON_POSITIVE);
		await(() -> shadowOf(post).getDialogById(Constants.CONFIRM).isShowing());
		answer(post, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(post.isFinishing());
		assertEquals(0, services.posts().size());
	}
}
