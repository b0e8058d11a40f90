/*
 * Holds SDK setup values: app id, name and channel, debug and app-open flags, counters, ad ids, a
 * member id and a confirm flag. It also holds three loader hooks for ads, network and data.
 * Everything is read and written through plain getters and setters with no checks.
 */
package vip.qqf.common.bean;

import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.common.loader.QfqDataLoader;
import vip.qqf.common.loader.QfqNetworkLoader;

public class QfqSdkInfo {
    /**
     * Fields keep their Java defaults until a setter runs, so booleans start false, strings null
     * and counters 0.
     */
    private boolean debug;
    private String appId, appName, appChannel;
    /**
     * turn, adTurn and exAdTurn are stored exactly as given, with no range check.
     */
    private int turn;
    private int adTurn;
    private int exAdTurn;
    //应用是否打开
    private boolean appOpen;
    //csj广告appId
    private String csjId;
    //会员id
    private String memberId;
    private boolean adPopConfirm;
    //广告加载器
    private transient QfqAdLoader qfqAdLoader;
    //网络加载器
    private transient QfqNetworkLoader qfqNetworkLoader;
    //数据加载器
    private transient QfqDataLoader qfqDataLoader;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public int getAdTurn() {
        return adTurn;
    }

    public void setAdTurn(int adTurn) {
        this.adTurn = adTurn;
    }

    public int getExAdTurn() {
        return exAdTurn;
    }

    public void setExAdTurn(int exAdTurn) {
        this.exAdTurn = exAdTurn;
    }

    public boolean isAppOpen() {
        return appOpen;
    }

    public void setAppOpen(boolean appOpen) {
        this.appOpen = appOpen;
    }

    public String getCsjId() {
        return csjId;
    }

    public void setCsjId(String csjId) {
        this.csjId = csjId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isAdPopConfirm() {
        return adPopConfirm;
    }

    public void setAdPopConfirm(boolean adPopConfirm) {
        this.adPopConfirm = adPopConfirm;
    }

    public QfqAdLoader getQfqAdLoader() {
        return qfqAdLoader;
    }

    public void setQfqAdLoader(QfqAdLoader qfqAdLoader) {
        this.qfqAdLoader = qfqAdLoader;
    }

    public QfqNetworkLoader getQfqNetworkLoader() {
        return qfqNetworkLoader;
    }

    public void setQfqNetworkLoader(QfqNetworkLoader qfqNetworkLoader) {
        this.qfqNetworkLoader = qfqNetworkLoader;
    }

    public QfqDataLoader getQfqDataLoader() {
        return qfqDataLoader;
    }

    public void setQfqDataLoader(QfqDataLoader qfqDataLoader) {
        this.qfqDataLoader = qfqDataLoader;
    }
}
