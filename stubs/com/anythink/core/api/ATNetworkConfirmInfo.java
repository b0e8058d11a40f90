// Stand-in for TopOn's ATNetworkConfirmInfo (not served): the type of a download confirmation.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
