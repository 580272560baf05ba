package com.umeng.message.protocol;

import com.squareup.wire.ProtoEnum;

public enum EncodingType implements ProtoEnum {

    /**
     * Codes are set explicitly, so reordering constants leaves getValue() unchanged.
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
    public int getValue() {
        return code;
    }
}
