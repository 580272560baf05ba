package com.umeng.message.protocol;

import com.squareup.wire.ProtoEnum;

public enum ResultCode implements ProtoEnum {

    /**
     * Codes are set explicitly, so adding or reordering constants keeps existing getValue() values.
     */
    SUCCESS(0),

    INVALID_REQUEST(1),

    SERVER_EXCEPTION(2),

    ;

    private final int code;

    private ResultCode(int code) {
        this.code = code;
    }

    @Override
    public int getValue() {
        return code;
    }

}
