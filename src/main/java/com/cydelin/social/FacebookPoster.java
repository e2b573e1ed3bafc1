package com.cydelin.social;

import com.cydelin.R;
import com.cydelin.data.entities.Settings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;

/**
 * Posts to Facebook: the OAuth dialog redirects back with the access token and its time to live,
 * then the post goes to the user's feed with that token.
 */
public class FacebookPoster extends Poster {
    /**
     * The app's Facebook id was not part of this source: a placeholder.
     */
    public static final String APP_ID = "facebook-app-id";
    public static final String CALLBACK = "https://www.facebook.com/connect/login_success.html";
    /**
     * The service's address; the system property points the app at another server.
     */
    public static final String ADDRESS_PROPERTY = "cydelin.facebook";

    private static String address() {
        return System.getProperty(ADDRESS_PROPERTY, "https://graph.facebook.com");
    }

    @Override
    public int getNameId() {
        return R.string.facebook_name;
    }

    @Override
    public boolean needsAuthorization() {
        Settings settings = Settings.getInstance();
        Date expiresOn = settings.getFacebookTokenExpiresOn();
        return settings.getFacebookToken() == null || expiresOn == null || expiresOn.before(new Date());
    }

    @Override
    public void prepare() throws Exception {
        restart(address() + "/oauth/authorize?client_id=" + APP_ID + "&redirect_uri="
            + URLEncoder.encode(CALLBACK, "UTF-8") + "&response_type=token&scope=publish_actions");
    }

    @Override
    protected String getCallback() {
        return CALLBACK;
    }

    @Override
    protected void redirected(Map<String, String> parameters) {
        String token = parameters.get("access_token");
        if (token == null) {
            error = "no access token in " + parameters;
            return;
        }
        Settings settings = Settings.getInstance();
        settings.setFacebookToken(token);
        // no expires_in means the token does not expire
        String expiresIn = parameters.get("expires_in");
        settings.setFacebookTokenTimeToLive(expiresIn == null ? 0 : Integer.parseInt(expiresIn));
        settings.setFacebookTokenDateGiven(System.currentTimeMillis());
        Settings.saveInstance();
    }

    @Override
    public void post(String text) throws Exception {
        String body = "message=" + URLEncoder.encode(text, "UTF-8") + "&access_token="
            + URLEncoder.encode(Settings.getInstance().getFacebookToken(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(address() + "/me/feed").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("Facebook refused the post with code " + code);
        }
    }
}
