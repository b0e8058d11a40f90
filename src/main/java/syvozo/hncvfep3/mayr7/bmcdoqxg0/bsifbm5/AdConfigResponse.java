/*
 * Models an ad configuration as a tree of plain beans. AdConfigResponse holds one AdConfigModel.
 * The model holds lists of PriorityBean, PositionBean and PlatformBean, two UnitedEnable records,
 * a string map and an AppTemplateConfig from the sibling file. PositionBean nests an Originalities
 * and another PriorityBean, so PriorityBean shows up both in the model's list and inside each
 * position. Every nested type here is a non-static inner class, so each instance keeps a hidden
 * reference to an enclosing AdConfigResponse, and creating one with new needs an outer instance,
 * as in response.new PositionBean(). Getters hand back exactly what their setter last stored, or
 * the Java default of 0 or null, with no checks or copies.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The response itself keeps only the model field. All other configuration state lives in the inner
 * types below and is reached by walking down from getModel.
 */
public class AdConfigResponse extends BaseServerResponse {

    /**
     * No setter is declared for this field in this class. getModel therefore returns null unless
     * the field is assigned by other means, so callers reaching into the model's lists should
     * handle a null model first.
     */
    private AdConfigModel model;
    public AdConfigModel getModel() {
        return model;
    }

    @Override
    public BaseServerResponse jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    /**
     * Holds one int per ad format plus one string. AdConfigModel keeps two separate instances of
     * this type, in csj_unEnable and top_unEnable. Changing values through one of them leaves the
     * other unchanged.
     */
    public class UnitedEnable {

        /**
         * The int fields have no range check, and a field that was never set reads as 0. A caller
         * therefore cannot tell an explicit 0 from a value that was simply absent.
         */
        private int feedEnable;

        private int splashEnable;

        private int bannerEnable;

        private int rewardEnable;
        private int fullscreenEnable;
        private int interactionEnable;
        /**
         * This is the only non-int member of UnitedEnable, and it is null when never set.
         */
        private String splashBottomCode;

        public int getFeedEnable() {
            return feedEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
        }
    }

    /**
     * Pairs each int value with a matching ...Style int, for seven keys: ks, csj, dk, gdt, to,
     * official and ow. PositionBean holds one instance of this type per position.
     */
    public class Originalities {


        /**
         * Each value field and its Style partner have separate setters. Nothing here keeps the two
         * consistent, so updating one leaves the other at its previous value or at 0.
         */
        private int ks;
        private int ksStyle;
        private int csj;
        private int csjStyle;
        private int dk;
        private int dkStyle;
        private int gdt;
        private int gdtStyle;
        private int to;
        private int toStyle;
        private int official;
        private int officialStyle;
        private int ow;
        private int owStyle;

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
        }
    }

    /**
     * Holds one int per key (ks, csj, gdt, dk, to, ow, official), a type int and an int array. It
     * is the element type of AdConfigModel's priority list and also the type of PositionBean's
     * priority2020 field.
     */
    public class PriorityBean {

        /**
         * These keys are ints here, while PositionBean stores keys with the same names as Strings.
         * Values cannot be moved between the two beans without conversion.
         */
        private int ks;
        private int csj;
        private int gdt;
        private int dk;
        private int to;
        private int ow;
        private int type;
        /**
         * setNewPriority stores the caller's array reference, and getNewPriority returns that same
         * array. Writing to its elements therefore changes this bean's state as well. It reads
         * null when never set.
         */
        private int[] newPriority;

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        /**
         * This method reads the official field even though that field is declared further down.
         */
        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }
        /**
         * Declared after the methods that use it, which Java allows. Where a field sits in the
         * class body has no effect on getOfficial and setOfficial.
         */
        private int official;
        public int[] getNewPriority() {
            return newPriority;
        }

        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }
    }

    /**
     * Per-position record. It holds string values for the keys csj, dk, gdt, ks, official and ow
     * plus two ..._un strings, int render types, int enable values, and the nested Originalities
     * and PriorityBean. Render-type ints exist for csj, gdt, ks, official and ow, but none for dk.
     */
    public class PositionBean {

        private String code;
        private String desc;
        /**
         * The type and cache ints are stored unchecked and default to 0.
         */
        private int type;
        private int cache;
        /**
         * The same key names appear in PriorityBean and Originalities, but here they are typed
         * String rather than int.
         */
        private String csj;
        /**
         * Each ..._un string has a paired ..._unEnable int in this class. In AdConfigModel the
         * fields csj_unEnable and top_unEnable are UnitedEnable objects instead, so one name maps
         * to different types at the two levels.
         */
        private String csj_un;
        private int csj_unEnable;
        private String dk;
        private String gdt;
        private String ks;
        private String official;
        private String ow;
        private int csjRenderType;
        private int gdtRenderType;
        private int ksRenderType;
        private int officialRenderType;
        private int owRenderType;
        /**
         * Both nested beans are null until set, so callers reading originalities or priority2020
         * need a null check.
         */
        private Originalities originalities;
        /**
         * Uses the same PriorityBean type as the model's priority list, so a position can carry
         * its own instance with its own values.
         */
        private PriorityBean priority2020;
        private String top_un;
        private int top_unEnable;
        /**
         * These two strings are stored as given and are null when unset.
         */
        private String boardToken;
        private String boardName;

        public String getBoardToken() {
            return boardToken;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
        }

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
        }

        public String getTop_un() {
            return top_un;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            this.cache = cache;
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public String getDk() {
            return dk;
        }

        /**
         * This accessor pair sits between getDk and setDk. Member order has no effect on behavior.
         */
        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
        }

        public void setDk(String dk) {
            this.dk = dk;
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public String getOw() {
            return ow;
        }

        public void setOw(String ow) {
            this.ow = ow;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
        }
    }

    /**
     * Holds channel, id and appKey strings, then one string and one render-type int for each of
     * six formats: feed, splash, banner, reward, fullscreen and interaction. These are the same
     * six formats that UnitedEnable has int fields for.
     */
    public class PlatformBean {

        /**
         * AdConfigModel also has a channel string. The two are separate fields, and nothing in
         * this code relates them.
         */
        private String channel;
        private String id;
        private String appKey;
        private String feed;
        private String splash;
        private String banner;
        private String reward;
        private String fullscreen;
        private String interaction;
        /**
         * Each render-type int is 0 when never set, and no value is range-checked.
         */
        private int feedRenderType;
        private int splashRenderType;
        private int bannerRenderType;
        private int rewardRenderType;
        private int fullscreenRenderType;
        private int interactionRenderType;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
        }
    }

    /**
     * Root of the configuration tree that getModel returns. It holds scalar settings and three
     * lists, and it links to the template settings defined in AppTemplateConfig.
     */
    public class AdConfigModel {

        /**
         * exAdTurn, adTurn and turn are three independent ints, and no code here links or derives
         * one from another.
         */
        private int exAdTurn;
        private String csite;
        private String ab_test_groups;
        /**
         * setDimension stores the map by reference with no defensive copy. Changes a caller makes
         * through getDimension therefore show up in this bean. The field is null when unset.
         */
        private Map<String, String> dimension;
        private String aid;
        private int off;
        private String channel;
        /**
         * This is the only 64-bit field in the model. Narrowing it to int would truncate any value
         * above 2147483647.
         */
        private long register_time;
        private String platform_str;
        /**
         * Points into the AppTemplateConfig tree of the sibling file, and is null when unset.
         */
        private AppTemplateConfig template;
        private int appId;
        /**
         * Named like a flag but typed int. getIsForceWaterfall returns a number, not a boolean, so
         * callers compare it against a value instead of using it directly as a condition.
         */
        private int isForceWaterfall;
        private int adTurn;
        private String activity_platform;
        private int turn;
        private int adPopConfirm;
        private int day;
        /**
         * Each of these two fields holds its own UnitedEnable object and is null until set. The
         * same names on PositionBean are plain ints.
         */
        private UnitedEnable csj_unEnable;
        private UnitedEnable top_unEnable;
        /**
         * All three lists are stored and returned by reference and may be null. Code walking them
         * must check for null first, and an element appended through a getter becomes part of this
         * model.
         */
        private List<PriorityBean> priority;
        private List<PositionBean> position;
        private List<PlatformBean> platform;

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public long getRegister_time() {
            return register_time;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getCsite() {
            return csite;
        }

        public void setCsite(String csite) {
            this.csite = csite;
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
        }

        public AppTemplateConfig getTemplate() {
            return template;
        }

        public void setTemplate(AppTemplateConfig template) {
            this.template = template;
        }

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
        }
        /**
         * Returns the stored list itself, not a copy.
         */
        public List<PlatformBean> getPlatform() {
            return platform;
        }
        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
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

        /**
         * Returns the UnitedEnable object itself, so calling its setters changes this model
         * directly.
         */
        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
        }
        public int getExAdTurn() {
            return exAdTurn;
        }

        public void setExAdTurn(int exAdTurn) {
            this.exAdTurn = exAdTurn;
        }

        /**
         * Returns the raw int unchanged. No mapping to true or false happens here.
         */
        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
        }
    }
}
