package com.renvitec.calendar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Update check: reads the app's latest version from its store page and, when it is newer than the
 * installed BuildConfig.VERSION_NAME, asks the user to update there. A page that can't be read or
 * holds no version ends the check quietly.
 */
public class ForceUpdateAsync extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final String storeUrl;

    public ForceUpdateAsync(Context context) {
        this.context = context;
        this.storeUrl = Constant.PlayStoreUrl + context.getPackageName();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            Element version = Jsoup.connect(storeUrl).get().selectFirst("[itemprop=softwareVersion]");
            return version == null ? null : version.ownText().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        if (latestVersion != null && isNewer(latestVersion, BuildConfig.VERSION_NAME)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Update available");
            builder.setMessage("A new version of this app is available. Please update to continue.");
            builder.setCancelable(false);
            builder.setPositiveButton("Update", (d, w) -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))));
            builder.show();
        }
    }

    /**
     * Compares dot-separated numbers one by one, so 1.10 is newer than 1.9; a missing part counts
     * as 0. A version that is not made of numbers is never newer.
     */
    static boolean isNewer(String latest, String current) {
        String[] latestParts = latest.split("\\.");
        String[] currentParts = current.split("\\.");
        try {
            for (int i = 0; i < Math.max(latestParts.length, currentParts.length); i++) {
                int l = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;
                int c = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                if (l != c) {
                    return l > c;
                }
            }
        } catch (NumberFormatException e) {
            // Not made of numbers: never newer.
        }
        return false;
    }
}
