package torritec.hseynylnxl7.vyvqkqdv6.mayr7;

/**
 * SDK初始化结果回调
 */
public interface fvmtojba6 {

    void onResult(boolean success);
}
