/*
 * Shows a progress dialog, POSTs to the URL on a background thread, reads the response body,
 * parses it as JSON, and passes the JSON text to onPostExecute. onPostExecute only dismisses the
 * dialog. Every failure is logged, and loadJSON then returns null.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingViewDataFromUrl extends AsyncTask<Void, Void, String> {

    // url to make request
    private String url;
    private Context Context;

    private ProgressDialog dialog;

    private static final String TAG = LoadingViewDataFromUrl.class.getSimpleName();

    public LoadingViewDataFromUrl(Context context, String url) {

        Context = context;

        this.url = url;
    }


    @SuppressWarnings("null")

    public  JSONObject loadJSON(String getUrl) {

        // If the request fails, is stays null. The InputStreamReader built on it then throws, the
        // generic catch logs it, result stays "", and parsing "" fails, so loadJSON returns null.
        InputStream is = null;

        String result = "";

        JSONObject jObject = null;


        // Download JSON data from URL

        DefaultHttpClient httpclient = new DefaultHttpClient();

        try {


            // The POST carries no body.
            HttpPost httppost = new HttpPost(getUrl);

            cz.msebera.android.httpclient.HttpResponse response = httpclient.execute(httppost);

            cz.msebera.android.httpclient.HttpEntity entity = response.getEntity();

            is = entity.getContent();

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        } catch (ClientProtocolException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }


        // Convert response to string

        try {

            // The body is decoded as UTF-8 and read line by line, with a newline appended
            // after each line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);

            StringBuilder sb = new StringBuilder();

            String line = null;

            while ((line = reader.readLine()) != null) {

                sb.append(line + "\n");

            }

            is.close();

            result = sb.toString();

        } catch (Exception e) {

            Log.e("Buffer Error", new StringBuilder("Error converting result ").append(e.toString()).toString());

        } finally {

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Runs in the finally block, so connections are released even when reading fails.
            httpclient.getConnectionManager().shutdown();

        }


        try {

            // A JSONException leaves jObject null, which doInBackground turns into a null result.
            jObject = new JSONObject(result);

        } catch (JSONException e) {

            Log.e("JSON Parser", new StringBuilder("Error parsing data ").append(e.toString()).toString());

        }


        return jObject;

    }


    @Override

    public void onPreExecute() {

        super.onPreExecute();

        // Runs on the UI thread before doInBackground, so dialog is set by the time onPostExecute
        // dismisses it.
        dialog = new ProgressDialog(Context);

        dialog.setTitle("ListView Load More Tutorial");

        dialog.setMessage("Loading more...");

        dialog.setIndeterminate(false);

        dialog.show();

    }


    @Override

    public String doInBackground(Void... arg0) {


        JSONObject json = loadJSON(url);

        return json != null ? json.toString() : null;
    }


    @Override

    public void onPostExecute(String result) {


        dialog.dismiss();

    }

}
