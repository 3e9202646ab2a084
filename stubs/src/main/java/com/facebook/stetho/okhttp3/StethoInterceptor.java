// Stand-in for Facebook Stetho's OkHttp network inspector (com.facebook.stetho.okhttp3.StethoInterceptor); never added here.
package com.facebook.stetho.okhttp3;

public class StethoInterceptor {}
