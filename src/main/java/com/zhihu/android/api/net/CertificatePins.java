/*
 * Holds a fixed list of SHA-256 pins in the "sha256/" plus base64 form that OkHttp's
 * CertificatePinner.pin produces.
 */
package com.zhihu.android.api.net;

final class CertificatePins {

    public static final String[] sha256Pins = {
            "sha256/tImxkhyDai2JynmIP3F93RBMORj4Y0G/pLZTQT4wOmc=",

            "sha256/PbNCVpVasMJxps3IqFfLTRKkVnRCLrTlZVc5kspqlkw=",

            "sha256/FPzE+fMDOQqNRMPEiry6zRDh7aVssFk6owb0+wai6q8=",

            "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=",

            "sha256/+VWv5sA00jV4vicnJWS+lxzeLf0Rv8J8iHZAiHOk+UQ=",
    };

}
