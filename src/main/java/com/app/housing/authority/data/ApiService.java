/*
 * Retrofit declaration of the server's POST endpoints: each method sends its arguments as form
 * fields to a path resolved against the base URL chosen in AuthRepository. Gson parses the JSON
 * reply into the declared result type. Each returned Observable is cold, so the HTTP call runs
 * only when it is subscribed. Calls that act for the logged-in user carry authToken as a form
 * field rather than a header.
 */
package com.app.housing.authority.data;

import com.app.housing.authority.entity.BaseResult;
import com.app.housing.authority.entity.BusinessResult;
import com.app.housing.authority.entity.EnterpriseInfoResult;
import com.app.housing.authority.entity.LoginResult;
import com.app.housing.authority.entity.UserInfoResult;
import com.app.housing.authority.entity.VerifyCodeResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务端接口，地址相对于 server_url
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("app/login")
    Observable<LoginResult> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("app/logout")
    Observable<BaseResult> logout(@Field("authToken") String authToken);

    @FormUrlEncoded
    @POST("app/userInfo")
    Observable<UserInfoResult> userInfo(@Field("authToken") String authToken);

    @FormUrlEncoded
    @POST("app/verifyCode")
    Observable<VerifyCodeResult> verifyCode(@Field("mobile") String mobile);

    /**
     * Registration answers with the same response type as login.
     */
    @FormUrlEncoded
    @POST("app/register")
    Observable<LoginResult> register(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode,
                                     @Field("password") String password, @Field("userName") String userName,
                                     @Field("idCard") String idCard, @Field("companyName") String companyName);

    @FormUrlEncoded
    @POST("app/forgotPwd")
    Observable<BaseResult> forgotPwd(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode,
                                     @Field("password") String password);

    @FormUrlEncoded
    @POST("app/modifyPwd")
    Observable<BaseResult> modifyPwd(@Field("authToken") String authToken, @Field("oldPassword") String oldPassword,
                                     @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("app/modifyProfile")
    Observable<BaseResult> modifyProfile(@Field("authToken") String authToken, @Field("userName") String userName,
                                         @Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("app/attestation")
    Observable<BaseResult> attestation(@Field("authToken") String authToken, @Field("realName") String realName,
                                       @Field("idCard") String idCard);

    @POST("app/homeMenus")
    Observable<BusinessResult> homeMenus();

    @FormUrlEncoded
    @POST("app/businessList")
    Observable<BusinessResult> businessList(@Field("type") String type);

    /**
     * Company login answers with enterprise details rather than a token.
     */
    @FormUrlEncoded
    @POST("app/companyLogin")
    Observable<EnterpriseInfoResult> companyLogin(@Field("authToken") String authToken, @Field("account") String account,
                                                  @Field("password") String password);

    @FormUrlEncoded
    @POST("app/enterpriseInfo")
    Observable<EnterpriseInfoResult> enterpriseInfo(@Field("authToken") String authToken);
}
