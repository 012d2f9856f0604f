/*
 * Builds every API endpoint and image folder address from one host, once, when the class is first
 * loaded. Endpoint addresses are BASE_URL plus a name. Image folder addresses are the host plus an
 * images path ending in a slash, ready for a file name to be added. The URL fields are static but
 * not final, so any code can reassign them at run time.
 */
package veltenix.prudentialnsurance.utilities;

/**
 * Utility class for storing all URL of api.
 *
 */
public class AppText {


    /**
     * BASE_URL ends with a slash, so endpoint names are appended without one, e.g. BASE_URL +
     * "news" becomes .../api/news. The host comes from the system property insurer.url, if set.
     */
    private final static String HOST = System.getProperty("insurer.url", "https://insurer.example/");
    private final static String BASE_URL = HOST + "api/";
    public static String URL_ABOUT = BASE_URL + "about";
    public static String URL_SLIDER = BASE_URL + "banner";
    public static String URL_CORPORATE = BASE_URL + "information";
    public static String URL_ACHIEVEMENT = BASE_URL + "information";
    public static String URL_BRANCH = BASE_URL + "branch";
    public static String URL_TEAM = BASE_URL + "team";
    public static String URL_BOD = BASE_URL + "bod";
    public static String URL_NEWS = BASE_URL + "news";
    public static String URL_NOTICE = BASE_URL + "notice";
    public static String URL_INSURANCE_PLANS = BASE_URL + "policy";
    /**
     * These two category ids are final string constants, unlike the URL fields, and are not joined
     * to any address.
     */
    public static final String BOD_CATEGORY_ID = "1";
    public static final String EMPLOYEE_CATEGORY_ID = "2";
    public static String URL_GALLERY = BASE_URL + "gallery";
    public static String URL_GALLERY_IMAGE = " " + HOST + "images/gallery/";
    public static String URL_AGENTLIST = BASE_URL + "get_agents";
    public static String URL_FAQ = BASE_URL + "get_faq";
    public static String URL_SERVIOUR = BASE_URL + "get_surveyors";
    /**
     * This address ends in a slash under BASE_URL, so a gallery identifier is appended to it to
     * form the request.
     */
    public static String URL_SUB_GALLERY_IMAGE = BASE_URL + "subgallery/";
    public static String URL_CITIZEN = BASE_URL + "get_citizensCharter";
    public static String URL_BANNER_IMAGE = HOST + "images/banner/";
    public static String URL_BOD_IMAGE = " " + HOST + "images/bod/";
    public static String URL_TEAM_IMAGE = " " + HOST + "images/team/";
    /**
     * URL_PRODUCT_IMAGE is only the host, so whatever is appended to it must carry its own images
     * path.
     */
    public static String URL_PRODUCT_IMAGE = HOST;
    public static String URL_NEWS_IMAGE = " " + HOST + "images/news/large/";
    public static String URL_NOTICE_IMAGE = " " + HOST + "images/popup/";
    public static String URL_BRANCH_INCHARGE = BASE_URL + "get_branchIncharge";


}
