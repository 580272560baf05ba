package com.umeng.message.protocol;

import com.b.a.q;

/**
 * Fields stay mutable, and the cached hash is never cleared. Changes made after the first hashCode
 * call leave the cached value stale.
 */
public final class ResponseInfo extends com.b.a.d {

    /**
     * These defaults are only declared. Unset fields remain null.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_RETRY = 0;
    public static final Integer DEFAULT_VERSION = 0;

    @q(a = 1, b = com.b.a.g.INT32)
    public Integer code;

    @q(a = 2, b = com.b.a.g.INT32)
    public Integer version;

    @q(a = 3, b = com.b.a.g.STRING)
    public String reason;

    @q(a = 4, b = com.b.a.g.INT32)
    public Integer retryCount;

    @q(a = 5, b = com.b.a.g.STRING)
    public String detail;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ResponseInfo)) return false;
        ResponseInfo o = (ResponseInfo) obj;
        return a(code, o.code)
                && a(version, o.version)
                && a(reason, o.reason)
                && a(retryCount, o.retryCount)
                && a(detail, o.detail);
    }

    @Override
    public int hashCode() {
        // b holds the cached hash; 0 means not computed yet
        int hash = b;
        if (hash == 0) {
            // Example: code = 1 with all other fields null gives 1 * 37^4 = 1874161.
            hash = code != null ? code.hashCode() : 0;
            hash = hash * 37 + (version != null ? version.hashCode() : 0);
            hash = hash * 37 + (reason != null ? reason.hashCode() : 0);
            hash = hash * 37 + (retryCount != null ? retryCount.hashCode() : 0);
            hash = hash * 37 + (detail != null ? detail.hashCode() : 0);
            b = hash;
        }
        return hash;
    }
}
