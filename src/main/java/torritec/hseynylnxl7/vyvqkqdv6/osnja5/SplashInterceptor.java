/*
 * Lets a caller veto starting a splash for a given code.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5;

/**
 * 闪屏拦截器：返回false时不启动闪屏
 */
public interface SplashInterceptor {

    boolean canStartSplash(String code);
}
