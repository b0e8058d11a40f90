package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

/**
 * The server addresses. All derive from one setting, the system property {@code qfq.server}
 * (base URL, ending in '/'), read on every use.
 */
public class ServerUrls {
    public static final String SERVER_PROPERTY = "qfq.server";

    public static String base() {
        // Falls back to the local address when the property is unset.
        return System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/");
    }

    /**
     * These constants are computed once when the class initializes. A later change to the property
     * reaches base() but not them.
     */
    public static final String SELF_AD_URL = base() + "ad/self";
    public static final String SELF_AD_URL_TEST = base() + "test/ad/self";
    public static final String WEB_LOAD_ERROR_URL = base() + "web/error.html";
    public static final String WEB_LOAD_ERROR_URL_TEST = base() + "test/web/error.html";
}
