/*
 * Binds a signed-certificates JSON payload through Jackson: a list of data and sign string pairs,
 * an effective flag and a version number.
 */
package com.zhihu.android.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SignedCertificates {

    @JsonProperty("certificates")
    public List<Certificate2> certificates;
    @JsonProperty("effective")
    public boolean effective;
    @JsonProperty("version")
    public int     version;

    public static class Certificate2 {

        @JsonProperty("data")
        public String data;
        @JsonProperty("sign")
        public String sign;

    }
}
