/*
 * Retrofit declaration of the server calls. Each call is a POST to a relative path, resolved
 * against the Retrofit base URL, and returns an rx Observable of BaseEntityRes whose data type
 * varies by call. Form-encoded calls send each map entry as a form field. Multipart calls send
 * each entry as a part named by its key. Nothing is sent until the Observable is subscribed;
 * SubscriberRes matches these types and unwraps status and data.
 */
package com.ixvafen.wowoshop.network;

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
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import rx.Observable;

/**
 * 接口：表单调用只带一个加密字段 parameter，上传调用为 multipart（文件部分的键里已带 filename）
 */
public interface ApiService {

    /**
     * Register, Login, loginOther, seller, registTwo and loginTel all answer with a UserBean as
     * data.
     */
    @FormUrlEncoded
    @POST("Register")
    Observable<BaseEntityRes<UserBean>> Register(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Login")
    Observable<BaseEntityRes<UserBean>> Login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("loginOther")
    Observable<BaseEntityRes<UserBean>> loginOther(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sellerapply")
    Observable<BaseEntityRes<BusBean>> sellerapply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("about")
    Observable<BaseEntityRes<AboutBean>> about(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("seller")
    Observable<BaseEntityRes<UserBean>> seller(@FieldMap Map<String, Object> map);

    /**
     * The map values are RequestBody objects, for example from ToolsUtils.getBody(String) for text
     * and getBody(File) for images, and the map keys become the part names.
     */
    @Multipart
    @POST("registTwo")
    Observable<BaseEntityRes<UserBean>> registTwo(@PartMap Map<String, RequestBody> map);

    /**
     * uploadImage and addphoto both answer with a single PhotoBean.
     */
    @Multipart
    @POST("uploadImage")
    Observable<BaseEntityRes<PhotoBean>> uploadImage(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("addphoto")
    Observable<BaseEntityRes<PhotoBean>> addphoto(@PartMap Map<String, RequestBody> map);

    /**
     * orderList, sellerWallet, message, sellermessage, myCollect, getPhoto and myWallet wrap their
     * items in ArrayBean; orderList supplies the CateBean rows that CateFragment shows.
     */
    @FormUrlEncoded
    @POST("orderList")
    Observable<BaseEntityRes<ArrayBean<CateBean>>> orderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sellerWallet")
    Observable<BaseEntityRes<ArrayBean<MingXiBean>>> sellerWallet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("message")
    Observable<BaseEntityRes<ArrayBean<MsgBean>>> message(@FieldMap Map<String, Object> map);

    /**
     * saleList is the one list call without ArrayBean, so a subscriber's onSuccess receives the
     * ArrayList of SaleBean directly.
     */
    @FormUrlEncoded
    @POST("saleList")
    Observable<BaseEntityRes<ArrayList<SaleBean>>> saleList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sellermessage")
    Observable<BaseEntityRes<ArrayBean<MsgBean>>> sellermessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("myCollect")
    Observable<BaseEntityRes<ArrayBean<BusinessBean>>> myCollect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getPhoto")
    Observable<BaseEntityRes<ArrayBean<PhotoBean>>> getPhoto(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("myWallet")
    Observable<BaseEntityRes<ArrayBean<PurchaseBean>>> myWallet(@FieldMap Map<String, Object> map);

    /**
     * sellerDetail returns one BusinessBean, the same type myCollect lists.
     */
    @FormUrlEncoded
    @POST("sellerDetail")
    Observable<BaseEntityRes<BusinessBean>> sellerDetail(@FieldMap Map<String, Object> map);

    /**
     * savePassword, selleractivity, sellerCollect, selleralipay, expendApply, apple, delphoto and
     * Opintion all declare their data as ArrayList<String>.
     */
    @FormUrlEncoded
    @POST("savePassword")
    Observable<BaseEntityRes<ArrayList<String>>> savePassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("loginTel")
    Observable<BaseEntityRes<UserBean>> loginTel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("selleractivity")
    Observable<BaseEntityRes<ArrayList<String>>> selleractivity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sellerCollect")
    Observable<BaseEntityRes<ArrayList<String>>> sellerCollect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("selleralipay")
    Observable<BaseEntityRes<ArrayList<String>>> selleralipay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("expendApply")
    Observable<BaseEntityRes<ArrayList<String>>> expendApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("apple")
    Observable<BaseEntityRes<ArrayList<String>>> apple(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delphoto")
    Observable<BaseEntityRes<ArrayList<String>>> delphoto(@FieldMap Map<String, Object> map);

    /**
     * Opintion is multipart, unlike its neighbours, so its map holds RequestBody parts.
     */
    @Multipart
    @POST("Opintion")
    Observable<BaseEntityRes<ArrayList<String>>> Opintion(@PartMap Map<String, RequestBody> map);

    /**
     * addWallet and orderPay both answer with a VipBean.
     */
    @FormUrlEncoded
    @POST("addWallet")
    Observable<BaseEntityRes<VipBean>> addWallet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderPay")
    Observable<BaseEntityRes<VipBean>> orderPay(@FieldMap Map<String, Object> map);
}
