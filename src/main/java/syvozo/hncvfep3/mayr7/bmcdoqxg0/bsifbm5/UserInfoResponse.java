/*
 * Gson target for the user answer. Any key missing from the JSON leaves its getter returning null
 * or 0. Ext has setters for coin and bonusCash, so the balances can be changed in place after
 * parsing; bonusCash has no getter here.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

/** The logged-in user: {@code {model:{id}, ext:{token, coin, bonusCash}}}. */
public class UserInfoResponse {
    private Model model;
    private Ext ext;

    public Model getModel() {
        return model;
    }

    public Ext getExt() {
        return ext;
    }

    public static class Model {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class Ext {
        private String token;
        private int coin;
        private double bonusCash;

        public String getToken() {
            return token;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
        }
    }
}
