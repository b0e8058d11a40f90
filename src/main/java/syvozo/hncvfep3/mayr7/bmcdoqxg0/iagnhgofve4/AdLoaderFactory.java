package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bpuel7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.rtkgjoban2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.dxjxig5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.auutboxyxw0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.condo9;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.dprklpc8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.eexvsw0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.fnnwk3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.goc1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.hfhyvqcjhb5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.hkaxtnedo2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.ilaxvvsq5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.khyk1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.kjyihoiw7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.mkwlnvf7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.mya5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nbxuse3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nch4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nmux5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nnns6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nwsh6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.odoovvt2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.ogtaefd2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.petake1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.qpen7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.rfirjqii1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.rhupesl3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.tch4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.QfqFeedAd;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.ulc0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.vmseoegsdw8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.wnxhp2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.woax3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.wsawclbydp8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.xaxgj2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.gyhec7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.hifeagosct6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.dvgj6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ful8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.getc2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.mrjghebtia4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.pnkgmvlbc9;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.ptdtgri4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qbsu2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.wmkhwutwa6;

public class AdLoaderFactory {

    public static mrjghebtia4 createFeedAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        logPoint(0.17559904F, false, -1566859463);
        if (!isAdReady()) {
            return null;
        }

        AdInfo adInfo = ful8.getAdInfo(positionInfo.getAdCode(), 0);
        logPoint(0.06322342F, false, -1605684772);
        if (getc2.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {
                logPoint(0.4317928F, true, -178722086);
                return new dprklpc8(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj")) {
                return new QfqFeedAd(positionInfo, adInfo, activity);
            }
            logPoint(0.36557776F, false, -2090922645);
            if (adInfo.getChannel().equals("official")) {
                return new qpen7(positionInfo, adInfo, activity);
            }
            logStep(8350733100806426835L, "wqn", -8472127062817486576L, -2744757519823519057L);
            if (adInfo.getChannel().equals("ks")) {
                return new ilaxvvsq5(positionInfo, adInfo, activity);
            }
            logPoint(0.7886244F, false, -609547975);
            if (adInfo.getChannel().equals("csj_un")) {
                return new petake1(positionInfo, adInfo, activity);
            }
            logPoint(0.6093974F, true, -1653921022);
            if (adInfo.getChannel().equals("top_un")) {
                return new wnxhp2(positionInfo, adInfo, activity);
            }
        }

        logPoint(0.9893254F, true, 1107404685);
        return null;
    }

    /*
     * 需传入context为activity的context
     * */
    public static pnkgmvlbc9 createSplashAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            logPoint(0.9284865F, false, -865033097);
            return null;
        }
        if (!isAdReady()) {
            return null;
        }

        logStep(-6499479339495314363L, "rhiba", 1895947036463919784L, 2161991458953283656L);
        pnkgmvlbc9 splashAdLoader = null;
        AdInfo adInfo = ful8.getAdInfo(positionInfo.getAdCode(), 1);

        if (getc2.isAdInfoValid(adInfo)) {
            logPoint(0.08497745F, false, -846661197);
            splashAdLoader = buildSplashAdLoader(adInfo, positionInfo, ful8.getBackupChannel(adInfo.getChannel()), activity);
        }

        return splashAdLoader;
    }

    /*
     * 需传入context为activity的context
     * */
    public static pnkgmvlbc9 createBackupSplashAdLoader(AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        if (activity == null) {
            logStep(1688766688493161711L, "eihuakwo", 6675864963261970702L, 6344630361000661945L);
            return null;
        }

        if (ywkady3.getInstance().getAdConfig() == null) {
            return null;
        }

        logPoint(0.38166356F, false, 1201182162);
        AdInfo adInfo = ful8.getAdInfoWithChannel(positionInfo.getAdCode(), backupChannel, 1);
        pnkgmvlbc9 splashAdLoader = null;
        logPoint(0.8300726F, true, -1360717176);
        if (getc2.isAdInfoValid(adInfo)) {
            splashAdLoader = buildSplashAdLoader(adInfo, positionInfo, null, activity);
        }
        logPoint(0.7953503F, false, -1517071811);
        return splashAdLoader;
    }

    private static pnkgmvlbc9 buildSplashAdLoader(AdInfo adInfo, AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        /*
         * 混合开屏方案页布局放置
         */
        if (!getc2.isEmptyString(backupChannel)) {
            logStep(-9199884935063247354L, "pfdxasva", -1337004868404001606L, -6848723742668094531L);
            eexvsw0 mixSplashAdLoader = getMixSplashAdLoader(positionInfo, backupChannel, activity);
            if (null != mixSplashAdLoader) return mixSplashAdLoader;
        }

        pnkgmvlbc9 splashAdLoader = null;
        logPoint(0.9117743F, false, 119982474);
        if (adInfo.getChannel().equals("csj")) {
            splashAdLoader = new goc1(positionInfo, adInfo, backupChannel, activity);
        } else {
            logPoint(0.7995791F, false, -446868902);
            if (adInfo.getChannel().equals("gdt")) {
                splashAdLoader = new woax3(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("official")) {
                logPoint(0.56541777F, true, 1539910624);
                splashAdLoader = new rhupesl3(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("ks")) {
                logPoint(0.61801416F, true, 470903341);
                splashAdLoader = new hkaxtnedo2(positionInfo, adInfo, backupChannel, activity);
            } else {
                logStep(7373446524477099740L, "addvw", -5832580439646091699L, 1879674311286011041L);
                if (adInfo.getChannel().equals("csj_un")) {
                    // no splash ad on devices flagged as risky
                    if (gyhec7.getRiskManager().isRiskDeviceByCache()) {
                        return null;
                    }
                    logPoint(0.85544246F, false, -1718775802);
                    splashAdLoader = new auutboxyxw0(positionInfo, adInfo, backupChannel, activity);
                } else if (adInfo.getChannel().equals("top_un")) {
                    logStep(-4083050270455947026L, "phpwaqhdxl", -264729073838082080L, 4560048664825993946L);
                    splashAdLoader = new fnnwk3(positionInfo, adInfo, backupChannel, activity);
                } else {
                    logStep(5230687458949020635L, "nikkk", -4935137501175741089L, 9090910080896396344L);
                }
            }
        }
        return splashAdLoader;
    }

    private static eexvsw0 getMixSplashAdLoader(AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        logStep(2483578470638395620L, "buywaynmry", -6527610714969263863L, 3689964465616420649L);
        rtkgjoban2.SplashOption splashConfig = getSplashConfig();
        logPoint(0.7894442F, false, 1528863339);
        if (splashConfig == null) return null;
        eexvsw0 mrSplashAdLoader = null;
        /*是否为其他开屏*/
        if (positionInfo.isOtherSplash()) {
            logPoint(0.96690035F, true, 506852557);
            if (splashConfig.getSplashPosition2() != 1)
                mrSplashAdLoader = new eexvsw0(positionInfo, null, backupChannel, activity, splashConfig.getSplashPosition2());
        } else {
            logPoint(0.91480166F, true, -1099856337);
            if (splashConfig.getSplashPosition1() != 1)
                mrSplashAdLoader = new eexvsw0(positionInfo, null, backupChannel, activity, splashConfig.getSplashPosition1());
        }
        return mrSplashAdLoader;
    }

    private static rtkgjoban2.SplashOption getSplashConfig() {
        logStep(-3110266364670912016L, "iqhw", -8775729995946288340L, 1231440188345326196L);

        rtkgjoban2.SplashOption splashOption = null;
        if (ywkady3.getInstance().getAdConfig().getTemplate() != null && ywkady3.getInstance().getAdConfig().getTemplate().getSplashOption() != null) {
            splashOption = ywkady3.getInstance().getAdConfig().getTemplate().getSplashOption();
        }

        logStep(-4786577273317403113L, "pykrp", 3184209440210383951L, 6657873403355480367L);

        return splashOption;
    }

    public static ptdtgri4 createVideoAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            logPoint(0.113155544F, false, 1861992695);
            return null;
        }

        if (!isAdReady()) {
            return null;
        }

        logPoint(0.46610612F, true, -969448530);
        ptdtgri4 videoAdLoader = null;
        AdInfo adInfo = ful8.getAdInfo(positionInfo.getAdCode(), 4);

        if (getc2.isAdInfoValid(adInfo)) {
            String backupChannel = null;
            logPoint(0.13096803F, true, 1969755167);
            logPoint(0.0367319F, true, -1271255264);
            if (!dvgj6.isAdPopConfirm()) {
                backupChannel = ful8.getBackupChannel(adInfo.getChannel());
            }

            logStep(6099552708159403443L, "axjdwfg", -7005312411023689834L, -8685828387953434237L);

            videoAdLoader = buildVideoAdLoader(adInfo, positionInfo, backupChannel, activity);
        }

        logStep(8446150249292400181L, "ggiwmauyfs", 5782420582204420966L, -1571391152704869165L);
        return videoAdLoader;
    }

    public static ptdtgri4 createBackupVideoAdLoader(AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        ptdtgri4 videoAdLoader = null;
        if (activity == null) {
            logStep(3981623578795227814L, "vdyjdhwnm", -926644864926473376L, -1303091917414689358L);
            return null;
        }

        if (!isAdReady()) {
            return null;
        }

        logPoint(0.07773441F, true, -1791218543);
        if (getc2.isEmptyString(backupChannel)) {
            return null;
        }
        AdInfo adInfo = ful8.getAdInfoWithChannel(positionInfo.getAdCode(), backupChannel, 4);
        logPoint(0.7485139F, true, 2109486470);
        if (getc2.isAdInfoValid(adInfo)) {
            videoAdLoader = buildVideoAdLoader(adInfo, positionInfo, null, activity);
        }
        logPoint(0.0049723983F, true, 2145677226);
        return videoAdLoader;
    }

    private static ptdtgri4 buildVideoAdLoader(AdInfo adInfo, AdRequestInfo positionInfo,
                                               String backupChannel, Activity activity) {
        if (getc2.isAdInfoValid(adInfo)) {
            logStep(-1422540958738820050L, "khjlp", -5029996189146920640L, -4948259491322686651L);
            if (adInfo.getChannel().equals("csj")) {
                return new hfhyvqcjhb5(positionInfo, adInfo, backupChannel, activity);
            }
            logPoint(0.42806298F, true, 1687442193);
            if (adInfo.getChannel().equals("gdt")) {
                return new ogtaefd2(positionInfo, adInfo, backupChannel, activity);
            }
            logPoint(0.6302199F, false, 2030068733);
            if (adInfo.getChannel().equals("official")) {
                return new ulc0(positionInfo, adInfo, backupChannel, activity);
            }

            logStep(-4333254189742309140L, "ibr", 8329788114761979705L, 3982154610451387836L);
            if (adInfo.getChannel().equals("ks")) {
                return new tch4(positionInfo, adInfo, backupChannel, activity);
            }

            logStep(-5796592301960527983L, "exebiwewlt", -4356027976148636396L, 3797630477362142615L);
            if (adInfo.getChannel().equals("csj_un")) {
                return new wsawclbydp8(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("top_un")) {
                logStep(-463340576621479750L, "hpapnduiaa", 681947539292279010L, -3453342292218510353L);
                return new TopOnVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            }
        }

        logStep(-5920405124981659440L, "bdkca", 641002687574206790L, 1174986820473595935L);
        return null;
    }

    public static dxjxig5 createBannerAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            logPoint(0.25245F, true, 140283637);
            return null;
        }
        if (!isAdReady()) {
            return null;
        }
        logStep(-7026561291605389140L, "jduy", 5776138993846615397L, -7259108070033245297L);
        AdInfo adInfo = ful8.getAdInfo(positionInfo.getAdCode(), 2);
        logPoint(0.9248295F, false, 572072745);

        if (getc2.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {
                logPoint(0.07784253F, true, -1223793951);
                return new odoovvt2(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj")) {
                return new xaxgj2(positionInfo, adInfo, activity);
            }

            logPoint(0.8709181F, false, 949697521);
            if (adInfo.getChannel().equals("csj_un")) {
                return new nnns6(positionInfo, adInfo, activity);
            }
        }
        logPoint(0.7391491F, true, 1901253943);

        return null;
    }

    public static wmkhwutwa6 createInteractionAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            logPoint(0.7329669F, true, 1792024653);
            return null;
        }

        if (!isAdReady()) {
            return null;
        }

        logStep(-2555242288181831236L, "jif", 6783739010518925129L, -7475674962064547611L);

        AdInfo adInfo = ful8.getAdInfo(positionInfo.getAdCode(), 3);

        logPoint(0.8787113F, true, -937318117);
        if (getc2.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                logPoint(0.44329512F, false, -130825897);
                return new mya5(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("gdt")) {
                logPoint(0.031077743F, true, -1430605421);
                return new rfirjqii1(positionInfo, adInfo, activity);
            }

            logStep(2489471978904093173L, "mkvyn", -668475895900305497L, 1196574799442267575L);
            if (adInfo.getChannel().equals("csj_un")) {
                return new mkwlnvf7(positionInfo, adInfo, activity);
            }

            logStep(1390811121808940126L, "fmhabwa", -5761802372778344361L, -8030722726783187077L);
            if (adInfo.getChannel().equals("top_un")) {
                return new nbxuse3(positionInfo, adInfo, activity);
            }
        }

        logStep(7882269733794269688L, "hhpkcr", -1134254242050466196L, -3921241379555675979L);
        return null;
    }

    public static qbsu2 createFullScreenAdLoader(AdRequestInfo positionInfo, Activity activity) {
        qbsu2 fullScreenAdLoader = null;

        if (activity == null) {
            return null;
        }
        logPoint(0.19957823F, true, 297054097);

        if (!isAdReady()) {
            return null;
        }

        AdInfo adInfo = ful8.getAdInfo(positionInfo.getAdCode(), 5);

        logStep(3482506905528943175L, "irn", -7279307764149736524L, 5978637506508907754L);
        if (getc2.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                logPoint(0.39221996F, false, -605334584);
                fullScreenAdLoader = new vmseoegsdw8(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("ks")) {
                fullScreenAdLoader = new nmux5(positionInfo, adInfo, activity);
            } else {

                logStep(-4530550224413945342L, "uorlr", -589259570203711032L, -7737054846515046433L);
                if (adInfo.getChannel().equals("csj_un")) {
                    fullScreenAdLoader = new nwsh6(positionInfo, adInfo, null, activity);
                } else {
                    logPoint(0.65864515F, false, 108784053);
                    if (adInfo.getChannel().equals("gdt")) {
                        fullScreenAdLoader = new condo9(positionInfo, adInfo, activity);
                    } else {
                        logStep(-902845197323696024L, "pagqnruh", 2179953534083312376L, -9048792139698984400L);
                        if (adInfo.getChannel().equals("top_un")) {
                            fullScreenAdLoader = new khyk1(positionInfo, adInfo, null, activity);
                        }
                    }
                }
            }
        }
        logPoint(0.64699894F, true, -303186224);
        return fullScreenAdLoader;
    }

    private static boolean isAdReady() {
        if (ywkady3.getInstance().getAdConfig() != null) {
            logStep(-6338712190410255800L, "quol", -8676296636748015375L, -2343242531494959967L);
            if (ywkady3.getInstance().getAdConfig().getAdTurn() != 0) {
                return true;
            }
        }

        return false;
    }

    public static bpuel7 createAdCacheLoader(Activity activity) {
        return new kjyihoiw7(activity);
    }

    public static hifeagosct6 createNativeFeedAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        logPoint(0.35552764F, false, 1896861708);
        if (!isAdReady()) {
            return null;
        }
        AdInfo adInfo = ful8.getNativePositionAdInfo(positionInfo.getAdCode(), 0);
        nch4 nativeAdLoader = null;
        if (getc2.isAdInfoValid(adInfo)) {
            logStep(3574551353145337754L, "maqrd", -8014170064070797602L, 5290402471066231303L);
            nativeAdLoader = new nch4(positionInfo, adInfo, activity);
        }
        return nativeAdLoader;
    }

    public static boolean logStep(long param1, String param2, long param3, long param4) {
        return false;
    }

    public static int logPoint(float param1, boolean param2, int param3) {
        return 2137264308;
    }
}
