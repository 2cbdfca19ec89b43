/*
 * Lists the stability outcomes a page load can end in, each with the dotted name used in the
 * reported metric key. errCode and errString are settable fields of each constant. A value written
 * for one page therefore stays on that constant, shared by every user of it, until the next write.
 */
package com.zhihu.android.app.mercury.web;

//页面稳定性的各种状态
public enum H5StabilityStatus {
    PageLoadFSuccess("PageLoadFSuccess", "", 0),
    PageLoadUnknown("PageLoadUnknown", "", 0),
    PageLoadFail_NativeError("PageLoadFail.NativeError", "", 0),
    PageLoadFail_RequestError("PageLoadFail.RequestError", "", 0),       // 内容请求失败，来自 onReceivedError
    PageLoadFail_ResponseError("PageLoadFail.ResponseError", "", 0),     // 主帧 HTTP 错误，来自 onReceivedHttpError
    PageLoadFail_RenderTimeout("PageLoadFail.RenderTimeout", "", 0),     // 页面白屏，渲染超时
    PageLoadFail_InteractiveTimeout("PageLoadFail.InteractiveTimeout", "", 0),  // 页面不可交互，交互超时
    PageLoadFail_HybridError("PageLoadFail.HybridError", "", 0),         // 稳定性插件上报失败
    PageLoadAborted("PageLoadAbortedTiming", "", 0),                     // 页面中途退出
    PageLoadAborted_BeforeResponse("PageLoadAbortedTiming.BeforeResponse", "", 0),
    PageLoadAborted_BeforeRender("PageLoadAbortedTiming.BeforeRender", "", 0),
    PageLoadAborted_BeforeInteractive("PageLoadAbortedTiming.BeforeInteractive", "", 0);

    private String name;
    private String errString;
    private int errCode;

    H5StabilityStatus(String name, String errString, int errCode) {
        this.name = name;
        this.errString = errString;
        this.errCode = errCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getErrString() {
        return errString;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    @Override
    public String toString() {
        // Three failures append their detail: ResponseError adds the HTTP code, e.g.
        // PageLoadFail.ResponseError.404, while HybridError and RequestError add errString, e.g.
        // PageLoadFail.RequestError.timeout; every other constant returns its name unchanged.
        switch (this) {
            case PageLoadFail_ResponseError:
                return "PageLoadFail.ResponseError." + errCode;
            case PageLoadFail_HybridError:
                return "PageLoadFail.HybridError." + errString;
            case PageLoadFail_RequestError:
                return "PageLoadFail.RequestError." + errString;
            case PageLoadFail_NativeError:
            case PageLoadFail_RenderTimeout:
            case PageLoadFail_InteractiveTimeout:
            case PageLoadAborted_BeforeInteractive:
            case PageLoadAborted_BeforeRender:
            case PageLoadAborted_BeforeResponse:
            case PageLoadAborted:
            case PageLoadFSuccess:
            case PageLoadUnknown:
            default:
                return name;
        }
    }
}
