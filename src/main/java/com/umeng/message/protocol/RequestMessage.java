package com.umeng.message.protocol;

import com.b.a.q;
import com.umeng.message.b.ar;

/**
 * Immutable request: every field is final and is assigned exactly once by the public constructor.
 */
public final class RequestMessage extends com.b.a.d {

    /**
     * These defaults are only declared here. A field the caller leaves null stays null in the
     * message.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final Integer DEFAULT_FLAG = 0;
    public static final EncodingType DEFAULT_ENCODING = EncodingType.JSON;
    public static final ar DEFAULT_PAYLOAD = ar.a;

    @q(a = 1, b = com.b.a.g.STRING)
    public final String appKey;

    @q(a = 2, b = com.b.a.g.STRING)
    public final String deviceToken;

    @q(a = 3, b = com.b.a.g.INT32)
    public final Integer sequence;

    @q(a = 4, b = com.b.a.g.INT32)
    public final Integer timeout;

    @q(a = 5, b = com.b.a.g.STRING)
    public final String alias;

    @q(a = 6, b = com.b.a.g.STRING)
    public final String packageName;

    @q(a = 7, b = com.b.a.g.ENUM)
    public final EncodingType encoding;

    @q(a = 8, b = com.b.a.g.BYTES)
    public final ar payload;

	/**
	 * Copies the builder's current values, so reassigning builder fields afterwards does not
	 * change this message.
	 */
	RequestMessage(RequestBuilder builder) {
        this(builder.appKey, builder.deviceToken, builder.sequence, builder.timeout, builder.alias, builder.packageName, builder.encoding, builder.payload);
        // Java requires the delegating this(...) call first, so a(builder) runs only after all
        // eight fields are assigned.
        a(builder);
    }

    public RequestMessage(String appKey, String deviceToken, Integer sequence, Integer timeout, String alias, String packageName, EncodingType encoding, ar payload) {
        this.appKey = appKey;
        this.deviceToken = deviceToken;
        this.sequence = sequence;
        this.timeout = timeout;
        this.alias = alias;
        this.packageName = packageName;
        this.encoding = encoding;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RequestMessage)) return false;
        RequestMessage o = (RequestMessage) obj;
        // All eight fields must match. The class is final, so no subclass can make equality
        // asymmetric.
        return a(appKey, o.appKey)
                && a(deviceToken, o.deviceToken)
                && a(sequence, o.sequence)
                && a(timeout, o.timeout)
                && a(alias, o.alias)
                && a(packageName, o.packageName)
                && a(encoding, o.encoding)
                && a(payload, o.payload);
    }

    @Override
    public int hashCode() {
        // b holds the cached hash; 0 means not computed yet
        int hash = b;
        // A message whose fields are all null hashes to 0. That looks uncomputed, so the hash is
        // recomputed on every call.
        if (hash == 0) {
            // Each step multiplies by 37 and wraps on int overflow. A null field adds 0.
            hash = appKey != null ? appKey.hashCode() : 0;
            hash = hash * 37 + (deviceToken != null ? deviceToken.hashCode() : 0);
            hash = hash * 37 + (sequence != null ? sequence.hashCode() : 0);
            hash = hash * 37 + (timeout != null ? timeout.hashCode() : 0);
            hash = hash * 37 + (alias != null ? alias.hashCode() : 0);
            hash = hash * 37 + (packageName != null ? packageName.hashCode() : 0);
            hash = hash * 37 + (encoding != null ? encoding.hashCode() : 0);
            hash = hash * 37 + (payload != null ? payload.hashCode() : 0);
            b = hash;
        }
        return hash;
    }
}
