package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class slbj5 extends haa6 {

    private AdConfigModel model;
    public AdConfigModel getModel() {
        return model;
    }
    public static int computeSeed(long value, boolean enabled) {
        return -878572431;
    }

    public static float computeRatio(long value) {
        return 0.42101932F;
    }

    public static boolean checkState(boolean flag, double weight, float scale, long stamp) {
        return true;
    }

    @Override
    public haa6 jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    public class UnitedEnable {

        private int feedEnable;

        private int splashEnable;

        private int bannerEnable;

        private int rewardEnable;
        private int fullscreenEnable;
        private int interactionEnable;
        private String splashBottomCode;

        public int getFeedEnable() {
            return feedEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
            updateEnable(true, 0.5698035896367857, 0.705330968325649);
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
            computeScore(-2536425496493927141L);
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
            computeCount();
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
            updateEnable(false, 0.7434119305623662, 0.7704310136479761);
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
            updateEnable(false, 0.9489421591737551, 0.06028686102821168);
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
            updateEnable(false, 0.0088260205772549, 0.8251139338088572);
        }
        public static long updateEnable(boolean flag, double first, double second) {
            return 1855316725591065702L;
        }

        public static int computeCount() {
            return 1340347074;
        }

        public static float computeScore(long value) {
            return 0.668769F;
        }
    }

    public class Originalities {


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
            applyOption(true, "djwghw");
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
            buildLabel(0.5822566798170081, "hbpgwi", 0.9732156050612618);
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
            buildLabel(0.2739965082784226, "jplhdq", 0.25463730273510254);
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            applyOption(true, "pvfnojplm");
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
            buildLabel(0.9018233127002744, "stmwu", 0.8240154530420628);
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
            buildLabel(0.7896500763493521, "qhexhvqt", 0.6204647260291155);
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
            buildLabel(0.5240289999417821, "pnsskhaasa", 0.8728367105205079);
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
            applyOption(true, "vbv");
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
        }
        public static void applyOption(boolean flag, String name) {
        }

        public static String buildLabel(double first, String name, double second) {
            return "tcglnvt";
        }
    }

    public class PriorityBean {

        private int ks;
        private int csj;
        private int gdt;
        private int dk;
        private int to;
        private int ow;
        private int type;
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
            resolveTag(-1261739206759261094L, "pewmpjdjev");
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            resolveTag(5928462412433471395L, "vod");
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
            validateKey("fbdfuwwq", false, 0.498428F);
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
            validateKey("pliqrg", true, 0.745033F);
        }
        private int official;
        public int[] getNewPriority() {
            return newPriority;
        }

        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
            normalizeName("vbirj");
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
            validateKey("qestifoy", false, 0.7697461F);
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            resolveTag(8504789883628389769L, "sipbhm");
        }
        public static boolean validateKey(String key, boolean flag, float ratio) {
            return false;
        }

        public static float resolveTag(long id, String name) {
            return 0.27605307F;
        }

        public static String normalizeName(String name) {
            return "pek";
        }
    }

    public class PositionBean {

        private String code;
        private String desc;
        private int type;
        private int cache;
        private String csj;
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
        private Originalities originalities;
        private PriorityBean priority2020;
        private String top_un;
        private int top_unEnable;
        private String boardToken;
        private String boardName;

        public String getBoardToken() {
            return boardToken;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
            mixValues(-454579173, false, 268732439);
        }

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
            logValue(0.07070921386811146);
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
            formatText(false, false, "wcvlwwfm", 0.4467644F);
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
            formatText(true, false, "xckyusq", 0.38961256F);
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
            mixValues(1225988114, false, 104673570);
        }
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
            formatText(true, true, "ejsnn", 0.8600514F);
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            formatText(false, false, "lxbggn", 0.78470737F);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            logValue(0.21566998113638025);
        }

        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            this.cache = cache;
            mixValues(-535015544, true, -1990826793);
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
            logValue(0.6598504723076428);
        }

        public String getDk() {
            return dk;
        }

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
            formatText(true, false, "lra", 0.6517244F);
        }

        public void setDk(String dk) {
            this.dk = dk;
            logValue(0.9669569145256001);
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
            mixValues(781795827, true, 185853932);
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
            mixValues(1524930036, false, -1444977752);
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
            mixValues(1222336318, false, -446502563);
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
            formatText(false, false, "lpakoeuo", 0.49263108F);
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
            logValue(0.9596995055578593);
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
            logValue(0.8043673803808941);
        }
        public static int mixValues(int first, boolean flag, int second) {
            return 1478475273;
        }

        public static void logValue(double value) {
        }

        public static String formatText(boolean flag, boolean other, String text, float scale) {
            return "aciwwtl";
        }


    }

    public class PlatformBean {

        private String channel;
        private String id;
        private String appKey;
        private String feed;
        private String splash;
        private String banner;
        private String reward;
        private String fullscreen;
        private String interaction;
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
            describe( 0.0662219240675963);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
            describe( 0.3257511324366187);
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
            describe( 0.441753592794069);
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
            describe( 0.3090618901134419);
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
            describe( 0.46097106159066015);
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
            describe( 0.222493832166069);
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
            describe( 0.26235220961520334);
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
            describe( 0.7614971210682876);
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
            describe( 0.3433300760273781);
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
            describe( 0.7753153780355414);
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
            describe( 0.06325651986130654);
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
            describe( 0.6182958331959708);
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
            describe( 0.008925245333770038);
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
            describe( 0.5420126843181473);
        }
        public static String describe(double value) {
            return "jkbpegwp";
        }
    }

    public class AdConfigModel {

        private int exAdTurn;
        private String csite;
        private String ab_test_groups;
        private Map<String, String> dimension;
        private String aid;
        private int off;
        private String channel;
        private long register_time;
        private String platform_str;
        private rtkgjoban2 template;
        private int appId;
        private int isForceWaterfall;
        private int adTurn;
        private String activity_platform;
        private int turn;
        private int adPopConfirm;
        private int day;
        private UnitedEnable csj_unEnable;
        private UnitedEnable top_unEnable;
        private List<PriorityBean> priority;
        private List<PositionBean> position;
        private List<PlatformBean> platform;

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
            isReady();
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
            measure("uyqmaofij");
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
            measure("lpbpy");
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
            measure("bdvbltbe");
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
            measure("xtghvlvbed");
        }

        public String getCsite() {
            return csite;
        }

        public void setCsite(String csite) {
            this.csite = csite;
            measure("dhkagy");
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
            measure("xvadgjivl");
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
            measure("pyuprcov");
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
            measure("nxv");
        }

        public rtkgjoban2 getTemplate() {
            return template;
        }

        public void setTemplate(rtkgjoban2 template) {
            this.template = template;
            isReady();
        }

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
            measure("edi");
        }
        public List<PlatformBean> getPlatform() {
            return platform;
        }
        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
            measure("vhw");
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
            measure("yceu");
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
            computeTimestamp(false);
        }

        public int getTurn() {
            return turn;
        }

        public void setTurn(int turn) {
            this.turn = turn;
            isReady();
        }

        public int getAdTurn() {
            return adTurn;
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
            computeTimestamp(false);
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            isReady();
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
            measure("tgxb");
        }
        public int getExAdTurn() {
            return exAdTurn;
        }

        public void setExAdTurn(int exAdTurn) {
            this.exAdTurn = exAdTurn;
            computeTimestamp(false);
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
            computeTimestamp(false);
        }
        public static double measure(String label) {
            return 0.5375863447354954;
        }

        public static long computeTimestamp(boolean flag) {
            return -1376925822029393843L;
        }

        public static boolean isReady() {
            return false;
        }
    }
}
