/*
 * Sends GET or POST requests through one app-wide Volley queue and reports each outcome to an
 * InterfaceApi callback. Each getdata overload stores its arguments in instance fields and then
 * builds the request. The four-argument overload sends a GET, and the five-argument overload
 * always sends a POST with a JSON body. The listeners read those fields when the response arrives.
 * Every failure reaches the caller as the localized serverError string rather than the server's
 * own text.
 */
package com.zalsavio.zalsavio.data.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalsavio.zalsavio.R;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ApiData {
    Context context;
    InterfaceApi interfaceApi;
    String url = "";
    RequestQueue queue;
    Map<String, String> headerParams;
    String bodyParams;
    /**
     * Shared by every ApiData instance and created lazily on the first request.
     */
    private static RequestQueue sharedQueue;

    /**
     * Synchronized so that two threads making their first request at once still create a single
     * queue. The application context is preferred so that the long-lived queue does not keep an
     * activity alive.
     */
    private static synchronized RequestQueue getSharedQueue(Context context) {
        if (sharedQueue == null) {
            Context appContext = context.getApplicationContext();
            sharedQueue = Volley.newRequestQueue(appContext != null ? appContext : context);
        }
        return sharedQueue;
    }

    /**
     * Four-argument overload: always issues a GET, and any bodyParams left from an earlier call is
     * not used.
     */
    public void getdata(Context applicationContext, InterfaceApi interfApi, String url, Map<String, String> headerParams) {
        Log.e("get_data", "" + url);
        this.url = url;
        this.context = applicationContext;
        this.interfaceApi = interfApi;
        this.headerParams = headerParams;
        getRequestApi();
    }

    /**
     * Five-argument overload: always issues a POST with bodyParams as the body, even when
     * bodyParams is null.
     */
    public void getdata(Context applicationContext, InterfaceApi interfApi, String url, Map<String, String> headerParams, String bodyParams) {
        Log.e("get_data", "" + url);
        Log.e("get_data: ", "" + bodyParams);
        this.url = url;
        this.context = applicationContext;
        this.interfaceApi = interfApi;
        this.headerParams = headerParams;
        this.bodyParams = bodyParams;
        postRequestApi();
    }

    /**
     * Uses the same 40-second, one-retry policy as postRequestApi.
     */
    private void getRequestApi() {
        // Obtain the shared RequestQueue.
        queue = getSharedQueue(context);

        // Request a string response from the provided URL.
        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("onResponse: ", "" + response);
                        if (interfaceApi != null)
                            interfaceApi.callbackOnSuccess(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The GET callback fires only for a non-null error, and it receives the localized
                // serverError text, never the response body.
                if (error != null)
                    if (interfaceApi != null) {
                        interfaceApi.callbackOnError(context.getResources().getString(R.string.serverError));
                        error.printStackTrace();
                    }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headerParams;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 1, 1));
        queue.add(stringRequest);
    }

    private void postRequestApi() {
        // Obtain the shared RequestQueue.
        queue = getSharedQueue(context);

        // Request a string response from the provided URL.
        StringRequest postRequest;
        postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("onResponse: ", "" + response);
                        if (interfaceApi != null)
                            interfaceApi.callbackOnSuccess(response.toString());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The empty-string concatenation logs "null" when the error has no
                        // message, instead of throwing.
                        Log.e("onResponse: ", "" + error.getMessage());
                        error.printStackTrace();
                        NetworkResponse response1 = error.networkResponse;
                        if (response1 != null && response1.data != null) {
                            String json = null;
                            try {
                                json = new String(response1.data, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        // Callers get only the generic serverError text, whatever the status code
                        // was.
                        if (interfaceApi != null)
                            interfaceApi.callbackOnError(context.getResources().getString(R.string.serverError));

                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    if (bodyParams != null) {
                        return bodyParams.getBytes("utf-8");
                    }
                } catch (UnsupportedEncodingException uee) {
                }
                return null;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headerParams;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Volley DefaultRetryPolicy with a 40000 ms initial timeout, one retry and a backoff
        // multiplier of 1. After the first timeout the retry waits 40000 + 40000 × 1 = 80000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 1, 1));

        // Add the request to the RequestQueue.
        queue.add(postRequest);
    }

}
