/*
 * Fetches Lotame audience data on a background thread and stores the profile ID and audience
 * abbreviations through SettingsManager. register() delegates to retrieveAudienceInfo, which
 * creates a CrowdControl client, polls until it is initialized or the wait limit passes, then asks
 * for the audience JSON and hands it to parse. Nothing is fetched while target keys are already
 * stored in settings, and every failure goes to CNAExceptionHandler.
 */
package com.zennoren.app.data.advid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CNAExceptionHandler;
import com.lotame.android.CrowdControl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Completable;
import rx.schedulers.Schedulers;

/**
 * A registration service for use with lotame
 */
@Singleton
public class LotameRegService {

    /**
     * Constant for timeout obtaining a Lotame audience data
     */
    private static final long TIMEOUT = 10 * 1000;

    /**
     * Interval window used for waiting for thread
     */
    private static final int INTERVAL = 100;

    /**
     * Maximum time waited for initialization in milliseconds
     */
    private static final int INITIALIZE_DURATION = 5000;

    /**
     * Json keys
     */
    private static final String JSON_PROFILE_KEY = "Profile";
    private static final String JSON_PID_KEY = "pid";
    private static final String JSON_AUDIENCES_KEY = "Audiences";
    private static final String JSON_AUDIENCE_KEY = "Audience";
    private static final String JSON_ABBR_KEY = "abbr";

    private Context context;

    private SettingsManager settingsManager;

    @Inject
    public LotameRegService(@ApplicationContext Context context, SettingsManager settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    /**
     * Perform a registration for Lotame
     */
    public void register() {
        retrieveAudienceInfo();
    }

    /**
     * Retrieve the audience data from Lotame
     */
    private void retrieveAudienceInfo() {
        // The gate reads target keys, which this class never writes; only the pid and audience
        // abbreviations are saved here.
        if (TextUtils.isEmpty(settingsManager.getTargetKeys())) {
            Completable.fromAction(() -> {
                try {
                    CrowdControl crowdControl = new CrowdControl(context.getApplicationContext(), 5225, CrowdControl.Protocol.HTTPS);
                    //wait until the library is initialized, but no longer than INITIALIZE_DURATION
                    for (int sleepTime = 0; sleepTime < INITIALIZE_DURATION && !crowdControl.isInitialized(); sleepTime += INTERVAL) {
                        // With a 100 ms step and a 5000 ms cap, this sleeps at most 50 times
                        // before giving up; an interrupt ends up in the catch below.
                        Thread.sleep(INTERVAL);
                    }

                    //the library is either initialized or 5 seconds have expired
                    if (crowdControl.isInitialized()) {
                        // Waits up to TIMEOUT, 10 000 ms, for the data; a null result skips
                        // parsing and saves nothing.
                        String json = crowdControl.getAudienceJSON(TIMEOUT, TimeUnit.MILLISECONDS);
                        if (json != null) {
                            parse(json);
                        }
                    }
                } catch (Exception e) {
                    CNAExceptionHandler.handleException(e);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            // Debug log only; no request is made on this branch.
            Log.d("asd", "lotami api exist no api calling:");
        }
    }

    /**
     * Parse the received Json response from Lotame
     *
     * @param json the audience data returned by Lotame
     * @throws JSONException
     */
    private void parse(String json) throws JSONException {
        // A JSON object without "Profile" saves nothing; a parse failure throws JSONException out
        // to the caller's catch.
        JSONObject object = new JSONObject(json);
        if (object.has(JSON_PROFILE_KEY)) {
            JSONObject profileObject = object.getJSONObject(JSON_PROFILE_KEY);


            if (profileObject.has(JSON_PID_KEY)) {
                String pid = profileObject.getString(JSON_PID_KEY);
                // An empty pid is not saved, so any stored pid is kept.
                if (!pid.isEmpty()) {
                    settingsManager.savePid(pid);
                }
            }

            List<String> audienceList = new ArrayList();
            if (profileObject.has(JSON_AUDIENCES_KEY)) {
                JSONObject audiencesObject = profileObject.getJSONObject(JSON_AUDIENCES_KEY);

                if (audiencesObject.has(JSON_AUDIENCE_KEY)) {
                    JSONArray array = audiencesObject.getJSONArray(JSON_AUDIENCE_KEY);
                    for (int i = 0; i < array.length(); i++) {
                        // getString throws if an entry lacks "abbr", which aborts parsing after
                        // the pid may already have been saved.
                        audienceList.add(array.getJSONObject(i).getString(JSON_ABBR_KEY));
                    }
                }
            }

            // Abbreviations are joined with commas, so entries "a" and "b" become "a,b"; with none
            // the string is empty and the stored value is left unchanged.
            String audienceString = TextUtils.join(",", audienceList);
            if (!audienceString.isEmpty()) {
                settingsManager.saveAbbr(audienceString);
            }
        }
    }
}
