package com.umeng.message.protocol;

import com.b.a.p;

public enum ResultCode implements p {

    /**
     * Codes are set explicitly, so adding or reordering constants keeps existing a() values.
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
    public int a() {
        return code;
    }

}
