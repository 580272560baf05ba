/*
 * Models response details as a Wire protobuf message with five public mutable fields tagged 1 to
 * 5. The fields are filled either directly or through the nested Builder, whose build() copies its
 * five fields into a new instance. equals and hashCode cover all five fields in tag order, and the
 * hash is cached in the inherited hashCode field once it is nonzero.
 */
package com.umeng.message.protocol;

import com.squareup.wire.ProtoField;

public final class ResponseInfo extends com.squareup.wire.Message {

    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_RETRY = 0;
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.INT32)
    public Integer code;

    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.INT32)
    public Integer version;

    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.STRING)
    public String reason;

    @ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.INT32)
    public Integer retryCount;

    @ProtoField(tag = 5, type = com.squareup.wire.Message.Datatype.STRING)
    public String detail;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ResponseInfo)) return false;
        ResponseInfo o = (ResponseInfo) obj;
        return equals(code, o.code)
                && equals(version, o.version)
                && equals(reason, o.reason)
                && equals(retryCount, o.retryCount)
                && equals(detail, o.detail);
    }

    @Override
    public int hashCode() {
        // hashCode holds the cached hash; 0 means not computed yet
        int hash = hashCode;
        if (hash == 0) {
            // Worked example: code 1 with the other four fields null gives 1, then 37, 1369, 50653
            // and finally 1874161.
            hash = code != null ? code.hashCode() : 0;
            hash = hash * 37 + (version != null ? version.hashCode() : 0);
            hash = hash * 37 + (reason != null ? reason.hashCode() : 0);
            hash = hash * 37 + (retryCount != null ? retryCount.hashCode() : 0);
            hash = hash * 37 + (detail != null ? detail.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Wire looks this builder up to encode and decode the message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseInfo> {
        public Integer code;
        public Integer version;
        public String reason;
        public Integer retryCount;
        public String detail;

        @Override
        public ResponseInfo build() {
            // Each call makes a new instance from the builder's current values, so two calls with
            // no changes in between return distinct but equal objects.
            ResponseInfo info = new ResponseInfo();
            info.code = code;
            info.version = version;
            info.reason = reason;
            info.retryCount = retryCount;
            info.detail = detail;
            return info;
        }
    }
}
