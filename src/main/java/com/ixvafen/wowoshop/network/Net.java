/*
 * Lazily builds the single Retrofit instance behind HttpUtils: one shared OkHttpClient with a
 * 20-minute read and 30-minute write timeout, Gson conversion, RxJava call adapters, and a base
 * URL of HOST followed by "/wowoshang/".
 */
package com.ixvafen.wowoshop.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {


    private static OkHttpClient client = new OkHttpClient();

    public static Retrofit retrofit ;

    /** 服务器地址（可用系统属性 wowoshop.host 指定；须在首次 getService 之前设置） */
    public static String HOST = System.getProperty("wowoshop.host", "http://203.0.113.10");


    public static ApiService getService() {
         if (retrofit == null) {
            client.setReadTimeout(20, TimeUnit.MINUTES);
            client.setWriteTimeout(30, TimeUnit.MINUTES);
            retrofit = new Retrofit.Builder()
                    .baseUrl(HOST + "/wowoshang/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // Retrofit is cached, but a new ApiService proxy is created on every call.
        return retrofit.create(ApiService.class);
    }
}
