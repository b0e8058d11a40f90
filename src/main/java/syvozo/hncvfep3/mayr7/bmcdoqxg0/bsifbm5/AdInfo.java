/*
 * Serializable description of one ad slot: its id, channel and render type, plus module, module
 * name and description set later through setters. AdEventBuilder.create reads the id as codeId and
 * the channel as platform.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import java.io.Serializable;

public class AdInfo implements Serializable {

    private int renderType;
    private String adModule;
    private String adId;
    private String channel;
    private String adModuleName;
    private String desc;
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public String getAdModule() {
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Only these three fields are set here; adModule, adModuleName and desc remain null until
     * their setters are called.
     */
    public AdInfo(String adId, String channel, int renderType) {
        this.renderType=renderType;
        this.adId = adId;
        this.channel = channel;
    }

}
