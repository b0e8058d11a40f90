/*
 * Collects the details of one ad-lifecycle step (ids, class and method name, argument and return
 * text, platform, ecpm, request id, load seconds) and uploads them once as a UserEventParams
 * through SdkApiClient. Callers fill it either through the create(AdRequestInfo, type, AdInfo)
 * factory or the fluent setters, then call report(). A list of method names guards against
 * repeats: report() sends only when the current methodName is not yet in that list. clone() hands
 * the same list to the copy, so the original and its copies share that guard.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import android.os.SystemClock;
import android.text.TextUtils;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4.UserEventParams;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkStringUtil;
import com.android.volley.Response;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdEventBuilder {
    private String codeId;
    private String actionId;
    private String taskId;
    private int type;

    private long beginTime;
    private String className;
    private String methodName;
    private String code;
    private String paramValue;
    private String returnValue;
    private String platform;
    private String extValue;
    private String ecpm;
    private String requestId;
    /**
     * Each builder starts with its own empty list; methodList() and clone() replace it with a
     * shared reference, not a copy.
     */
    private List<String> methodNameList = new ArrayList<>();
    private int loadSecond;

    public String getCodeId() {
        return codeId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getType() {
        return type;
    }

    public String getEcpm() {
        return ecpm;
    }

    private AdEventBuilder() {
    }

    public static AdEventBuilder create() {
        return new AdEventBuilder();
    }

    /**
     * Request fields supply actionId, taskId and code; beginTime is SystemClock.uptimeMillis(),
     * time since boot excluding deep sleep, so it only measures durations. When adInfo is null,
     * codeId and platform stay null.
     */
    public static AdEventBuilder create(AdRequestInfo requestInfo, int type, AdInfo adInfo) {
        AdEventBuilder event = new AdEventBuilder();
        event.actionId = requestInfo.getActionId();
        event.taskId = requestInfo.getTaskId();
        event.code = requestInfo.getAdCode();
        event.type = type;
        event.beginTime = SystemClock.uptimeMillis();
        if (adInfo != null) {
            event.codeId = adInfo.getAdId();
            event.platform = adInfo.getChannel();
        }
        return event;
    }

    public AdEventBuilder codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdEventBuilder actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public AdEventBuilder taskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public AdEventBuilder className(String className) {
        this.className = className;
        return this;
    }

    public AdEventBuilder methodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public AdEventBuilder paramValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    public AdEventBuilder returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    public AdEventBuilder code(String code) {
        this.code = code;
        return this;
    }

    public AdEventBuilder platform(String platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Stores the given list itself, so reports made through any builder holding it mark names for
     * all of them; a null list makes report() throw at contains(), which the catch swallows, so
     * nothing is sent.
     */
    public AdEventBuilder methodList(List methodList) {
        this.methodNameList = methodList;
        return this;
    }

    public AdEventBuilder extValue(String extValue) {
        this.extValue = extValue;
        return this;
    }

    public AdEventBuilder ecpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public AdEventBuilder requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AdEventBuilder loadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        return this;
    }

    public void report() {
        try {
            // each method name is reported only once per shared list
            if (!methodNameList.contains(methodName)) {
                methodNameList.add(methodName);
                UserEventParams params = new UserEventParams();
                params.setCodeId(codeId);
                params.setActionId(actionId);
                params.setTaskId(taskId);
                params.setClassName(className);
                params.setMethodName(methodName);
                // When SdkStringUtil.isStringEmpty reports paramValue empty, an empty string is
                // sent in its place.
                params.setParamValue(SdkStringUtil.isStringEmpty(paramValue) ? "" : paramValue);
                params.setReturnValue(returnValue);
                params.setCode(code);
                params.setPlatform(platform);
                params.setExtValue(extValue);
                // ecpm and requestId are set only when TextUtils.isEmpty is false (not null,
                // length above 0); otherwise UserEventParams keeps whatever default it has.
                if (!TextUtils.isEmpty(ecpm)) {
                    params.setEcpm(ecpm);
                }
                if (!TextUtils.isEmpty(requestId)) {
                    params.setRequestId(requestId);
                }
                // Always sent; it is 0 when loadSecond() was never called.
                params.setLoadSecond(loadSecond);
                // The server's reply is ignored, and no error listener is passed.
                SdkApiClient.getInstance().uploadUserEvent(params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, null);
            }
        } catch (Exception e) {
            // Every exception is caught and printed, so report() never throws to its caller.
            e.printStackTrace();
        }
    }

    /**
     * Built with create() and the setters instead of super.clone(). Because methodNameList is
     * shared, if the original already reported "onShow", a clone whose methodName is "onShow"
     * sends nothing.
     */
    @Override
    public AdEventBuilder clone() {
        AdEventBuilder copy = AdEventBuilder.create()
                .codeId(codeId)
                .actionId(actionId)
                .taskId(taskId)
                .className(className)
                .methodName(methodName)
                .paramValue(paramValue)
                .returnValue(returnValue)
                .code(code)
                .platform(platform)
                .extValue(extValue)
                .ecpm(ecpm)
                .requestId(requestId)
                .methodList(methodNameList)
                .loadSecond(loadSecond);
        // type and beginTime have no fluent setters, so they are copied directly.
        copy.type = type;
        copy.beginTime = beginTime;
        return copy;
    }
}
