/*
 * Composes every server URL once, at class load, from two system properties, api.host and
 * socket.host. All fields are static final strings, so changing a property after the class is
 * first used has no effect. Paths are grouped by area, and callers pass them to RequestBuilder,
 * which appends path segments and query or body values.
 */
package app.prefs;

/**
 * The server's addresses. Every one is built from host, the one setting: the system property
 * "api.host", which defaults to a server on this machine.
 */
public final class ApiEndpoints {
    /**
     * Without the property, host is the local default shown, and baseUrl is that default followed
     * by /api/taxi/v1.
     */
    public static final String host = System.getProperty("api.host", "http://127.0.0.1:8080");

    public static final String baseUrl = host + "/api/taxi/v1";
    /**
     * apiUrl is the same string as baseUrl.
     */
    public static final String apiUrl = baseUrl;

    // login and tokens
    public static final String phoneVerificationUrl = host + "/api/user/v1/login/phone/verification/v1";
    /**
     * The login and token paths use the user API prefix directly under host, not baseUrl.
     */
    public static final String phoneCheckUrl = host + "/api/user/v1/login/phone/check";
    public static final String refreshTokenUrl = host + "/api/user/v1/login/refreshToken";
    public static final String crashReportUrl = host + "/api/crashReport";
    /**
     * appInfo, unlike the login paths, sits under baseUrl.
     */
    public static final String appInfo = baseUrl + "/appInfo";

    // services (trips)
    public static final String SERVICES = baseUrl + "/services";
    /**
     * Paths here are literal; ids are added by RequestBuilder as path segments or body values.
     */
    public static final String WAITING_SERVICES = baseUrl + "/services/waiting";
    public static final String SERVICE_REQUEST = baseUrl + "/service/request";
    public static final String CANCEL_SERVICE = baseUrl + "/service/cancel";
    public static final String SERVICE_PRICE = baseUrl + "/service/price";
    /**
     * SERVICE_ENDPOINT points at reachedOrigin, and SERVICE_DETAILS_ENDPOINT points at pickup.
     */
    public static final String SERVICE_ENDPOINT = baseUrl + "/service/reachedOrigin";
    public static final String SERVICE_DETAILS_ENDPOINT = baseUrl + "/service/pickup";
    public static final String finishService = baseUrl + "/service/finish";
    public static final String SYNC_TAXIMETER = baseUrl + "/service/taximeter/sync";
    public static final String serviceCategories = baseUrl + "/service/categories";
    public static final String NEARBY_TRIPS = baseUrl + "/trips/nearby";
    public static final String HIRE_REQUEST = baseUrl + "/hire/request";
    public static final String STATUS = baseUrl + "/status";

    // driver, station and location
    public static final String ENTER_EXIT_URL = baseUrl + "/enterExit";
    public static final String UNREGISTER_URL = baseUrl + "/station/unregister";
    public static final String STATION_STATUS = baseUrl + "/station/status";
    public static final String locationEndpoint = baseUrl + "/location";
    public static final String SET_LOCATION = baseUrl + "/location/set";
    public static final String UPDATE_LOCATION = baseUrl + "/location/update";

    // the push socket (socket.io) that delivers trip requests while the push service is not running
    public static final String SOCKET_URL = System.getProperty("socket.host", host);
    // the push server the push service registers with and takes the driver's messages from
    public static final String PUSH_URL = host;

    // vehicles and their documents
    public static final String GET_VEHICLES_LIST = baseUrl + "/car/list";
    /**
     * The vehicle paths share the /car prefix, and documentTitlesUrl extends carDocumentUploadUrl
     * with /titles.
     */
    public static final String carClassCatalogUrl = baseUrl + "/car/catalog";
    public static final String submitVehicleUrl = baseUrl + "/car/requests";
    public static final String carDocumentUploadUrl = baseUrl + "/car/documents";
    public static final String documentTitlesUrl = baseUrl + "/car/documents/titles";

    // money
    public static final String CHARGE = baseUrl + "/charge";
    public static final String ATM_PAYMENT = baseUrl + "/payment/atm";
    public static final String historyUrl = baseUrl + "/payment/history";
    /**
     * LOTTIESAPI2 is the account report path.
     */
    public static final String LOTTIESAPI2 = baseUrl + "/account/report";

    // news, support, referral and club
    public static final String NEWS = baseUrl + "/news";
    public static final String SEND_MESSAGE = baseUrl + "/support/message";
    public static final String SUPPORT_CONTENT = baseUrl + "/support/content";
    public static final String CONTENT_VIEW = baseUrl + "/support/content/view";
    public static final String CONTENT_FEEDBACK = baseUrl + "/support/content/feedback";
    public static final String SUPPORT_HOME = baseUrl + "/support/home";
    public static final String REFERRAL_PLAN = baseUrl + "/referral/plan";
    public static final String REFERRAL_LIST = baseUrl + "/referral/list";
    public static final String referralPrizes = baseUrl + "/referral/prizes";
    public static final String CART_ADD = baseUrl + "/club/cart/add";
    public static final String listEndpoint = baseUrl + "/club/orders";
    /**
     * SUBMIT_ORDER sits under /order, apart from the club paths above it.
     */
    public static final String SUBMIT_ORDER = baseUrl + "/order/submit";

    /**
     * Private so the class serves only as a holder of constants and is never instantiated.
     */
    private ApiEndpoints() {
    }
}
