/*
 * Models a response as a Wire protobuf message holding a ResultCode, a text message and a nested
 * ResponseInfo. The nested Builder copies its three fields into a new instance. equals and
 * hashCode cover those three fields, with the same multiply-by-37 hashing and caching as
 * ResponseInfo.
 */
package com.umeng.message.protocol;

import com.squareup.wire.ProtoField;

public final class ResponseMessage extends com.squareup.wire.Message {

    public static final ResultCode DEFAULT_RESULT = ResultCode.SUCCESS;

    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.ENUM)
    public ResultCode result;

    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.STRING)
    public String message;

    /**
     * With no type given, Wire treats tag 3 as an embedded message, encoded through ResponseInfo's
     * own tagged fields.
     */
    @ProtoField(tag = 3)
    public ResponseInfo info;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ResponseMessage)) return false;
        ResponseMessage o = (ResponseMessage) obj;
        // info is compared with ResponseInfo.equals, so two responses match only when all five
        // nested fields also match.
        return equals(result, o.result)
                && equals(message, o.message)
                && equals(info, o.info);
    }

    @Override
    public int hashCode() {
        // hashCode holds the cached hash; 0 means not computed yet
        int hash = hashCode;
        if (hash == 0) {
            hash = result == null ? 0 : result.hashCode();
            hash = hash * 37 + (message != null ? message.hashCode() : 0);
            hash = hash * 37 + (info != null ? info.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Wire looks this builder up to encode and decode the message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseMessage> {
        public ResultCode result;
        public String message;
        public ResponseInfo info;

        @Override
        public ResponseMessage build() {
            ResponseMessage response = new ResponseMessage();
            response.result = result;
            response.message = message;
            response.info = info;
            return response;
        }
    }
}
