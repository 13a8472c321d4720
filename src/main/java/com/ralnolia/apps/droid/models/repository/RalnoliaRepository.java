/*
 * Fetches app data from the server through ApiService and hands each result to callers in a
 * MutableLiveData holder. A shared set of per-feature state holders reports LOADED, RELOAD or
 * FAILED. Each fetch method enqueues one request and returns its holder at once; the callback
 * later fills the data holder and sets that feature's state holder, so a caller watches both the
 * returned holder and the matching getNetworkState getter. The init-data methods keep their
 * holders in fields and reuse them once filled. getInitData also caches the init response as JSON
 * in shared preferences and always hands out that stored copy, whether the request succeeds, fails
 * or is skipped.
 */
package com.ralnolia.apps.droid.models.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralnolia.apps.droid.models.ADemandReport;
import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.ANews;
import com.ralnolia.apps.droid.models.ANewsCategory;
import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.APlaceFind;
import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.APoll;
import com.ralnolia.apps.droid.models.AStaticPage;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.input.PollInput;
import com.ralnolia.apps.droid.models.responces.ADemandReportResponse;
import com.ralnolia.apps.droid.models.responces.ANewsResponse;
import com.ralnolia.apps.droid.models.responces.APlaceListResponse;
import com.ralnolia.apps.droid.models.responces.APlaceNeedListResponse;
import com.ralnolia.apps.droid.models.responces.APlaceNeedResponse;
import com.ralnolia.apps.droid.models.responces.APlaceResponse;
import com.ralnolia.apps.droid.models.responces.AStaticPageResponse;
import com.ralnolia.apps.droid.models.responces.DonateSubjectCarInitResponse;
import com.ralnolia.apps.droid.models.responces.DonateSubjectCarResponse;
import com.ralnolia.apps.droid.models.responces.InitResponse;
import com.ralnolia.apps.droid.models.responces.NewsCategoryResponse;
import com.ralnolia.apps.droid.models.responces.PlaceFeatureResponce;
import com.ralnolia.apps.droid.models.responces.PlaceTypeResponse;
import com.ralnolia.apps.droid.models.responces.PollResponse;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.ErrorResponseHandler;
import com.ralnolia.apps.droid.utils.ApplicationData;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

import unnamed.ApiResponse;
import unnamed.MutableLiveData;
import unnamed.ApiCall;
import unnamed.ApiCallback;

/**
 * The repository issues API calls and exposes results through MutableLiveData holders. Data
 * holders are new on each call, except for the init holders. The state holders are shared for the
 * life of the instance.
 */
public class RalnoliaRepository {
    /**
     * Preferences file and key pair: saveInit writes the init response here as JSON and loadData
     * reads it back, so both methods must keep using the same two names.
     */
    private static final String SHARED_PREF_NAME = "APP_PREF";
    private static final String INIT_RESPONSE = "INIT_RESPONSE";
    /**
     * Obtained once in the constructor from ApiUtils and used for every request this instance
     * sends.
     */
    private ApiService apiService;
    /**
     * Set by getInstance on its first call. The constructor stays public, so an instance built
     * directly has its own state holders, separate from this one.
     */
    private static RalnoliaRepository repository;
    /**
     * State holders, one per feature, created in the constructor and never reassigned afterwards.
     * One holder can serve several methods: networkStatePlace is written by findPlace, getPlace
     * and getPlaces, so an observer sees whichever of those reported last and cannot tell which
     * one it was.
     */
    private MutableLiveData networkStateNewsCategory;
    private MutableLiveData networkStateDemandReport;
    private MutableLiveData networkStateAccountPlace;
    private MutableLiveData networkStateNews;
    private MutableLiveData networkStatePoll;
    private MutableLiveData networkStatePlaceType;
    private MutableLiveData networkStateStaticPage;
    private MutableLiveData networkStatePlace;
    private MutableLiveData networkStatePlaceNeed;
    private MutableLiveData networkStateFeature;
    private MutableLiveData networkStateDonateSubjectCar;
    /**
     * Init holders stay null until their getter first runs. Each getter replaces its holder only
     * while the holder is null or has no value yet, so once a response has been posted, later
     * calls return the same holder and post fresh results into it.
     */
    private MutableLiveData<PlaceFeatureResponce> placeFeatureInitData;
    private MutableLiveData<DonateSubjectCarInitResponse> donateSubjectCarInitData;
    private MutableLiveData<PlaceTypeResponse> placeTypeInitData;
    private MutableLiveData<AStaticPageResponse> staticPageInitData;
    private MutableLiveData<InitResponse> initData;

    /**
     * Builds the service and every state holder up front, so the state getters return a holder
     * even before any request has run. The init holders are left for their own getters to create.
     */
    public RalnoliaRepository() {
        apiService = ApiUtils.getOptService();
        networkStatePlace = new MutableLiveData();
        networkStatePlaceNeed = new MutableLiveData();
        networkStateFeature = new MutableLiveData();
        networkStatePlaceType = new MutableLiveData();
        networkStateDonateSubjectCar = new MutableLiveData();
        networkStateStaticPage = new MutableLiveData();
        networkStatePoll = new MutableLiveData();
        networkStateNewsCategory = new MutableLiveData();
        networkStateDemandReport = new MutableLiveData();
        networkStateAccountPlace = new MutableLiveData();
        networkStateNews = new MutableLiveData();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RalnoliaRepository getInstance() {
        if (repository == null)
            repository = new RalnoliaRepository();
        return repository;
    }

    /**
     * Reads the cached init response. It returns null when nothing has been saved under
     * INIT_RESPONSE yet; otherwise it converts the JSON stored by saveInit back into an
     * InitResponse with Gson.
     */
    private InitResponse loadData() {
        SharedPreferences settings
                = ApplicationData.appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        InitResponse response = null;
        if (settings.contains(INIT_RESPONSE))
            response = new Gson().fromJson(settings.getString(INIT_RESPONSE, "{}"), InitResponse.class);
        return response;
    }

    /**
     * Serialises the response with Gson and stores it under INIT_RESPONSE, replacing any earlier
     * copy. apply writes to disk in the background but updates the in-memory preferences at once,
     * which is what lets getInitData read the new value straight back through loadData.
     */
    private void saveInit(InitResponse response) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = ApplicationData.appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Gson serializer = new Gson();
        editor = settings.edit();

        editor.putString(INIT_RESPONSE, serializer.toJson(response, InitResponse.class));
        editor.apply();
    }

    /**
     * Sends termSearch and returns an empty holder at once. When both checks pass, the method sets
     * networkStatePlace to LOADED and then posts the result list. When the body says success is
     * false, it sets RELOAD with the server messages joined by newlines, so ["Not found", "Try
     * again"] becomes "Not found\nTry again". A failed reply or a transport error sets FAILED with
     * a localised string. No failure path posts to the holder, so errors are visible only through
     * the state holder.
     */
    public MutableLiveData<ArrayList<APlaceFind>> findPlace(String termSearch) {
        MutableLiveData<ArrayList<APlaceFind>> placeLiveData = new MutableLiveData<>();

        apiService.findPlace(termSearch).enqueue(new ApiCallback<APlaceNeedResponse>() {
            @Override
            public void onResponse(ApiCall<APlaceNeedResponse> call, ApiResponse<APlaceNeedResponse> response) {
                // Two levels are checked in turn: the response's isSuccessful and then the body's
                // own isSuccess flag. Data is posted only when both hold.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStatePlace.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        // The message list can be null; in that case the ternary gives an empty
                        // message instead of passing null to TextUtils.join.
                        ArrayList<String> error = response.body().getMessages();
                        networkStatePlace.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    // A reply that failed at the response level gets the generic
                    // error_receive_data text; no detail from the server is read here.
                    networkStatePlace.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_receive_data)));
                }
            }

            @Override
            public void onFailure(ApiCall<APlaceNeedResponse> call, Throwable t) {
                // A transport failure shows the error_check_network_connection text; the
                // Throwable's own message is not used.
                networkStatePlace.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_check_network_connection)));
            }
        });

        return placeLiveData;
    }

    /**
     * Follows the same flow as findPlace, but reports through networkStateAccountPlace, which no
     * other method writes.
     */
    public MutableLiveData<APlace> getAccountPlace(long placeId) {
        MutableLiveData<APlace> placeLiveData = new MutableLiveData<>();

        apiService.getAccountPlace(placeId).enqueue(new ApiCallback<APlaceResponse>() {

            @Override
            public void onResponse(ApiCall<APlaceResponse> call, ApiResponse<APlaceResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStateAccountPlace.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStateAccountPlace.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStateAccountPlace.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_receive_data)));
                }
            }

            @Override
            public void onFailure(ApiCall<APlaceResponse> call, Throwable t) {
                networkStateAccountPlace.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_check_network_connection)));
            }
        });

        return placeLiveData;
    }

    /**
     * Follows the same flow as findPlace for one place's demand report, reporting through
     * networkStateDemandReport.
     */
    public MutableLiveData<ADemandReport> getDemandReport(long placeId) {
        MutableLiveData<ADemandReport> placeLiveData = new MutableLiveData<>();

        apiService.getDemandReport(placeId).enqueue(new ApiCallback<ADemandReportResponse>() {
            @Override
            public void onResponse(ApiCall<ADemandReportResponse> call, ApiResponse<ADemandReportResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStateDemandReport.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStateDemandReport.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStateDemandReport.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_receive_data)));
                }
            }

            @Override
            public void onFailure(ApiCall<ADemandReportResponse> call, Throwable t) {
                networkStateDemandReport.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_check_network_connection)));
            }
        });

        return placeLiveData;
    }

    /**
     * Follows the findPlace flow, but the FAILED messages come from the call itself:
     * response.message() for a failed reply and the Throwable's message for a transport error,
     * instead of string resources.
     */
    public MutableLiveData<ADonateSubjectCar> getDonateSubjectCar(long carId) {
        MutableLiveData<ADonateSubjectCar> placeLiveData = new MutableLiveData<>();

        apiService.getDonateSubjectCar(carId).enqueue(new ApiCallback<DonateSubjectCarResponse>() {
            @Override
            public void onFailure(ApiCall<DonateSubjectCarResponse> call, Throwable t) {
                // The null check turns a missing Throwable into an empty message. A Throwable that
                // has no message still passes null on to NetworkState.
                String message = t == null ? "" : t.getMessage();
                networkStateDonateSubjectCar.setValue(new NetworkState(Status.FAILED, message));
            }

            @Override
            public void onResponse(ApiCall<DonateSubjectCarResponse> call, ApiResponse<DonateSubjectCarResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStateDonateSubjectCar.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStateDonateSubjectCar.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStateDonateSubjectCar.setValue(new NetworkState(Status.FAILED,
                            response.message()));
                }
            }
        });

        return placeLiveData;
    }

    /**
     * Fetches the car donation init data into the field holder. Unlike the other fetchers, it
     * posts the whole body without checking isSuccess, posts null on a failed reply or a transport
     * error, and sets no state holder. Callers therefore detect failure by a null value.
     */
    public MutableLiveData<DonateSubjectCarInitResponse> getDonateSubjectCarInitData() {
        if (donateSubjectCarInitData == null || donateSubjectCarInitData.getValue() == null) {
            donateSubjectCarInitData = new MutableLiveData<>();
        }

        // The callbacks read the field when they run, not the holder this call returned. If a
        // later call replaces the holder before this response arrives, the response is posted into
        // the new holder.
        apiService.getInitCarsDonates().enqueue(new ApiCallback<DonateSubjectCarInitResponse>() {
            @Override
            public void onResponse(ApiCall<DonateSubjectCarInitResponse>call, ApiResponse<DonateSubjectCarInitResponse> response) {
                if (response.isSuccessful()) {
                    donateSubjectCarInitData.postValue(response.body());
                }else
                    donateSubjectCarInitData.postValue(null);
            }

            @Override
            public void onFailure(ApiCall<DonateSubjectCarInitResponse> call, Throwable t) {
                donateSubjectCarInitData.postValue(null);
            }
        });

        return donateSubjectCarInitData;
    }

    /**
     * Always posts what loadData returns rather than the raw network body. With fromNetwork true,
     * a successful reply is saved first and then read back, so observers get the fresh data as it
     * was stored. A failed reply or a transport error posts the older cached copy, or null when
     * nothing was ever saved. With fromNetwork false, no request is sent and the cached copy is
     * posted at once.
     */
    public MutableLiveData<InitResponse> getInitData(boolean fromNetwork) {
        if (initData == null || initData.getValue() == null) {
            initData = new MutableLiveData<>();
        }
        if (fromNetwork) {
            apiService.getInitialData().enqueue(new ApiCallback<InitResponse>() {
                @Override
                public void onResponse(ApiCall<InitResponse>call, ApiResponse<InitResponse> response) {
                    if (response.isSuccessful()) {
                        // saveInit has to run before loadData; in the other order, loadData would
                        // return the previous cached copy instead of this response.
                        saveInit(response.body());
                        initData.postValue(loadData());
                    }else
                        initData.postValue(loadData());
                }

                @Override
                public void onFailure(ApiCall<InitResponse> call, Throwable t) {
                    // The toast shows the raw Throwable message. Any exception from building or
                    // showing it is ignored, so the cached copy below is still posted.
                    try {
                        Toast.makeText(ApplicationData.appContext, t.getMessage(), Toast.LENGTH_LONG).show();
                    }catch(Exception ex){}
                    initData.postValue(loadData());
                }
            });
        } else {
            initData.postValue(loadData());
        }

        return initData;
    }

    /**
     * Returns the static page state holder and creates one only if the field is null. The
     * constructor already sets this field, so normally that same holder comes back.
     */
    public MutableLiveData getNetworkStateStaticPage() {
        if (networkStateStaticPage == null) {
            networkStateStaticPage = new MutableLiveData();
        }

        return networkStateStaticPage;
    }

    /**
     * Passes pageNumber to the server unchanged. Each call returns its own holder, so every page
     * arrives separately, while all pages share networkStateNews for their status.
     */
    public MutableLiveData<ANews> getNews(int pageNumber) {
        MutableLiveData<ANews> placeLiveData = new MutableLiveData<>();

        apiService.getNews(pageNumber).enqueue(new ApiCallback<ANewsResponse>() {
            @Override
            public void onResponse(ApiCall<ANewsResponse>call, ApiResponse<ANewsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStateNews.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStateNews.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStateNews.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_receive_data)));
                }
            }

            @Override
            public void onFailure(ApiCall<ANewsResponse>call, Throwable t) {
                networkStateNews.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_check_network_connection)));
            }
        });

        return placeLiveData;
    }

    /**
     * Follows the findPlace flow for the category list, reporting through
     * networkStateNewsCategory.
     */
    public MutableLiveData<ArrayList<ANewsCategory>> getNewsCategory() {
        MutableLiveData<ArrayList<ANewsCategory>> placeLiveData = new MutableLiveData<>();

        apiService.getNewsCategory().enqueue(new ApiCallback<NewsCategoryResponse>() {
            @Override
            public void onResponse(ApiCall<NewsCategoryResponse>call, ApiResponse<NewsCategoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStateNewsCategory.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStateNewsCategory.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStateNewsCategory.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_receive_data)));
                }
            }

            @Override
            public void onFailure(ApiCall<NewsCategoryResponse>call, Throwable t) {
                networkStateNewsCategory.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_check_network_connection)));
            }
        });

        return placeLiveData;
    }

    /**
     * Follows the findPlace flow for a single place. It shares networkStatePlace with findPlace
     * and getPlaces, so a status there may belong to any of the three.
     */
    public MutableLiveData<APlace> getPlace(long id) {
        MutableLiveData<APlace> placeLiveData = new MutableLiveData<>();

        apiService.getPlace(id).enqueue(new ApiCallback<APlaceResponse>() {
            @Override
            public void onResponse(ApiCall<APlaceResponse>call, ApiResponse<APlaceResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStatePlace.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStatePlace.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStatePlace.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_receive_data)));
                }
            }

            @Override
            public void onFailure(ApiCall<APlaceResponse>call, Throwable t) {
                networkStatePlace.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_check_network_connection)));
            }
        });

        return placeLiveData;
    }

    /**
     * Fetches place features into the reused field holder. It posts the whole response body rather
     * than getResult, and reports through networkStateFeature, taking its failure texts from
     * response.message() or the Throwable.
     */
    public MutableLiveData<PlaceFeatureResponce> getPlaceFeatureInitData() {
        if (placeFeatureInitData == null || placeFeatureInitData.getValue() == null) {
            placeFeatureInitData = new MutableLiveData<>();
        }

        apiService.getPlaceFeatures().enqueue(new ApiCallback<PlaceFeatureResponce>() {
            @Override
            public void onFailure(ApiCall<PlaceFeatureResponce>call, Throwable t) {
                String message = t == null ? "" : t.getMessage();
                networkStateFeature.setValue(new NetworkState(Status.FAILED, message));
            }

            @Override
            public void onResponse(ApiCall<PlaceFeatureResponce>call, ApiResponse<PlaceFeatureResponce> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStateFeature.setValue(NetworkState.LOADED);
                        // Unlike the car init data, a body with success false leaves the holder
                        // unchanged; only RELOAD is reported.
                        placeFeatureInitData.postValue(response.body());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStateFeature.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStateFeature.setValue(new NetworkState(Status.FAILED,
                            response.message()));
                }
            }
        });

        return placeFeatureInitData;
    }

    /**
     * Works like getPlaceFeatureInitData for place types: the whole body goes into the reused
     * field holder and the status into networkStatePlaceType.
     */
    public MutableLiveData<PlaceTypeResponse> getPlaceTypeInitData() {
        if (placeTypeInitData == null || placeTypeInitData.getValue() == null) {
            placeTypeInitData = new MutableLiveData<>();
        }

        apiService.getPlaceTypes().enqueue(new ApiCallback<PlaceTypeResponse>() {
            @Override
            public void onFailure(ApiCall<PlaceTypeResponse>call, Throwable t) {
                String message = t == null ? "" : t.getMessage();
                networkStatePlaceType.setValue(new NetworkState(Status.FAILED, message));
            }

            @Override
            public void onResponse(ApiCall<PlaceTypeResponse>call, ApiResponse<PlaceTypeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStatePlaceType.setValue(NetworkState.LOADED);
                        placeTypeInitData.postValue(response.body());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStatePlaceType.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStatePlaceType.setValue(new NetworkState(Status.FAILED,
                            response.message()));
                }
            }
        });

        return placeTypeInitData;
    }

    /**
     * Fetches the full place list and is the third writer of networkStatePlace. Its FAILED
     * messages come from response.message() or the Throwable, while findPlace and getPlace use
     * string resources, so the same holder can carry either style of message.
     */
    public MutableLiveData<ArrayList<APlace>> getPlaces() {
        MutableLiveData<ArrayList<APlace>> placeLiveData = new MutableLiveData<>();

        apiService.getPlaces().enqueue(new ApiCallback<APlaceListResponse>() {
            @Override
            public void onFailure(ApiCall<APlaceListResponse>call, Throwable t) {
                String message = t == null ? "" : t.getMessage();
                networkStatePlace.setValue(new NetworkState(Status.FAILED, message));
            }

            @Override
            public void onResponse(ApiCall<APlaceListResponse>call, ApiResponse<APlaceListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStatePlace.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStatePlace.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStatePlace.setValue(new NetworkState(Status.FAILED,
                            response.message()));
                }
            }
        });

        return placeLiveData;
    }

    /**
     * Wraps isActive in a PollInput that is sent as the request argument; the value is not checked
     * here.
     */
    public MutableLiveData<APoll> getPoll(int isActive) {
        PollInput input = new PollInput(isActive);

        MutableLiveData<APoll> pollLiveData = new MutableLiveData<>();

        apiService.getPoll(input).enqueue(new ApiCallback<PollResponse>() {
            @Override
            public void onResponse(ApiCall<PollResponse>call, ApiResponse<PollResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStatePoll.setValue(NetworkState.LOADED);
                        pollLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStatePoll.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    // For a failed reply, this method reads messages from the error body through
                    // ErrorResponseHandler and joins them like the server messages above, falling
                    // back to an empty text when none come back.
                    ArrayList<String> error = ErrorResponseHandler.getMessages(response.errorBody());
                    networkStatePoll.setValue(new NetworkState(Status.FAILED,
                            error != null ? TextUtils.join("\n", error) : ""));
                }
            }

            @Override
            public void onFailure(ApiCall<PollResponse>call, Throwable t) {
                networkStatePoll.setValue(new NetworkState(Status.FAILED, ApplicationData.appContext.getResources().getString(R.string.error_check_network_connection)));
            }
        });

        return pollLiveData;
    }

    /**
     * Sends pageIdentifery unchanged. This is the only fetcher that also requires a non-null body,
     * so a successful reply without a body goes to the FAILED branch with response.message() and
     * never reaches isSuccess.
     */
    public MutableLiveData<AStaticPage> getStaticPage(String pageIdentifery) {
        MutableLiveData<AStaticPage> placeLiveData = new MutableLiveData<>();

        apiService.getStaticPage(pageIdentifery).enqueue(new ApiCallback<AStaticPageResponse>() {
            @Override
            public void onFailure(ApiCall<AStaticPageResponse>call, Throwable t) {
                String message = t == null ? "" : t.getMessage();
                networkStateStaticPage.setValue(new NetworkState(Status.FAILED, message));
            }

            @Override
            public void onResponse(ApiCall<AStaticPageResponse>call, ApiResponse<AStaticPageResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        networkStateStaticPage.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStateStaticPage.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    networkStateStaticPage.setValue(new NetworkState(Status.FAILED,
                            response.message()));
                }
            }
        });

        return placeLiveData;
    }

    /**
     * Fetches the user's place-need list and reports through networkStatePlaceNeed. A failed reply
     * takes its messages from the error body through ErrorResponseHandler, and a transport error
     * uses the Throwable's message.
     */
    public MutableLiveData<ArrayList<APlaceNeed>> getUserPlaces() {
        MutableLiveData<ArrayList<APlaceNeed>> placeLiveData = new MutableLiveData<>();

        apiService.getUserPlaces().enqueue(new ApiCallback<APlaceNeedListResponse>() {
            @Override
            public void onFailure(ApiCall<APlaceNeedListResponse>call, Throwable t) {
                String message = t == null ? "" : t.getMessage();
                networkStatePlaceNeed.setValue(new NetworkState(Status.FAILED, message));
            }

            @Override
            public void onResponse(ApiCall<APlaceNeedListResponse>call, ApiResponse<APlaceNeedListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        networkStatePlaceNeed.setValue(NetworkState.LOADED);
                        placeLiveData.postValue(response.body().getResult());
                    } else {
                        ArrayList<String> error = response.body().getMessages();
                        networkStatePlaceNeed.setValue(new NetworkState(Status.RELOAD,
                                error != null ? TextUtils.join("\n", error) : ""));
                    }
                } else {
                    ArrayList<String> error = ErrorResponseHandler.getMessages(response.errorBody());
                    networkStatePlaceNeed.setValue(new NetworkState(Status.FAILED,
                            error != null ? TextUtils.join("\n", error) : ""));
                }
            }
        });

        return placeLiveData;
    }

    /**
     * Written only by getNews.
     */
    public MutableLiveData getNetworkStatNews() {
        return networkStateNews;
    }

    /**
     * Written only by getAccountPlace.
     */
    public MutableLiveData getNetworkStateAccountPlace() {
        return networkStateAccountPlace;
    }

    /**
     * Written only by getDemandReport.
     */
    public MutableLiveData getNetworkStateDemandReport() {
        return networkStateDemandReport;
    }

    /**
     * Written only by getDonateSubjectCar; getDonateSubjectCarInitData does not touch it.
     */
    public MutableLiveData getNetworkStateDonateSubjectCar() {
        return networkStateDonateSubjectCar;
    }

    /**
     * Written only by getPlaceFeatureInitData.
     */
    public MutableLiveData getNetworkStateFeature() {
        return networkStateFeature;
    }

    /**
     * Written only by getNewsCategory.
     */
    public MutableLiveData getNetworkStateNewsCategory() {
        return networkStateNewsCategory;
    }

    /**
     * Shared by findPlace, getPlace and getPlaces; the last of them to report sets the value.
     */
    public MutableLiveData getNetworkStatePlace() {
        return networkStatePlace;
    }

    /**
     * Written only by getUserPlaces.
     */
    public MutableLiveData getNetworkStatePlaceNeed() {
        return networkStatePlaceNeed;
    }

    /**
     * Written only by getPlaceTypeInitData.
     */
    public MutableLiveData getNetworkStatePlaceType() {
        return networkStatePlaceType;
    }

    /**
     * Written only by getPoll.
     */
    public MutableLiveData getNetworkStatePoll() {
        return networkStatePoll;
    }
}
