/*
 * Holds three unsigned 64-bit identifiers for a user, a room and a session as a protobuf lite
 * message, with a stream parser, a serializer and a mutable builder. Parsing reads tags into
 * fields and records each field's presence as a bit in bitField0. writeTo and getSerializedSize
 * emit only fields whose bit is set, in field-number order. The builder keeps its own values and
 * bits, buildPartial copies them into a new message, and build also demands that all three bits
 * are set. isInitialized and the serialized size are computed once and cached in fields that start
 * at -1.
 */
package com.chat.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class UserSession extends GeneratedMessageLite
        implements PushMessageOrBuilder {
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Shared message with no presence bits set; the builder's mergeFrom compares against it by
     * identity to skip merging it.
     */
    private static final UserSession DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0L;
    /**
     * Every parse goes through the private stream constructor, so a message that was only partly
     * read can travel with the thrown exception.
     */
    public static Parser<UserSession> PARSER = new AbstractParser<UserSession>() {
        public UserSession parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new UserSession(input, extensionRegistry);
        }
    };
    public static final int ROOM_ID_FIELD_NUMBER = 2;
    public static final int SESSION_ID_FIELD_NUMBER = 3;
    /**
     * Bit 1 marks userId, bit 2 roomId and bit 4 sessionId; a set bit means the field was present,
     * even when its value is 0.
     */
    private int bitField0;
    private long userId;
    private long roomId;
    private long sessionId;
    /**
     * A value of -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * The value -1 means not yet computed; fields are assigned only during parsing or inside
     * buildPartial, before the message is handed out, so the cached value stays valid.
     */
    private int memoizedSerializedSize;

    static {
        DEFAULT_INSTANCE = new UserSession();
        DEFAULT_INSTANCE.initFields();
    }

    private UserSession(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private UserSession() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }


    public static UserSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public UserSession getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public UserSession.UserSessionBuilder newBuilderForType() {
        return newBuilder();
    }

    public UserSession.UserSessionBuilder toBuilder() {
        return copyToBuilder();
    }

    // Reads fields until the end of the stream or a tag that cannot be handled.
    private UserSession(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        boolean done = false;

        try {
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type; varint
                // fields 1, 2 and 3 give 8, 16 and 24, and readTag returns 0 at the end of the
                // input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0 |= 1;
                        this.userId = input.readUInt64();
                        break;
                    case 16:
                        this.bitField0 |= 2;
                        this.roomId = input.readUInt64();
                        break;
                    case 24:
                        this.bitField0 |= 4;
                        this.sessionId = input.readUInt64();
                        break;
                    default:
                        // Fields with other tags are handed to the superclass; a false return
                        // stops the loop, which keeps any fields already read.
                        if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets the builder's stream mergeFrom still merge the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so callers only ever see
            // InvalidProtocolBufferException, with the partial message attached.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeds or fails.
            this.makeExtensionsImmutable();
        }

    }

    public Parser<UserSession> getParserForType() {
        return PARSER;
    }

    public boolean hasUserId() {
        // Tests presence rather than value, because getUserId returns 0 both when the field is
        // absent and when 0 was sent.
        return (this.bitField0 & 1) == 1;
    }

    public long getUserId() {
        return this.userId;
    }

    public boolean hasRoomId() {
        return (this.bitField0 & 2) == 2;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public boolean hasSessionId() {
        return (this.bitField0 & 4) == 4;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    private void initFields() {
        this.userId = 0L;
        this.roomId = 0L;
        this.sessionId = 0L;
    }

    public final boolean isInitialized() {
        // The result depends only on the three presence bits, so it is computed once; a missing
        // field caches 0 and a complete message caches 1.
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            return memoized == 1;
        } else if (!this.hasUserId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasRoomId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasSessionId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing; the returned value is not used here.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeUInt64(1, this.userId);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeUInt64(2, this.roomId);
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeUInt64(3, this.sessionId);
        }

    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // For example, userId 300 costs 1 tag byte plus 2 varint bytes (300 needs 9 bits),
                // so 3 bytes; three fields with values under 128 total 6 bytes.
                size += CodedOutputStream.computeUInt64Size(1, this.userId);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, this.roomId);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeUInt64Size(3, this.sessionId);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Java serialization is delegated to the superclass replacement object.
     */
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static UserSession.UserSessionBuilder newBuilder() {
        return new UserSession.UserSessionBuilder();
    }

    public static UserSession.UserSessionBuilder newBuilder(UserSession prototype) {
        return (new UserSession.UserSessionBuilder()).mergeFrom(prototype);
    }

    /**
     * Only present fields are copied, so the builder's presence bits match this message's.
     */
    public UserSession.UserSessionBuilder copyToBuilder() {
        return (new UserSession.UserSessionBuilder()).mergeFrom(this);
    }

    public static final class UserSessionBuilder extends GeneratedMessageLite.Builder<UserSession, UserSession.UserSessionBuilder> implements PushMessageOrBuilder {
        /**
         * Presence bits use the same layout as the message's bitField0.
         */
        private int bitField0;
        private long userId;
        private long roomId;
        private long sessionId;

        private UserSessionBuilder() {
        }

        private static UserSession.UserSessionBuilder create() {
            return new UserSession.UserSessionBuilder();
        }

        public UserSession.UserSessionBuilder clear() {
            super.clear();
            this.userId = 0L;
            // -2, -3 and -5 are the complements of 1, 2 and 4, so each line clears exactly one
            // field's presence bit.
            this.bitField0 &= -2;
            this.roomId = 0L;
            this.bitField0 &= -3;
            this.sessionId = 0L;
            this.bitField0 &= -5;
            return this;
        }

        public UserSession.UserSessionBuilder clone() {
            // Passing through buildPartial and mergeFrom copies only present fields, so a field
            // whose bit is clear stays 0 in the clone.
            return create().mergeFrom(this.buildPartial());
        }

        public UserSession getDefaultInstanceForType() {
            return UserSession.getDefaultInstance();
        }

        public UserSession build() {
            // Unlike buildPartial, this rejects a message that lacks any of the three fields.
            UserSession result = this.buildPartial();
            if (result.isInitialized()) {
                return result;
            } else {
                throw newUninitializedMessageException(result);
            }
        }

        public UserSession buildPartial() {
            // Values are copied unconditionally, while presence bits are rebuilt one by one into
            // toBitField and assigned once at the end.
            UserSession result = new UserSession(this);
            int toBitField = 0;
            if ((this.bitField0 & 1) == 1) {
                toBitField |= 1;
            }

            result.userId = this.userId;
            if ((this.bitField0 & 2) == 2) {
                toBitField |= 2;
            }

            result.roomId = this.roomId;
            if ((this.bitField0 & 4) == 4) {
                toBitField |= 4;
            }

            result.sessionId = this.sessionId;
            result.bitField0 = toBitField;
            return result;
        }

        public UserSession.UserSessionBuilder mergeFrom(UserSession other) {
            // The default instance has no presence bits set, so merging it would change nothing
            // and is skipped.
            if (other != getDefaultInstance()) {
                // Only present fields overwrite, so a builder holding userId 5 that merges a
                // message with only roomId 7 keeps 5 and gains 7.
                if (other.hasUserId()) {
                    this.setUserId(other.getUserId());
                }

                if (other.hasRoomId()) {
                    this.setRoomId(other.getRoomId());
                }

                if (other.hasSessionId()) {
                    this.setSessionId(other.getSessionId());
                }

                return this;
            } else {
                return this;
            }
        }

        public final boolean isInitialized() {
            // True only when all three presence bits are set, which matches the check build
            // applies to the built message.
            return (this.bitField0 & 1) != 1 ? false : ((this.bitField0 & 2) != 2 ? false : (this.bitField0 & 4) == 4);
        }

        public UserSession.UserSessionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            UserSession parsed = null;

            try {
                parsed = UserSession.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The exception carries whatever was read before the failure, possibly nothing.
                parsed = (UserSession) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Runs even while the exception propagates, so fields read before a failure still
                // land in this builder.
                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

            }

            return this;
        }

        public long getUserId() {
            return this.userId;
        }

        public UserSession.UserSessionBuilder setUserId(long value) {
            // Setting marks the field present even for 0, so the value is serialized and passes
            // the initialization check.
            this.bitField0 |= 1;
            this.userId = value;
            return this;
        }

        public long getRoomId() {
            return this.roomId;
        }

        public UserSession.UserSessionBuilder setRoomId(long value) {
            this.bitField0 |= 2;
            this.roomId = value;
            return this;
        }

        public long getSessionId() {
            return this.sessionId;
        }

        public UserSession.UserSessionBuilder setSessionId(long value) {
            this.bitField0 |= 4;
            this.sessionId = value;
            return this;
        }
    }
}
