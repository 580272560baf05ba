/*
 * Models a request as a Wire protobuf message with eight final fields tagged 1 to 8. A message is
 * made either from a RequestBuilder, whose fields are copied before the builder is registered, or
 * from the public eight-argument constructor. equals and hashCode cover the same eight fields in
 * tag order, and the hash is cached in the inherited hashCode field once it is nonzero.
 */
package com.umeng.message.protocol;

import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestMessage extends com.squareup.wire.Message {

    public static final Integer DEFAULT_CODE = 0;
    public static final Integer DEFAULT_FLAG = 0;
    /**
     * JSON is the constant whose getValue() is 0; the constructors do not substitute these
     * defaults, so an unset encoding stays null.
     */
    public static final EncodingType DEFAULT_ENCODING = EncodingType.JSON;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.STRING)
    public final String appKey;

    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.STRING)
    public final String deviceToken;

    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer sequence;

    @ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer timeout;

    @ProtoField(tag = 5, type = com.squareup.wire.Message.Datatype.STRING)
    public final String alias;

    @ProtoField(tag = 6, type = com.squareup.wire.Message.Datatype.STRING)
    public final String packageName;

    @ProtoField(tag = 7, type = com.squareup.wire.Message.Datatype.ENUM)
    public final EncodingType encoding;

    @ProtoField(tag = 8, type = com.squareup.wire.Message.Datatype.BYTES)
    public final ByteString payload;

	/**
	 * Package-private, so outside this package a message comes from the builder's build() or
	 * toRequest(), or from the public constructor.
	 */
	RequestMessage(RequestBuilder builder) {
        this(builder.appKey, builder.deviceToken, builder.sequence, builder.timeout, builder.alias, builder.packageName, builder.encoding, builder.payload);
        // Java requires the delegating this(...) call first, so setBuilder(builder) runs only after all
        // eight fields are assigned.
        setBuilder(builder);
    }

    /**
     * Stores each argument as given with no validation; any of them may be null.
     */
    public RequestMessage(String appKey, String deviceToken, Integer sequence, Integer timeout, String alias, String packageName, EncodingType encoding, ByteString payload) {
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
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(obj instanceof RequestMessage)) return false;
        RequestMessage o = (RequestMessage) obj;
        return equals(appKey, o.appKey)
                && equals(deviceToken, o.deviceToken)
                && equals(sequence, o.sequence)
                && equals(timeout, o.timeout)
                && equals(alias, o.alias)
                && equals(packageName, o.packageName)
                && equals(encoding, o.encoding)
                && equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        // hashCode holds the cached hash; 0 means not computed yet
        int hash = hashCode;
        // Because 0 marks an empty cache, a message whose eight fields are all null hashes to 0
        // and is recomputed on every call, still returning 0.
        if (hash == 0) {
            hash = appKey != null ? appKey.hashCode() : 0;
            // Each step multiplies the running total by 37 and adds the next field's hash,
            // wrapping on int overflow; with appKey hashing to 2 and deviceToken to 5, the total
            // after two steps is 2 * 37 + 5 = 79.
            hash = hash * 37 + (deviceToken != null ? deviceToken.hashCode() : 0);
            hash = hash * 37 + (sequence != null ? sequence.hashCode() : 0);
            hash = hash * 37 + (timeout != null ? timeout.hashCode() : 0);
            hash = hash * 37 + (alias != null ? alias.hashCode() : 0);
            hash = hash * 37 + (packageName != null ? packageName.hashCode() : 0);
            hash = hash * 37 + (encoding != null ? encoding.hashCode() : 0);
            hash = hash * 37 + (payload != null ? payload.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    /**
     * The name under which Wire looks up the builder to encode and decode this message.
     */
    public static final class Builder extends RequestBuilder {
    }
}
