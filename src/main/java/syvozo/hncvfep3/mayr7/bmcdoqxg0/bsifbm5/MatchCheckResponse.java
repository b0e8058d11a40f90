/*
 * Gson target for the CheckIsMatch answer. If model is missing it stays null, which requestCheck
 * treats as a pass, and a missing isMatch reads as false.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

/** CheckIsMatch response {@code {model:{isMatch}}}. */
public class MatchCheckResponse {
    private Model model;

    public Model getModel() {
        return model;
    }

    public static class Model {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }
    }
}
