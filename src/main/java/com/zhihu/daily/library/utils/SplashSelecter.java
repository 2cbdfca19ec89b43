/*
 * Picks the splash creative to show and hands it to a listener. Candidates are stored creatives
 * with downloaded image data whose start time is before the moment this selector was created. If
 * any candidate needs bidding, the bid server is asked with a short timeout and its winner is used
 * when it is stored with image data. Otherwise, or when bidding fails, the latest-starting
 * candidate that needs no bidding is chosen.
 */
package com.zhihu.daily.library.utils;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhihu.daily.library.model.BidResult;
import com.zhihu.daily.library.model.Creative;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

public class SplashSelecter {

    private SplashApplyListener listener = null;

    /**
     * Realm instance opened when the selector is created and used again inside the bid response
     * callback.
     */
    final Realm realm = Realm.getDefaultInstance();

    /**
     * Built once, so the start-time cutoff is the creation time in seconds and not the time select
     * runs.
     */
    final RealmQuery<Creative> queryValidated = realm.where(Creative.class)
            .isNotNull("image.data")
            .lessThan("startTime", new Date().getTime() / 1000);

    public void select(Context context) {
        RealmResults<Creative> results = queryValidated.findAllSorted("startTime");
        boolean hasBidCreative = false;
        // Ids are joined in start-time order, so ids 7 and 9 give ?ids=7,9.
        StringBuilder queryParamBuilder = new StringBuilder("?ids=");
        for (int i = 0; i < results.size(); i++) {
            Creative creative = results.get(i);
            // type 2 marks a creative that has to be bid for
            if (2 == creative.realmGet$type()) {
                hasBidCreative = true;
            }
            queryParamBuilder.append(creative.realmGet$id());
            if (i != results.size() - 1) {
                queryParamBuilder.append(",");
            }

        }

        // With no candidates the flag stays false, and the listener receives null.
        if (hasBidCreative) {
            SampleHttp.executeTimeoutRequest(context,
                    DailySplash.getBidResultUrl() + queryParamBuilder.toString(),
                    DailySplash.BID_TIMEOUT,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Gson g = RealmGsonHelper.create();
                            BidResult bidResult;
                            try {
                                bidResult = g.fromJson(response, BidResult.class);
                            } catch (JsonParseException e) {
                                onBidError();
                                return;
                            }
                            // The winner counts only if it is stored locally and its image bytes
                            // are downloaded; otherwise the fallback without bid creatives runs.
                            if (bidResult != null && bidResult.id != null) {
                                Creative creative = realm.where(Creative.class)
                                        .equalTo("id", bidResult.id)
                                        .findFirst();
                                if (creative != null && creative.realmGet$image() != null && creative.realmGet$image()
                                        .realmGet$data() != null) {
                                    if (listener != null) {
                                        listener.onSplashApply(creative);
                                    }
                                } else {
                                    onBidError();
                                }
                            } else {
                                onBidError();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            onBidError();
                        }
                    });
        } else {
            selectLastFromList(results);
        }
    }

    private void onBidError() {
        // The fallback drops every creative that needs bidding and keeps the start-time order.
        RealmResults<Creative> list = queryValidated.findAll().where().notEqualTo("type", 2)
                .findAllSorted("startTime");
        selectLastFromList(list);
    }


    /**
     * Reports nothing when no listener is set, and null when the list is empty.
     */
    private void selectLastFromList(List<Creative> results) {
        int size = results.size();
        if (listener != null) {
            if (size > 0) {
                // Results are sorted by ascending start time, so the last item is the one that
                // started most recently.
                int target = size - 1;
                listener.onSplashApply(results.get(target));
            } else {
                listener.onSplashApply(null);
            }
        }
    }

    public void setListener(SplashApplyListener listener) {
        this.listener = listener;
    }

    public interface SplashApplyListener {
        void onSplashApply(Creative data);
    }
}
