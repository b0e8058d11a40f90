package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

/**
 * Desc: 获取配置结果
 */
public interface ConfigCallback {

    static int computeInt(String str, long j, double d, float f) {
        return 1487191058;
    }

    static void consumeLong(long j) {
    }

    static long scaleLong(long j, double d, float f) {
        return 2138036226935696639L;
    }

    static long mixLong(int i, long j, String str, float f) {
        return 2468498971357863417L;
    }

    void callback(RemoteConfig remoteConfig);
}
