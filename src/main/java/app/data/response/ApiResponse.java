/*
 * Gson model of an API reply with a numeric code, a message and a data field held as a string.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * 接口响应
 */

public class ApiResponse {
    /**
     * When the reply has no "code", Gson leaves it at 0, and missing "msg" or "data" stay null.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * Kept as a String, so callers must parse any structured payload themselves.
     */
    @SerializedName("data")
    public String data;

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
