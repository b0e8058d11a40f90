package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

/** The logged-in user as the login answer's model gives it. */
public class LoginUser {
    /**
     * Public fields with no accessors; a reflective JSON parser fills them by name.
     */
    public String id;
    public String nickname;
}
