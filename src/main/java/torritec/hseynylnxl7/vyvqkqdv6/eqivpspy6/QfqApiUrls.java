/*
 * Builds service base URLs by appending a fixed segment with a trailing slash to
 * ServerUrls.base(), which is read again on every call.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ServerUrls;

/**
 * 积分体系接口地址（都在SDK的服务地址下）
 */
public class QfqApiUrls {

    public static String getQfqDataApi() {
        return ServerUrls.base() + "qfqdata/";
    }

    public static String getQfqHomeApi() {
        return ServerUrls.base() + "qfqhome/";
    }

    public static String getQfqWeb3Domain() {
        return ServerUrls.base() + "web3/";
    }
}
