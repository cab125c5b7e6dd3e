/*
 * Wraps each remote call of ApiService in the same RxJava chain: the call is subscribed on the io
 * scheduler, its events are observed on the Android main thread, and the returned subscription is
 * kept in one shared static CompositeSubscription until it ends. Presenters build a HashMap of
 * request fields and pass it through getBase64, which returns a one-entry map whose "parameter"
 * value is the AESCrypt output of the map's JSON. They then hand that map and a subscriber to one
 * of the static call methods. A few methods take a map of RequestBody values instead of plain
 * objects. All state here is static and shared by every caller.
 */
package com.ixvafen.wowoshop.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.wowoshop.beans.AboutBean;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.BusBean;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.beans.CateBean;
import com.ixvafen.wowoshop.beans.MingXiBean;
import com.ixvafen.wowoshop.beans.MsgBean;
import com.ixvafen.wowoshop.beans.PhotoBean;
import com.ixvafen.wowoshop.beans.PurchaseBean;
import com.ixvafen.wowoshop.beans.SaleBean;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.beans.VipBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class HttpUtils {

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * One set holding every in-flight request of the process; addSubscription adds each request
     * and removes it again when that request is unsubscribed. Once a CompositeSubscription is
     * itself unsubscribed, RxJava unsubscribes anything added later at once.
     */
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Together with mainScheduler this is shared by every call: network work runs on RxJava's io
     * pool and every subscriber event is delivered on the Android main thread, so subscribers can
     * touch views directly.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();


    /**
     * 注册相关访问路径
     */
    public static void Register(Subscriber<BaseEntityRes<UserBean>> observable, Map<String, Object> map) {
        // Pattern used by every method below: Net.getService() supplies the Retrofit proxy,
        // subscribeOn moves the HTTP call off the calling thread, observeOn brings onNext, onError
        // and onCompleted back to the main thread, and the Subscription returned by subscribe is
        // tracked. The map is passed on unchanged; the presenters pass the getBase64 result.
        addSubscription(Net.getService()
                .Register(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void Login(Subscriber<BaseEntityRes<UserBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .Login(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void loginOther(Subscriber<BaseEntityRes<UserBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .loginOther(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void sellerapply(Subscriber<BaseEntityRes<BusBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .sellerapply(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void about(Subscriber<BaseEntityRes<AboutBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .about(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void seller(Subscriber<BaseEntityRes<UserBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .seller(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    /**
     * 注册第二步
     */
    public static void registTwo(SubscriberRes<UserBean> observable, Map<String, RequestBody> map) {
        // Takes a map of RequestBody values rather than plain objects, so each value is already an
        // OkHttp request body when it reaches Retrofit; uploadImage, addphoto and Opintion take
        // the same kind of map.
        addSubscription(Net.getService()
                .registTwo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void uploadImage(SubscriberRes<PhotoBean> observable, Map<String, RequestBody> map) {
        addSubscription(Net.getService()
                .uploadImage(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void addphoto(SubscriberRes<PhotoBean> observable, Map<String, RequestBody> map) {
        addSubscription(Net.getService()
                .addphoto(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }


    /**
     * List endpoints from here return an ArrayBean wrapper; CatePresenter and BusinessPresenter
     * read its list and count fields to page results.
     */
    public static void orderList(SubscriberRes<ArrayBean<CateBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .orderList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }


    public static void sellerWallet(SubscriberRes<ArrayBean<MingXiBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .sellerWallet(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void message(SubscriberRes<ArrayBean<MsgBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .message(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    /**
     * Unlike the neighbouring list calls, the payload type here is a bare ArrayList of SaleBean
     * with no count wrapper.
     */
    public static void saleList(SubscriberRes<ArrayList<SaleBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .saleList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void sellermessage(SubscriberRes<ArrayBean<MsgBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .sellermessage(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }


    public static void myCollect(SubscriberRes<ArrayBean<BusinessBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .myCollect(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }


    public static void getPhoto(SubscriberRes<ArrayBean<PhotoBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .getPhoto(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void myWallet(SubscriberRes<ArrayBean<PurchaseBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .myWallet(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    /**
     * Takes a plain Subscriber of BaseEntityRes; BusinessDetailPresenter passes a SubscriberRes of
     * BusinessBean here.
     */
    public static void sellerDetail(Subscriber<BaseEntityRes<BusinessBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .sellerDetail(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    /**
     * The presenters that call savePassword, sellerCollect and apple never read this list of
     * strings; they act only on onSuccess having run.
     */
    public static void savePassword(SubscriberRes<ArrayList<String>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .savePassword(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void loginTel(Subscriber<BaseEntityRes<UserBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .loginTel(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void selleractivity(SubscriberRes<ArrayList<String>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .selleractivity(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }


    public static void sellerCollect(SubscriberRes<ArrayList<String>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .sellerCollect(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void selleralipay(SubscriberRes<ArrayList<String>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .selleralipay(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }
    public static void expendApply(SubscriberRes<ArrayList<String>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .expendApply(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void apple(SubscriberRes<ArrayList<String>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .apple(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void delphoto(SubscriberRes<ArrayList<String>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .delphoto(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    public static void Opintion(SubscriberRes<ArrayList<String>> observable, Map<String, RequestBody> map) {
        addSubscription(Net.getService()
                .Opintion(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    /**
     * addWallet and orderPay both yield a VipBean entity and take a plain Subscriber of
     * BaseEntityRes rather than SubscriberRes.
     */
    public static void addWallet(Subscriber<BaseEntityRes<VipBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .addWallet(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }
    public static void orderPay(Subscriber<BaseEntityRes<VipBean>> observable, Map<String, Object> map) {
        addSubscription(Net.getService()
                .orderPay(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(observable));
    }

    /**
     * 添加到订阅集合
     */
    private static void addSubscription(final Subscription s) {
        // The add comes before the teardown is attached. If the request has already been
        // unsubscribed, Subscriber.add runs the teardown at once, so the removal still follows the
        // add instead of preceding it and leaving a dead entry in the set.
        mCompositeSubscription.add(s);
        // The request's subscriber leaves the set when it ends.
        if (s instanceof Subscriber) {
            ((Subscriber<?>) s).add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    // Runs when the request is unsubscribed, which RxJava does for the subscriber
                    // returned by subscribe after onCompleted or onError; without it the static
                    // set would keep every finished request.
                    mCompositeSubscription.remove(s);
                }
            }));
        }
    }

    /**
     * Serializes the map to JSON, encrypts it with the AESCrypt singleton and returns a new map
     * holding only the key "parameter". For example, {page=1} becomes one entry, "parameter"
     * mapped to the encryption of {"page":1}. If encryption throws, the trace is printed and the
     * map comes back empty, so the request goes out with no parameter at all.
     */
    public static HashMap getBase64(HashMap<String, Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        String json = gson.toJson(map);
        try {
            hashMap.put("parameter", AESCrypt.getInstance().encrypt(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Same encoding as getBase64 but returns the encrypted text itself; when encryption throws it
     * returns the empty string it was initialized with, and the caller gets no other sign of
     * failure.
     */
    public static String getBase64String(HashMap<String, Object> map) {
        String json = gson.toJson(map);
        String parms = "";
        try {
            parms = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parms;
    }
}
