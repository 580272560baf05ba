package com.umeng.message.protocol;

import com.b.a.q;

/**
 * Fields are mutable, but the cached hash is never cleared. Set them before the first hashCode
 * call.
 */
public final class ResponseMessage extends com.b.a.d {

    public static final ResultCode DEFAULT_RESULT = ResultCode.SUCCESS;

    @q(a = 1, b = com.b.a.g.ENUM)
    public ResultCode result;

    @q(a = 2, b = com.b.a.g.STRING)
    public String message;

    @q(a = 3)
    public ResponseInfo info;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ResponseMessage)) return false;
        ResponseMessage o = (ResponseMessage) obj;
        return a(result, o.result)
                && a(message, o.message)
                && a(info, o.info);
    }

    @Override
    public int hashCode() {
        // b holds the cached hash; 0 means not computed yet
        int hash = b;
        if (hash == 0) {
            // Enum hashCode is identity-based, so this hash can differ between process runs.
            hash = result == null ? 0 : result.hashCode();
            hash = hash * 37 + (message != null ? message.hashCode() : 0);
            hash = hash * 37 + (info != null ? info.hashCode() : 0);
            b = hash;
        }
        return hash;
    }
}
