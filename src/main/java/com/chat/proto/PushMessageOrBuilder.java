package com.chat.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The one OrBuilder interface of the push protocol: every message and builder in com.chat.proto
 * implements it in place of a per-message XxxOrBuilder.
 */
public interface PushMessageOrBuilder extends MessageLiteOrBuilder {
}
