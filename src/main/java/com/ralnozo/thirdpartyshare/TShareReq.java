/*
 * Holds one share request as it moves through the dispatch pipeline: its id, target platform,
 * media types with one param per type, primary type, filters and callbacks, plus the response
 * object that collects the outcome. Callers build it fluently, since each mutator returns this.
 * TransactionImpl in the same package reads mTypes and mRsp directly and moves status and
 * actionStatus through the STATUS codes. One STATUS set serves both fields: status is the pipeline
 * phase, actionStatus the step a filter or the dispatcher has decided on.
 */
package com.ralnozo.thirdpartyshare;

import android.text.TextUtils;

import com.ralnozo.thirdpartyshare.platform.PlatformFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TShareReq {

    /**
     * TransactionImpl switches on these values, so each must stay distinct; NONE (-1) marks that
     * no action has been chosen yet in a dispatch round.
     */
    public interface STATUS {
        int NONE = -1;
        int SEND = 0;
        int BACK = 1;
        int REQUEST = 2;
        int RESPONSE = 3;
        int ACCEPT = 4;
        int REJECT = 5;
        int CALLBACK = 6;
    }

    private final UUID id;

    /**
     * Starts in the forward SEND phase; only package code moves it.
     */
    private int status = STATUS.SEND;

    /**
     * Reset to NONE at the top of every dispatch round, so this initial ACCEPT matters only before
     * dispatch begins.
     */
    private int actionStatus = STATUS.ACCEPT;

    private String platform;

    TShareRsp mRsp = new TShareRsp();

    HashSet<String> mTypes = new HashSet<>();

    /**
     * Keyed by media type name. A param may exist for a type that is not in mTypes, because
     * putParam does not add the type.
     */
    HashMap<String, Object> mParams;

    private String mPrimaryMediaType;

    /**
     * Collected here for the caller; TransactionImpl walks its own lists, filled through
     * setFilters and setCallbacks.
     */
    List<IFilter> mFilters = new ArrayList<>();

    List<TShareCallback> mTShareCallbacks = new ArrayList<>();

    TShareReq(UUID id, String platform) {
        this.id = id;
        this.platform = platform;
        mParams = new HashMap<>();
    }

    public TShareRsp getRsp() {
        return mRsp;
    }

    /**
     * Accepts only names listed by PlatformFactory.getSupportPlatforms. For example "WeChatMoment"
     * switches the platform and returns true, while an unknown or empty name leaves it unchanged
     * and returns false.
     */
    public boolean changePlatform(String platform) {
        boolean result = false;
        if (!TextUtils.isEmpty(platform) && PlatformFactory.getSupportPlatforms().contains(platform)) {
            this.platform = platform;
            result = true;
        }
        return result;
    }

    public TShareReq addMediaType(String... types) {
        if (types != null) {
            for (String type : types) {
                mTypes.add(type);
            }
        }
        return this;
    }

    public TShareReq removeMediaType(String... types) {
        if (types != null) {
            for (String type : types) {
                mTypes.remove(type);
            }
        }
        return this;
    }

    public boolean hasMediaType(String type) {
        if (!TextUtils.isEmpty(type)) {
            return mTypes.contains(type);
        }
        return false;
    }

    /**
     * Returns a copy, so a caller iterating it, as BasePlatform does, is unaffected by later adds
     * or removes.
     */
    public Set<String> getMediaTypes() {
        return new HashSet<>(mTypes);
    }

    public TShareReq addFilter(IFilter filter) {
        if (filter != null) {
            mFilters.add(filter);
        }
        return this;
    }

    public TShareReq addCallback(TShareCallback callback) {
        if (callback != null) {
            mTShareCallbacks.add(callback);
        }
        return this;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    /**
     * Set by TransactionImpl.startDispatch so that a second start of the same request is refused.
     */
    boolean isStart;

    public String getPlatform() {
        return platform;
    }

    public UUID getId() {
        return id;
    }

    public TShareReq addMediaTypeAndParam(String mediaType, Object object) {
        if (!TextUtils.isEmpty(mediaType)) {
            addMediaType(mediaType);
            mParams.put(mediaType, object);
        }
        return this;
    }

    public TShareReq putParam(String mediaType, Object object) {
        if (!TextUtils.isEmpty(mediaType)) {
            mParams.put(mediaType, object);
        }
        return this;
    }

    public Object getParam(String mediaType) {
        if (!TextUtils.isEmpty(mediaType)) {
            return mParams.get(mediaType);
        }
        return null;
    }

    public TShareReq removeParam(String mediaType) {
        if (!TextUtils.isEmpty(mediaType)) {
            mParams.remove(mediaType);
        }
        return this;
    }

    public String getPrimaryMediaType() {
        return mPrimaryMediaType;
    }

    /**
     * Not checked against mTypes; any string, including null, is stored.
     */
    public TShareReq setPrimaryMediaType(String mPrimaryMediaType) {
        this.mPrimaryMediaType = mPrimaryMediaType;
        return this;
    }

    /**
     * Picks by fixed priority VIDEO, MUSIC, LINK, IMAGE and falls back to TEXT even when TEXT was
     * never added. For types {IMAGE, LINK, TEXT} the result is LINK.
     */
    public String autoPrimaryMediaType() {
        if (hasMediaType("VIDEO")) {
            setPrimaryMediaType("VIDEO");
        } else if (hasMediaType("MUSIC")) {
            setPrimaryMediaType("MUSIC");
        } else if (hasMediaType("LINK")) {
            setPrimaryMediaType("LINK");
        } else if (hasMediaType("IMAGE")) {
            setPrimaryMediaType("IMAGE");
        } else {
            setPrimaryMediaType("TEXT");
        }
        return mPrimaryMediaType;
    }

    @Override
    public String toString() {
        return "TShareReq{" +
                "id=" + id +
                ", status=" + status +
                ", platform='" + platform + '\'' +
                ", mRsp=" + mRsp +
                ", mTypes=" + mTypes +
                ", mParams=" + mParams +
                '}';
    }
}
