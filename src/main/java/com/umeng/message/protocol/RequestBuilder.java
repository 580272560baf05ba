/*
 * Collects the eight fields of a RequestMessage through public fields or chained setters, each of
 * which stores its argument and returns this builder. build() and toRequest() both hand the
 * builder to the RequestMessage constructor, which reads all eight fields at that moment. Any
 * field never set is null there.
 */
package com.umeng.message.protocol;

import okio.ByteString;

public class RequestBuilder extends com.squareup.wire.Message.Builder<RequestMessage> {

    public String appKey;

    public String deviceToken;

    public Integer sequence;

    public Integer timeout;

    public String alias;

    public String packageName;

    public EncodingType encoding;

    public ByteString payload;

    public RequestBuilder setPayload(ByteString payload) {
        this.payload = payload;
        return this;
    }

    public RequestBuilder setEncoding(EncodingType encoding) {
        this.encoding = encoding;
        return this;
    }

    public RequestBuilder setSequence(Integer sequence) {
        this.sequence = sequence;
        return this;
    }

    public RequestBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    @Override
    public RequestMessage build() {
        // Delegates to toRequest, so both entry points yield equal messages for the same builder
        // state.
        return toRequest();
    }

    public RequestBuilder setTimeout(Integer timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestBuilder setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public RequestMessage toRequest() {
        return new RequestMessage(this);
    }

    public RequestBuilder setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public RequestBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

}
