/*
 * Declares the backend as a Retrofit interface. Each method is one HTTP call whose verb, relative
 * path, query names and body type come from its annotations, and Retrofit builds the
 * implementation at runtime. Most methods return ApiCall, which works only if the Retrofit
 * instance has a call adapter for that type. getPlaces(page, pageSize), getStoreList and
 * getProducts return Retrofit's own Call and run through its enqueue or execute. Methods are
 * grouped into account, app data and news, places and needs, donations and transport offers,
 * store, and field survey.
 */
package com.ralnolia.apps.droid.server;

import com.ralnolia.apps.droid.models.ADonateRecord;
import com.ralnolia.apps.droid.models.APlaceDemand;
import com.ralnolia.apps.droid.models.ASanaRegister;
import com.ralnolia.apps.droid.models.AddNewDonate;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.input.ChangePasswordInput;
import com.ralnolia.apps.droid.models.input.DemandReportInput;
import com.ralnolia.apps.droid.models.input.ForgetPasswordInput;
import com.ralnolia.apps.droid.models.input.IdInput;
import com.ralnolia.apps.droid.models.input.LoginInput;
import com.ralnolia.apps.droid.models.input.PlaceAddInput;
import com.ralnolia.apps.droid.models.input.PollInput;
import com.ralnolia.apps.droid.models.input.RefreshInput;
import com.ralnolia.apps.droid.models.input.RegisterInput;
import com.ralnolia.apps.droid.models.input.ReportAbuseInput;
import com.ralnolia.apps.droid.models.input.SecondPhoneInput;
import com.ralnolia.apps.droid.models.input.VerifyForgetPasswordInput;
import com.ralnolia.apps.droid.models.input.VerifyInput;
import com.ralnolia.apps.droid.models.responces.AAttachmentResponse;
import com.ralnolia.apps.droid.models.responces.ADemandReportResponse;
import com.ralnolia.apps.droid.models.responces.ANewsResponse;
import com.ralnolia.apps.droid.models.responces.APlaceListResponse;
import com.ralnolia.apps.droid.models.responces.APlaceListWithPageResponse;
import com.ralnolia.apps.droid.models.responces.APlaceNeedListResponse;
import com.ralnolia.apps.droid.models.responces.APlaceNeedResponse;
import com.ralnolia.apps.droid.models.responces.APlaceResponse;
import com.ralnolia.apps.droid.models.responces.ASanaLocationResponse;
import com.ralnolia.apps.droid.models.responces.AStaticPageResponse;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.models.responces.CheckAccountResponse;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.responces.DonateCarListResponse;
import com.ralnolia.apps.droid.models.responces.DonateHistoryResponse;
import com.ralnolia.apps.droid.models.responces.DonatePaymentResponse;
import com.ralnolia.apps.droid.models.responces.DonateResultResponse;
import com.ralnolia.apps.droid.models.responces.DonateSubjectCarInitResponse;
import com.ralnolia.apps.droid.models.responces.DonateSubjectCarResponse;
import com.ralnolia.apps.droid.models.responces.FormValuesResponse;
import com.ralnolia.apps.droid.models.responces.InitResponse;
import com.ralnolia.apps.droid.models.responces.LoginAccountResponse;
import com.ralnolia.apps.droid.models.responces.NewsCategoryResponse;
import com.ralnolia.apps.droid.models.responces.NewsListResponse;
import com.ralnolia.apps.droid.models.responces.NotificationListResponse;
import com.ralnolia.apps.droid.models.responces.PlaceAddResponce;
import com.ralnolia.apps.droid.models.responces.PlaceFeatureResponce;
import com.ralnolia.apps.droid.models.responces.PlaceTypeResponse;
import com.ralnolia.apps.droid.models.responces.PollResponse;
import com.ralnolia.apps.droid.models.responces.ProductListResponse;
import com.ralnolia.apps.droid.models.responces.ProductResponse;
import com.ralnolia.apps.droid.models.responces.RefreshTokenResponse;
import com.ralnolia.apps.droid.models.responces.SanaInfoResponse;
import com.ralnolia.apps.droid.models.responces.SanaLocationResponse;
import com.ralnolia.apps.droid.models.responces.SanaRegisterInfoResponse;
import com.ralnolia.apps.droid.models.responces.SanaSubmitFormResponse;
import com.ralnolia.apps.droid.models.responces.StoreAndCategoryResponse;
import com.ralnolia.apps.droid.models.responces.StoreListResponse;
import com.ralnolia.apps.droid.models.responces.UniqueFormResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiCall;

/**
 * The app's backend, relative to the base URL (SystemConfigs.getBaseUrl()). Bodies are JSON; a
 * null query parameter is left out.
 */
public interface ApiService {

    /**
     * Annotation values must be compile-time constants, and an interface field is implicitly
     * public static final. So this one string serves the annotation below and can also be read
     * outside it.
     */
    String REFRESH_TOKEN = "account/refresh-token";

    // Account

    @POST("account/login")
    ApiCall<LoginAccountResponse> login(@Header("Authorization") String authorization, @Body LoginInput body);

    /**
     * checkAccount("abc") requests GET account/check-account?username=abc. Retrofit URL-encodes
     * the username.
     */
    @GET("account/check-account")
    ApiCall<CheckAccountResponse> checkAccount(@Query("username") String username);

    /**
     * VerifyInput has no SerializedName, so username, password and code go out under their Java
     * names.
     */
    @POST("account/verify")
    ApiCall<BaseResponse> verify(@Body VerifyInput body);

    @POST("account/register")
    ApiCall<BaseResponse> register(@Body RegisterInput body);

    /**
     * First of the two reset steps: this one sends the username. verifyForgetPassword then sends
     * username, new password and code.
     */
    @POST("account/forget-password")
    ApiCall<BaseResponse> forgetPassword(@Body ForgetPasswordInput body);

    @POST("account/verify-forget-password")
    ApiCall<BaseResponse> verifyForgetPassword(@Body VerifyForgetPasswordInput body);

    /**
     * Uses REFRESH_TOKEN, so this path and the constant cannot drift apart.
     */
    @POST(REFRESH_TOKEN)
    ApiCall<RefreshTokenResponse> refreshToken(@Body RefreshInput body);

    /**
     * Takes no parameters, so Retrofit sends the POST with an empty body and no per-call headers.
     */
    @POST("account/logout")
    ApiCall<BaseResponse> logout();

    @POST("account/change-password")
    ApiCall<BaseResponse> changePassword(@Body ChangePasswordInput body);

    /**
     * add, verify and remove all post the same SecondPhoneInput shape. Only the path tells the
     * server which step is meant.
     */
    @POST("account/second-phone/add")
    ApiCall<BaseResponse> addSecondPhone(@Body SecondPhoneInput body);

    @POST("account/second-phone/verify")
    ApiCall<BaseResponse> verifySecondPhone(@Body SecondPhoneInput body);

    @POST("account/second-phone/remove")
    ApiCall<BaseResponse> removeSecondPhone(@Body SecondPhoneInput body);

    // App data, static pages, news, notifications

    @GET("service/init")
    ApiCall<InitResponse> getInitialData();

    /**
     * identifier is substituted into the path and URL-encoded, so getStaticPage("about") requests
     * service/static-page/about.
     */
    @GET("service/static-page/{identifier}")
    ApiCall<AStaticPageResponse> getStaticPage(@Path("identifier") String pageIdentifier);

    @GET("news/categories")
    ApiCall<NewsCategoryResponse> getNewsCategory();

    /**
     * An array query is repeated once per element, so cat {"1","2"} sends cat[] twice. A null
     * array sends no cat[] at all.
     */
    @GET("news")
    ApiCall<NewsListResponse> getNewsList(@Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("cat[]") String[] cat);

    /**
     * id is an int here while getPlace takes a long. Either way the value is written into the path
     * as decimal text.
     */
    @GET("news/{id}")
    ApiCall<ANewsResponse> getNews(@Path("id") int id);

    @GET("notifications")
    ApiCall<NotificationListResponse> getNotifications(@Query("page") Integer page, @Query("page_size") Integer pageSize);

    @POST("service/report-abuse")
    ApiCall<BaseResponse> sendReportAbuse(@Body ReportAbuseInput body);

    /**
     * Returns the city list in one call; no paging or country filter is sent.
     */
    @GET("service/cities")
    ApiCall<CityResponse> getCities();

    @GET("service/countries")
    ApiCall<CountryResponse> getCountries();

    // Places, needs, polls, uploads

    @GET("place/places")
    ApiCall<APlaceListResponse> getPlaces();

    /**
     * Has the same Java name as getPlaces() but a different path, place/demands, and a plain
     * Retrofit Call rather than ApiCall. Java picks between the two by argument count.
     */
    @GET("place/demands")
    Call<APlaceListWithPageResponse> getPlaces(@Query("page") Integer page, @Query("page_size") Integer pageSize);

    /** A need of the user's own place (PlaceDemandFragment). */
    @POST("place/demands")
    ApiCall<BaseResponse> addPlaceDemand(@Body APlaceDemand body);

    @GET("place/places/{id}")
    ApiCall<APlaceResponse> getPlace(@Path("id") long id);

    /**
     * Same response type as getPlace, but read from the account/place path with the user's place
     * id.
     */
    @GET("account/place/{id}")
    ApiCall<APlaceResponse> getAccountPlace(@Path("id") long placeId);

    /**
     * term goes as a query value; a null term sends just place/find.
     */
    @GET("place/find")
    ApiCall<APlaceNeedResponse> findPlace(@Query("term") String termSearch);

    @GET("account/demands")
    ApiCall<APlaceNeedListResponse> getUserPlaces();

    @GET("place/features")
    ApiCall<PlaceFeatureResponce> getPlaceFeatures();

    @GET("place/types")
    ApiCall<PlaceTypeResponse> getPlaceTypes();

    /**
     * add and update post the same PlaceAddInput body and read the same PlaceAddResponce. Only the
     * path differs.
     */
    @POST("place/add")
    ApiCall<PlaceAddResponce> addPlace(@Body PlaceAddInput body);

    @POST("place/update")
    ApiCall<PlaceAddResponce> updatePlace(@Body PlaceAddInput body);

    @Multipart
    @POST("attachment/upload")
    ApiCall<AAttachmentResponse> uploadImage(@Part MultipartBody.Part file);

    @GET("demand/report/{id}")
    ApiCall<ADemandReportResponse> getDemandReport(@Path("id") long id);

    @POST("demand/report")
    ApiCall<BaseResponse> sendDemandReport(@Body DemandReportInput body);

    /**
     * The demand id goes in the JSON body via IdInput rather than in the path.
     */
    @POST("demand/done")
    ApiCall<BaseResponse> doneDemandReport(@Body IdInput body);

    /**
     * A POST even though it reads data; the place id travels in the JSON body as place_id.
     */
    @POST("place/poll")
    ApiCall<PollResponse> getPoll(@Body PollInput body);

    /**
     * Posts a whole Form serialized by Gson; submitForm sends the same Form type to sana/form.
     */
    @POST("place/poll/submit")
    ApiCall<BaseResponse> submitPoll(@Body Form form);

    // Donations and transport offers

    @POST("donate/send")
    ApiCall<DonatePaymentResponse> sendDonate(@Body ADonateRecord body);

    /**
     * hash goes as a query value, so checkDonate("ab12") requests donate/check?hash=ab12.
     */
    @GET("donate/check")
    ApiCall<DonateResultResponse> checkDonate(@Query("hash") String hash);

    @GET("donate/history")
    ApiCall<DonateHistoryResponse> getDonateHistory(@Query("page") Integer page, @Query("page_size") Integer pageSize);

    @GET("donate/car/init")
    ApiCall<DonateSubjectCarInitResponse> getInitCarsDonates();

    /**
     * page and pageSize are primitives and always sent; each boxed filter goes out only when
     * non-null. For example, getCarDonates(1, 20, null, 2, null, null, null, null, null, null)
     * requests donate/car?page=1&page_size=20&vehicle_type=2. A Boolean isPayActive is written as
     * the text true or false.
     */
    @GET("donate/car")
    ApiCall<DonateCarListResponse> getCarDonates(@Query("page") int page, @Query("page_size") int pageSize,
                                                 @Query("subject_id") Long subjectId, @Query("vehicle_type") Integer vehicleType,
                                                 @Query("cargo_type") Integer cargoType, @Query("is_pay_active") Boolean isPayActive,
                                                 @Query("origin_city") Long originCity, @Query("origin_country") Long originCountry,
                                                 @Query("dest_city") Long destCity, @Query("dest_country") Long destCountry);

    /**
     * Only paging, as two required ints; no filters are sent.
     */
    @GET("donate/car/mine")
    ApiCall<DonateCarListResponse> getMyCarsDonates(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("donate/car/{id}")
    ApiCall<DonateSubjectCarResponse> getDonateSubjectCar(@Path("id") long carId);

    /**
     * POST to the same donate/car path that getCarDonates reads with GET. The HTTP verb alone
     * separates creating an offer from listing them.
     */
    @POST("donate/car")
    ApiCall<BaseResponse> sendCarsDonates(@Body AddNewDonate body);

    // Store

    @GET("store/init-filter")
    ApiCall<StoreAndCategoryResponse> getInitStoreFilter();

    /**
     * Returns a plain Call. Each of page, page_size, title, country and city is sent only when
     * non-null.
     */
    @GET("store/stores")
    Call<StoreListResponse> getStoreList(@Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("title") String title,
                                         @Query("country") Integer country, @Query("city") Integer city);

    /**
     * store[] and cat[] repeat once per element. price_min and price_max are whole numbers, and
     * either bound can be null for an open range.
     */
    @GET("store/products")
    Call<ProductListResponse> getProducts(@Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("store[]") String[] store,
                                          @Query("cat[]") String[] cat, @Query("title") String title,
                                          @Query("price_min") Integer priceMin, @Query("price_max") Integer priceMax);

    @GET("store/products/{id}")
    ApiCall<ProductResponse> getProduct(@Path("id") int id);

    // Field survey

    @GET("sana/info")
    ApiCall<SanaInfoResponse> getSanaInfo(@Query("modify_date") long modifyDate);

    @GET("sana/register-info")
    ApiCall<SanaRegisterInfoResponse> getSanaRegisterInfo();

    @POST("sana/register")
    ApiCall<BaseResponse> sanaRegister(@Body ASanaRegister body);

    /**
     * No parameters: fetches the full location list. It shares its Java name with the paged
     * overload below, which takes a coordinate box.
     */
    @GET("sana/locations/all")
    ApiCall<SanaLocationResponse> getSanaLocations();

    /**
     * All six parameters are boxed, so any can be null and left out. Retrofit writes each Double
     * with toString, so 35.7 is sent as 35.7 and a whole 51 as 51.0.
     */
    @GET("sana/locations")
    ApiCall<ASanaLocationResponse> getSanaLocations(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                                                    @Query("tr_lat") Double trLat, @Query("tr_lng") Double trLng,
                                                    @Query("bl_lat") Double blLat, @Query("bl_lng") Double blLng);

    /**
     * formId is a String path segment and is URL-encoded; its type matches Loca.getFormId.
     */
    @GET("sana/form/{formId}")
    ApiCall<FormValuesResponse> getSanaForm(@Path("formId") String formId);

    @POST("sana/form")
    ApiCall<SanaSubmitFormResponse> submitForm(@Body Form form);

    /**
     * All three parameters are Strings, so a numeric category id must be turned into text before
     * the call; a null one is dropped.
     */
    @GET("sana/form/unique")
    ApiCall<UniqueFormResponse> isValueUnique(@Query("category_id") String categoryId, @Query("field") String field, @Query("value") String value);
}
