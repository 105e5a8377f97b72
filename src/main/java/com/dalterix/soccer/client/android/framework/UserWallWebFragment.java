/*
 * Shows a web page for one game or, when the game id is not positive, for all games. newInstance
 * keeps the id in a field and in the arguments. onCreateView reads the id back, sets the header,
 * restarts loader 90 with ManOfTheMatchLoaderCallbacks and configures the WebView. When that load
 * finishes, the callbacks call buildUrl with the server configuration, store the result in url and
 * load it into webView.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.TFVCoachUrlInfo;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.LanguageUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class UserWallWebFragment extends BaseLoaderFragment {

    private int gameId;
    String url;
    WebView webView;
    private int screenWidth;
    private ManOfTheMatchLoaderCallbacks loaderCallbacks = new ManOfTheMatchLoaderCallbacks(this);

    public static UserWallWebFragment newInstance(int gameId) {
        UserWallWebFragment d = new UserWallWebFragment();
        d.gameId = gameId;
        Bundle args = new Bundle();
        // The copy in the arguments lets onCreateView recover the id after the system recreates
        // the fragment through its no-argument constructor, which leaves the field at 0.
        args.putInt("gameId", gameId);
        d.setArguments(args);
        return d;
    }

    // The query parameters are sent Base64-encoded and, when the configuration asks for it, encrypted as well.
    String buildUrl(TFVCoachUrlInfo configuration) {
        // Joins the package name and the literal 1.33 with a dot: package a.b gives a.b.1.33.
        String sApp = String.format(Locale.US, "%s.%s", Constants.getAppPackageName(getActivity()), "1.33");
        StringBuilder sbUrl = new StringBuilder();
        StringBuilder sbSnippet = new StringBuilder();
        String coachId;
        // A null or empty coach id in the configuration falls back to the user's default following
        // coach.
        if (configuration.getCoachId() == null || configuration.getCoachId().equals(""))
            coachId = ((BaseApplication) getActivity().getApplication()).getUser().getDefaultFollowingCoachId();
        else
            coachId = configuration.getCoachId();
        String sUsr = ((BaseApplication) getActivity().getApplication()).getUser().getUserId();
        // Only a positive gameId selects the single-game page; 0 or a negative id selects the
        // all-games page. Both get a trailing question mark.
        if (gameId > 0)
            sbUrl.append(String.format(Locale.US, "%s?", configuration.getTeamSingleGamePage()));
        else
            sbUrl.append(String.format(Locale.US, "%s?", configuration.getTeamAllGamesPage()));

        String rDt = DateUtils.formatNowUtc(true);
        try {
            // Flag 0 is Base64.DEFAULT, which wraps lines every 76 characters and ends with a
            // newline.
            rDt = Base64.encodeToString(rDt.getBytes("UTF-8"), 0);
        } catch (UnsupportedEncodingException e) {
        }

        // Every pair ends with an ampersand, so the snippet reads rDt=...&cId=...&...&lang=...&
        // with a trailing one.
        sbSnippet.append(String.format(Locale.US, "%s=%s&", "rDt", rDt));
        sbSnippet.append(String.format(Locale.US, "%s=%s&", "cId", coachId));
        sbSnippet.append(String.format(Locale.US, "%s=%s&", "sApp", sApp));
        sbSnippet.append(String.format(Locale.US, "%s=%s&", "sUsr", sUsr));
        sbSnippet.append(String.format(Locale.US, "%s=%s&", "gID", gameId));
        sbSnippet.append(String.format(Locale.US, "%s=%s&", "lang", LanguageUtils.getLanguageCode()));

        String s;
        try {
            // The whole parameter string is encoded once more, falling back to the plain text on
            // an encoding error.
            s = Base64.encodeToString(sbSnippet.toString().getBytes("UTF-8"), 0);
        } catch (UnsupportedEncodingException e) {
            s = sbSnippet.toString();
        }
        // Only a value of 1 adds AES encryption keyed by Constants.getPrimaryLabel() and another
        // Base64 pass; if either throws, s keeps the singly encoded form.
        if (configuration.getVoteEncoded() == 1) {
            try {
                String dsVS = CommonUtils.encryptAes(s, Constants.getPrimaryLabel());
                s = Base64.encodeToString(dsVS.getBytes("UTF-8"), 0);
            } catch (java.lang.Exception ex) {
            }
        }
        // The encoded string follows the question mark directly, with no parameter name:
        // page?<encoded>.
        String url = String.format(Locale.US, "%s%s", sbUrl, s);

        assert url != null : String.format(Locale.US,
                "\n########\n# FAIL in '%s'.\n# Erro na criac\ufffdo do url \n'%s'\n'%s'\n########",
                CommonUtils.callerLocation(), sbUrl, s);
        return url;
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null)
            gameId = getArguments().getInt("gameId", gameId);
        rootView = inflater.inflate(LayoutIds.n4c_fragment_webpage_layout,
                container, false);
        TFVDalteRixClientActivity.getInstance().setHeader(
                true,
                false,
                true,
                getActivity().getResources().getString(
                        StringResourceIds.MISC_ManOfTheMatch_V7),
                null, false, null, false, false, null, false, false, null,
                false, false, null, false, 0, rootView);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            size.set(display.getWidth(), display.getHeight());
        } else {
            display = getActivity().getWindowManager().getDefaultDisplay();
            display.getSize(size);
        }
        this.screenWidth = size.x;

        // Restarting rather than initialising loader 90 fetches the configuration again on every
        // view creation.
        getLoaderManager().restartLoader(90,
                null, this.loaderCallbacks);
        webView = (WebView) rootView.findViewById(ViewIds.webView_tfv_n4c_frag_webpage);
        // JavaScript is enabled so the page's scripts run, and their alerts reach
        // ManOfTheMatchChromeClient for logging.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ManOfTheMatchWebViewClient(this));
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new ManOfTheMatchChromeClient(this));

        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        return rootView;
    }
}
