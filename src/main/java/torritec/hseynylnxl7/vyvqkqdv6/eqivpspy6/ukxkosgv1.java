package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

/**
 * 积分体系接口地址（都在同一个服务地址下）
 */
public class ukxkosgv1 {

    private static String server() {
        String server = System.getProperty("qfq.server", "http://127.0.0.1:8080");
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getQfqDataApi() {
        return server() + "qfqdata/";
    }

    public static String getQfqHomeApi() {
        return server() + "qfqhome/";
    }

    public static String getQfqWeb3Domain() {
        return server() + "web3/";
    }
}
