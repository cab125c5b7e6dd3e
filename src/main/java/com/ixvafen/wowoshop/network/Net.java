package com.ixvafen.wowoshop.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {


    private static OkHttpClient client = new OkHttpClient();

    public static Retrofit retrofit_2 ;


    public static ApiService getService() {
         if (retrofit_2 == null) {
            client.setReadTimeout(20, TimeUnit.MINUTES);
            client.setWriteTimeout(30, TimeUnit.MINUTES);
            retrofit_2 = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10/wowoshang/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit_2.create(ApiService.class);
    }
}
