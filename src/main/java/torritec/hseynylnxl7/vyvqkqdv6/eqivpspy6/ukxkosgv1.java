package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.isqnqjft8;

/**
 * 积分体系接口地址（都在SDK的服务地址下）
 */
public class ukxkosgv1 {

    public static String getQfqDataApi() {
        return isqnqjft8.base() + "qfqdata/";
    }

    public static String getQfqHomeApi() {
        return isqnqjft8.base() + "qfqhome/";
    }

    public static String getQfqWeb3Domain() {
        return isqnqjft8.base() + "web3/";
    }
}
