// Stand-in for the maker's payload encryptor (com.zhihu.android.crypto), which can't be had: its
// cipher and key are not in the tree. The analytics upload's signature header (X-Zse-84) carries
// the signed payload as it is, before Base64.
package com.zhihu.android.crypto;

public class PayloadEncryptor {
    public static byte[] encrypt(byte[] payload) {
        return payload;
    }
}
