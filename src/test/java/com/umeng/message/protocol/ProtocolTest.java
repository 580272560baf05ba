/*
 * Pins the message protocol types. RequestBuilder copies its fields into a RequestMessage, while
 * requests and ResponseMessage compare and hash by field. Both encode to the fixed byte strings
 * given, and EncodingType and ResultCode carry fixed numeric codes. builder() sets app key,
 * sequence, encoding and a two-byte payload, so every test starts from the same request.
 */
package com.umeng.message.protocol;

import static org.junit.Assert.*;

import okio.ByteString;

import org.junit.Test;

public class ProtocolTest {
	private static RequestBuilder builder() {
		return new RequestBuilder().setAppKey("k").setSequence(1).setEncoding(EncodingType.JSON_AES)
				.setPayload(ByteString.of((byte) 1, (byte) 2));
	}

	@Test
	public void builderMakesARequestFromItsFieldsThatEncodesToProtobuf() {
		RequestBuilder builder = builder();
		RequestMessage request = builder.toRequest();
		// Changing the builder after toRequest must leave the request already made untouched,
		// which the next assertion checks.
		builder.setAppKey("other");
		assertEquals("k", request.appKey);
		assertEquals(Integer.valueOf(1), request.sequence);
		// Fields never set on the builder stay null in the request.
		assertNull(request.deviceToken);
		// The exact encoded bytes for these four fields; any change in how a field is tagged or
		// typed breaks this comparison.
		assertEquals(ByteString.decodeHex("0a016b1801380142020102"), ByteString.of(request.toByteArray()));
	}

	@Test
	public void requestsCompareAndHashByTheirFields() {
		RequestMessage a = builder().build();
		// build() and toRequest() on equal builders give equal requests, so both ways of making
		// one agree.
		assertEquals(a, builder().toRequest());
		assertEquals(a.hashCode(), builder().toRequest().hashCode());
		// A single differing field, timeout or encoding, is enough to make requests unequal.
		assertNotEquals(a, builder().setTimeout(5).build());
		assertNotEquals(a, builder().setEncoding(EncodingType.JSON).build());
	}

	private static ResponseMessage response(String message, Integer code) {
		ResponseMessage response = new ResponseMessage();
		// The result is fixed so that only message and code vary between the responses compared
		// below.
		response.result = ResultCode.SERVER_EXCEPTION;
		response.message = message;
		response.info = new ResponseInfo();
		response.info.code = code;
		return response;
	}

	@Test
	public void responsesCompareHashAndEncodeByTheirFields() {
		assertEquals(response("m", 5), response("m", 5));
		assertEquals(response("m", 5).hashCode(), response("m", 5).hashCode());
		assertNotEquals(response("m", 5), response("m", 6));
		assertNotEquals(response("m", 5), response("n", 5));
		// The exact encoded bytes for this response, including the nested info with code 5.
		assertEquals(ByteString.decodeHex("080212016d1a020805"), ByteString.of(response("m", 5).toByteArray()));
	}

	@Test
	public void enumsCarryTheirCodes() {
		// Pins each constant's numeric code, which getValue reports.
		assertEquals(0, EncodingType.JSON.getValue());
		assertEquals(1, EncodingType.JSON_AES.getValue());
		assertEquals(2, EncodingType.JSON_RSA.getValue());
		assertEquals(0, ResultCode.SUCCESS.getValue());
		assertEquals(1, ResultCode.INVALID_REQUEST.getValue());
		assertEquals(2, ResultCode.SERVER_EXCEPTION.getValue());
	}
}
