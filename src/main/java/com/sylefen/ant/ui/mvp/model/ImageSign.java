/*
 * Holds upload signature fields: an expiry, host, key, access key id, policy, signature and a
 * success status code.
 */
package com.sylefen.ant.ui.mvp.model;

public class ImageSign {

    /**
     * expire is a long, so values beyond the int range are kept whole.
     */
    public long expire;
    public String host;
    public String key;
    public String OSSAccessKeyId;
    public String policy;
    public String Signature;
    public int success_action_status;


    /**
     * Every setter returns this, so calls can be chained, as in new
     * ImageSign().setHost(h).setKey(k), while the public fields stay directly writable.
     */
    public ImageSign setExpire(long expire) {
        this.expire = expire;
        return this;
    }

    public ImageSign setHost(String host) {
        this.host = host;
        return this;
    }

    public ImageSign setKey(String key) {
        this.key = key;
        return this;
    }

    public ImageSign setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
        return this;
    }

    public ImageSign setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    public ImageSign setSignature(String signature) {
        Signature = signature;
        return this;
    }

    public ImageSign setSuccess_action_status(int success_action_status) {
        this.success_action_status = success_action_status;
        return this;
    }
}
