/*
 * Turns a position code and an ad type into an AdInfo carrying an ad id, channel and render type,
 * all read from the config held by SdkCore; the platform fields each type reads are 0 feed, 1
 * splash, 2 banner, 3 interaction, 4 reward and 5 fullscreen. A configured position is tried first
 * through its united units, then through a weighted random channel. With no position, config-level
 * united flags are checked and then the per-type default priority. Channel order and the pick from
 * comma-separated id lists use counters kept in AdIndexStore, so repeated calls can return
 * different ids. Reward and fullscreen play counts are kept separately in MMKV.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AdPositionResolver {

    /**
     * Returns the id of the first platform entry whose channel equals the argument, or null when
     * there is no config, the platform list is empty or nothing matches; getAppKey below walks the
     * list the same way.
     */
    public static String getChannelAdId(String channel) {
        String adId = null;
        if (SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getPlatform() != null && SdkCore.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean platformBean : SdkCore.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals(channel)) {
                    adId = platformBean.getId();
                    break;
                }
            }
        }
        return adId;
    }

    public static String getAppKey(String channel) {
        String appKey = null;
        if (SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getPlatform() != null && SdkCore.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean platformBean : SdkCore.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals(channel)) {
                    appKey = platformBean.getAppKey();
                    break;
                }
            }
        }
        return appKey;
    }

    /**
     * Builds an AdInfo from the platform-level ids of one channel, choosing the id field and
     * render type by adType; an unknown channel or a type outside 0 to 5 gives null. The config is
     * read without a null check, so callers check getAdConfig first.
     */
    private static AdInfo getPlatformAdInfo(String channel, int adType) {
        List<AdConfigResponse.PlatformBean> platform = SdkCore.getInstance().getAdConfig().getPlatform();
        AdInfo ad = null;
        if (platform != null && platform.size() > 0) {
            AdConfigResponse.PlatformBean platformBean = null;
            for (AdConfigResponse.PlatformBean adPlatformBean : platform) {
                if (adPlatformBean.getChannel().equals(channel)) {
                    platformBean = adPlatformBean;
                    break;
                }
            }
            if (platformBean != null) {
                switch (adType) {
                    case 0:
                        // Each id field may hold a comma list, from which getIndexAdId picks one
                        // entry.
                        ad = new AdInfo(getIndexAdId(channel,platformBean.getFeed(), adType),channel,platformBean.getFeedRenderType());
                        break;
                    case 1:
                        ad = new AdInfo(getIndexAdId(channel,platformBean.getSplash(), adType),channel,platformBean.getSplashRenderType());
                        break;
                    case 2:
                        ad = new AdInfo(getIndexAdId(channel,platformBean.getBanner(), adType),channel,platformBean.getBannerRenderType());
                        break;
                    case 3:
                        ad = new AdInfo(getIndexAdId(channel,platformBean.getInteraction(), adType),channel,platformBean.getInteractionRenderType());
                        break;
                    case 4:
                        ad = new AdInfo(getIndexAdId(channel,platformBean.getReward(), adType),channel,platformBean.getRewardRenderType());
                        break;
                    case 5:
                        ad = new AdInfo(getIndexAdId(channel,platformBean.getFullscreen(), adType),channel,platformBean.getFullscreenRenderType());
                        break;
                }
            }
        }
        return ad;
    }

    /**
     * Resolves an ad for a channel the caller chose rather than one that was drawn: the position's
     * ids for that channel when the position exists, otherwise the platform-level ids.
     */
    public static AdInfo getAdInfoWithChannel(String positionCode, String channel, int adType) {
        AdInfo ad = null;
        if (SdkCore.getInstance().getAdConfig() == null) {
            return null;
        }
        List<AdConfigResponse.PositionBean> position = SdkCore.getInstance().getAdConfig().getPosition();
        AdConfigResponse.PositionBean positionBean = getPosition(position, positionCode);
        if (positionBean != null) {
            ad = getAdInPositionWithChannel(positionBean, channel, adType);
        } else {
            ad = getPlatformAdInfo(channel, adType);
        }
        return ad;

    }

    /**
     * Maps the channel name to the position's id field and render type. For 'dk' the render type
     * stays 0. Any channel not listed leaves the id null, so the result is null and there is no
     * platform fallback. Board name, board token and description are each copied only when
     * non-empty.
     */
    private static AdInfo getAdInPositionWithChannel(AdConfigResponse.PositionBean positionBean, String channel, int adType) {
        String adId = null;
        int renderType = 0;
        if (channel.equals("csj")) {
            adId = getIndexAdId(channel,positionBean.getCsj(), adType);
            renderType = positionBean.getCsjRenderType();
        } else if (channel.equals("gdt")) {
            adId = getIndexAdId(channel,positionBean.getGdt(), adType);
            renderType = positionBean.getGdtRenderType();
        } else if (channel.equals("dk")) {
            adId = getIndexAdId(channel,positionBean.getDk(), adType);
        } else {
            if (channel.equals("official")) {
                adId = getIndexAdId(channel,positionBean.getOfficial(), adType);
                renderType = positionBean.getOfficialRenderType();
            } else if (channel.equals("ks")) {
                adId = getIndexAdId(channel,positionBean.getKs(), adType);
                renderType = positionBean.getKsRenderType();
            } else if (channel.equals("ow")) {
                adId = getIndexAdId(channel,positionBean.getOw(), adType);
                renderType = positionBean.getOwRenderType();
            }
        }
        AdInfo ad = null;
        if (adId != null) {
            ad = new AdInfo(adId, channel, renderType);
            if (!SdkCommonUtil.isEmptyString(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            }
            if (!SdkCommonUtil.isEmptyString(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }
            if (!SdkCommonUtil.isEmptyString(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }
        return ad;
    }


    /**
     * With a matching position, its top_un unit is used when enabled on that position, then its
     * csj_un unit, then a channel chosen by getPositionAdInfo. In this branch a united unit that
     * is enabled but has an empty id returns null with no further fallback. Without a position,
     * each step that yields null passes on to the next: config-level top_un, then csj_un, then the
     * default priority for the type.
     */
    public static AdInfo getAdInfo(String positionCode, int adType) {

        if (SdkCore.getInstance().getAdConfig() == null) {
            return null;
        }
        List<AdConfigResponse.PositionBean> position = SdkCore.getInstance().getAdConfig().getPosition();
        AdConfigResponse.PositionBean positionBean = getPosition(position, positionCode);
        AdInfo ad;
        if (positionBean != null) {
            if (checkIfSupportUnitedWithType(adType, "top_un") && positionBean.getTop_unEnable() > 0) {
                ad = getUnitedAd(positionBean, "top_un");
            } else if (checkIfSupportUnitedWithType(adType, "csj_un") && positionBean.getCsj_unEnable() > 0) {
                ad = getUnitedAd(positionBean, "csj_un");
            } else {
                ad = getPositionAdInfo(positionBean, adType);
            }


        } else {
            ad = null;
            // The null checks on the config-level enable objects matter because
            // ifUnitedEnableWithType reads their fields directly.
            if (SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getTop_unEnable() != null) {
                if (checkIfSupportUnitedWithType(adType, "top_un")) {
                    if (ifUnitedEnableWithType(adType, SdkCore.getInstance().getAdConfig().getTop_unEnable())) {
                        ad = getUnitedDefaultAd(adType, "top_un");
                    }
                }
            }
            if (ad == null) {
                if (SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getCsj_unEnable() != null) {
                    if (checkIfSupportUnitedWithType(adType, "csj_un")) {

                        if (ifUnitedEnableWithType(adType, SdkCore.getInstance().getAdConfig().getCsj_unEnable()))
                            ad = getUnitedDefaultAd(adType, "csj_un");
                    }
                }
            }
            if (ad == null)
                ad = getAdInfoWithDefaultPriority(adType);
        }

        return ad;


    }

    /**
     * Uses the PriorityBean whose type equals adType. A code in the ordered list that maps to no
     * channel still uses up its slot, so that call falls through to the weighted draw. The drawn
     * channel's platform-level ids give the AdInfo. Returns null when no PriorityBean has this
     * type or the draw yields nothing.
     */
    private static AdInfo getAdInfoWithDefaultPriority(int adType) {
        AdInfo ad = null;

        List<AdConfigResponse.PriorityBean> priority = SdkCore.getInstance().getAdConfig().getPriority();

        AdConfigResponse.PriorityBean defaultPriority = getDefaultPriority(priority, adType);
        if (defaultPriority != null) {

            //先按顺序取渠道，取不到再按权重随机
            String channel = getChannelAndUpdateIndex(defaultPriority, "type" + adType);
            if (channel == null) {
                channel = weightRandom(buildRandomMap(defaultPriority));
            }
            if (channel != null && !channel.equals("")) {
                ad = getPlatformAdInfo(channel, adType);

            }
        }
        return ad;
    }


    /**
     * Linear search for the first position whose code equals the argument; null for a missing or
     * empty list or when nothing matches.
     */
    private static AdConfigResponse.PositionBean getPosition(List<AdConfigResponse.PositionBean> position, String code) {
        AdConfigResponse.PositionBean positionBean = null;
        if (position != null && position.size() > 0) {
            for (int i = 0; i < position.size(); i++) {
                if (position.get(i).getCode().equals(code)) {
                    positionBean = position.get(i);
                    break;
                }
            }
        }
        return positionBean;
    }

    /**
     * Here a position's priority2020 is only used for a weighted draw, with no ordered pass. 'to'
     * has no id field on a position, so it and any drawn channel without a position id fall back
     * to getPlatformAdInfo for that channel. A null draw from an empty map gives null there.
     * Without priority2020 the default priority for the type is used.
     */
    private static AdInfo getPositionAdInfo(AdConfigResponse.PositionBean positionBean, int adType) {
        String adId = null;
        AdInfo ad = null;
        AdConfigResponse.PriorityBean priority2020 = positionBean.getPriority2020();
        if (priority2020 != null) {
            HashMap<String, String> dataMap = buildRandomMap(priority2020);


            String channel = weightRandom(dataMap);
            int renderType = 0;
            if (channel != null) {
                if (channel.equals("csj")) {
                    adId = getIndexAdId(channel,positionBean.getCsj(), adType);
                    renderType = positionBean.getCsjRenderType();
                } else if (channel.equals("gdt")) {
                    adId = getIndexAdId(channel,positionBean.getGdt(), adType);
                    renderType = positionBean.getGdtRenderType();
                } else if (channel.equals("dk")) {
                    adId = getIndexAdId(channel,positionBean.getDk(), adType);
                } else if (channel.equals("official")) {
                    renderType = positionBean.getOfficialRenderType();
                    adId = getIndexAdId(channel,positionBean.getOfficial(), adType);
                } else {
                    if (channel.equals("ks")) {
                        renderType = positionBean.getKsRenderType();
                        adId = getIndexAdId(channel,positionBean.getKs(), adType);
                    } else if (channel.equals("ow")) {
                        renderType = positionBean.getOwRenderType();
                        adId = getIndexAdId(channel,positionBean.getOw(), adType);
                    }
                }

            }
            // Both branches build the same AdInfo when an id was found; only a missing id changes
            // the outcome.
            if (channel != null && (channel.equals("dk") || channel.equals("to")) && adId != null) {
                ad = new AdInfo(adId, channel, renderType);
            } else {
                if (adId == null)
                    ad = getPlatformAdInfo(channel, adType);
                else
                    ad = new AdInfo(adId, channel, renderType);
            }

        } else {

            ad = getAdInfoWithDefaultPriority(adType);
        }

        // Board name, token and description are copied only when a board name is set, so a token
        // or description on its own is not applied.
        if (!SdkCommonUtil.isEmptyString(positionBean.getBoardName()) && ad != null) {
            if (!SdkCommonUtil.isEmptyString(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            }

            if (!SdkCommonUtil.isEmptyString(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }

            if (!SdkCommonUtil.isEmptyString(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }
        return ad;
    }

    /**
     * Walks newPriority one slot per call, using the stored index under adKey, for example
     * 'type0'. With newPriority [2, 3] successive calls give 'csj', then 'gdt', then null once the
     * index equals the length. AdIndexStore clears the index when the day or the JSON of priority,
     * position or platform changes, and the order then restarts.
     */
    private static String getChannelAndUpdateIndex(AdConfigResponse.PriorityBean priorityBean, String adKey) {

        if (priorityBean.getNewPriority() != null && priorityBean.getNewPriority().length > 0) {
            int orderLength = priorityBean.getNewPriority().length;
            int index = AdIndexStore.readAdIndex(adKey);

            if (index < orderLength) {
                String channel = getChannelWithNewPriority(priorityBean.getNewPriority()[index]);
                index++;
                AdIndexStore.writeAdIndex(adKey, index);
                return channel;
            }
        }

        return null;
    }

    /**
     * Codes not in this switch, such as 6, 7 or 9, give null, so the ordered pick returns null for
     * that slot.
     */
    private static String getChannelWithNewPriority(int priority) {
        String channel = null;
        switch (priority) {
            case 1:
                channel =   "official";
                break;
            case 2:
                channel =   "csj";
                break;
            case 3:
                channel = "gdt";
                break;
            case 4:
                channel =   "dk";
                break;
            case 5:
                channel =   "to";
                break;
            case 8:
                channel =   "ks";
                break;

            case 10:
                channel =   "ow";

                break;

        }
        return channel;
    }

    /**
     * Builds the channel-to-weight map for weightRandom. If any weight is positive, only the
     * positive ones go in, each with its own value. Otherwise every channel whose weight is zero
     * or more gets an equal weight of 10. Example: csj 0, gdt 0 and every other channel -1 gives
     * {csj:10, gdt:10}, a 50/50 draw. If all weights are negative the map is empty and the draw is
     * null.
     */
    private static HashMap<String, String> buildRandomMap(AdConfigResponse.PriorityBean priorityBean) {
        HashMap<String, String> dataMap = new HashMap<>();
        if (priorityBean.getCsj() > 0 || priorityBean.getGdt() > 0 || priorityBean.getDk() > 0 || priorityBean.getOfficial() > 0 || priorityBean.getTo() > 0 || priorityBean.getKs() > 0 || priorityBean.getOw() > 0) {
            if (priorityBean.getCsj() > 0) {
                dataMap.put("csj", priorityBean.getCsj() + "");
            }
            if (priorityBean.getGdt() > 0) {
                dataMap.put("gdt", priorityBean.getGdt() + "");
            }
            if (priorityBean.getDk() > 0) {
                dataMap.put("dk", priorityBean.getDk() + "");
            }
            if (priorityBean.getOfficial() > 0) {
                dataMap.put("official", priorityBean.getOfficial() + "");
            }
            if (priorityBean.getTo() > 0) {
                dataMap.put("to", priorityBean.getTo() + "");
            }
            if (priorityBean.getKs() > 0) {
                dataMap.put("ks", priorityBean.getKs() + "");
            }
            if (priorityBean.getOw() > 0) {
                dataMap.put("ow", priorityBean.getOw() + "");
            }

        } else {
            if (priorityBean.getCsj() >= 0) {
                dataMap.put("csj", "10");
            }
            if (priorityBean.getGdt() >= 0) {
                dataMap.put("gdt", "10");
            }
            if (priorityBean.getDk() >= 0) {
                dataMap.put("dk", "10");
            }
            if (priorityBean.getOfficial() >= 0) {
                dataMap.put("official", "10");
            }
            if (priorityBean.getTo() >= 0) {
                dataMap.put("to", "10");
            }
            if (priorityBean.getKs() >= 0) {
                dataMap.put("ks", "10");
            }
            if (priorityBean.getOw() >= 0) {
                dataMap.put("ow", "10");
            }
        }

        return dataMap;
    }

    /**
     * Returns the first PriorityBean whose type equals adType, or null.
     */
    private static AdConfigResponse.PriorityBean getDefaultPriority(List<AdConfigResponse.PriorityBean> priority, int adType) {
        AdConfigResponse.PriorityBean priorityBean = null;
        if (priority != null && priority.size() > 0) {

            for (int i = 0; i < priority.size(); i++) {
                if (priority.get(i).getType() == adType) {
                    priorityBean = priority.get(i);
                    break;
                }
            }
        }
        return priorityBean;
    }


    /**
     * Adds each key to a list once per unit of weight and picks one list slot uniformly, so a
     * key's chance is its weight over the total. Example: {csj:3, gdt:1} builds four slots and
     * gives csj 3 in 4. Weights must parse as integers. An empty map gives null.
     */
    public static String weightRandom(Map<String, String> dataMap) {
        String channel = null;
        if (dataMap.size() > 0) {
            Set<String> keys = dataMap.keySet();
            List<String> tempList = new ArrayList<>();
            for (String key : keys) {
                int weight = Integer.valueOf(dataMap.get(key));
                for (int i = 0; i < weight; i++) {
                    tempList.add(key);
                }
            }
            int index = new Random().nextInt(tempList.size());
            channel = tempList.get(index);

        }
        return channel;
    }


    /**
     * Returns the channel's style from the position's originalities, with the chance set there, or
     * 0 when the position or channel is unknown, the chance is not positive, or the draw misses.
     * Expects a loaded config and originalities on the position.
     */
    public static int getOriginalityStyle(String positionCode, String channel) {
        List<AdConfigResponse.PositionBean> position = SdkCore.getInstance().getAdConfig().getPosition();
        AdConfigResponse.PositionBean positionBean = getPosition(position, positionCode);
        int style = 0;
        if (positionBean != null) {
            if (channel != null) {
                int channelStyle = 0;
                int per = 0;

                if (channel.equals("csj")) {
                    channelStyle = positionBean.getOriginalities().getCsjStyle();
                    per = positionBean.getOriginalities().getCsj();
                } else if (channel.equals("gdt")) {
                    channelStyle = positionBean.getOriginalities().getGdtStyle();
                    per = positionBean.getOriginalities().getGdt();
                } else if (channel.equals("dk")) {
                    channelStyle = positionBean.getOriginalities().getDkStyle();
                    per = positionBean.getOriginalities().getDk();
                } else if (channel.equals("official")) {
                    channelStyle = positionBean.getOriginalities().getOfficialStyle();
                    per = positionBean.getOriginalities().getOfficial();
                } else if (channel.equals("to")) {
                    channelStyle = positionBean.getOriginalities().getToStyle();
                    per = positionBean.getOriginalities().getTo();
                } else if (channel.equals("ks")) {
                    channelStyle = positionBean.getOriginalities().getKsStyle();
                    per = positionBean.getOriginalities().getKs();
                } else if (channel.equals("ow")) {
                    channelStyle = positionBean.getOriginalities().getOwStyle();
                    per = positionBean.getOriginalities().getOw();
                }


                // per is a percentage chance of using the channel's style
                if (per > 0) {
                    // result lies in 0 to 99. With per 30 the style is picked when result is 0 to
                    // 29, so 30 times in 100. Any per of 100 or more always picks it.
                    int result = (int) (Math.random() * 100);
                    if (per > result) {
                        style = channelStyle;
                    }
                }
            }

        }
        return style;
    }

    /**
     * Picks one id from a comma-separated list using the stored index under 'opr_'+channel+type. A
     * string without commas is returned as it is, and an empty string gives null. A negative index
     * counts as 0. Example: 'a,b,c' with stored index 1 returns 'b'. split drops trailing empty
     * entries, so 'a,b,' is read as two ids.
     */
    private static String getIndexAdId(String channel,String adIds, int type) {
        if (SdkCommonUtil.isEmptyString(adIds)) {
            return null;
        }
        if (!adIds.contains(",")) {
            return adIds;
        }
        String[] splits = adIds.split(",");
        List<String> adIdList = Arrays.asList(splits);
        if (adIdList != null && adIdList.size() > 0) {

            int index = getAdIdIndex(channel,type);
            if (index < 0) {
                index = 0;
            }
            if (index >= adIdList.size()) {
                //超出范围取最后一个
                return adIdList.get(adIdList.size() - 1);
            } else {
                return adIdList.get(index);
            }

        } else {
            return null;
        }
    }


    /**
     * An empty channel reads as index 0. Otherwise the counter is read from AdIndexStore, where it
     * is 0 until written.
     */
    private static int getAdIdIndex(String channel,int type) {
        if (SdkCommonUtil.isEmptyString(channel)) {
            return 0;
        }
        String key = "opr_" + channel + type;
        return AdIndexStore.readAdIndex(key);
    }



    private static void updateAdIdIndex(String channel,int type) {

        String key = "opr_" + channel + type;
        int index =getAdIdIndex(channel,type);
        if (index < 0) {
            index = 0;
        }

        index++;
        AdIndexStore.writeAdIndex(key, index);
    }

    /**
     * Counts plays for the reward (4) and fullscreen (5) types only, in the default MMKV store
     * under 'video_count_'+type. These counters are kept outside AdIndexStore, so its daily reset
     * leaves them as they are.
     */
    public static void cacheVideoCount(int adType) {
        if (adType != 5 && adType != 4) return;
        String key = "video_count_" + adType;
        int count = getVideoCount(adType);
        if (count >= 0)
            count += 1;
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(key, count);
    }

    /**
     * Other types return -1. For types 4 and 5, decodeInt gives 0 when nothing has been stored
     * yet.
     */
    public static int getVideoCount(int adType) {
        if (adType != 5 && adType != 4) return -1;
        String key = "video_count_" + adType;
        MMKV mmkv = MMKV.defaultMMKV();

        return mmkv.decodeInt(key);
    }

    /**
     * Picks a fallback channel other than the given one, taken from configured platform entries
     * whose channel is csj, ks or gdt. Returns null for an empty input or when no entry qualifies.
     */
    public static String getBackupChannel(String channel) {
        if (SdkCommonUtil.isEmptyString(channel)) {
            return null;
        }
        List<String> channels = getBackupChannelList(channel);
        if (channels.size() == 0) return null;
        String backupChannel = getBackupChannel(channels);
        return backupChannel;
    }

    /**
     * Keeps the platform order and skips the given channel. A channel listed twice in the platform
     * list is added twice, so it is twice as likely to be drawn.
     */
    private static List<String> getBackupChannelList(String channel) {
        List<String> channels = new ArrayList<>();
        if (SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getPlatform() != null && SdkCore.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean bean : SdkCore.getInstance().getAdConfig().getPlatform()) {
                if (bean.getChannel().equals(channel)) continue;
                if (!bean.getChannel().equals("csj")) {
                    if (bean.getChannel().equals("ks") || bean.getChannel().equals("gdt")) {
                        channels.add(bean.getChannel());
                    }
                } else {
                    channels.add(bean.getChannel());
                }
            }
        }
        return channels;
    }

    /**
     * Uniform draw; nextInt(size) is always below size, so one of the list entries is returned.
     */
    private static String getBackupChannel(List<String> channels) {
        String channel = null;
        if (channels.size() == 1) {
            return channels.get(0);
        }
        int i = new Random().nextInt(channels.size());
        if (i < channels.size()) {
            return channels.get(i);
        }
        return channel;
    }

    /**
     * Builds an AdInfo for a position's united unit, taking the id from its top_un or csj_un
     * field. The render type is always 0, and board metadata is copied when non-empty. Any other
     * platform string, or an empty id, gives null.
     */
    public static AdInfo getUnitedAd(AdConfigResponse.PositionBean positionBean, String platform) {
        String adId = null;
        if (SdkCommonUtil.isEmptyString(platform)) {
            return null;
        }
        if (platform.equals("top_un")) {
            adId = positionBean.getTop_un();
        } else {
            if (platform.equals("csj_un")) {
                adId = positionBean.getCsj_un();
            }
        }
        AdInfo ad = null;
        if (!SdkCommonUtil.isEmptyString(adId)) {
            ad = new AdInfo(adId, platform, 0);
            if (!SdkCommonUtil.isEmptyString(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            }
            if (!SdkCommonUtil.isEmptyString(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }
            if (!SdkCommonUtil.isEmptyString(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }

        return ad;
    }


    /**
     * Finds the platform entry whose channel equals the united platform name and takes its id for
     * adType, with render type 0. Returns null when no entry matches, the type is outside 0 to 5,
     * or that id is empty. Unlike getPlatformAdInfo, the whole id string is used without picking
     * from a comma list.
     */
    public static AdInfo getUnitedDefaultAd(int adType, String platform) {
        AdInfo ad = null;
        AdConfigResponse.PlatformBean platformBean = null;

        if (SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getPlatform() != null && SdkCore.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean bean : SdkCore.getInstance().getAdConfig().getPlatform()) {
                if (bean.getChannel().equals(platform)) {
                    platformBean = bean;
                    break;
                }
            }
        }
        if (platformBean != null) {
            if (adType == 4) {
                if (!SdkCommonUtil.isEmptyString(platformBean.getReward())) {
                    ad = new AdInfo(platformBean.getReward(), platform, 0);
                }
            } else {
                if (adType == 0) {
                    if (!SdkCommonUtil.isEmptyString(platformBean.getFeed())) {
                        ad = new AdInfo(platformBean.getFeed(), platform, 0);
                    }
                } else if (adType == 3) {
                    if (!SdkCommonUtil.isEmptyString(platformBean.getInteraction())) {
                        ad = new AdInfo(platformBean.getInteraction(), platform, 0);
                    }
                } else {
                    if (adType == 5) {
                        if (!SdkCommonUtil.isEmptyString(platformBean.getFullscreen())) {
                            ad = new AdInfo(platformBean.getFullscreen(), platform, 0);
                        }
                    } else if (adType == 1) {
                        if (!SdkCommonUtil.isEmptyString(platformBean.getSplash())) {
                            ad = new AdInfo(platformBean.getSplash(), platform, 0);
                        }
                    } else {
                        if (adType == 2 && !SdkCommonUtil.isEmptyString(platformBean.getBanner())) {
                            ad = new AdInfo(platformBean.getBanner(), platform, 0);
                        }
                    }
                }
            }
        }

        return ad;
    }


    /**
     * True only when the flag for adType in the config-level enable object is positive; a type
     * outside 0 to 5 gives false. enable must be non-null.
     */
    private static boolean ifUnitedEnableWithType(int adType, AdConfigResponse.UnitedEnable enable) {
        boolean flag = false;
        if (adType == 4) {
            if (enable.getRewardEnable() > 0) {
                flag = true;
            }
        } else if (adType == 0) {
            if (enable.getFeedEnable() > 0) flag = true;
        } else if (adType == 3) {
            if (enable.getInteractionEnable() > 0) {
                flag = true;
            }
        } else if (adType == 5) {
            if (enable.getFullscreenEnable() > 0) {
                flag = true;
            }
        } else if (adType == 1) {
            if (enable.getSplashEnable() > 0) {
                flag = true;
            }
        } else if (adType == 2) {
            if (enable.getBannerEnable() > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Serves only feed requests (type 0) on a position whose own type is 0, and then only from its
     * csj_un unit. Every other case, including a missing config or position, returns null.
     */
    public static AdInfo getNativePositionAdInfo(String positionCode, int adType) {
        if (adType != 0) return null;
        if (SdkCore.getInstance().getAdConfig() == null) {
            return null;
        }
        List<AdConfigResponse.PositionBean> position = SdkCore.getInstance().getAdConfig().getPosition();
        AdConfigResponse.PositionBean positionBean = getPosition(position, positionCode);
        if (positionBean != null) {
            AdInfo ad = null;
            if (positionBean.getType() == 0) {
                ad = getUnitedAd(positionBean, "csj_un");
            }else
                return null;
            return ad;
        }else{
            return null;
        }
    }

    private static boolean checkIfSupportUnitedWithType(int adType, String pCode){
        return true;
    }
}
