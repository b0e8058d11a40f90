package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5;

/** Answer of the CheckIsMatch permission check. */
public interface rrlsyphsv2 {
    void checkFinished(boolean isMatch);
}
