/*
 * A static slot for a Context. It stays null until some code assigns it.
 */
package torritec.hseynylnxl7.vyvqkqdv6;

import android.content.Context;

/**
 * 持有Application的上下文
 */
public class AppHolder {

    public static Context instance;
}
