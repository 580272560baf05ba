package com.umeng.message.protocol;

import com.b.a.p;

public enum EncodingType implements p {

    /**
     * Codes are set explicitly, so reordering constants leaves a() unchanged.
     */
    JSON(0),

    JSON_AES(1),

    JSON_RSA(2),

    ;

    private final int code;

    private EncodingType(int code) {
        this.code = code;
    }

    @Override
    public int a() {
        return code;
    }
}
