/*
 * Run once account info first arrives, through ApiClient.registerCallback.
 */
package torritec.ypsxx8.agado7.wogkivnv4;

/**
 * 用户信息已建立(账户信息首次取到)的回调
 */
public interface UserInfoListener {
    void onUserInfoCreated();
}
