/*
 * Body of the ad-config post. oaid stays null unless a non-empty value is set.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4;

/** Ad-config request (postInfo). */
public class AdConfigRequest {
    private String oaid;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
