/*
 * Holds four optional string fields of a Thrift struct and moves them to and from a TProtocol
 * stream. A field counts as present when its value is non-null, so the is-set, unset and setXIsSet
 * helpers all read or clear the reference itself rather than a flag. write emits the non-null
 * fields in id order 1 to 4 and ends with a stop marker, and read consumes fields until that
 * marker, so the descriptors and the case labels in read must stay in step. equals, deepEquals and
 * compareTo apply the same null-means-absent rule field by field.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class ApiHeader implements TBase {
    /**
     * Each descriptor carries the name, wire type and numeric id that write puts on the stream;
     * ids 1 to 4 must match the case labels in read or those fields are skipped when read back.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ApiHeader");
    private static final TField UID_FIELD_DESC = new TField("uid", TType.STRING, (short)1);
    private static final TField ACCESS_TOKEN_FIELD_DESC = new TField("accessToken", TType.STRING, (short)2);
    private static final TField APP_KEY_FIELD_DESC = new TField("appKey", TType.STRING, (short)3);
    private static final TField APP_SECRET_FIELD_DESC = new TField("appSecret", TType.STRING, (short)4);
    private String uid;
    private String accessToken;
    private String appKey;
    private String appSecret;

    public ApiHeader() {
    }

    private static void validate() {
    }

    /**
     * Copies only non-null fields, and the absent ones stay null from field initialisation, so the
     * copy reports the same presence as the source. Strings are immutable, so sharing the
     * references leaves the two objects independent. A null argument throws NullPointerException
     * at the first isSet call.
     */
    public ApiHeader(ApiHeader other) {
        if(other.isSetUid()) {
            this.uid = other.uid;
        }

        if(other.isSetAccessToken()) {
            this.accessToken = other.accessToken;
        }

        if(other.isSetAppKey()) {
            this.appKey = other.appKey;
        }

        if(other.isSetAppSecret()) {
            this.appSecret = other.appSecret;
        }

    }

    /**
     * Assigns all four values as given; a null argument leaves that field absent, so write will
     * omit it.
     */
    public ApiHeader(String uid, String accessToken, String appKey, String appSecret) {
        this();
        this.uid = uid;
        this.accessToken = accessToken;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    private ApiHeader duplicate() {
        return new ApiHeader(this);
    }

    private void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Only false has an effect, clearing uid; true cannot mark a null field present because
     * presence is derived from the value itself.
     */
    private void setUidIsSet(boolean value) {
        if(!value) {
            this.uid = null;
        }

    }

    /**
     * Returns every field to absent, after which write emits only the stop marker inside an
     * otherwise empty struct.
     */
    private void reset() {
        this.uid = null;
        this.accessToken = null;
        this.appKey = null;
        this.appSecret = null;
    }

    private void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Same rule as setUidIsSet: false clears accessToken and true does nothing.
     */
    private void setAccessTokenIsSet(boolean value) {
        if(!value) {
            this.accessToken = null;
        }

    }

    private String getUid() {
        return this.uid;
    }

    private void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    private void setAppKeyIsSet(boolean value) {
        if(!value) {
            this.appKey = null;
        }

    }

    private void unsetUid() {
        this.uid = null;
    }

    private void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    private void setAppSecretIsSet(boolean value) {
        if(!value) {
            this.appSecret = null;
        }

    }

    private boolean isSetUid() {
        return this.uid != null;
    }

    private String getAccessToken() {
        return this.accessToken;
    }

    private void unsetAccessToken() {
        this.accessToken = null;
    }

    private boolean isSetAccessToken() {
        return this.accessToken != null;
    }

    private String getAppKey() {
        return this.appKey;
    }

    private void unsetAppKey() {
        this.appKey = null;
    }

    private boolean isSetAppKey() {
        return this.appKey != null;
    }

    private String getAppSecret() {
        return this.appSecret;
    }

    private void unsetAppSecret() {
        this.appSecret = null;
    }

    private boolean isSetAppSecret() {
        return this.appSecret != null;
    }

    /**
     * Reads field headers until a STOP field ends the struct. Fields that do not appear in the
     * stream keep whatever value the instance held before, so reading into an object that already
     * holds data leaves the missing fields unchanged.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();

        while(true) {
            TField field = protocol.readFieldBegin();
            // readStructEnd is still called before returning so that the protocol's struct nesting
            // stays balanced.
            if(field.type == TType.STOP) {
                protocol.readStructEnd();
                return;
            }

            switch (field.id) {
                case 1:
                    // A known id with an unexpected wire type is skipped rather than misread, so
                    // the field keeps its previous value; for example, id 1 sent as I32 leaves uid
                    // untouched.
                    if (field.type == TType.STRING) {
                        this.uid = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.accessToken = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        this.appKey = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.appSecret = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                // Ids other than 1 to 4 are skipped whole, which keeps the reader aligned with the
                // next field header.
                default:
                    TProtocolUtil.skip(protocol, field.type);
            }

            // Runs after every non-STOP field, including skipped ones, to pair with
            // readFieldBegin.
            protocol.readFieldEnd();
        }
    }

    /**
     * Writes each non-null field with its descriptor in id order and then writeFieldStop, the
     * marker that ends the read loop; a null field is simply absent from the stream rather than
     * written as an empty string.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(STRUCT_DESC);
        if(this.uid != null) {
            protocol.writeFieldBegin(UID_FIELD_DESC);
            protocol.writeString(this.uid);
            protocol.writeFieldEnd();
        }

        if(this.accessToken != null) {
            protocol.writeFieldBegin(ACCESS_TOKEN_FIELD_DESC);
            protocol.writeString(this.accessToken);
            protocol.writeFieldEnd();
        }

        if(this.appKey != null) {
            protocol.writeFieldBegin(APP_KEY_FIELD_DESC);
            protocol.writeString(this.appKey);
            protocol.writeFieldEnd();
        }

        if(this.appSecret != null) {
            protocol.writeFieldBegin(APP_SECRET_FIELD_DESC);
            protocol.writeString(this.appSecret);
            protocol.writeFieldEnd();
        }

        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Prints every field, using the literal null for absent ones, for example ApiHeader(uid:u1,
     * accessToken:null, appKey:k, appSecret:s).
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("ApiHeader(");
        buffer.append("uid:");
        if(this.uid == null) {
            buffer.append("null");
        } else {
            buffer.append(this.uid);
        }

        buffer.append(", ");
        buffer.append("accessToken:");
        if(this.accessToken == null) {
            buffer.append("null");
        } else {
            buffer.append(this.accessToken);
        }

        buffer.append(", ");
        buffer.append("appKey:");
        if(this.appKey == null) {
            buffer.append("null");
        } else {
            buffer.append(this.appKey);
        }

        buffer.append(", ");
        buffer.append("appSecret:");
        if(this.appSecret == null) {
            buffer.append("null");
        } else {
            buffer.append(this.appSecret);
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * When the classes differ, the result comes from comparing class names. Otherwise the fields
     * are compared in id order: first on presence, where an absent field sorts before a present
     * one, then on value, and the method returns at the first difference. For example, uid null
     * against uid "a" gives a negative result at the presence step, and "a" against "b" gives a
     * negative result from the string comparison. A null argument throws NullPointerException at
     * getClass.
     */
    @Override
    public final int compareTo(Object other) {
        int result;
        if(!this.getClass().equals(other.getClass())) {
            result = this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            ApiHeader header = (ApiHeader)other;
            result = TBaseHelper.compareTo(this.isSetUid(), header.isSetUid());
            if(result == 0) {
                if(this.isSetUid()) {
                    result = TBaseHelper.compareTo(this.uid, header.uid);
                    if(result != 0) {
                        return result;
                    }
                }

                result = TBaseHelper.compareTo(this.isSetAccessToken(), header.isSetAccessToken());
                if(result == 0) {
                    if(this.isSetAccessToken()) {
                        result = TBaseHelper.compareTo(this.accessToken, header.accessToken);
                        if(result != 0) {
                            return result;
                        }
                    }

                    result = TBaseHelper.compareTo(this.isSetAppKey(), header.isSetAppKey());
                    if(result == 0) {
                        if(this.isSetAppKey()) {
                            result = TBaseHelper.compareTo(this.appKey, header.appKey);
                            if(result != 0) {
                                return result;
                            }
                        }

                        result = TBaseHelper.compareTo(this.isSetAppSecret(), header.isSetAppSecret());
                        if(result == 0) {
                            if(this.isSetAppSecret()) {
                                result = TBaseHelper.compareTo(this.appSecret, header.appSecret);
                                if(result != 0) {
                                    return result;
                                }
                            }

                            // All four fields tied, so the two headers rank as equal.
                            result = 0;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Passes any ApiHeader, including subclasses because of instanceof, to deepEquals, and returns
     * false for null or any other type.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other instanceof ApiHeader?this.deepEquals((ApiHeader)other):false;
    }

    /**
     * Two fields match when both are absent, or when both are present and their strings are equal;
     * if exactly one is null the result is false. Fields are checked in id order and the method
     * returns at the first mismatch.
     */
    public final boolean deepEquals(ApiHeader other) {
        if(other == null) {
            return false;
        } else {
            boolean thisPresent = this.isSetUid();
            boolean thatPresent = other.isSetUid();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.uid.equals(other.uid)) {
                    return false;
                }
            }

            thisPresent = this.isSetAccessToken();
            thatPresent = other.isSetAccessToken();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.accessToken.equals(other.accessToken)) {
                    return false;
                }
            }

            thisPresent = this.isSetAppKey();
            thatPresent = other.isSetAppKey();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.appKey.equals(other.appKey)) {
                    return false;
                }
            }

            thisPresent = this.isSetAppSecret();
            thatPresent = other.isSetAppSecret();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.appSecret.equals(other.appSecret)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same value for every instance, so it is consistent with equals whatever the
     * fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
