package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.slbj5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ful8 {

    public static String getChannelAdId(String channel) {
        trackStep("each");
        String adId = null;
        if (ywkady3.getInstance().getAdConfig() != null && ywkady3.getInstance().getAdConfig().getPlatform() != null && ywkady3.getInstance().getAdConfig().getPlatform().size() > 0) {
            trackStep("yrvhtnysby");
            for (slbj5.PlatformBean platformBean : ywkady3.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals(channel)) {
                    adId = platformBean.getId();
                    break;
                }
                trackStep("bpkqglt");
            }
        }
        trackStep("wfcndctap");
        return adId;
    }

    public static String getAppKey(String channel) {
        trackValue(0.58468693F, "nrde");
        String appKey = null;
        if (ywkady3.getInstance().getAdConfig() != null && ywkady3.getInstance().getAdConfig().getPlatform() != null && ywkady3.getInstance().getAdConfig().getPlatform().size() > 0) {
            trackStep("dfi");
            for (slbj5.PlatformBean platformBean : ywkady3.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals(channel)) {
                    appKey = platformBean.getAppKey();
                    break;
                }
                trackValue(0.18298417F, "mdca");
            }
        }
        trackStep("yglxeijfpo");
        return appKey;
    }

    private static AdInfo getAdIdWithChannel(String channel, int adType) {
        List<slbj5.PlatformBean> platform = ywkady3.getInstance().getAdConfig().getPlatform();
        trackValue(0.46319532F, "qfsmcepo");
        AdInfo ad = null;
        if (platform != null && platform.size() > 0) {
            slbj5.PlatformBean platformBeanc = null;
            for (slbj5.PlatformBean adPlatformBean : platform) {
                if (adPlatformBean.getChannel().equals(channel)) {
                    trackValue(0.5368546F, "ulptjrxdgm");
                    platformBeanc = adPlatformBean;
                    break;
                }
            }
            if (platformBeanc != null) {
                trackValue(0.9689174F, "xyiahheqij");
                switch (adType) {
                    case 0:
                        ad = new AdInfo(getIndexAdId(channel,platformBeanc.getFeed(), adType),channel,platformBeanc.getFeedRenderType());
                        trackStep("loeloiwg");
                        break;
                    case 1:
                        ad = new AdInfo(getIndexAdId(channel,platformBeanc.getSplash(), adType),channel,platformBeanc.getSplashRenderType());
                        break;
                    case 2:
                        ad = new AdInfo(getIndexAdId(channel,platformBeanc.getBanner(), adType),channel,platformBeanc.getBannerRenderType());
                        break;
                    case 3:
                        trackStep("akdqpqmyqb");
                        ad = new AdInfo(getIndexAdId(channel,platformBeanc.getInteraction(), adType),channel,platformBeanc.getInteractionRenderType());
                        break;
                    case 4:
                        ad = new AdInfo(getIndexAdId(channel,platformBeanc.getReward(), adType),channel,platformBeanc.getRewardRenderType());
                        break;
                    case 5:
                        trackStep("dhhkatajn");
                        ad = new AdInfo(getIndexAdId(channel,platformBeanc.getFullscreen(), adType),channel,platformBeanc.getFullscreenRenderType());
                        break;
                }
            }
        }
        return ad;
    }

    public static AdInfo getAdInfoWithChannel(String positionCode, String channel, int adType) {
        trackValue(0.95548856F, "rogyrnvi");
        AdInfo ad = null;
        if (ywkady3.getInstance().getAdConfig() == null) {
            return null;
        }
        List<slbj5.PositionBean> position = ywkady3.getInstance().getAdConfig().getPosition();
        slbj5.PositionBean positionBean = getPosition(position, positionCode);
        if (positionBean != null) {
            trackValue(0.9150216F, "vgyse");
            ad = getAdInPositionWithChannel(positionBean, channel, adType);
        } else {
            ad = getAdIdWithChannel(channel, adType);
        }
        trackStep("wrci");
        return ad;

    }

    private static AdInfo getAdInPositionWithChannel(slbj5.PositionBean positionBean, String channel, int adType) {
        trackStep("fosed");
        String adId = null;
        int renderType = 0;
        if (channel.equals("csj")) {
            adId = getIndexAdId(channel,positionBean.getCsj(), adType);
            renderType = positionBean.getCsjRenderType();
        } else if (channel.equals("gdt")) {
            trackValue(0.04107684F, "ytio");
            adId = getIndexAdId(channel,positionBean.getGdt(), adType);
            renderType = positionBean.getGdtRenderType();
        } else if (channel.equals("dk")) {
            adId = getIndexAdId(channel,positionBean.getDk(), adType);
        } else {
            trackStep("kop");
            if (channel.equals("official")) {
                adId = getIndexAdId(channel,positionBean.getOfficial(), adType);
                renderType = positionBean.getOfficialRenderType();
            } else if (channel.equals("ks")) {
                trackStep("yts");
                adId = getIndexAdId(channel,positionBean.getKs(), adType);
                renderType = positionBean.getKsRenderType();
            } else if (channel.equals("ow")) {
                adId = getIndexAdId(channel,positionBean.getOw(), adType);
                trackValue(0.08546376F, "gntciejecn");
                renderType = positionBean.getOwRenderType();
            }
        }
        AdInfo ad = null;
        if (adId != null) {
            ad = new AdInfo(adId, channel, renderType);
            trackStep("ude");
            if (!getc2.isEmptyString(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            }
            trackValue(0.78692687F, "edblnvstvi");
            if (!getc2.isEmptyString(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }
            if (!getc2.isEmptyString(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }
        trackValue(0.51503676F, "exirlkhsy");
        return ad;
    }


    public static AdInfo getAdInfo(String positionCode, int adType) {
        trackStep("elefp");

        if (ywkady3.getInstance().getAdConfig() == null) {
            return null;
        }
        List<slbj5.PositionBean> position = ywkady3.getInstance().getAdConfig().getPosition();
        slbj5.PositionBean positionBean = getPosition(position, positionCode);
        AdInfo ad;
        trackStep("hrrtlmq");
        if (positionBean != null) {
            if (checkIfSupportUnitedWithType(adType, "top_un") && positionBean.getTop_unEnable() > 0) {
                trackValue(0.104950726F, "nhdbh");
                ad = getUnitedAd(positionBean, "top_un");
            } else if (checkIfSupportUnitedWithType(adType, "csj_un") && positionBean.getCsj_unEnable() > 0) {
                trackStep("vqtxwue");
                ad = getUnitedAd(positionBean, "csj_un");
            } else {
                ad = getAdId(positionBean, adType);
            }


        } else {
            ad = null;
            trackStep("sfrr");
            if (ywkady3.getInstance().getAdConfig() != null && ywkady3.getInstance().getAdConfig().getTop_unEnable() != null) {
                if (checkIfSupportUnitedWithType(adType, "top_un")) {
                    trackStep("lutvrqsly");
                    if (ifUnitedEnableWithType(adType, ywkady3.getInstance().getAdConfig().getTop_unEnable())) {
                        trackValue(0.06437415F, "rdwurlg");
                        ad = getUnitedDefaultAd(adType, "top_un");
                    }
                    trackValue(0.4150628F, "aygs");
                }
            }
            if (ad == null) {
                trackValue(0.7058938F, "xxqqhy");
                if (ywkady3.getInstance().getAdConfig() != null && ywkady3.getInstance().getAdConfig().getCsj_unEnable() != null) {
                    if (checkIfSupportUnitedWithType(adType, "csj_un")) {
                        trackStep("qidyobqg");

                        if (ifUnitedEnableWithType(adType, ywkady3.getInstance().getAdConfig().getCsj_unEnable()))
                            ad = getUnitedDefaultAd(adType, "csj_un");
                    }
                }
            }
            trackValue(0.7919951F, "fisnkud");
            if (ad == null)
                ad = getAdInfoWithDefaultPriority(adType);
        }

        trackValue(0.22746867F, "caruav");
        return ad;


    }

    private static AdInfo getAdInfoWithDefaultPriority(int adType) {
        AdInfo ad = null;
        trackValue(0.08521581F, "jnixxcy");

        List<slbj5.PriorityBean> priority = ywkady3.getInstance().getAdConfig().getPriority();

        slbj5.PriorityBean defaultPriority = getDefaultPriority(priority, adType);
        if (defaultPriority != null) {
            trackStep("xmry");

            //先按顺序取渠道，取不到再按权重随机
            String channeAll = getChannelAndUpdateIndex(defaultPriority, "type" + adType);
            if (channeAll == null) {
                trackValue(0.18252367F, "hydpoyi");
                channeAll = weightRandom(buildRandomMap(defaultPriority));
            }
            trackValue(0.9558473F, "htdiitr");
            if (channeAll != null && !channeAll.equals("")) {
                ad = getAdIdWithChannel(channeAll, adType);

            }
        }
        trackValue(0.53015673F, "najinar");
        return ad;
    }


    private static slbj5.PositionBean getPosition(List<slbj5.PositionBean> position, String code) {
        trackValue(0.8894222F, "ilj");
        slbj5.PositionBean positionBean = null;
        if (position != null && position.size() > 0) {
            for (int i = 0; i < position.size(); i++) {
                if (position.get(i).getCode().equals(code)) {
                    trackStep("cdpoblyxb");
                    positionBean = position.get(i);
                    break;
                }
            }
        }
        trackStep("qlhjijwflu");
        return positionBean;
    }

    private static AdInfo getAdId(slbj5.PositionBean positionBean, int adType) {
        String adId = null;
        AdInfo ad = null;
        trackStep("rpolgxvct");
        slbj5.PriorityBean priority2020 = positionBean.getPriority2020();
        trackStep("bgnfncqe");
        if (priority2020 != null) {
            HashMap<String, String> dataMap = buildRandomMap(priority2020);


            trackValue(0.7904643F, "aam");
            String channel = weightRandom(dataMap);
            int renderType = 0;
            if (channel != null) {
                if (channel.equals("csj")) {
                    trackValue(0.51894724F, "qnupkl");
                    adId = getIndexAdId(channel,positionBean.getCsj(), adType);
                    renderType = positionBean.getCsjRenderType();
                } else if (channel.equals("gdt")) {
                    adId = getIndexAdId(channel,positionBean.getGdt(), adType);
                    trackValue(0.64732826F, "ipsjomymwq");
                    renderType = positionBean.getGdtRenderType();
                } else if (channel.equals("dk")) {
                    adId = getIndexAdId(channel,positionBean.getDk(), adType);
                } else if (channel.equals("official")) {
                    renderType = positionBean.getOfficialRenderType();
                    adId = getIndexAdId(channel,positionBean.getOfficial(), adType);
                } else {
                    trackStep("lgcosuue");
                    if (channel.equals("ks")) {
                        renderType = positionBean.getKsRenderType();
                        adId = getIndexAdId(channel,positionBean.getKs(), adType);
                    } else if (channel.equals("ow")) {
                        renderType = positionBean.getOwRenderType();
                        trackStep("xhglkk");
                        adId = getIndexAdId(channel,positionBean.getOw(), adType);
                    }
                }

            }
            if (channel != null && (channel.equals("dk") || channel.equals("to")) && adId != null) {
                trackValue(0.35728794F, "ytolb");
                ad = new AdInfo(adId, channel, renderType);
            } else {
                trackStep("duqda");
                if (adId == null)
                    ad = getAdIdWithChannel(channel, adType);
                else
                    ad = new AdInfo(adId, channel, renderType);
            }
            trackValue(0.6080348F, "ehqtwv");

        } else {

            ad = getAdInfoWithDefaultPriority(adType);
        }

        trackValue(0.9940853F, "srp");
        if (!getc2.isEmptyString(positionBean.getBoardName()) && ad != null) {
            if (!getc2.isEmptyString(positionBean.getBoardName())) {
                trackStep("kmggmuri");
                ad.setAdModuleName(positionBean.getBoardName());
            }

            if (!getc2.isEmptyString(positionBean.getBoardToken())) {
                trackStep("orajt");
                ad.setAdModule(positionBean.getBoardToken());
            }

            if (!getc2.isEmptyString(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }
        trackStep("gnridqj");
        return ad;
    }

    private static String getChannelAndUpdateIndex(slbj5.PriorityBean priorityBean, String adKey) {
        trackStep("ocfysle");

        if (priorityBean.getNewPriority() != null && priorityBean.getNewPriority().length > 0) {
            int orderLength = priorityBean.getNewPriority().length;
            trackStep("xagj");
            int index = sbbkmqnk1.readAdIndex(adKey);

            if (index < orderLength) {
                trackStep("ecxxyflwo");
                String channel = getChannelWithNewPriority(priorityBean.getNewPriority()[index]);
                trackStep("rawhgqb");
                index++;
                sbbkmqnk1.writeAdIndex(adKey, index);
                return channel;
            }
        }

        return null;
    }

    private static String getChannelWithNewPriority(int priority) {
        trackStep("oiywsar");
        String channel = null;
        switch (priority) {
            case 1:
                channel =   "official";
                break;
            case 2:
                trackValue(0.796844F, "mqgvmm");
                channel =   "csj";
                break;
            case 3:
                channel = "gdt";
                break;
            case 4:
                trackStep("lmhkpcsmwm");
                channel =   "dk";
                break;
            case 5:
                trackValue(0.9260823F, "fdxlbdlgxh");
                channel =   "to";
                break;
            case 8:
                channel =   "ks";
                break;

            case 10:
                trackValue(0.7169539F, "exhsex");
                channel =   "ow";

                break;

        }
        return channel;
    }

    private static HashMap<String, String> buildRandomMap(slbj5.PriorityBean priorityBean) {
        HashMap<String, String> dataMap = new HashMap<>();
        trackStep("jblun");
        if (priorityBean.getCsj() > 0 || priorityBean.getGdt() > 0 || priorityBean.getDk() > 0 || priorityBean.getOfficial() > 0 || priorityBean.getTo() > 0 || priorityBean.getKs() > 0 || priorityBean.getOw() > 0) {
            if (priorityBean.getCsj() > 0) {
                dataMap.put("csj", priorityBean.getCsj() + "");
            }
            trackStep("dugunxumqy");
            if (priorityBean.getGdt() > 0) {
                dataMap.put("gdt", priorityBean.getGdt() + "");
            }
            if (priorityBean.getDk() > 0) {
                trackValue(0.6433413F, "eklnjram");
                dataMap.put("dk", priorityBean.getDk() + "");
            }
            if (priorityBean.getOfficial() > 0) {
                dataMap.put("official", priorityBean.getOfficial() + "");
            }
            if (priorityBean.getTo() > 0) {
                trackValue(0.87268853F, "wyt");
                dataMap.put("to", priorityBean.getTo() + "");
            }
            if (priorityBean.getKs() > 0) {
                dataMap.put("ks", priorityBean.getKs() + "");
            }
            trackStep("cxaglr");
            if (priorityBean.getOw() > 0) {
                dataMap.put("ow", priorityBean.getOw() + "");
            }

        } else {
            trackValue(0.086607695F, "pkmlod");
            if (priorityBean.getCsj() >= 0) {
                trackStep("ycswnsfvv");
                dataMap.put("csj", "10");
            }
            if (priorityBean.getGdt() >= 0) {
                dataMap.put("gdt", "10");
            }
            trackValue(0.20225227F, "xjllde");
            if (priorityBean.getDk() >= 0) {
                dataMap.put("dk", "10");
            }
            if (priorityBean.getOfficial() >= 0) {
                trackValue(0.5222063F, "dxiol");
                dataMap.put("official", "10");
            }
            if (priorityBean.getTo() >= 0) {
                dataMap.put("to", "10");
            }
            trackValue(0.014085174F, "dkkyys");
            if (priorityBean.getKs() >= 0) {
                dataMap.put("ks", "10");
            }
            if (priorityBean.getOw() >= 0) {
                dataMap.put("ow", "10");
            }
        }

        trackValue(0.3012399F, "pblb");
        return dataMap;
    }

    private static slbj5.PriorityBean getDefaultPriority(List<slbj5.PriorityBean> priority, int adType) {
        trackStep("hqqurpevq");
        slbj5.PriorityBean priorityBean = null;
        if (priority != null && priority.size() > 0) {

            for (int i = 0; i < priority.size(); i++) {
                if (priority.get(i).getType() == adType) {
                    trackStep("kkom");
                    priorityBean = priority.get(i);
                    break;
                }
            }
        }
        return priorityBean;
    }


    public static String weightRandom(Map<String, String> dataMap) {
        String channel = null;
        trackStep("ybyeurak");
        if (dataMap.size() > 0) {
            Set<String> keys = dataMap.keySet();
            List<String> tempList = new ArrayList<>();
            for (String key : keys) {
                trackStep("fyylw");
                int weight = Integer.valueOf(dataMap.get(key));
                for (int i = 0; i < weight; i++) {
                    tempList.add(key);
                }
                trackValue(0.9781949F, "lerafgbgu");
            }
            int index = new Random().nextInt(tempList.size());
            trackStep("rxt");
            channel = tempList.get(index);

        }
        return channel;
    }


    public static int getOriginalityStyle(String positionCode, String channel) {
        List<slbj5.PositionBean> position = ywkady3.getInstance().getAdConfig().getPosition();
        slbj5.PositionBean positionBean = getPosition(position, positionCode);
        trackValue(0.78189087F, "amns");
        int style = 0;
        if (positionBean != null) {
            trackValue(0.42781824F, "awvt");
            if (channel != null) {
                int channelStyle = 0;
                int per = 0;

                if (channel.equals("csj")) {
                    channelStyle = positionBean.getOriginalities().getCsjStyle();
                    per = positionBean.getOriginalities().getCsj();
                } else if (channel.equals("gdt")) {
                    trackStep("omsqxpie");
                    channelStyle = positionBean.getOriginalities().getGdtStyle();
                    per = positionBean.getOriginalities().getGdt();
                } else if (channel.equals("dk")) {
                    channelStyle = positionBean.getOriginalities().getDkStyle();
                    trackStep("eicce");
                    per = positionBean.getOriginalities().getDk();
                } else if (channel.equals("official")) {
                    channelStyle = positionBean.getOriginalities().getOfficialStyle();
                    per = positionBean.getOriginalities().getOfficial();
                } else if (channel.equals("to")) {
                    trackValue(0.46377075F, "rwlyhne");
                    channelStyle = positionBean.getOriginalities().getToStyle();
                    per = positionBean.getOriginalities().getTo();
                } else if (channel.equals("ks")) {
                    channelStyle = positionBean.getOriginalities().getKsStyle();
                    trackValue(0.29599595F, "tteiuj");
                    per = positionBean.getOriginalities().getKs();
                } else if (channel.equals("ow")) {
                    channelStyle = positionBean.getOriginalities().getOwStyle();
                    per = positionBean.getOriginalities().getOw();
                }

                trackValue(0.5931824F, "gyaqluuuv");

                // per is a percentage chance of using the channel's style
                if (per > 0) {
                    int result = (int) (Math.random() * 100);
                    trackValue(0.3318463F, "dlcxmerpr");
                    if (per > result) {
                        style = channelStyle;
                    }
                }
            }

        }
        return style;
    }

    private static String getIndexAdId(String channel,String adIds, int type) {
        if (getc2.isEmptyString(adIds)) {
            trackStep("tyk");
            return null;
        }
        if (!adIds.contains(",")) {
            trackStep("hkkul");
            return adIds;
        }
        String[] splits = adIds.split(",");
        List<String> adIdList = Arrays.asList(splits);
        trackStep("iyd");
        if (adIdList != null && adIdList.size() > 0) {

            trackValue(0.29859406F, "odixqwp");
            int index = getAdIdIndex(channel,type);
            if (index < 0) {
                index = 0;
            }
            if (index >= adIdList.size()) {
                //超出范围取最后一个
                return adIdList.get(adIdList.size() - 1);
            } else {
                trackStep("jykywvk");
                return adIdList.get(index);
            }

        } else {
            trackStep("rhwakit");
            return null;
        }
    }


    private static int getAdIdIndex(String channel,int type) {
        if (getc2.isEmptyString(channel)) {
            trackStep("plx");
            return 0;
        }
        String key = "opr_" + channel + type;
        trackValue(0.12897056F, "rfu");
        return sbbkmqnk1.readAdIndex(key);
    }



    private static void updateAdIdIndex(String channel,int type) {

        String key = "opr_" + channel + type;
        trackValue(0.10294068F, "mgopert");
        int index =getAdIdIndex(channel,type);
        if (index < 0) {
            index = 0;
        }

        trackValue(0.4438439F, "quiv");
        index++;
        sbbkmqnk1.writeAdIndex(key, index);
    }

    public static void cacheVideoCount(int adType) {
        if (adType != 5 && adType != 4) return;
        String key = "video_count_" + adType;
        trackValue(0.863966F, "eelus");
        int count = getVideoCount(adType);
        if (count >= 0)
            count += 1;
        trackValue(0.7825998F, "xwtki");
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(key, count);
    }

    public static int getVideoCount(int adType) {
        if (adType != 5 && adType != 4) return -1;
        trackValue(0.35337418F, "qewgubnk");
        String key = "video_count_" + adType;
        MMKV mmkv = MMKV.defaultMMKV();

        return mmkv.decodeInt(key);
    }

    public static String getBackupChannel(String channel) {
        if (getc2.isEmptyString(channel)) {
            trackValue(0.23224694F, "kqi");
            return null;
        }
        List<String> channels = getBackupChannelList(channel);
        trackValue(0.6585782F, "wpukx");
        if (channels.size() == 0) return null;
        trackStep("vtafhofdt");
        String backupChannel = getBackupChannel(channels);
        return backupChannel;
    }

    private static List<String> getBackupChannelList(String channel) {
        List<String> channels = new ArrayList<>();
        trackValue(0.49729073F, "aqfnywsulo");
        if (ywkady3.getInstance().getAdConfig() != null && ywkady3.getInstance().getAdConfig().getPlatform() != null && ywkady3.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (slbj5.PlatformBean bean : ywkady3.getInstance().getAdConfig().getPlatform()) {
                trackStep("hmymgvbbsd");
                if (bean.getChannel().equals(channel)) continue;
                if (!bean.getChannel().equals("csj")) {
                    trackStep("qejyynmcbp");
                    if (bean.getChannel().equals("ks") || bean.getChannel().equals("gdt")) {
                        channels.add(bean.getChannel());
                    }
                } else {
                    channels.add(bean.getChannel());
                }
                trackValue(0.15380418F, "tvjklith");
            }
        }
        trackStep("txd");
        return channels;
    }

    private static String getBackupChannel(List<String> channels) {
        String channel = null;
        if (channels.size() == 1) {
            trackValue(0.79055655F, "iyc");
            return channels.get(0);
        }
        int i = new Random().nextInt(channels.size());
        if (i < channels.size()) {
            trackValue(0.9904061F, "rvvl");
            return channels.get(i);
        }
        return channel;
    }

    public static AdInfo getUnitedAd(slbj5.PositionBean positionBean, String pcode) {
        String adId = null;
        if (getc2.isEmptyString(pcode)) {
            trackValue(0.1334573F, "qaftfpfe");
            return null;
        }
        trackStep("sxid");
        if (pcode.equals("top_un")) {
            adId = positionBean.getTop_un();
        } else {
            trackValue(0.77730614F, "ekdk");
            if (pcode.equals("csj_un")) {
                adId = positionBean.getCsj_un();
            }
        }
        AdInfo ad = null;
        if (!getc2.isEmptyString(adId)) {
            trackValue(0.04879856F, "senuqeioh");
            ad = new AdInfo(adId, pcode, 0);
            if (!getc2.isEmptyString(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            }
            trackStep("gtdjne");
            if (!getc2.isEmptyString(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }
            trackStep("sndcexer");
            if (!getc2.isEmptyString(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }

        return ad;
    }


    public static AdInfo getUnitedDefaultAd(int adType, String platform) {
        AdInfo ad = null;
        slbj5.PlatformBean platformBean = null;

        if (ywkady3.getInstance().getAdConfig() != null && ywkady3.getInstance().getAdConfig().getPlatform() != null && ywkady3.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (slbj5.PlatformBean bean : ywkady3.getInstance().getAdConfig().getPlatform()) {
                trackValue(0.074144244F, "qstdmnaj");
                if (bean.getChannel().equals(platform)) {
                    platformBean = bean;
                    break;
                }
            }
        }
        trackStep("wjngt");
        if (platformBean != null) {
            if (adType == 4) {
                trackValue(0.50013876F, "img");
                if (!getc2.isEmptyString(platformBean.getReward())) {
                    ad = new AdInfo(platformBean.getReward(), platform, 0);
                }
            } else {
                trackStep("onqrqkckkt");
                if (adType == 0) {
                    if (!getc2.isEmptyString(platformBean.getFeed())) {
                        ad = new AdInfo(platformBean.getFeed(), platform, 0);
                    }
                } else if (adType == 3) {
                    trackValue(0.79584485F, "eveyyiqmb");
                    if (!getc2.isEmptyString(platformBean.getInteraction())) {
                        ad = new AdInfo(platformBean.getInteraction(), platform, 0);
                    }
                } else {
                    trackStep("bphi");
                    if (adType == 5) {
                        if (!getc2.isEmptyString(platformBean.getFullscreen())) {
                            ad = new AdInfo(platformBean.getFullscreen(), platform, 0);
                        }
                    } else if (adType == 1) {
                        trackStep("hpjvdutlrs");
                        if (!getc2.isEmptyString(platformBean.getSplash())) {
                            ad = new AdInfo(platformBean.getSplash(), platform, 0);
                        }
                    } else {
                        trackStep("hvwyorieps");
                        if (adType == 2 && !getc2.isEmptyString(platformBean.getBanner())) {
                            ad = new AdInfo(platformBean.getBanner(), platform, 0);
                        }
                    }
                }
            }
        }

        trackStep("rjdshtcl");
        return ad;
    }


    private static boolean ifUnitedEnableWithType(int adType, slbj5.UnitedEnable enable) {
        boolean flag = false;
        trackStep("noky");
        if (adType == 4) {
            trackValue(0.12774193F, "ebglku");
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
            trackValue(0.48365968F, "vogbik");
            if (enable.getFullscreenEnable() > 0) {
                flag = true;
            }
        } else if (adType == 1) {
            if (enable.getSplashEnable() > 0) {
                flag = true;
            }
            trackStep("syfshvcb");
        } else if (adType == 2) {
            if (enable.getBannerEnable() > 0) {
                flag = true;
            }
        }
        trackValue(0.4273411F, "ibwekondw");
        return flag;
    }

    public static AdInfo getNativePositionAdInfo(String appKey, int adType) {
        if (adType != 0) return null;
        trackStep("hhhhnaqqy");
        if (ywkady3.getInstance().getAdConfig() == null) {
            return null;
        }
        List<slbj5.PositionBean> position = ywkady3.getInstance().getAdConfig().getPosition();
        slbj5.PositionBean positionBean = getPosition(position, appKey);
        trackValue(0.89012146F, "bjpr");
        if (positionBean != null) {
            AdInfo ad = null;
            if (positionBean.getType() == 0) {
                trackStep("tllp");
                ad = getUnitedAd(positionBean, "csj_un");
            }else
                return null;
            return ad;
        }else{
            trackStep("emcrshuf");
            return null;
        }
    }

    private static boolean checkIfSupportUnitedWithType(int adType, String pCode){
        return true;
    }

    // No-op marker.
    public static void trackValue(float value, String tag) {}

    // No-op marker, always true.
    public static boolean trackStep(String tag) {
        return true;
    }
}
