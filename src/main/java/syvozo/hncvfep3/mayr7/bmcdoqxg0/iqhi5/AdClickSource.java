package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

/** Whether the last ad click came from the user (not an automatic one). */
public class AdClickSource {
    public static boolean isUserClick;
}
